/*
 * Lists platform notices with pull-to-refresh and load-more over a single ArrayList shared with
 * the adapter. The presenter is injected and given this view in onActivityInject, then initViews
 * requests page 0. A pull resets to page 0, and load-more requests the page after the last one.
 * getPlatNoticeSuccess uses the current page to decide whether the reply replaces the list or
 * extends it, and which spinner to close.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.NoticeListData
import cn.garberio.yimancang.pojo.NoticeListVo
import cn.garberio.yimancang.ui.adapter.NoticeLogisticAdapter
import cn.garberio.yimancang.ui.mvpview.NoticePlatformMvpView
import cn.garberio.yimancang.ui.presenter.NoticePlatformPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_notice_platform.*

import javax.inject.Inject

/**
 * 平台通知: the platform notices, 20 a page.
 */
class NoticePlatformActivity : BaseActivity(), NoticePlatformMvpView, OnRefreshLoadMoreListener {

    @Inject
    lateinit var mPresenter: NoticePlatformPresenter

    /**
     * Page of the most recent request; the success callback depends on it, so each request updates
     * it first.
     */
    private var page = 0
    var noticeList: ArrayList<NoticeListData> = ArrayList()
    lateinit var adapter: NoticeLogisticAdapter

    override fun getContentViewId(): Int = R.layout.activity_notice_platform

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(refresh)
        iv_back.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        // The logistics adapter is reused for these notices; it receives noticeList, which later
        // replies modify in place rather than replace.
        adapter = NoticeLogisticAdapter(noticeList)
        recycler.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)
        mPresenter.getPlatNoticeList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting makes the next reply clear everything loaded so far, e.g. pages 0 to 3, before
        // adding page 0 again.
        page = 0
        mPresenter.getPlatNoticeList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mPresenter.getPlatNoticeList(page)
    }

    /**
     * Page 0 replaces the list, a later page extends it.
     */
    override fun getPlatNoticeSuccess(data: NoticeListVo) {
        if (page == 0) {
            noticeList.clear()
            // Only a pull puts the layout into Refreshing; the first load from initViews passes
            // here without finishing anything.
            if (refresh.getState() == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else if (refresh.getState() == RefreshState.Loading) {
            refresh.finishLoadMore()
        }
        // data.data may be null; the empty fallback leaves the list unchanged apart from the clear
        // done for page 0.
        noticeList.addAll(data.data ?: listOf())
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
