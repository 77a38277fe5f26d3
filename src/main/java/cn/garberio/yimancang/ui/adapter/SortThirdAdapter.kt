/*
 * Shows each entry of thirdList as a row with a remote image and a name, and opens the search
 * results screen for that entry's id when the row is tapped. onCreateViewHolder inflates the row
 * layout and onBindViewHolder hands the position to RecyclerViewHolder.bind. bind reads the entry
 * straight from the adapter's list, so the list must not change size unless the adapter is told
 * about it.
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
import cn.garberio.yimancang.pojo.CategoriesGrandChildren
import cn.garberio.yimancang.ui.activity.SearchResultsActivity
import com.bumptech.glide.Glide

class SortThirdAdapter(var thirdList: List<CategoriesGrandChildren>) : RecyclerView.Adapter<SortThirdAdapter.RecyclerViewHolder>() {


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = thirdList[position]
            itemView.apply {
                // Glide fetches imgUrl in the background and sets the image once loaded; a
                // recycled row gets the new request in place of the old one.
                Glide.with(context).load(item.imgUrl).into(findViewById<ImageView>(R.id.iv_second_sort))
                findViewById<TextView>(R.id.tv_second_sort).text = item.name
               // The listener is replaced on every bind, so a recycled row always opens the entry
               // it now shows.
               itemView.setOnClickListener {
                   context.startActivity(Intent(context,SearchResultsActivity::class.java).apply {
                       // The id and a fixed entranceAd of 1 are the only extras sent.
                       putExtra("categoryId",item.id)
                       putExtra("entranceAd",1)
                   })
               }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_second_third,parent,false))
    }

    override fun getItemCount(): Int {
        return  thirdList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
