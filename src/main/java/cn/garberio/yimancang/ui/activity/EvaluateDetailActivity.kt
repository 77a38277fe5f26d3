/*
 * Pages through a product's reviews with EvaluateDetailPresenter.getProductReviews(page, type,
 * aliasId). Pull-to-refresh, a tab change and the first load all request page 0, while loading
 * more raises page first. getProductReviewsSuccess uses page to decide whether to clear
 * reviewsList before appending. It then redraws ReviewAdapter, which reads that same list. The
 * review summary supplies the counts on the good, middle and bad tabs.
 */
package cn.garberio.yimancang.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductReviewsItem
import cn.garberio.yimancang.pojo.ProductsReviewsVo
import cn.garberio.yimancang.ui.mvpview.EvaluateDetailMvpView
import cn.garberio.yimancang.ui.presenter.EvaluateDetailPresenter

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_evaluate_detail.*

import javax.inject.Inject

/**
 * All reviews of a product ("aliasId"), 20 a page, filtered by the tabs: all (type 0), good (1),
 * middling (2), bad (3). The tabs show the counts of the review summary.
 */
class EvaluateDetailActivity : BaseActivity(), EvaluateDetailMvpView {

    @Inject
    lateinit var mPresenter: EvaluateDetailPresenter

    /**
     * This stays empty when the intent has no "aliasId" extra, and the request is still sent with
     * it.
     */
    var aliasId = ""
    /**
     * This is the current tab filter, sent with every request and changed only by chooseType.
     */
    var type = 0
    /**
     * This is a zero-based page index; on page 0 the response replaces the list instead of
     * extending it.
     */
    var page = 0
    /**
     * The adapter and the success handler share this list, so it is changed in place and never
     * reassigned.
     */
    val reviewsList = mutableListOf<ProductReviewsItem>()
    lateinit var adapter: ReviewAdapter

    override fun getContentViewId(): Int = R.layout.activity_evaluate_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // This registers the list as the area that onLoading and onPageEmpty act on.
        ofLoadingArea(rv_evaluate)
        aliasId = intent.getStringExtra("aliasId") ?: ""
        rv_evaluate.layoutManager = LinearLayoutManager(this)
        adapter = ReviewAdapter()
        rv_evaluate.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getProductReviews(page, type, aliasId)
            // The refresh is marked finished as soon as the request is sent, not when the data
            // returns.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // page is raised before the request, so the response appends: from page 0 a swipe asks
            // for page 1 and keeps the first page's items.
            page += 1
            mPresenter.getProductReviews(page, type, aliasId)
            it.finishLoadMore(true)
        }
        iv_back.setOnClickListener(this)
        tv_all.setOnClickListener(this)
        tv_good.setOnClickListener(this)
        tv_middle.setOnClickListener(this)
        tv_bad.setOnClickListener(this)
        // The loading state is shown first, then page 0 of the "all" filter is fetched.
        onLoading()
        mPresenter.getProductReviews(page, type, aliasId)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            // Each tab passes its filter value and its own view to chooseType.
            tv_all -> chooseType(0, tv_all)
            tv_good -> chooseType(1, tv_good)
            tv_middle -> chooseType(2, tv_middle)
            tv_bad -> chooseType(3, tv_bad)
        }
    }

    private fun chooseType(type: Int, tab: TextView) {
        // Every tab is reset to black before the chosen one turns red, so only one is highlighted.
        listOf(tv_all, tv_good, tv_middle, tv_bad).forEach { it.setTextColor(ofColor(this, R.color.black_333)) }
        tab.setTextColor(ofColor(this, R.color.red_tab))
        this.type = type
        // A new filter restarts at page 0, so the old filter's items are cleared when the response
        // arrives.
        page = 0
        mPresenter.getProductReviews(page, type, aliasId)
    }

    override fun getProductReviewsSuccess(data: ProductsReviewsVo) {
        // The counts change only when the summary is present, and a missing count shows as "(0)".
        // The all tab's text is never changed here.
        data.data?.reviewCount?.let {
            tv_good.text = "${getString(R.string.nice)}(${it.bestNumber ?: 0})"
            tv_middle.text = "${getString(R.string.middle)}(${it.commonNumber ?: 0})"
            tv_bad.text = "${getString(R.string.bad)}(${it.badNumber ?: 0})"
        }
        if (page == 0) reviewsList.clear()
        // A null review list adds nothing.
        reviewsList.addAll(data.data?.productReviews ?: listOf())
        adapter.notifyDataSetChanged()
        // The empty page shows only when the whole list is empty; a later page with no items
        // leaves the earlier ones on screen.
        if (reviewsList.isEmpty()) {
            onPageEmpty()
        }
    }

    /**
     * It is an inner class so it reads the activity's reviewsList directly instead of holding its
     * own copy.
     */
    inner class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.RecyclerViewHolder>() {

        inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(position: Int) {
                // position comes from onBindViewHolder and is below getItemCount, the size of
                // reviewsList.
                val item = reviewsList[position]
                // Glide loads the reviewer's avatar from item.uavater into the row's image view.
                Glide.with(itemView.context).load(item.uavater).into(itemView.findViewById<ImageView>(R.id.iv_evaluate))
                itemView.findViewById<TextView>(R.id.tv_evaluate_name).text = item.uname
                itemView.findViewById<TextView>(R.id.tv_evaluate_sku).text = item.skuAttrsName
                itemView.findViewById<TextView>(R.id.tv_evaluate_context).text = item.des
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_evaluate_detail, parent, false))

        /**
         * The size is read at each layout, so calling notifyDataSetChanged after clear or addAll
         * is enough.
         */
        override fun getItemCount(): Int = reviewsList.size

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            holder.bind(position)
        }
    }
}
