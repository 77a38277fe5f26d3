/*
 * Shows one of two review lists, chosen by list() on every bind and count. The three buttons
 * forward the review id to MyEvaluatePresenter and change nothing here. The screen must therefore
 * change the lists and notify after the presenter answers.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.MyReviewData
import cn.garberio.yimancang.ui.presenter.MyEvaluatePresenter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_evaluate.view.*

/**
 * My reviews; serves both tabs of MyEvaluateActivity, which fills only the selected tab's list.
 * Each review can be changed to five stars, made anonymous or deleted.
 */
class EvaluateAdapter(
    var allReviewList: List<MyReviewData>,
    var withPicReviewList: List<MyReviewData>,
    var mPresenter: MyEvaluatePresenter
) : RecyclerView.Adapter<EvaluateAdapter.RecyclerViewHolder>() {

    // Picks allReviewList whenever it has items, so withPicReviewList shows only while the other
    // list is empty. For example, 2 items in all and 5 with pictures give a count of 2.
    private fun list() = if (allReviewList.isNotEmpty()) allReviewList else withPicReviewList

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val data = list()[position]
                Glide.with(context).load(data.productCover).into(iv_cover)
                tv_product_name.text = data.productName
                tv_sku.text = data.skuAttrsName
                // A review without a star count shows 0星.
                tv_star.text = "${data.star ?: 0}星"
                tv_des.text = data.des
                tv_btn_nice.setOnClickListener { mPresenter.updateNice(data.id!!) }
                tv_btn_hide.setOnClickListener { mPresenter.wantHide(data.id!!) }
                tv_btn_delete.setOnClickListener { mPresenter.deleteReview(data.id!!) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_evaluate, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = list().size
}
