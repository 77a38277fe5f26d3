/*
 * Lists merchant coupons using one of three layouts (shop, used, expired), chosen by coupon
 * status. getItemViewType takes the status of the first coupon for every row, so the whole list
 * shares one layout and one bind branch. bind fills in the amount, spending threshold, title and
 * validity range. Only type 0 wires its button to open ShopActivity for that coupon's merchant.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.utils.DateFormatter
import kotlinx.android.synthetic.main.item_shop_coupon.view.*

class ShopCouponAdapter(var couponList: List<MerchantCouponItem>) : RecyclerView.Adapter<ShopCouponAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.run { bind(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The view is assigned in the branch matching viewType, which comes from getItemViewType.
        lateinit var view: View
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_coupon, parent, false)
            }
            1 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_used_coupon, parent, false)
            }
            2 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_expired_coupon, parent, false)
            }
        }
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reads element 0, so all rows share the first coupon's status. That status
        // must be non-null, because !! throws on null.
        return couponList[0].status!!
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = couponList[position]
            itemView.run {
                // Example: reduceMoney 10 and fullMoney 100 show "¥ 10" and "满100元可用", meaning
                // usable once spending reaches 100 yuan.
                tv_amount.text = "¥ ${data.reduceMoney}"
                tv_over_available.text = "满${data.fullMoney}元可用"
                tv_coupon_name.text = data.title
                // Both times must be non-null. Each is formatted with
                // DateFormatter.getShortTimeShort, and the two are joined with "-".
                tv_time.text = "${DateFormatter.getShortTimeShort(data.effectiveStartTime!!)}-${DateFormatter.getShortTimeShort(data.effectiveEndTime!!)}"
                // itemViewType is the type this holder was created with, so every row takes the
                // same branch here.
                when (itemViewType) {
                    0 -> {
                        tv_btn_use.setOnClickListener {
                            val intent = Intent(context, ShopActivity::class.java)
                            // Only usable coupons get this listener. The intent carries a fixed
                            // "position" of 0 and the coupon's merchantId.
                            intent.putExtra("position", 0)
                            intent.putExtra("merchantId", data.merchantId)
                            context.startActivity(intent)
                        }
                    }
                    else -> {
                    }
                }
            }

        }
    }
}
