/*
 * Shows a product's coupons in item_product_detail_shop_coupon rows with amount, spending
 * threshold, title and validity range. Each row shows either a use button or an already-held mark,
 * depending on isGet. A tap on that button is reported, as the row position, to the listener set
 * through setOnItemClickListener.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CouponsItem
import cn.garberio.yimancang.utils.DateFormatter

import kotlinx.android.synthetic.main.item_product_detail_shop_coupon.view.*

/**
 * 文件描述：商品的购买分享的优惠券的适配器
 */
class ProductDetailCouponAdapter(var couponList: List<CouponsItem>)
    : RecyclerView.Adapter<ProductDetailCouponAdapter.RecyclerViewHolder>() {

    // Optional: while it is null, taps on the button are ignored.
    var mOnItemItemClickListener: OnItemItemClickListener? = null


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_detail_shop_coupon,
            parent,
            false
        )
        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        return couponList.size
    }

    fun setOnItemClickListener(mOnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val item = couponList[position]
            itemView.apply {
                tv_amount.text = item.reduceMoney.toString()
                // States the minimum spend for the coupon. For example, fullMoney 100 gives
                // 满100元可用.
                tv_over_available.text = "满" + item.fullMoney + "元可用"
                tv_coupon_name.text = item.title
                // Both validity times must be non-null. Each is formatted with getShortTimeShort,
                // and the two are joined with "-".
                tv_time.text =
                    DateFormatter.getShortTimeShort(item.effectiveStartTime!!) + "-" +
                            DateFormatter.getShortTimeShort(item.effectiveEndTime!!)
                // isGet must be non-null. Both branches set both views so a recycled row does not
                // keep the previous coupon's state.
                if (item.isGet!!) {
                    tv_btn_use.visibility = View.GONE
                    have_coupon.visibility = View.VISIBLE
                } else {
                    tv_btn_use.visibility = View.VISIBLE
                    have_coupon.visibility = View.GONE
                }
                tv_btn_use.setOnClickListener {
                    // Reports the position this row was last bound with.
                    mOnItemItemClickListener?.onClick(position)
                }
            }

        }
    }

    // Receives the index in couponList of the coupon whose button was tapped.
    interface OnItemItemClickListener {
        fun onClick(position: Int)


    }
}
