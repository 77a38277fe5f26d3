/*
 * Binds each footprint row to its product picture, name and price, and wires three taps. The row
 * opens ProductDetailActivity, while the collect and delete buttons hand the footprint to
 * FootPresenter.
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
import cn.garberio.yimancang.pojo.FootPrintData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.presenter.FootPresenter

import com.bumptech.glide.Glide

/**
 * The footprints of one day: a tap opens the product; the row's buttons delete the footprint or
 * move the product to the favourites (hidden when it already is one).
 */
class FootSecondAdapter(
    var footList: MutableList<FootPrintData>,
    var mPresenter: FootPresenter
) : RecyclerView.Adapter<FootSecondAdapter.RecyclerViewHolder>() {

    /**
     * All three listeners are set anew on every bind, so a recycled row always acts on its current
     * footprint.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = footList[position]
            Glide.with(itemView.context).load(data.productCover).into(itemView.findViewById<ImageView>(R.id.iv_cover))
            itemView.findViewById<TextView>(R.id.tv_name).text = data.productName
            // A null price shows as 0.00, and 12.5 shows as ￥12.50.
            itemView.findViewById<TextView>(R.id.tv_price).text = "￥" + String.format("%.2f", data.price ?: 0.0)
            val collect = itemView.findViewById<TextView>(R.id.tv_collect)
            // Only an explicit true hides the collect button; false or null leaves it shown.
            collect.visibility = if (data.collection == true) View.GONE else View.VISIBLE
            collect.setOnClickListener {
                // Needs non-null id and productId at tap time. The adapter itself never changes
                // footList, so updating the row is left to the presenter's side.
                mPresenter.collectFootPrint(data.id!!, data.productId!!)
            }
            itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                mPresenter.deleteFootPrint(data.id!!)
            }
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                intent.putExtra("aliasId", data.aliasId)
                // merchantId falls back to 0, while aliasId is passed as it is, null included.
                intent.putExtra("merchantId", data.merchantId ?: 0)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_foot_second, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int = footList.size
}
