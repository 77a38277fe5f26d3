/*
 * Lists the user's footprints grouped by day. Each queryFootPrint call returns one page, and
 * queryFootPrintSuccess files every item into footMap under its formatted day, while timeList
 * keeps the days in the order they were first seen. The adapter reads the same map and list, so
 * the activity only mutates them and calls notifyDataSetChanged. Pull to refresh, a delete or a
 * favourite resets page to 0 and reloads; loading more asks for the next page and appends to it.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.FootPrintData
import cn.garberio.yimancang.pojo.FootPrintVo
import cn.garberio.yimancang.ui.adapter.FootFirstAdapter
import cn.garberio.yimancang.ui.mvpview.FootMvpView
import cn.garberio.yimancang.ui.presenter.FootPresenter
import cn.garberio.yimancang.utils.DateFormatter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_foot.*

/**
 * My footprints: the products looked at, grouped by the day they were seen (newest pages first,
 * 20 to a page). Each one can be deleted or moved to the favourites.
 */
class FootActivity : BaseActivity(), FootMvpView {

    @Inject
    lateinit var mPresenter: FootPresenter

    // A HashMap keeps no order, which is why timeList holds the day order separately.
    private val footMap = HashMap<String, MutableList<FootPrintData>>()
    private val timeList = mutableListOf<String>()
    private lateinit var adapter: FootFirstAdapter
    private var page = 0

    override fun getContentViewId(): Int = R.layout.activity_foot

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        // The presenter goes to the adapter so rows can ask for a delete or a favourite; the
        // answers come back to deleteSuccess and collectionSuccess here.
        adapter = FootFirstAdapter(footMap, timeList, mPresenter)
        rv_foot.layoutManager = LinearLayoutManager(this)
        rv_foot.adapter = adapter
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryFootPrint(page)
        }
        refresh.setOnLoadMoreListener {
            page++
            mPresenter.queryFootPrint(page)
        }
        mPresenter.queryFootPrint(page)
    }

    override fun queryFootPrintSuccess(it: FootPrintVo) {
        refresh.finishRefresh()
        refresh.finishLoadMore()
        // Page 0 starts the days afresh; later pages add to them.
        if (page == 0) {
            footMap.clear()
            timeList.clear()
        }
        for (data in it.data ?: listOf()) {
            // A missing createAt is grouped as time 0. Two items from the same day give one key
            // holding two entries and a single timeList entry.
            val day = DateFormatter.getShortTime2(data.createAt ?: 0L)
            if (!footMap.containsKey(day)) {
                footMap[day] = mutableListOf()
                timeList.add(day)
            }
            footMap[day]!!.add(data)
        }
        adapter.notifyDataSetChanged()
    }

    override fun deleteSuccess() {
        ToastUtil.showShort("删除成功")
        page = 0
        mPresenter.queryFootPrint(page)
    }

    override fun collectionSuccess() {
        ToastUtil.showShort("收藏成功")
        page = 0
        mPresenter.queryFootPrint(page)
    }

    override fun onClick(v: View?) {
        if (v == iv_back) {
            finish()
            // This is set only when leaving by the back arrow, after finish.
            GenApp.position = 4
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
