/*
 * Lists coupons in item_enable_coupon2 rows, from the shop list when ad is 0 or the platform list
 * when ad is 1. Each row shows the amount, title, validity range and a checkbox that mirrors the
 * item's check flag. A tap toggles that flag through setSelection, which caps platform selections
 * by GenApp.couponMoneyLimit and redraws all rows, and then reports the position to the registered
 * listener. The list that ad selects must be non-null before the adapter counts or binds rows.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.zcyj.core.ext.doubleValue
import kotlinx.android.synthetic.main.item_enable_coupon2.view.*

class EnableCoupon2Adapter(var shopCoupons: List<MerchantCouponItem>? = null, var platCoupons: List<PlatCouponItem>? = null, var ad: Int) : RecyclerView.Adapter<EnableCoupon2Adapter.RecyclerViewHolder>() {
    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    // Must be set before any row is tapped, because the click handler dereferences it with !!.
    var mOnItemItemClickListener: OnItemItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enable_coupon2, parent, false)
        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        // Any ad other than 0 counts the platform list, but bind fills rows only for 0 or 1.
        return if (ad == 0) {
            shopCoupons!!.size
        } else {
            platCoupons!!.size
        }
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {

            // 0: shop coupons, 1: platform coupons
            if (ad == 0) {
                if (shopCoupons!!.isNotEmpty()) {
                    val item = shopCoupons!![position]
                    tv_coupon_context.text = String.format(context.getString(R.string.enable_coupon_context), item.reduceMoney, item.title, item.reduceMoney)
                    // A missing start or end time is formatted as 0, and the two dates are joined
                    // with a hyphen.
                    tv_coupon_time.text = DateFormatter.getShortTimeShort(item.effectiveStartTime ?: 0) + '-' + DateFormatter.getShortTimeShort(item.effectiveEndTime ?: 0)
                    cb_enable_coupon.isChecked = item.check ?: false

                    // The listener is still called after setSelection returns early on a refused
                    // tap.
                    setOnClickListener {
                            setSelection(position)
                            mOnItemItemClickListener!!.onClick(position)
                    }
                }
            }
            if (ad == 1) {
                if (platCoupons!!.isNotEmpty()) {
                    val item = platCoupons!![position]
                    tv_coupon_context.text = String.format(context.getString(R.string.enable_coupon_context), item.reduceMoney, item.title, item.reduceMoney)
                    tv_coupon_time.text = DateFormatter.getShortTimeShort(item.effectiveStartTime ?: 0) + '-' + DateFormatter.getShortTimeShort(item.effectiveEndTime ?: 0)
                    cb_enable_coupon.isChecked = item.check ?: false

                    setOnClickListener {
                            setSelection(position)
                            mOnItemItemClickListener!!.onClick(position)
                    }
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Returning the position gives each row its own view type, so a holder is reused only for the
    // same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setSelection(position: Int) {

        when (ad) {
            0 -> {
                // Elvis binds tighter than ==, so a null or false flag becomes true and a true
                // flag becomes false.
                shopCoupons!![position].check = shopCoupons!![position].check ?: false == false
            }
            1 -> {
                // Refuse to check another platform coupon once the selected total reaches the limit
                if (platCoupons!![position].check != true){
                    var money:Double = 0.0
                    // Only coupons checked before the tap are summed. With a limit of 50, checked
                    // coupons of 30 and 20 give 50 and the tap is refused, while checked coupons
                    // totalling 40 let a 30 coupon through.
                    platCoupons?.filter{it.check == true}?.forEach {
                        money += it.reduceMoney.doubleValue()
                    }
                    if (money >= GenApp.couponMoneyLimit) {
                        // On refusal the method returns before toggling or redrawing.
                        val view = ToastUtil.showCustomShort(R.layout.layout_toast_view)
                        view.findViewById<TextView>(R.id.tv_tip).text = "超过优惠券使用上限"
                        return
                    }
                }
                platCoupons!![position].check = platCoupons!![position].check ?: false == false

            }
        }
        // Redraws every row, not only the tapped one.
        notifyDataSetChanged()
    }

    public fun setOnItemClickListener(OnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = OnItemItemClickListener
    }
}
