/*
 * Builds the rows of the promotion sheet from either a coupon list or a single promotion state.
 * When couponList is set, each coupon becomes a clickable row whose text comes from the
 * promotion_context_value format. When it is null, exactly one row is shown, chosen first by day
 * and then by type. Clicks reach the caller only through the listener set with
 * setOnItemClickListener, and only on coupon rows.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CouponsItem

/**
 * The rows of the promotion sheet: one per coupon of a product, else one line for a flash sale
 * (the days it still runs) or for a group buy (type 1).
 */
class PromotionTitleAdapter(
    var couponList: List<CouponsItem>?,
    var day: String? = null,
    var type: Int? = null
) : RecyclerView.Adapter<PromotionTitleAdapter.RecyclerViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; a tap before that does nothing.
     */
    private var mOnItemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        mOnItemClickListener = listener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_promotion_title)
            val tvContext = itemView.findViewById<TextView>(R.id.tv_promotion_context)
            // Copied to a local so that the null check in the when smart-casts it for indexing.
            val coupons = couponList
            when {
                coupons != null -> {
                    val item = coupons[position]
                    tvTitle.text = "优惠券"
                    // fullMoney and reduceMoney fill the format's placeholders in that order.
                    tvContext.text = String.format(itemView.context.getString(R.string.promotion_context_value),
                        item.fullMoney, item.reduceMoney)
                    itemView.setOnClickListener { mOnItemClickListener?.invoke(it, position) }
                }
                // day wins over type. With couponList null, day set and type 1, the flash-sale row
                // is shown, not the group-buy row.
                day != null -> {
                    tvTitle.text = "限时秒杀"
                    tvContext.text = "限时秒杀价,秒完恢复原价,剩余$day"
                }
                type == 1 -> {
                    tvTitle.text = "拼团"
                    tvContext.text = "拼团价,成团后按拼团价发货"
                }
                else -> {
                    tvTitle.text = "促销"
                    tvContext.text = "暂无促销活动"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_title, parent, false))

    /**
     * A null list still yields one row for the fallback branches. An empty but non-null list
     * yields none, so no fallback row appears.
     */
    override fun getItemCount(): Int = couponList?.size ?: 1

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
