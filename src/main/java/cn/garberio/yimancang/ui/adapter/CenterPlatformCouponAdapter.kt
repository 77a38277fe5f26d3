/*
 * Lists platform-wide coupons, showing one empty-state layout when the list has no entries. Each
 * bound row shows the discount and the spending threshold, and styles the claim button by whether
 * the coupon is already claimed. Each row also holds a nested horizontal list of usable merchants,
 * built with CenterPlatformCouponGoodsAdapter. Tapping the button on an unclaimed coupon sends its
 * couponId to the shared CouponCenterPresenter, which handles the claim request. This adapter
 * never changes isGet itself, so the button only changes after new data is bound.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CanUseMerchantItem
import cn.garberio.yimancang.pojo.PlatCouponData
import cn.garberio.yimancang.ui.presenter.CouponCenterPresenter

import java.util.ArrayList

class CenterPlatformCouponAdapter(var couponList: List<PlatCouponData>, var mPresenter: CouponCenterPresenter) :
    RecyclerView.Adapter<CenterPlatformCouponAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // With an empty list the only row is the empty_coupon placeholder, which has none of the
        // coupon views, so binding is skipped.
        if (couponList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // View type 0 means the list is empty
        val convertView = when (viewType) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_coupon, parent, false)
            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_center_platform_coupon, parent, false)
        }

        return RecyclerViewHolder(convertView)
    }


    /**
     * The view type is the list size rather than a per-row value, so every row gets the same type.
     * Zero means the placeholder and any positive count means the coupon layout; for example, 3
     * coupons give type 3 to all three rows.
     */
    override fun getItemViewType(position: Int): Int {
        var layout = couponList.size
        return layout
    }


    /**
     * One row is reported when the list is empty so that the placeholder created for view type 0
     * is shown.
     */
    override fun getItemCount(): Int {
        return if (couponList.size > 0) couponList.size else 1
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {
                val data = couponList[position]
                findViewById<TextView>(R.id.tv_coupon_money).text = data.reduceMoney.toString()

                findViewById<TextView>(R.id.tv_over_available).text = "满${data.fullMoney}元可用"


                // isGet is nullable, and null is treated the same as not yet claimed.
                if (data.isGet == true) {
                    findViewById<TextView>(R.id.tv_btn_receive).text = "已领取"
                    findViewById<TextView>(R.id.tv_btn_receive)
                        .setBackgroundResource(R.drawable.done_bg)
                } else {
                    findViewById<TextView>(R.id.tv_btn_receive).text = "去领取"
                    findViewById<TextView>(R.id.tv_btn_receive)
                        .setBackgroundResource(R.drawable.exchange_red_round)
                }

                // A one-span horizontal staggered grid lays the merchants out as a single
                // scrolling row.
                findViewById<RecyclerView>(R.id.rv_coupon_content).layoutManager =
                    StaggeredGridLayoutManager(
                        1, StaggeredGridLayoutManager.HORIZONTAL
                    )
                // A missing merchant list falls back to an empty one, so the nested list shows
                // nothing rather than having no adapter.
                val merchant: List<CanUseMerchantItem> = data?.canUseMerchant ?: ArrayList()
                findViewById<RecyclerView>(R.id.rv_coupon_content).adapter =
                    CenterPlatformCouponGoodsAdapter(merchant)

                // The tap reads isGet from the coupon captured at bind time. Once claimed, a tap
                // only disables further clicks on the button.
                findViewById<TextView>(R.id.tv_btn_receive).setOnClickListener {

                    if (data.isGet == true) {
                        findViewById<TextView>(R.id.tv_btn_receive).isClickable = false
                    } else {
                        mPresenter.getCoupon(data.couponId!!)
                    }
                }
            }
        }
    }
}
