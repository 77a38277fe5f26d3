/*
 * Shows each BrandData in the mutable list as an item_brands_business row with its name and a
 * status label. onCreateViewHolder inflates a row, and onBindViewHolder hands the position to the
 * holder's bind, which reads the list and links the row click to onClick.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.BrandData

class BrandsBusinessItemAdapter (
    var list: MutableList<BrandData>,
        var onClick :  (brandId:Int) -> Unit)
     : RecyclerView.Adapter<BrandsBusinessItemAdapter.RecyclerViewHolder>(){


    /**
     * View的缓存容器
     */
    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        /**
         * Reads list again on every bind, so the row shows whatever list holds at that position
         * when it is bound.
         */
        fun bind(position: Int){
            val data = list[position]

            itemView.apply {
                findViewById<TextView>(R.id.tv_area).text = data.name.toString()
                // Status codes 0 to 3 map to fixed labels, and any other value leaves the
                // tv_status text as it was: status 5 keeps the label from the row's earlier bind.
                when(data.status){
                    0 -> findViewById<TextView>(R.id.tv_status).text = "未上架"
                    1 -> findViewById<TextView>(R.id.tv_status).text = "待审核"
                    2 -> findViewById<TextView>(R.id.tv_status).text = "上架中"
                    3 -> findViewById<TextView>(R.id.tv_status).text = "未通过"
                    else ->{}
                }

                // Sends the adapter position to onClick, not a value taken from data.
                setOnClickListener {
                  onClick(position)
                }

            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_brands_business, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
