/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a dialog with one list per
 * level (1 to 3 levels). Choosing an item of a level fills the next level's list; "确定" hands the chosen index of
 * each level to the OnOptionsSelectListener, "取消" closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private final boolean restoreItem;
    private List<? extends T> options1 = Collections.emptyList();
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int contentTextSize, int selectOption, boolean restoreItem) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        this.restoreItem = restoreItem;
        this.selected[0] = selectOption;
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    /** Called when the dialog is closed without a choice. */
    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * This always builds a Dialog of ListViews where an item is chosen by tapping;
     * Android-PickerView instead shows scrolling wheels, laid over the activity unless it is set
     * up as a dialog.
     */
    public void show() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        int height = (int) (5 * 44 * context.getResources().getDisplayMetrics().density);
        for (int level = 0; level < levels; level++) {
            final int l = level;
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // dividerColor colours the lines between list rows here; in Android-PickerView it
            // colours the lines that frame the wheel's middle item.
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(l, position);
                }
            });
            lists[level] = list;
            columns.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(columns);
        if (selected[0] >= options1.size()) {
            selected[0] = 0;
        }
        fill(0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
        dialog.setOnCancelListener(cancelListener);
        dialog.setContentView(root);
        dialog.show();
    }

    private void select(int level, int position) {
        selected[level] = position;
        lists[level].setItemChecked(position, true);
        for (int next = level + 1; next < 3; next++) {
            if (restoreItem || lists[next] == null) {
                selected[next] = 0;
            }
        }
        if (level + 1 < 3 && lists[level + 1] != null) {
            fill(level + 1);
        }
    }

    private void fill(int level) {
        List<?> items = items(level);
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        if (selected[level] >= texts.size()) {
            selected[level] = 0;
        }
        ListView list = lists[level];
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                // Every row gets textColorCenter here, while Android-PickerView uses it only for
                // the item in the middle of the wheel and a separate colour for the other items.
                view.setTextColor(textColorCenter);
                return view;
            }
        });
        if (!texts.isEmpty()) {
            list.setItemChecked(selected[level], true);
        }
        if (level + 1 < 3 && lists[level + 1] != null) {
            fill(level + 1);
        }
    }

    private List<?> items(int level) {
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            return options2 != null && selected[0] < options2.size() && options2.get(selected[0]) != null
                    ? options2.get(selected[0]) : Collections.emptyList();
        }
        if (options3 != null && selected[0] < options3.size() && options3.get(selected[0]) != null
                && selected[1] < options3.get(selected[0]).size() && options3.get(selected[0]).get(selected[1]) != null) {
            return options3.get(selected[0]).get(selected[1]);
        }
        return Collections.emptyList();
    }
}
