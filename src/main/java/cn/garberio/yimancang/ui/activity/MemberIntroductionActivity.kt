/*
 * Displays the member level rules as plain text. After injection attaches the screen to
 * MemberIntroductionPresenter, initViews marks tv_content as the loading area and requests the
 * rule. getLevelRuleSuccess then writes the returned data into that same view.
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
import cn.garberio.yimancang.ui.mvpview.MemberIntroductionMvpView
import cn.garberio.yimancang.ui.presenter.MemberIntroductionPresenter

import kotlinx.android.synthetic.main.activity_member_introduction.*

import javax.inject.Inject

/**
 * 会员介绍：会员等级规则
 */
class MemberIntroductionActivity : BaseActivity(), MemberIntroductionMvpView {

    @Inject
    lateinit var mPresenter: MemberIntroductionPresenter

    override fun getContentViewId(): Int = R.layout.activity_member_introduction

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(tv_content)
        iv_back.setOnClickListener(this)
        mPresenter.getLevelRule()
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. Only the back button has a branch, so any other click is
        // ignored.
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun getLevelRuleSuccess(it: PostVo) {
        // The response text replaces the view's content; null data leaves the view empty, because
        // TextView shows nothing for null text.
        tv_content.text = it.data
    }
}
