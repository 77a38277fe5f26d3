/*
 * Shows a fixed list of five answer rows in a RecyclerView, each inflated from item_answer_second.
 * getItemCount fixes the count at five, and bind picks the text for tv_answer from the row
 * position alone, so no data is passed in and nothing outside the adapter changes what is shown.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R

class AnswerSecondAdapter internal constructor() :
    RecyclerView.Adapter<AnswerSecondAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_answer_second, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Must match the branches in bind: positions 0 to 4 each have text, and a higher count
        // would leave extra rows with whatever text the layout or a reused view already held.
        return 5
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {


            when (position) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_answer).text =
                        "（1）这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_answer).text = "（2）这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_answer).text = "（3）这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_answer).text = "（4）这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }
                4 -> {
                    itemView.findViewById<TextView>(R.id.tv_answer).text = "（5）这是关于e米问题的答案，分为一二很多点1、2、3很多条吧啦吧啦嘻嘻嘻。"
                }
            }
        }


    }
}
