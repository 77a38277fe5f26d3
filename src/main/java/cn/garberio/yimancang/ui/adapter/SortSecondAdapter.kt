/*
 * Shows the second-level categories stored in secondList under key pos, one row per child. Each
 * row holds a title and a nested three-column vertical grid of that child's grandChildren, drawn
 * by SortThirdAdapter.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CategoriesChildren

import kotlinx.android.synthetic.main.item_second_sort.view.*

class SortSecondAdapter(var secondList: HashMap<Int, List<CategoriesChildren>>, var pos: Int) :
    RecyclerView.Adapter<SortSecondAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_second_sort, parent, false)
        return RecyclerViewHolder(view)
    }

   // secondList must hold an entry for pos, or the !! throws as soon as the list asks for its
   // size.
   override fun getItemCount(): Int  {
        return secondList[pos]!!.size
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            itemView.apply {

                val data = secondList[pos]!![position]

                tv_second_title.text = data.name
                // A new layout manager and SortThirdAdapter are built on every bind, so a recycled
                // row always shows the grandchildren of its current child. grandChildren must be
                // non-null.
                rv_third.apply {
                    layoutManager = StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL)
                    adapter = SortThirdAdapter(data.grandChildren!!)

                }


            }


        }
    }


}
