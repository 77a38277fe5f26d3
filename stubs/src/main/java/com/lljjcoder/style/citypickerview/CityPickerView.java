/*
 * Stand-in for citypickerview (com.lljjcoder.style.citypickerview.CityPickerView): a province / city / district
 * picker. init() reads the app's asset province.json ([{"name", "city": [{"name", "area": ["district", ...]}]}]);
 * showCityPicker() offers it in the options picker dialog and hands the choice to the OnCityItemClickListener.
 */
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        provinces.clear();
        cities.clear();
        districts.clear();
        try (InputStream in = context.getAssets().open("province.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                provinces.add(province.optString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> districtNames = new ArrayList<>();
                JSONArray cityArray = province.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.optString("name"));
                    List<String> areas = new ArrayList<>();
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areas.add(areaArray.getString(k));
                    }
                    districtNames.add(areas);
                }
                cities.add(cityNames);
                districts.add(districtNames);
            }
        } catch (IOException | JSONException e) {
            // no data: the picker offers an empty list
        }
    }

    /**
     * Only the config's title reaches the picker in this stub (see showCityPicker); the library's
     * CityPickerView also applies its other settings, such as the default province, city and
     * district it opens on.
     */
    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener == null || provinces.isEmpty()) {
                    return;
                }
                List<String> cityNames = cities.get(options1);
                List<String> areas = cityNames.isEmpty() ? new ArrayList<String>() : districts.get(options1).get(options2);
                listener.onSelected(new ProvinceBean(provinces.get(options1)),
                        new CityBean(cityNames.isEmpty() ? "" : cityNames.get(options2)),
                        new DistrictBean(areas.isEmpty() ? "" : areas.get(options3)));
            }
        }).setTitleText(config.getTitle()).build();
        picker.setPicker(provinces, cities, districts);
        picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        picker.show();
    }
}
