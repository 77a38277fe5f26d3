/*
 * Shows exactly two fixed rows. Each row has a hard-coded line of text and a nested RecyclerView
 * that lists AnswerSecondAdapter's items in a single vertical column. Every bind gives the nested
 * list a new layout manager and a new AnswerSecondAdapter, so the nested list keeps no state from
 * one bind to the next.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.yimancang.R
import kotlinx.android.synthetic.main.item_answer_first.view.*

class AnswerFirstAdapter : RecyclerView.Adapter<AnswerFirstAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                // Only positions 0 and 1 set the text, which matches an item count of 2. Any other
                // position would keep whatever text the reused view already had.
                if (position==0){
                    tv_first.text = "1.这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }else if (position==1){
                    tv_first.text = "2.这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }

                // A StaggeredGridLayoutManager with one span lays items out like a plain vertical
                // list.
                rv_answer.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rv_answer.adapter = AnswerSecondAdapter()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_answer_first, parent, false)
        return RecyclerViewHolder(view)
    }

    // The count is fixed at 2 and does not depend on any data.
    override fun getItemCount() = 2
}
