/*
 * Shows one manager's withdrawal records and opens the detail screen for a tapped record.
 * managerType and managerStudioId come from the launching intent's extras and are sent with the
 * presenter's list request, and managerType is also passed on to the detail screen. The presenter
 * answers through onWithdrawList, which refills withdrawList. The adapter holds that same list
 * object, so a notify is all it needs.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.QueryManagerWithdrawData
import cn.garberio.yimancang.pojo.QueryManagerWithdrawsPostVo
import cn.garberio.yimancang.ui.adapter.WithdrawalHistoryAdapter
import cn.garberio.yimancang.ui.mvpview.WithdrawalHistoryMvpView
import cn.garberio.yimancang.ui.presenter.WithdrawalHistoryPresenter

import kotlinx.android.synthetic.main.activity_withdrawal_history.*

import javax.inject.Inject

/**
 * 提现记录；点击一条进入提现详情
 */
class WithdrawalHistoryActivity : BaseActivity(), WithdrawalHistoryMvpView {

    @Inject
    lateinit var mPresenter: WithdrawalHistoryPresenter

    private var managerType = 0
    private var managerStudioId = 0
    lateinit var adapter: WithdrawalHistoryAdapter
    private val withdrawList = ArrayList<QueryManagerWithdrawData>()

    override fun getContentViewId(): Int = R.layout.activity_withdrawal_history

    /**
     * mPresenter is lateinit, so this injection and attachView must have run before initViews
     * calls getWithdrawList.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // A missing extra and a missing extras bundle both end up as 0.
        managerType = intent.extras?.getInt("managerType", 0) ?: 0
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        ofLoadingArea(rv_withdrawal_history)
        rv_withdrawal_history.layoutManager = LinearLayoutManager(this)
        adapter = WithdrawalHistoryAdapter(withdrawList) { position ->
            val intent = Intent(this, WithdrawalDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("managerType", managerType)
            // A record without an id is opened as withdraw_id 0.
            bundle.putInt("withdraw_id", withdrawList[position].id ?: 0)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        rv_withdrawal_history.adapter = adapter
        iv_back.setOnClickListener(this)
        mPresenter.getWithdrawList(managerType, managerStudioId, 0)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun onWithdrawList(it: QueryManagerWithdrawsPostVo) {
        // Clearing first keeps repeated answers from stacking rows. A null data leaves the list
        // empty, and the screen shows no rows.
        withdrawList.clear()
        it.data?.let { withdrawList.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
