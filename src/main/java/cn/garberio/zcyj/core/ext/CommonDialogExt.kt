/*
 * Opens dialogs and pickers over an activity and passes the user's choice back through a callback.
 * The dialogs with custom layouts look up their views through getCustomView only after show has
 * set the layout, then link the close and confirm buttons to dismiss. The list and input dialogs
 * pass the tapped item or the typed text on as a String. Each picker closes the keyboard first,
 * and its listener uses the selected indexes to read from the same lists given to setPicker. A
 * BigDecimal helper rounds values to two decimals.
 */
package cn.garberio.zcyj.core.ext

import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.ui.adapter.LabelItemAdapter
import cn.garberio.zcyj.ui.utils.CommonUtil
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import java.math.BigDecimal

/**
 * 标签选择
 *
 * @receiver AppCompatActivity
 */
fun AppCompatActivity.showLabelsCheckDialog(dialogBehavior: DialogBehavior= ModalDialog,list:List<TagsData>,onClick:(data:ArrayList<TagsData>) -> Unit){
    val dialog=MaterialDialog(this,dialogBehavior).show{
        customView(R.layout.layout_label_check, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        // Binds the dialog to this activity's lifecycle.
        lifecycleOwner(this@showLabelsCheckDialog)
        debugMode(false)
    }
    // This works only because customView was set inside the show block above.
    val customView=dialog.getCustomView()

    customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        dialog.dismiss()
    }

    val recycler=customView.findViewById<RecyclerView>(R.id.recycler)
    recycler.layoutManager=LinearLayoutManager(this@showLabelsCheckDialog)
    val adapter= LabelItemAdapter(list)
    // Starts with one false per item, so checks[i] always stands for list[i], and the confirm
    // handler depends on that match.
    adapter.checks = Array(list.size) { false }
    recycler.adapter=adapter

    customView.findViewById<TextView>(R.id.btn).setOnClickListener(View.OnClickListener {
        val data=ArrayList<TagsData>()
        // Selected items are collected in list order, so checks [true,false,true] yields list[0]
        // and list[2]. If nothing is checked, onClick still gets an empty list.
        adapter.checks.forEachIndexed { index, b ->
            if (b)
                data.add(list[index])
        }
        onClick(data)
        dialog.dismiss()
    })
}


/**
 * 显示规格提示
 *
 * @receiver AppCompatActivity
 * @param dialogBehavior DialogBehavior
 * @see ModalDialog 居中
 */
fun AppCompatActivity.showSpecFeedBackDialog(dialogBehavior: DialogBehavior= ModalDialog){
    val dialog=MaterialDialog(this,dialogBehavior).show{
        customView(R.layout.layout_spec_feedback, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        lifecycleOwner(this@showSpecFeedBackDialog)
        debugMode(false)
    }
    val customView=dialog.getCustomView()

    customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
       dialog.dismiss()
    }

    customView.findViewById<TextView>(R.id.btn).setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * 编辑列表选择dialog，底部弹出
 *
 * @receiver AppCompatActivity
 * @param list ArrayList<String> 选项
 * @param itemClick Function1<String, Unit> 选中的选项
 */
fun AppCompatActivity.showParameterNameDialog(list:ArrayList<String> = arrayListOf(),itemClick:(name:String)->Unit){
    MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show{
        // The callback gets the tapped item's text as a CharSequence and converts it to String
        // before calling itemClick.
        listItems(items = list){_,_,name->
            itemClick(name.toString())
        }
        positiveButton(text = "确定")
        negativeButton(text = "取消")
        debugMode(false)
        lifecycleOwner(this@showParameterNameDialog)
    }
}

/**
 * A null value counts as zero, then the value is rounded to two places with half-up rounding:
 * 2.345 becomes 2.35, 2.344 becomes 2.34, and null becomes 0.0.
 */
fun BigDecimal?.doubleValue(): Double = (this ?: BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

/**
 * 选择单个列表选项
 *
 * @param list 数据源
 * @param itemClick 选择某个
 */
fun <T> AppCompatActivity.chooseSingleList(list:ArrayList<T>,itemClick:(data:T)->Unit){
    CommonUtil.closeKeyboard(this)
    // options1 is the index of the chosen row. An empty list shows a toast instead, so
    // list[options1] is never read out of range.
    val pickerView=OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
        if(list.isEmpty())
            ToastUtil.showShort("没有数据")
        else
            itemClick.invoke(list[options1])
    }).setSelectOptions(0).build<T>()
    pickerView.setPicker(list)
    pickerView.show()
}

/** chooseSingleList in the plain form, with the activity first. */
@JvmName("chooseSingleListOf")
fun <T> chooseSingleList(activity: AppCompatActivity, list: ArrayList<T>, itemClick: (data: T) -> Unit) =
        activity.chooseSingleList(list, itemClick)


/**
 * 多级列表选择
 *
 * @receiver AppCompatActivity 当前页面
 * @param list1 列表1
 * @param list2 列表2
 * @param list3 列表3
 * @param itemClick 各级选中项，对应级别无数据时为null
 */
fun <T> AppCompatActivity.chooseMultipleList(list1:List<T>,list2:List<List<T>>,list3:List<List<List<T>>>,itemClick:(choose1:T?,choose2:T?,choose3:T?)->Unit){
    CommonUtil.closeKeyboard(this)
    // The lists are nested in step: list2[i] holds the children of list1[i], and list3[i][j] holds
    // the children of list2[i][j]. The checks run from the outside in, so the deeper lists are
    // read only where they have data. For example, if list2[options1] is empty, the callback gets
    // (list1[options1], null, null).
    val pickerView=OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, _ ->
       when{
           list1.isEmpty()->ToastUtil.showShort("没有数据")
           list2[options1].isEmpty()->{
               itemClick.invoke(list1[options1],null,null)
           }
           list3[options1][options2].isEmpty()->{
               itemClick.invoke(list1[options1],list2[options1][options2],null)
           }
           else->{
               itemClick.invoke(list1[options1],list2[options1][options2],list3[options1][options2][options3])
           }
       }
    }).setSelectOptions(0).isRestoreItem(true).build<T>()
    // The three lists must keep the nesting the listener above expects, or its indexing can go out
    // of range.
    pickerView.setPicker(list1,list2,list3)
    pickerView.show()
}


/**
 * 处理编辑框
 *
 * @param tip String hint
 * @param inputType Int 输入类型
 * @param itemClick Function1<String, Unit> 返回值
 *
 * @see InputType
 */
fun AppCompatActivity.showEditDialog(tip:String="请输入", inputType:Int=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,itemClick:(tip:String)->Unit){
    MaterialDialog(this).show{
        // The callback gets the entered text as a String, and the hint shows the tip argument.
        input(hint = tip, inputType = inputType){_,input->
            itemClick.invoke(input.toString())
        }
        positiveButton(text = "确定")
        negativeButton(text = "取消")
        debugMode(false)
    }
}
