/*
 * Shows a page with a back arrow that closes it; onActivityInject injects the presenter and
 * attaches this view to it.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.InviteIntroductionMvpView
import cn.garberio.yimancang.ui.presenter.InviteIntroductionPresenter

import kotlinx.android.synthetic.main.activity_invite_introduction.*

import javax.inject.Inject

/**
 * 邀请说明: a page of text.
 */
class InviteIntroductionActivity : BaseActivity(), InviteIntroductionMvpView {

    @Inject
    lateinit var mPresenter: InviteIntroductionPresenter

    override fun getContentViewId(): Int = R.layout.activity_invite_introduction

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
    }

    /**
     * The parameter is a non-null View here, so no !! is needed.
     */
    override fun onClick(v: View) {
        // Clicks on any other view fall through the when and do nothing.
        when (v) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
