/*
 * Shows the about-us page. initViews wires the back button and asks the presenter for the content,
 * and the presenter answers through getAboutUs, which renders the returned HTML in a WebView.
 * mPresenter is lateinit, so this relies on onActivityInject having injected and attached it
 * first.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AboutUsVo
import cn.garberio.yimancang.ui.mvpview.AboutUsMvpView
import cn.garberio.yimancang.ui.presenter.AboutUsPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * Shows the "about us" page of the app's configuration (an HTML text).
 */
class AboutUsActivity : BaseActivity(), AboutUsMvpView {

    @Inject
    lateinit var mPresenter: AboutUsPresenter

    override fun getContentViewId(): Int = R.layout.activity_about_us

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        mPresenter.getAboutUs()
    }

    override fun getAboutUs(it: AboutUsVo) {
        // A null body becomes an empty page. With a null base URL, relative links and images in
        // the HTML have nothing to resolve against.
        web_about.loadDataWithBaseURL(null, it.data ?: "", "text/html", "utf-8", null)
    }

    override fun onClick(v: View?) {
        if (v == iv_back) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
