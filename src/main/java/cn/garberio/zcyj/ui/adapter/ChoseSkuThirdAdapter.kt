/*
 * Lists the third-level attribute values of a product option picker, one row per entry in values.
 * Each row shows the stock of the SKU whose comma-separated attrNames match the chosen firstValue,
 * secondValue and this row's value. Row taps go to mOnItemClick, which reports the row's position,
 * or -1 when the matched stock is zero.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.pojo.SkuThirdValuesData

class ChoseSkuThirdAdapter (

    var attrs: List<AttrsItem>,
    var skus: List<SkuItems>,
    var values: List<SkuThirdValuesData>,
    var firstValue: String,
    var secondValue: String ) : RecyclerView.Adapter<ChoseSkuThirdAdapter.RecyclerViewHolder>() {

    /**
     * Must be assigned by the caller before any row is tapped, since the click listener calls it
     * without a check.
     */
    lateinit var mOnItemClick: OnItemClick

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (values.isNotEmpty()){
            holder.bind(position)
            // The tick comes from each value's isSelect flag on every bind, so a recycled row does
            // not keep the previous row's check state.
            holder.itemView.findViewById<CheckBox>(R.id.cb_skuThird).isChecked = values[position].thirdValue!!.isSelect
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sku_third, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = values.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) = with(itemView) {
            //库存数
            var sum = -1
            val data = values[position]
            //三级标题
            findViewById<TextView>(R.id.tv_skuThirdTitle).text = data.thirdValue!!.value

            //三级库存数
            findViewById<TextView>(R.id.tv_skuThirdStock).text = ""
            // Takes the first SKU whose first three names equal firstValue, secondValue and this
            // value, in that order. For example, "red,L,cotton" matches when the chosen values are
            // "red" and "L" and the row shows "cotton". With no match, the stock text stays empty
            // and sum stays -1, so the row is still selectable.
            for (i in 0 until skus.size){
                val list = skus[i].attrNames!!.split(",")
                //后台返回值以逗号分割转成List 查询等于三级的库存数
                if (list[0] == firstValue && list[1] == secondValue && list[2] == data.thirdValue!!.value){
                    findViewById<TextView>(R.id.tv_skuThirdStock).text = String.format(context.getString(R.string.product_stock_value),skus[i].stock)
                    sum = skus[i].stock!!
                    break
                }
            }

            //点击
            findViewById<RelativeLayout>(R.id.rl_skuThird).setOnClickListener {

                //库存为零 item未点击状态 不可选
                if (sum == 0){
                    ToastUtil.showShort("库存为零!")
                    // Reporting -1 instead of the position lets the listener tell an out-of-stock
                    // tap apart from a real choice.
                    mOnItemClick.onClick(-1)
                }else{
                    mOnItemClick.onClick(position)
                }
            }
        }
    }

    /**设置接口回调*/
    interface OnItemClick {
        fun onClick(position: Int)
    }
}
