/*
 * Lists FAQ question titles from faqsList, or one placeholder row when the list is empty.
 * getItemViewType returns the list size for every row, so onCreateViewHolder picks empty_problem
 * only when that size is 0. onBindViewHolder skips binding in that case because there is no item
 * to read. Tapping a question opens SolutionActivity with its id.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.startActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.FaqsData
import cn.garberio.yimancang.ui.activity.SolutionActivity

import kotlinx.android.synthetic.main.item_problem.view.*

/**
 * 文件描述：定制中常见问题分类的适配器

 */
class ProblemAdapter(var faqsList: List<FaqsData>) :
    RecyclerView.Adapter<ProblemAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (faqsList.size > 0)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View
        // For example, with 3 questions every row has view type 3 and gets item_problem. With
        // none, getItemCount gives 1 row of type 0, and that row gets empty_problem.
        if (viewType != 0) {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_problem,
                parent,
                false
            )
        } else {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.empty_problem,
                parent,
                false
            )
        }
        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        // The placeholder row keeps the count at 1 instead of 0 so the empty layout is actually
        // created and shown.
        return if (faqsList.size > 0) faqsList.size else 1 //无数据时显示一个空布局
    }

    override fun getItemViewType(position: Int): Int {
        return faqsList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val data = faqsList[position]
            itemView.apply {
                tv_problem_title.text = data.question

                setOnClickListener {
                    val args = Bundle().apply {
                        // The question id must be non-null when the row is tapped, since !! throws
                        // otherwise.
                        putInt("questionId", data.id!!)
                    }

                    (context as Activity).startActivity(
                        it,
                        SolutionActivity::class.java,
                        args
                    )
                }

                //最后一个Item的分隔线不显示
                if (position == faqsList.size - 1) {
                    // Only the row at the last index hides its divider. INVISIBLE keeps the line's
                    // space so the row height stays the same.
                    line.visibility = View.INVISIBLE
                }
            }
        }
    }
}
