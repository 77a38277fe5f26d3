/*
 * Lists plain strings as text rows separated by a divider and reports taps to the owner through
 * the itemClick callback with the tapped row's position. The adapter's callback is copied into
 * each holder when the holder is created, so assigning a new itemClick to the adapter later does
 * not reach holders already built.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R

class StringItemAdapter(var list: ArrayList<String>,var itemClick:( position: Int )-> (Unit)):RecyclerView.Adapter<StringItemAdapter.RecyclerViewHolder>(){

    inner class RecyclerViewHolder(itemView: View,var itemClick:( position:Int )-> Unit) : RecyclerView.ViewHolder(itemView){

        fun bind(position: Int) {
            itemView.apply {
                findViewById<TextView>(R.id.tv_item).text = list[position]
                // The divider is hidden only under the last row: with 3 strings only position 2
                // hides it. The else branch restores it because a recycled row may still carry a
                // hidden divider from an earlier bind.
                if ((list.size - 1)== position){
                    findViewById<View>(R.id.v_line).visibility = View.GONE
                }else{
                    findViewById<View>(R.id.v_line).visibility = View.VISIBLE
                }
                itemView.setOnClickListener {
                    itemClick(position)
                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_string,parent,false),itemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
