/*
 * Shows the screen that follows a posted review and offers two ways out. The back arrow closes it.
 * The my-reviews button opens MyEvaluateActivity and then closes this screen. onActivityInject
 * supplies the presenter through the Dagger view component and attaches this view to it.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.CommentSuccessMvpView
import cn.garberio.yimancang.ui.presenter.CommentSuccessPresenter
import kotlinx.android.synthetic.main.activity_comment_success.*
import javax.inject.Inject

/**
 * 评价成功; leads to my reviews or back.
 */
class CommentSuccessActivity : BaseActivity(), CommentSuccessMvpView {

    @Inject
    lateinit var mPresenter: CommentSuccessPresenter

    override fun getContentViewId(): Int = R.layout.activity_comment_success

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_my_evaluate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_btn_my_evaluate -> {
                startActivity(Intent(this, MyEvaluateActivity::class.java))
                // Finishing after starting the list keeps this screen out of the back stack, so
                // going back from the list skips it.
                finish()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // Attach only after inject, because mPresenter is lateinit and reading it earlier throws.
        mPresenter.attachView(this)
    }
}
