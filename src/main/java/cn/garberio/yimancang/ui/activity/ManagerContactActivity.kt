/*
 * Shows a manager studio's name, its withdrawable and pending balances, and today's earnings. Each
 * resume fires three presenter requests, and each one answers through its own success callback
 * that fills only its own views. They can therefore complete in any order, and one that never
 * succeeds leaves its views as they were. The name request takes no id, while the wallet and count
 * requests use managerStudioId from the extras, 0 when absent.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.ManagerStudioCountVo
import cn.garberio.yimancang.pojo.ManagerStudioWallet
import cn.garberio.yimancang.ui.mvpview.ManagerContactMvpView
import cn.garberio.yimancang.ui.presenter.ManagerContactPresenter

import kotlinx.android.synthetic.main.activity_manager_contact.*

import javax.inject.Inject

/**
 * 总管工作室: the studio of the user's chief manager (the "managerStudioId" extra from
 * MineFragment), its wallet and today's figures.
 */
class ManagerContactActivity : BaseActivity(), ManagerContactMvpView {

    @Inject
    lateinit var mPresenter: ManagerContactPresenter

    private var managerStudioId = 0

    override fun getContentViewId(): Int = R.layout.activity_manager_contact

    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        val data = it.data
        if (data != null) {
            // Only runs when data is present; otherwise the name view keeps its layout text.
            tv_studio_name.text = data.studioName.toString()
        }
    }

    override fun getManagerStudioWalletSuccess(it: ManagerStudioWallet) {
        it.data?.let {
            // Amounts are inserted as received with only a ￥ prefix, so 12.5 shows as 可提现：￥12.5.
            tv_enable_money.text = "可提现：￥${it.enableMoney}"
            tv_unable_money.text = "待入账：￥${it.unableMoney}"
        }
    }

    override fun getManagerStudioCountByIdSuccess(it: ManagerStudioCountVo) {
        it.data?.studioCountDto?.let {
            tv_today_money.text = "今日收益：￥${it.todayMoney}"
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(ll_content)
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        iv_back.setOnClickListener(this)
    }

    /**
     * Runs on every resume, so the figures refresh when the user returns from another screen.
     */
    override fun resumeViews() {
        mPresenter.getManagerStudioById()
        mPresenter.getManagerStudioWallet(managerStudioId)
        mPresenter.getManagerStudioCountById(managerStudioId)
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
