package cn.garberio.yimancang.ui.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.RedPackageResultData
import cn.garberio.yimancang.ui.mvpview.WebMvpView
import cn.garberio.yimancang.ui.presenter.WebPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_web.*

/**
 * Shows the H5 page given by the "url" extra under the "title" extra (agreements, help, rules,
 * banner links). One of the app's own pages may join a red packet through the app's "android"
 * bridge; the coupon won is then shown in the result dialog.
 */
class WebActivity : BaseActivity(), WebMvpView {

    @Inject
    lateinit var mPresenter: WebPresenter

    override fun getContentViewId(): Int = R.layout.activity_web

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        tv_title.text = intent.getStringExtra("title") ?: ""
        iv_back.setOnClickListener(this)
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            // A page without a title of its own from the caller shows the page's title.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (tv_title.text.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    tv_title.text = title
                }
            }
        }
        web_view.addJavascriptInterface(this, "android")
        web_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Called by the page: joins red packet packageId for payment payId. Only the app's own pages,
     * served from its backend's host, may join; a foreign page shown here is ignored.
     */
    @JavascriptInterface
    fun joinRedPackage(payId: String, packageId: String) {
        runOnUiThread {
            if (Uri.parse(web_view.url ?: "").host == Uri.parse(NetworkBusModule.endPoint()).host)
                mPresenter.joinRedPackage(payId, packageId)
        }
    }

    override fun onRedPackageJoined(data: RedPackageResultData?) {
        if (data != null) {
            ShowDialogIntegration.showRedPackageResults(this, data)
        }
    }

    override fun onClick(v: View?) {
        if (v == iv_back) {
            onBackPressed()
        }
    }

    /** Back goes back through the page's own history before it leaves the screen. */
    override fun onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
