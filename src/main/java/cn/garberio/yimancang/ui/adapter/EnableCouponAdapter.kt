/*
 * Lists the coupons a user can apply, either shop coupons or platform coupons chosen by ad, with
 * one extra row at the end for using no coupon. onBindViewHolder fills each row through the
 * holder's bind and ticks the row's checkbox when its position equals selectPosition. A tap goes
 * through setSelection, which redraws every row, and is then reported to the listener registered
 * with setOnItemClickListener.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PlatCouponItem

class EnableCouponAdapter(
    var shopCoupons: MutableList<MerchantCouponItem>? = null,
    var platCoupons: MutableList<PlatCouponItem>? = null,
    var ad: Int

) : RecyclerView.Adapter<EnableCouponAdapter.RecyclerViewHolder>() {

    /**
     * Starts at 0, so the first row is ticked until a row is tapped.
     */
    var selectPosition: Int = 0
    var mOnItemItemClickListener: OnItemItemClickListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {


            // Three shop coupons make positions 0 to 2 coupon rows and position 3 the no-coupon
            // row; with an empty list the branch is skipped and the row keeps its layout text.
            if (ad == 0 && shopCoupons!!.size > 0) {
                if (position == shopCoupons!!.size) {
                    itemView.findViewById<TextView>(R.id.tv_coupon_context).text = "不使用优惠券"

                } else {
                    val couponsItem = shopCoupons!![position]

                    // Fills the enable_coupon_context format with the reduction amount, the title
                    // and the amount again.
                    itemView.findViewById<TextView>(R.id.tv_coupon_context).text =
                        String.format(itemView.context.getString(R.string.enable_coupon_context), couponsItem.reduceMoney, couponsItem.title,couponsItem.reduceMoney)

                }
            }
            // Only ad equal to 1 binds platform coupons here, while getItemCount counts platform
            // coupons for any ad other than 0.
            if (ad == 1 && platCoupons!!.size > 0) {
                if (position == platCoupons!!.size) {
                    itemView.findViewById<TextView>(R.id.tv_coupon_context).text = "不使用优惠券"

                } else {
                    val platCouponsItem = platCoupons!![position]

                    itemView.findViewById<TextView>(R.id.tv_coupon_context).text =
                        String.format(itemView.context.getString(R.string.enable_coupon_context), platCouponsItem.reduceMoney, platCouponsItem.title,platCouponsItem.reduceMoney)

                }
            }
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {

        holder.bind(position)
        holder.itemView.setOnClickListener {
            setSelection(position)
            // The listener must be set before any row is tapped, because it is dereferenced with
            // !!.
            mOnItemItemClickListener!!.onClick(position)
        }
        holder.itemView.findViewById<CheckBox>(R.id.cb_enable_coupon).isChecked = selectPosition==position

    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type, so a holder is never reused for a row at
        // another position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_enable_coupon, parent, false)

        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        if (ad==0){
            // One more than the list size, which adds the trailing no-coupon row.
            return 1+shopCoupons!!.size
        }
        return 1+platCoupons!!.size

    }

      fun setSelection(position: Int) {
          selectPosition = position
            // Rebinds every row so the old checkbox clears and the new one ticks.
            notifyDataSetChanged()
    }

    fun setOnItemClickListener(mItemClickListener: OnItemItemClickListener) {
        mOnItemItemClickListener = mItemClickListener
    }

    interface OnItemItemClickListener {
        fun onClick(index: Int)
    }
}
