/*
 * Displays one bulletin passed in as a JSON string under the extra "bulletinData". It decodes the
 * bulletin with Gson, fills the title, cover image, time and author views, and renders the HTML
 * content in a WebView. Any link containing "yimancang:" is handed to RouterUtil for in-app
 * navigation, and other links keep the WebView's default handling. No presenter is used; injection
 * only builds the component.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BulletinData
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.RouterUtil
import cn.garberio.yimancang.utils.getHtmlBody

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_bulletin_detail.*

/**
 * 公告详情页面
 */
class BulletinDetailActivity : BaseActivity() {

    lateinit var bulletinData: BulletinData

    override fun getContentViewId() = R.layout.activity_bulletin_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        val extras = intent.extras
        // The intent must carry extras, because the !! throws otherwise.
        val bulletinDataString = extras!!.getString("bulletinData").toString()

        // The anonymous TypeToken supplies the full target type to Gson.
        bulletinData = Gson().fromJson(
            bulletinDataString,
            object : TypeToken<BulletinData>() {}.type
        )

        tv_title1.text = bulletinData.title
        Glide
            .with(this)
            .load(bulletinData.cover)
            .into(iv_pic)
        // updateAt must be non-null here, because the !! throws otherwise.
        tv_time.text = DateFormatter.getLongTime(bulletinData.updateAt!!)
        tv_author.text = "文章作者：${bulletinData.author}"

        webView.isHorizontalScrollBarEnabled = false//水平不显示
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(false)
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不加载缓存内容
        // A 25 percent starting scale is combined with a wide viewport and overview mode so that
        // the page content is fitted to the screen width.
        webView.setInitialScale(25)
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = false
        webView.settings.defaultTextEncodingName = "utf-8"//设置编码格式

        // Null content becomes an empty string, and the text then passes through getHtmlBody
        // before loading.
        var txt = bulletinData.content ?: ""
        txt = getHtmlBody(txt)

        // The HTML is loaded as inline data in UTF-8 with no base or history URL.
        webView.loadDataWithBaseURL(null, txt, "text/html", "utf-8", null)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request != null) {
                    try {
                        val url: String = request.url.toString()
                        // Matching links are routed inside the app, with the URL passed as both
                        // arguments, and true stops the WebView from loading them itself.
                        if (url.isNotEmpty() && url.contains("yimancang:")) {
                            RouterUtil.ofPathRouterWithUrl(this@BulletinDetailActivity, url, url)
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
    }

}
