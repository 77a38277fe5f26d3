/*
 * Renders each tag as a bordered text label whose text and border share one color taken from the
 * tag's color string. A null or empty color, or one that Color.parseColor rejects, falls back to
 * the same fixed default. Every branch sets both colors, so a recycled view never keeps the
 * previous tag's color.
 */
package cn.garberio.yimancang.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.TagesItem
import com.ruffian.library.RTextView

class TabAdapter(var tabList:  List<TagesItem>):RecyclerView.Adapter<TabAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        fun bind(position: Int) {
            itemView.apply {
                val item = tabList[position]
                findViewById<RTextView>(R.id.tv_sort_goods_tab).text =  item.name
                // A missing or empty color skips parsing and uses the default directly.
                if (item.color.isNullOrEmpty()){
                    Color.parseColor("#CB2D3E").apply {
                        findViewById<RTextView>(R.id.tv_sort_goods_tab).setBorderColorNormal(this)
                        findViewById<RTextView>(R.id.tv_sort_goods_tab).setTextColor(this)
                    }
                }else{
                    // parseColor throws IllegalArgumentException for text it cannot read, such as
                    // an unknown color name or a hex string of the wrong length. The catch turns
                    // that into the default color instead of a crash.
                    try {
                        // Inside apply, this is the parsed ARGB int, which is used for both the
                        // border and the text.
                        Color.parseColor(item.color).apply {
                            findViewById<RTextView>(R.id.tv_sort_goods_tab).setBorderColorNormal(this)
                            findViewById<RTextView>(R.id.tv_sort_goods_tab).setTextColor(this)
                        }
                    }catch (e:Exception){
                        Color.parseColor("#CB2D3E").apply {
                            findViewById<RTextView>(R.id.tv_sort_goods_tab).setBorderColorNormal(this)
                            findViewById<RTextView>(R.id.tv_sort_goods_tab).setTextColor(this)
                        }
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab2,parent,false))
    }

    override fun getItemCount(): Int {
        return tabList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
