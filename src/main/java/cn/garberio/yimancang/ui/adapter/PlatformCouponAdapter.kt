/*
 * Renders a list of platform coupons. The layout is chosen from a status value: 0 gets the
 * usable-coupon layout, 1 and 2 get the used and expired layouts. Each row shows the discount
 * amount, the spending threshold, the title and the validity range. Only rows of view type 0 also
 * get a restriction tip and a use button. The button posts a PageEvent on GenApp.bus and then
 * opens MainActivity.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import cn.garberio.yimancang.event.PageEvent
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.utils.DateFormatter

class PlatformCouponAdapter(var couponList: List<PlatCouponItem>) : RecyclerView.Adapter<PlatformCouponAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = couponList[position]
            // The amount is shown with a "¥ " prefix, for example reduceMoney 10 gives "¥ 10".
            itemView.findViewById<TextView>(R.id.tv_amount).text = "¥ " + item.reduceMoney
            itemView.findViewById<TextView>(R.id.tv_over_available).text =
                "满" + item.fullMoney + "元可用"
            itemView.findViewById<TextView>(R.id.tv_coupon_name).text = item.title
            // A missing start or end time is formatted as 0, so the range still builds.
            itemView.findViewById<TextView>(R.id.tv_time).text =
                DateFormatter.getShortTimeShort(item.effectiveStartTime ?: 0) + "-" + DateFormatter.getShortTimeShort(
                    item.effectiveEndTime ?: 0
                )
            //如果状态为未使用，则显示“立即使用”
            if (itemViewType == 0) {
                // isLimit is checked before type, and the first match wins. A coupon with isLimit
                // 1 and type 1 shows the goods tip, not the once-per-use tip.
                when {
                    item.isLimit == 1 -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "限部分指定商品使用"
                    }
                    item.isLimit == 2 -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "限部分指定店铺使用"
                    }
                    item.isLimit == 3 -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "限部分指定商品使用"
                    }
                    item.type == 1 -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "每次可以使用1张"
                    }
                    item.type == 2 -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "每次可以使用1张"
                    }
                    else -> {
                        itemView.findViewById<TextView>(R.id.txt_tip).text = "可跨店使用，每次可以使用1张"
                    }
                }
                // 点击事件
                itemView.findViewById<TextView>(R.id.tv_btn_use).setOnClickListener {
                    // The event is posted before MainActivity starts. Any subscriber to GenApp.bus
                    // receives it before the new activity's start request goes out.
                    var pageEvent = PageEvent(4)
                    GenApp.bus.post(pageEvent)
                    itemView.context.startActivity(Intent(itemView.context, MainActivity::class.java))
                }
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Assigned in exactly one of the three status branches.
        lateinit var view: View
        when (viewType) {
            0 -> view = LayoutInflater.from(parent.context).inflate(R.layout.item_playform_coupon, parent, false)
            1 -> view = LayoutInflater.from(parent.context).inflate(R.layout.item_used_coupon, parent, false)
            2 -> view = LayoutInflater.from(parent.context).inflate(R.layout.item_expired_coupon, parent, false)
            else -> {
            }
        }
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position takes the status of the first coupon, so the whole list uses one layout.
        // A null status throws here.
        return couponList[0].status!!
    }
}
