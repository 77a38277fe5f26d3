/*
 * Lists the favourite products from goodsList. A row tap opens ProductDetailActivity with the
 * item's aliasId and merchantId. The delete button only reports the row position, so removing the
 * item from goodsList and notifying is the listener's job.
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
import cn.garberio.yimancang.pojo.CollectionData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity

import com.bumptech.glide.Glide

/**
 * The favourite products: a tap opens the product, the delete button is reported to the listener
 * with the row's position.
 */
class ConcernGoodsAdapter(var goodsList: MutableList<CollectionData>) :
    RecyclerView.Adapter<ConcernGoodsAdapter.RecyclerViewHolder>() {

    /**
     * Null until set; before that, a delete tap does nothing.
     */
    var mOnItemItemClickListener: OnItemItemClickListener? = null

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = goodsList[position]
            Glide.with(itemView.context).load(data.productCover).into(itemView.findViewById<ImageView>(R.id.iv_cover))
            itemView.findViewById<TextView>(R.id.tv_name).text = data.productName
            // Always two decimals, and a missing price shows as ￥0.00. For example, 3.5 shows as
            // ￥3.50.
            itemView.findViewById<TextView>(R.id.tv_price).text = "￥" + String.format("%.2f", data.price ?: 0.0)
            itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                // Reports the position captured at this bind. After a row is removed, the rows
                // below must be rebound for their reported positions to match goodsList again.
                mOnItemItemClickListener?.onClick(position)
            }
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                intent.putExtra("aliasId", data.aliasId)
                // A missing merchant id is sent as 0; aliasId is passed as it is.
                intent.putExtra("merchantId", data.merchantId ?: 0)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_concern_goods, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount() = goodsList.size

    fun setOnItemClickListener(mOnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }
}
