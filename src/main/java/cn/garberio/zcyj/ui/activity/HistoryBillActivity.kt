/*
 * Shows a paged, pull-to-refresh list of bill history records. initViews builds the toolbar and a
 * single-column list, wires refresh and load-more to ask the presenter for page 0 or the next
 * page, and sends the first query for page 0. The presenter answers through initBillHistoryInfo,
 * which replaces the list on page 0 and appends on later pages, then redraws. initViews calls
 * mPresenter, so the injection in onActivityInject has to have happened first.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BillHistoryData
import cn.garberio.zcyj.pojo.BillHistoryVo
import cn.garberio.zcyj.ui.adapter.HistoryBillAdapter
import cn.garberio.zcyj.ui.mvpview.HistoryBillMvpView
import cn.garberio.zcyj.ui.presenter.HistoryBillPresenter

import kotlinx.android.synthetic.main.activity_history_bill.*

import javax.inject.Inject

class HistoryBillActivity : BaseActivity(), HistoryBillMvpView {

    override fun getContentViewId() = R.layout.activity_history_bill

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background));
        StatusBarUtil.setDarkMode(this);
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.history_bill)
        tb_back.setImageResource(R.mipmap.back_white)
        iv_right.setImageResource(R.mipmap.search)
        iv_right.visibility = View.GONE
        // One span makes the staggered grid act as a plain vertical single-column list.
        rv_historyBill.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter wraps the same list instance that initBillHistoryInfo changes in place, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = HistoryBillAdapter(list)
        rv_historyBill.adapter = adapter
        tb_back.setOnClickListener(this)
        // Resetting page to 0 makes the reply clear the list instead of appending; the spinner is
        // finished at once, not when the reply arrives.
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryBillHistory(page)
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // page is raised before the query, e.g. from 0 to 1, so the reply for it is appended
            // to the rows already shown.
            ++page
            mPresenter.queryBillHistory(page)
            it.finishLoadMore()
        }
        mPresenter.queryBillHistory(page)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> finish()
        }
    }

    @Inject
    lateinit var mPresenter : HistoryBillPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this);
        mPresenter.attachView(this);
    }

    private var page = 0

    private val list = ArrayList<BillHistoryData>()

    lateinit var adapter: HistoryBillAdapter

    /**
     * Replies with a code other than 200 leave the list untouched; a null data list adds nothing,
     * so a page-0 reply with no data still empties the list.
     */
    override fun initBillHistoryInfo(it: BillHistoryVo) {
        if (it.code == 200) {
            if (page == 0) {
                list.clear()
            }
            list.addAll(it.data ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
    }

}
