/*
 * Binds mutual-help DataItem entries into item_mutual_help cards showing a cover, title, applicant
 * count, current price, struck-through original price and a sign-up button styled by status.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the position to the inner
 * holder. The holder reads the adapter's own list, so getItemCount and bind always index the same
 * data. Tapping a card opens MutualHelpDetailActivity with the item's id and status in a Bundle.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.DataItem
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity
import cn.garberio.yimancang.utils.CommonUtil

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_mutual_help.view.*

class MutualHelpItemAdapter(var list: List<DataItem>) :
    RecyclerView.Adapter<MutualHelpItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mutual_help, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = list[position]
            itemView.apply {
                tv_title_name.text = item.title
                // orEmpty keeps split from seeing null, and split always returns at least one
                // element, so index 0 exists. For "a.jpg,b.jpg" only a.jpg is loaded as the cover.
                Glide.with(context).load(item.pictures.orEmpty().split(",")[0])
                    .into(iv_cover)
                tv_num.text =
                    String.format(context.getString(R.string.num_apply), item.joinNum)
                tv_price.text = "${item.price}"
                // This is an assignment, not an or, so any other paint flags on the view are
                // replaced by the strike-through flag alone.
                tv_original_price.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // A null showPrice is shown as "¥0.0".
                tv_original_price.text = "¥${item.showPrice ?: 0.0}"
                // Status 0 shows "去报名" on an orange background and status 1 shows "已结束" on a green
                // one; other values change neither.
                when (item.status) {
                    0 -> {
                        tv_to_sign_up.text = "去报名"
                        tv_to_sign_up.background =
                            itemView.context.getDrawable(R.drawable.orange_32to00_solid_22dp_rectangle)
                    }
                    1 -> {
                        tv_to_sign_up.text = "已结束"
                        tv_to_sign_up.background =
                            itemView.context.getDrawable(R.drawable.gree_32to00_solid_22dp_rectangle)
                    }
                }

                setOnClickListener {
                    val bundle = Bundle()
                    // A null id is sent as 0. status is force-unwrapped, so a null status throws
                    // when the card is tapped.
                    bundle.putInt("id", item.id ?: 0)
                    bundle.putInt(
                        "status",
                        item.status!!
                    )
                    // The cast requires the RecyclerView's context to be an Activity.
                    CommonUtil.startActivity(
                        itemView.context as Activity, it,
                        MutualHelpDetailActivity::class.java, bundle
                    )
                }
            }
        }
    }
}
