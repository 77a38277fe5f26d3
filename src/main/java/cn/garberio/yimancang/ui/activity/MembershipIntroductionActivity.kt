/*
 * Displays the recharge strategy as plain text. The presenter is attached right after injection.
 * initViews then marks tv_content as the loading area and calls getRechargeStrategy, and the
 * success callback puts the returned data into tv_content.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.MembershipIntroductionMvpView
import cn.garberio.yimancang.ui.presenter.MembershipIntroductionPresenter

import kotlinx.android.synthetic.main.activity_membership_introduction.*

import javax.inject.Inject

/**
 * 会员权益：充值策略
 */
class MembershipIntroductionActivity : BaseActivity(), MembershipIntroductionMvpView {

    @Inject
    lateinit var mPresenter: MembershipIntroductionPresenter

    override fun getContentViewId(): Int = R.layout.activity_membership_introduction

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // The request is issued once, when the views are built; the text is not fetched again on
        // resume.
        ofLoadingArea(tv_content)
        iv_back.setOnClickListener(this)
        mPresenter.getRechargeStrategy()
    }

    override fun onClick(v: View?) {
        // Only the back button is handled; v!! throws if the handler is called with null.
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun getRechargeStrategySuccess(it: PostVo) {
        tv_content.text = it.data
    }
}
