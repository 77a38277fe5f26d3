/*
 * Shows stock items as rows with number, name, quantity, attribute text and cover image, plus
 * put-in and outbound buttons. RecyclerView inflates item_inventory in onCreateViewHolder and
 * fills each row through the holder's bind, which reads the shared list by index.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.StocksBean
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_inventory.view.*

class InventoryItemAdapter(
    var list: ArrayList<StocksBean>,
    var onPutinClick: (position: Int) -> Unit,
    var onOutClick: (position: Int) -> Unit
) : RecyclerView.Adapter<InventoryItemAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_inventory, parent, false)
        return RecyclerViewHolder(itemView)
    }

    // The row count follows the list directly, so the adapter has to be notified after the list
    // changes.
    override fun getItemCount() = list.size


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 绑定数据的方法
        fun bind(position: Int) {
            val data = list[position]
            itemView.tv_number.text = "商品货号：${data.number}"
            itemView.tv_name.text = data.name.toString()
            itemView.tv_quantity.text = "库存：${data.quantity}"
            itemView.tv_content.text = data.attrName.toString()
            // Glide loads the cover asynchronously and ties the request to the lifecycle of the
            // view's context.
            Glide.with(itemView.context).load(data.cover).into(itemView.iv_cover)
            // Both listeners are set again on every bind, so a recycled view passes the index of
            // the row it now shows to the callback.
            itemView.tv_putin_storage.setOnClickListener { onPutinClick(position) }
            itemView.tv_outbound.setOnClickListener { onOutClick(position) }
        }
    }

}
