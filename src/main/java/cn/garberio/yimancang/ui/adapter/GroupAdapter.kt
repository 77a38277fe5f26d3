/*
 * Shows group-buy entries as rows and, on a tap, opens GroupProductDetailActivity with a bundle.
 * The bundle holds the entry's alias id, its group product id, its lowest price when known and a
 * fixed status.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity

import com.bumptech.glide.Glide

/**
 * The group-buy list: picture, title, group price and the struck-through original price. A tap
 * opens the group-buy product the way the home strip does.
 */
class GroupAdapter(var groupList: List<GroupListData>) : RecyclerView.Adapter<GroupAdapter.RecyclerViewHolder>() {

    /**
     * Told which row to redraw; until it is set nobody is told.
     */
    var notifyItems: NotifyItems? = null

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setNotifyItemList(notifyItems: NotifyItems) {
        this.notifyItems = notifyItems
    }

    interface NotifyItems {
        fun notifyed(position: Int)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Rows read groupList at bind time, so a replaced list shows only after a notify call.
            val data = groupList[position]
            // Only the first of several comma-separated pictures is shown.
            Glide.with(itemView.context).load(data.productImgUrl?.split(",")?.get(0))
                .into(itemView.findViewById<ImageView>(R.id.iv_goods))
            itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.groupTitle
            // The raw discountMinPrice value is shown after the yen sign, with no rounding.
            itemView.findViewById<TextView>(R.id.tv_discount_price).text = "¥${data.discountMinPrice}"
            val tvPrice = itemView.findViewById<TextView>(R.id.tv_goods_price)
            // Assigning rather than adding the flag leaves strike-through as the only paint flag,
            // the same on every bind.
            tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvPrice.text = "¥${data.originalPrice}"
            itemView.setOnClickListener {
                // A tap on an entry without an id does nothing.
                val groupProductId = data.id ?: return@setOnClickListener
                val intent = Intent(itemView.context, GroupProductDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("productAliasId", data.productAliasId)
                bundle.putInt("groupProductId", groupProductId)
                // A null price leaves the extra out instead of writing 0.
                data.discountMinPrice?.let { bundle.putDouble("minPrice", it) }
                // status is always 0 when opened from this list.
                bundle.putInt("status", 0)
                intent.putExtras(bundle)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_group, parent, false))

    override fun getItemCount(): Int = groupList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
