/*
 * Shows the user's points history in two tabs, income and expenditure, using one list. selectTab
 * recolours the tab labels, tells the adapter which type to show and asks the presenter for that
 * tab's records. Either success callback then replaces the list's contents through showList. The
 * adapter holds detailList itself, so the list is cleared and refilled in place rather than
 * reassigned.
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
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.ui.adapter.TopupDetailAdapter
import cn.garberio.yimancang.ui.mvpview.IntegralDetailMvpView
import cn.garberio.yimancang.ui.presenter.IntegralDetailPresenter

import kotlinx.android.synthetic.main.activity_integral_detail.*

import javax.inject.Inject

/**
 * e米明细：收入 / 支出
 */
class IntegralDetailActivity : BaseActivity(), IntegralDetailMvpView {

    @Inject
    lateinit var mPresenter: IntegralDetailPresenter

    lateinit var adapter: TopupDetailAdapter
    /**
     * Replacing this reference would leave the adapter showing the old list; showList only mutates
     * it.
     */
    var detailList = mutableListOf<IntegralHistoryData>()

    override fun getContentViewId(): Int = R.layout.activity_integral_detail

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        rv_detail.layoutManager = LinearLayoutManager(this)
        adapter = TopupDetailAdapter(detailList)
        rv_detail.adapter = adapter

        iv_back.setOnClickListener(this)
        tv_income.setOnClickListener(this)
        tv_expenditure.setOnClickListener(this)

        // The screen opens on the income tab.
        selectTab(0)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_income -> selectTab(0)
            tv_expenditure -> selectTab(1)
        }
    }

    private fun selectTab(tab: Int) {
        tv_income.setTextColor(ofColor(if (tab == 0) R.color.red_tab else R.color.black_333))
        tv_expenditure.setTextColor(ofColor(if (tab == 1) R.color.red_tab else R.color.black_333))
        // Set before the request, so the rows that arrive are drawn as that type.
        adapter.type = tab
        if (tab == 0) mPresenter.getIncome() else mPresenter.getExpend()
    }

    override fun getIncomeSuccess(it: IntegralHistoryVo) {
        showList(it)
    }

    override fun getExpenditureSuccess(it: IntegralHistoryVo) {
        showList(it)
    }

    private fun showList(it: IntegralHistoryVo) {
        detailList.clear()
        // Null data leaves the list empty.
        it.data?.let { detailList.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
