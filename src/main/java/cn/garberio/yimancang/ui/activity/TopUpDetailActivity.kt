/*
 * Shows the top-up history list. initViews wires a RecyclerView to a TopupDetailAdapter over
 * detailList and then asks the presenter for the history. The presenter answers through
 * getTopupHistorySuccess, which refills that same list. onActivityInject must inject and attach
 * the presenter before initViews sends the request, because mPresenter is lateinit.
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
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.ui.adapter.TopupDetailAdapter
import cn.garberio.yimancang.ui.mvpview.TopUpDetailMvpView
import cn.garberio.yimancang.ui.presenter.TopUpDetailPresenter

import kotlinx.android.synthetic.main.activity_top_up_detail.*

import javax.inject.Inject

/**
 * 充值记录
 */
class TopUpDetailActivity : BaseActivity(), TopUpDetailMvpView {

    @Inject
    lateinit var mPresenter: TopUpDetailPresenter

    lateinit var adapter: TopupDetailAdapter
    /**
     * The adapter keeps this very list, so updates must change it in place with clear and addAll.
     * Assigning a new list would leave the adapter showing the old rows.
     */
    var detailList = mutableListOf<IntegralHistoryData>()

    override fun getContentViewId(): Int = R.layout.activity_top_up_detail

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(rv_topup_detail)
        rv_topup_detail.layoutManager = LinearLayoutManager(this)
        adapter = TopupDetailAdapter(detailList)
        rv_topup_detail.adapter = adapter
        iv_back.setOnClickListener(this)
        mPresenter.getTopupHistory()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun getTopupHistorySuccess(it: IntegralHistoryVo) {
        detailList.clear()
        // A response with null data leaves the list empty, so the screen shows no rows instead of
        // the previous ones.
        it.data?.let { detailList.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
