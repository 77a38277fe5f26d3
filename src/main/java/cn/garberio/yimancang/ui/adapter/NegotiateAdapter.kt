/*
 * Renders a refund negotiation history. Each RefundsHistoryData becomes an item_negotiate row with
 * a time, a description, an avatar and a role label picked from source. Null fields are skipped,
 * so those views keep whatever text or image they already had.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.RefundsHistoryData
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_negotiate.view.*

class NegotiateAdapter(val historys: List<RefundsHistoryData>) :
    RecyclerView.Adapter<NegotiateAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_negotiate, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return historys.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = historys[position]
            itemView.apply {
                // Runs only when updateAt is present; otherwise the time view is not touched.
                data.updateAt?.let {
                    val time = it.toLong()
                    tv_user_time.text = DateFormatter
                        .getLongTime2(it)
                }
                data.des?.let {
                    tv_user_context.text = it
                }
                data.avatar.let {
                    // An avatar that is null or empty falls back to the bundled user_head image
                    // without calling Glide.
                    if (it.isNullOrEmpty()) {
                        iv_user_head.setImageResource(R.mipmap.user_head)
                    } else {
                        // several avatars may come comma-separated; only the first is shown
                        if (it.contains(",")) {
                            // "a.png,b.png" loads a.png.
                            Glide.with(context).load(it.split(",")[0]).into(iv_user_head)
                        } else {
                            Glide.with(context).load(it).into(iv_user_head)
                        }
                    }
                }
                data.apply {
                    // Sources 0 to 3 map to the user, merchant, customer-service and system
                    // labels. Any other value also gets the customer-service label, the same as 2.
                    when (source) {
                        0 -> tv_user_name.text = "用户："
                        1 -> tv_user_name.text = "商家："
                        2 -> tv_user_name.text = "客服："
                        3 -> tv_user_name.text = "系统："
                        else -> tv_user_name.text = "客服："
                    }
                }
            }
        }
    }
}
