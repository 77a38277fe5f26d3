package cn.garberio.yimancang.widget

import android.content.Context

import cn.garberio.yimancang.R

import com.contrarywind.interfaces.IPickerViewData

import org.json.JSONArray

/**
 * The province / city / district lists of the three-level address picker, read from
 * res/raw/province.json ([{"name", "city": [{"name", "area": [..]}]}]). options2Items[i] holds the
 * cities of province i, options3Items[i][j] the districts of its city j.
 */
class GetJsonDataUtil {

    val options1Items = ArrayList<ProvinceBean>()
    val options2Items = ArrayList<ArrayList<String>>()
    val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    fun initJsonData(context: Context) {
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        val json = context.resources.openRawResource(R.raw.province).bufferedReader().use { it.readText() }
        val provinces = JSONArray(json)
        for (i in 0 until provinces.length()) {
            val province = provinces.getJSONObject(i)
            options1Items.add(ProvinceBean(province.getString("name")))
            val cities = ArrayList<String>()
            val areas = ArrayList<ArrayList<String>>()
            val cityArray = province.optJSONArray("city") ?: JSONArray()
            for (j in 0 until cityArray.length()) {
                val city = cityArray.getJSONObject(j)
                cities.add(city.getString("name"))
                val areaList = ArrayList<String>()
                val areaArray = city.optJSONArray("area") ?: JSONArray()
                for (k in 0 until areaArray.length()) {
                    areaList.add(areaArray.getString(k))
                }
                areas.add(areaList)
            }
            options2Items.add(cities)
            options3Items.add(areas)
        }
    }

    /** A province row of the picker. */
    class ProvinceBean(val name: String) : IPickerViewData {
        override fun getPickerViewText(): String = name
    }
}
