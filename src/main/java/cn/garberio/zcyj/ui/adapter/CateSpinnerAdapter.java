/*
 * Backs a spinner with a list of CatesData, showing each entry's name in a row inflated from
 * item_spinner.
 */
package cn.garberio.zcyj.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.garberio.zcyj.R;
import cn.garberio.zcyj.pojo.CatesData;

import java.util.List;

public class CateSpinnerAdapter extends BaseAdapter{
    private List<CatesData> cates;

    public CateSpinnerAdapter(List<CatesData> cates) {
        this.cates = cates;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so later edits to it change the count seen here.
        return cates.size();
    }

    @Override
    public Object getItem(int position) {
        return cates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no row is recycled.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(cates.get(position).getName());
        }
        return view;
    }
}
