/*
 * Binds two fixed rows that let the merchant in userData choose delivery options, and writes every
 * edit straight back into userData.merchant, so the caller reads results from the same object. The
 * view type equals the position, so row 0 is inflated from the first layout and gets the
 * self-pickup binding: a checkbox, a province/city/district choice from the city wheel, and a
 * pickup address. Row 1 gets the ordinary-courier binding: a checkbox and two price fields. The
 * single mPicker is shared; row 0's bind initialises it with the row's context before any tap can
 * open it through showSetAddressDialog.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.UserData
import cn.garberio.zcyj.ui.utils.CommonUtil

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

/**
 * userData.merchant and its isSelfLifting and isCommonLogistics flags must be non-null when rows
 * bind, since every access uses !!.
 */
class LogisticEditAdapter(var userData: UserData) : RecyclerView.Adapter<LogisticEditAdapter.RecyclerViewHolder>() {

    /**
     * One picker per adapter; init runs in row 0's bind, so the dialog can only open after that
     * row has been bound.
     */
    var mPicker = CityPickerView()

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Only types 0 and 1 occur, because the type is the position and there are two items; any
     * other type would leave the lateinit view unassigned when it is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        lateinit var view: View
        when (viewType) {
            0 -> view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_logistic_edit1, parent, false)
            1 -> view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_logistic_edit2, parent, false)
        }
        return RecyclerViewHolder(view)
    }

    /**
     * Two rows, one per layout and per branch in bind.
     */
    override fun getItemCount(): Int {
        return 2
    }

    inner class RecyclerViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int) {
            when (itemViewType) {
                0 -> {
                    mPicker.init(view.context)
                    // A false flag leaves the checkbox in whatever state the inflated layout gives
                    // it.
                    val isSelfLifting = userData.merchant!!.isSelfLifting!!
                    if (isSelfLifting) {
                        view.findViewById<CheckBox>(R.id.cb_logistic).isChecked = true
                    }
                    view.findViewById<TextView>(R.id.tv_shop_address).text =
                        "${userData.merchant!!.shopProvince} ${userData.merchant!!.shopCity} ${userData.merchant!!.shopArea}"
                    // Three empty region fields make the template produce exactly two spaces, for
                    // example "" "" "" gives "  ", so that case shows a grey placeholder instead.
                    if ("  " == view.findViewById<TextView>(R.id.tv_shop_address).text) {
                        view.findViewById<TextView>(R.id.tv_shop_address).text = "请选择"
                        view.findViewById<TextView>(R.id.tv_shop_address).setTextColor(
                            ofColor(view.context,R.color.black_999)
                        )
                    }
                    // The address is filled before the watcher below is attached, so this initial
                    // text does not go through it.
                    view.findViewById<EditText>(R.id.et_lift_address).setText(userData.merchant!!.shopAddress)
                    // Tapping the header toggles the checkbox and copies its new state into
                    // isSelfLifting; the checkbox stays the state that the text watcher checks.
                    view.findViewById<RelativeLayout>(R.id.rl_top).setOnClickListener {
                        view.findViewById<CheckBox>(R.id.cb_logistic).isChecked =
                            !view.findViewById<CheckBox>(R.id.cb_logistic).isChecked
                        userData.merchant!!.isSelfLifting = view.findViewById<CheckBox>(R.id.cb_logistic).isChecked
                    }
                    // Closes the keyboard before opening the wheel; the cast requires the
                    // adapter's views to be inflated from an Activity context.
                    view.findViewById<RelativeLayout>(R.id.rl_shop_address).setOnClickListener {
                        CommonUtil.closeKeyboard(view.context as Activity)
                        showSetAddressDialog(view.findViewById(R.id.tv_shop_address))
                    }
                    // Stores the typed address only while self pickup is checked; otherwise the
                    // model keeps its old address and a toast asks the user to tick self pickup
                    // first.
                    view.findViewById<EditText>(R.id.et_lift_address).addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(p0: Editable?) {
                            val isChecked = view.findViewById<CheckBox>(R.id.cb_logistic).isChecked
                            if (isChecked) {
                                userData.merchant!!.shopAddress = "$p0"
                            }else{
                                ToastUtil.showShort("请先勾选门店自提")
                            }
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }
                    })
                }
                1 -> {
                    // Prices are shown only when courier delivery is already enabled; otherwise
                    // the fields keep their layout content.
                    if (userData.merchant!!.isCommonLogistics!!) {
                        view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked = true
                        view.findViewById<EditText>(R.id.et_price).setText("${userData.merchant!!.logisticsPrice}")
                        view.findViewById<EditText>(R.id.et_fullPrice).setText("${userData.merchant!!.fullLogisticsPrice}")
                    }
                    // Toggling in either direction clears both prices and zeroes them in the
                    // model. Clearing the text runs the watchers below after the toggle: if the
                    // box is now checked, the empty text fails to parse and nothing is stored; if
                    // it is unchecked, each field shows the toast.
                    view.findViewById<RelativeLayout>(R.id.rl_top2).setOnClickListener {
                        view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked =
                            !view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked
                        userData.merchant!!.isCommonLogistics = view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked
                        view.findViewById<EditText>(R.id.et_price).setText("")
                        view.findViewById<EditText>(R.id.et_fullPrice).setText("")
                        userData.merchant!!.logisticsPrice = 0.00
                        userData.merchant!!.fullLogisticsPrice = 0.00
                    }
                    view.findViewById<EditText>(R.id.et_price).addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(p0: Editable?) {
                            val isChecked = view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked
                            if (isChecked) {
                                // The trimmed text must parse as a Double, for example " 8.5 "
                                // becomes 8.5; empty or non-numeric input keeps the previous
                                // price.
                                if ("$p0".trim().toDoubleOrNull() != null) {
                                    userData.merchant!!.logisticsPrice = "$p0".trim().toDouble()
                                }
                            }else{
                                ToastUtil.showShort("请先支持普通快递")
                            }
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }
                    })
                    // Same rule as the price field, applied to fullLogisticsPrice.
                    view.findViewById<EditText>(R.id.et_fullPrice).addTextChangedListener(object : TextWatcher{
                        override fun afterTextChanged(p0: Editable?) {
                            val isChecked = view.findViewById<CheckBox>(R.id.cb_logistic2).isChecked
                            if (isChecked) {
                                if ("$p0".trim().toDoubleOrNull() != null) {
                                    userData.merchant!!.fullLogisticsPrice = "$p0".trim().toDouble()
                                }
                            }else{
                                ToastUtil.showShort("请先支持普通快递")
                            }
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }
                    })
                }
            }
        }


        /**
         * Builds a fresh config on every call and replaces the shared picker's config and listener
         * before showing it, so the last opened dialog decides which TextView receives the choice.
         */
        fun showSetAddressDialog(textView: TextView) {
            val cityConfig = CityConfig.Builder()
                .title("")
                .confirTextColor("#03A9F4")//确认按钮字体颜色
                .cancelTextColor("#03A9F4")//取消按钮字体颜色
                .showBackground(false)//设置底部阴影
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(5)
                .build()

            mPicker!!.setConfig(cityConfig)
            mPicker!!.setOnCityItemClickListener(object : OnCityItemClickListener() {
                override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                    // Uses the same space-separated format as the bind, so rebinding shows the
                    // same text. The colour switch replaces the grey placeholder style.
                    textView.text = "${province!!.name} ${city!!.name} ${district!!.name}"
                    textView.setTextColor(ofColor(view.context,R.color.black))
                    userData.merchant!!.shopProvince = province!!.name
                    userData.merchant!!.shopCity = city!!.name
                    userData.merchant!!.shopArea = district!!.name
                }

                // Cancelling leaves both the label and the stored region unchanged.
                override fun onCancel() {
                }
            })
            mPicker!!.showCityPicker()
        }
    }

    /**
     * The position is used directly as the view type, which makes onCreateViewHolder pick layout 0
     * or 1 by row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
