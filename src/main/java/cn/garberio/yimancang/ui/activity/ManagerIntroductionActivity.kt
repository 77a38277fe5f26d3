/*
 * Introduces the manager role. Its button asks the presenter for the user's manager status, and
 * getManagerStatusSuccess opens a screen based on the answer. Nothing opens until that reply
 * arrives, and each tap sends a new request.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.mvpview.ManagerIntroductionMvpView
import cn.garberio.yimancang.ui.presenter.ManagerIntroductionPresenter

import kotlinx.android.synthetic.main.activity_manager_introduction.*

import javax.inject.Inject

/**
 * 管家介绍. Its button asks for the manager status and opens the screen for it: 0 the application,
 * 1 and 2 the application's progress, 3 and 4 the manager wallet.
 */
class ManagerIntroductionActivity : BaseActivity(), ManagerIntroductionMvpView {

    @Inject
    lateinit var mPresenter: ManagerIntroductionPresenter

    override fun getContentViewId(): Int = R.layout.activity_manager_introduction

    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        // Values outside 0 to 4, and a null status, match no branch, so the tap opens nothing.
        val status = it.data!!.userInformationDTO!!.managerStatus
        when (status) {
            0 -> startActivity(Intent(this, ApplyForManagerActivity::class.java))
            1, 2 -> startActivity(Intent(this, BecomeManagerActivity::class.java))
            3, 4 -> {
                val intent = Intent(this, ManagerWalletActivity::class.java)
                val bundle = Bundle()
                // Passing the status under the "status" key lets the wallet screen know whether it
                // was 3 or 4.
                bundle.putInt("status", status!!)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_become_manager.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_btn_become_manager -> mPresenter.getManagerStatus()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
