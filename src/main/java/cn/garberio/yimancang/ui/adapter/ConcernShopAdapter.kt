/*
 * Lists the followed shops from shopList. A row tap opens ShopActivity for that shop. The unfollow
 * button only reports the row position, so removing the shop from shopList and notifying is the
 * listener's job.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ConcernShopData
import cn.garberio.yimancang.ui.activity.ShopActivity

import com.bumptech.glide.Glide

/**
 * The followed shops: a tap opens the shop, the unfollow button is reported to the listener with
 * the row's position.
 */
class ConcernShopAdapter(var shopList: MutableList<ConcernShopData>) :
    RecyclerView.Adapter<ConcernShopAdapter.RecyclerViewHolder>() {

    /**
     * Null until set; before that, an unfollow tap does nothing.
     */
    var mOnItemItemClickListener: OnItemItemClickListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = shopList[position]
            Glide.with(itemView.context).load(data.logoUrl).into(itemView.findViewById<ImageView>(R.id.iv_cover))
            itemView.findViewById<TextView>(R.id.tv_name).text = data.name
            itemView.findViewById<TextView>(R.id.tv_address).text = data.addressStr
            itemView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                // Reports the position captured at this bind. After a removal, the remaining rows
                // need rebinding before their positions match shopList again.
                mOnItemItemClickListener?.onClick(position)
            }
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ShopActivity::class.java)
                // Always sends 0 under position, whatever row was tapped.
                intent.putExtra("position", 0)
                // A shop without an id is opened with merchantId 0.
                intent.putExtra("merchantId", data.id ?: 0)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_concern_shop, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount() = shopList.size

    fun setOnItemClickListener(mOnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }
}
