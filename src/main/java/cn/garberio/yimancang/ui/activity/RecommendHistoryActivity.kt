/*
 * Shows a paged list of past recommendations with pull-to-refresh and load-more. The current tab
 * (type) and the page number are the shared state: tab clicks, refresh and load-more each change
 * them and then call query, which asks the presenter for merchants or for products. The presenter
 * answers through one of two success callbacks. Each callback updates the list only if its tab is
 * still the current one, so a reply that arrives after a tab switch is dropped. showList then
 * merges the page into list, and the adapter holds list by reference.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.RecommendHistoryData
import cn.garberio.yimancang.pojo.RecommendHistorysVo
import cn.garberio.yimancang.ui.adapter.RecommendHistoryAdapter
import cn.garberio.yimancang.ui.mvpview.RecommendHistoryMvpView
import cn.garberio.yimancang.ui.presenter.RecommendHistoryPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_recommend_history.*

import javax.inject.Inject

/**
 * 我的推荐: the merchants (type 0, the default) or products (type 1) the user recommended, 20 a
 * page; the two tabs switch between them.
 */
class RecommendHistoryActivity : BaseActivity(), RecommendHistoryMvpView, OnRefreshLoadMoreListener {

    @Inject
    lateinit var mPresenter: RecommendHistoryPresenter

    /**
     * query treats any value other than 0 as products, but showType highlights neither tab for a
     * value outside 0 and 1.
     */
    private var type = 0
    /**
     * Zero-based. onRefresh and a tab switch reset it to 0, and onLoadMore increments it before
     * querying.
     */
    private var page = 0
    /**
     * The adapter is built on this same instance, so the list is changed in place and never
     * reassigned.
     */
    var list: ArrayList<RecommendHistoryData> = ArrayList()
    lateinit var adapter: RecommendHistoryAdapter

    override fun getContentViewId(): Int = R.layout.activity_recommend_history

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(refresh)
        // If the bundle or the key is missing, type stays at 0, the merchant tab.
        type = intent.extras?.getInt("type", 0) ?: 0
        iv_back.setOnClickListener(this)
        tv_merchant.setOnClickListener(this)
        tv_product.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        adapter = RecommendHistoryAdapter(list)
        recycler.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)
        showType()
        query()
    }

    private fun showType() {
        tv_merchant.setTextColor(ofColor(this, if (type == 0) R.color.colorPrimary else R.color.black_text))
        tv_product.setTextColor(ofColor(this, if (type == 1) R.color.colorPrimary else R.color.black_text))
    }

    private fun query() {
        if (type == 0) {
            mPresenter.quertRecommendMerchants(page)
        } else {
            mPresenter.quertRecommendProducts(page)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        query()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request, so the first load-more asks for page 1.
        page++
        query()
    }

    override fun quertRecommendMerchantsSuccess(data: RecommendHistorysVo) {
        if (type == 0) showList(data)
    }

    override fun quertRecommendProductsSuccess(data: RecommendHistorysVo) {
        if (type == 1) showList(data)
    }

    /**
     * Page 0 replaces the list, a later page extends it.
     */
    private fun showList(data: RecommendHistorysVo) {
        if (page == 0) {
            list.clear()
            // finishRefresh is called only if the layout is actually refreshing, because page 0
            // also arrives from initViews and from tab switches, when no refresh indicator is
            // running.
            if (refresh.getState() == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else if (refresh.getState() == RefreshState.Loading) {
            refresh.finishLoadMore()
        }
        // A null data field counts as an empty page.
        list.addAll(data.data ?: listOf())
        adapter.notifyDataSetChanged()
        // The check runs after the merge, so an empty later page keeps the existing items and does
        // not show the empty state.
        if (list.isEmpty()) {
            onPageEmpty()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_merchant, tv_product -> {
                val newType = if (v == tv_merchant) 0 else 1
                // Clicking the tab that is already active does nothing, so the list is neither
                // cleared nor reloaded.
                if (newType != type) {
                    type = newType
                    page = 0
                    // The list is cleared and the adapter notified at once, so the old tab's items
                    // disappear before the new request returns.
                    list.clear()
                    adapter.notifyDataSetChanged()
                    showType()
                    query()
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // attachView must come after inject, because mPresenter is lateinit and only the injection
        // sets it.
        mPresenter.attachView(this)
    }
}
