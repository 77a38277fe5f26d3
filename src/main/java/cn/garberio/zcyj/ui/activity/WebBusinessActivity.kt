/*
 * Shows a web page in a WebView under a toolbar, loading either the "url" intent extra or, when
 * that is empty, the "data" extra wrapped by getHtmlBody. initViews reads the "title" and "url"
 * extras, configures the WebView, and installs a chrome client that drives the progress bar and
 * toolbar title while loading. It also suppresses some JavaScript alerts, then starts the load.
 * onActivityInject builds the Dagger component and attaches the presenter. onDestroy empties the
 * decor view and destroys the WebView before the base class runs.
 */
package cn.garberio.zcyj.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.WebBusinessMvpView
import cn.garberio.zcyj.ui.presenter.WebBusinessPresenter
import cn.garberio.zcyj.ui.utils.getHtmlBody
import kotlinx.android.synthetic.main.activity_web_business.*
import javax.inject.Inject

class WebBusinessActivity : BaseActivity(), WebBusinessMvpView {



    @Inject
    lateinit var mPresenter: WebBusinessPresenter

    /**
     * Both start empty and are replaced from the extras, where a missing key yields null.
     */
    private var mTitle: String? = ""
    private var mUrl: String? = ""
    override fun getContentViewId(): Int = R.layout.activity_web_business

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        if(intent.extras != null){
            mTitle = intent.extras!!.getString("title")
            mUrl = intent.extras!!.getString("url")

            Log.d("WEB_HTML","url:  $mUrl     title:$mTitle")
        }

        // Shows the passed title at once; the chrome client may replace it as progress arrives.
        txt_page_title.text = mTitle

        web.isHorizontalScrollBarEnabled = false//设置滚动条
        web.settings.run {
            javaScriptEnabled=true//设置JS是否可用
            domStorageEnabled = true //设置是否开启本地DOM存储
            web.settings.setAppCacheEnabled(false)//关闭webview中缓存
            web.settings.useWideViewPort = true
            web.settings.allowFileAccess = true//设置可以访问文件
            web.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存，只从网络获取资源
        }
        web.setInitialScale(25)//页面加载时，默认缩放
        web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)//渲染优先级

        web.settings.loadWithOverviewMode = true// 缩放至屏幕的大小
        web.settings.useWideViewPort = true  //使用宽视口
        web.settings.setSupportZoom(false) // 不支持缩放
        web.settings.setBuiltInZoomControls(false)// 关闭原生的缩放控件
        web.settings.setDisplayZoomControls(false)
        web.settings.defaultTextEncodingName = "utf-8"//设置默认的编码模式


        //web设置
        web.webViewClient = object:WebViewClient(){

            override  fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?):Boolean {
                Log.e("InternetActivity", request.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        //WebChromeClient主要处理解析，渲染网页等浏览器做的事情
        web.webChromeClient = object : WebChromeClient() {

            // Progress runs 0–100. For example, at 50 the title reads the loading text, at 90 it
            // shows the page title, and at 100 the bar is hidden and a non-empty mTitle takes
            // precedence over the page title.
            override fun onProgressChanged(webview: WebView, i: Int) {
                if (i == 100) {
                    progressBar.visibility = View.GONE
                    if(TextUtils.isEmpty(mTitle)){
                        // A page title containing "http" is taken to be a bare URL and is blanked
                        // instead of shown.
                        if(!webview.title.contains("http")){
                            txt_page_title.text = webview.title
                        }else{
                            txt_page_title.text = ""
                        }
                    }else{
                        txt_page_title.text = mTitle
                    }
                } else {
                    if (i < 80) {
                        txt_page_title.text = "加载中..."
                    } else {
                        if(!webview.title.contains("http")){
                            txt_page_title.text = webview.title
                        }else{
                            txt_page_title.text = ""
                        }
                    }
                    // Only an INVISIBLE bar is shown again, so a bar already set to GONE at 100
                    // stays hidden on later progress events.
                    if (View.INVISIBLE == progressBar.visibility) {
                        progressBar.visibility = View.VISIBLE
                    }
                    progressBar.progress = i
                }
                super.onProgressChanged(webview, i)
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.d("onJsAlert", "current url:" + url)


                // Here title is the activity's own title, not mTitle. When it contains this text
                // and the alert's URL contains "packageId", returning true reports the alert as
                // handled, so no dialog appears.
                if (title.contains("红包雨")) {
                    //拦截alert消息 不给与处理。
                    if (url != null && url.isNotEmpty() && url.contains("packageId")) {
                        return true
                    }
                }

                return super.onJsAlert(view, url, message, result)
            }
        }

        // An empty or null URL falls back to inline HTML from the "data" extra. A null data value
        // becomes an empty string before wrapping.
        if(!TextUtils.isEmpty(mUrl)){
            web.loadUrl(mUrl)
        }else{
            val data = intent.extras!!.getString("data")
            Log.d("webdata", data)
            web.loadDataWithBaseURL(null, getHtmlBody(data ?: ""), "text/html", "utf-8", null)
        }


    }

    /**
     * Injection must run before attachView because mPresenter is lateinit and unset until inject
     * fills it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        if (web != null) {
            // Clearing the decor view detaches the WebView from the window before it is cleared
            // and destroyed.
            val parent = window.decorView as ViewGroup
            parent.removeAllViews()
            web.removeAllViews()
            web.clearCache(true)
            web.clearHistory()
            web.destroy()
        }
        super.onDestroy()
    }

    /**
     * Sets a white status bar in light mode.
     */
    override fun initStatusBar() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)
    }

    override fun onClick(v: View?) {

    }
}
