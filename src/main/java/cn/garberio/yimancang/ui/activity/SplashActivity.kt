/*
 * Runs a three-second countdown on tv_skip while the advert picture loads, then leaves for the
 * main screen when the countdown ends, when skip is tapped, or when a linked picture is tapped.
 * Every exit goes through toMain, whose flag lets only the first one act.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.SplashVo
import cn.garberio.yimancang.ui.mvpview.SplashMvpView
import cn.garberio.yimancang.ui.presenter.SplashPresenter

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_splash.*

/**
 * The start page: shows the advert picture from getSplash for three seconds, then the main
 * screen. Skip leaves at once; tapping the picture opens its link (if it has one) over the main
 * screen.
 */
class SplashActivity : BaseActivity(), SplashMvpView {

    @Inject
    lateinit var mPresenter: SplashPresenter

    // Counts down once per tick: the label shows 3, 2 and 1 a second apart, then the tick after 1
    // finds 0 and leaves, about three seconds after the start.
    private var seconds = 3
    private var url: String? = null
    private var left = false

    private val tick = object : Runnable {
        override fun run() {
            if (seconds <= 0) {
                toMain()
            } else {
                tv_skip.text = "跳过 $seconds"
                seconds--
                tv_skip.postDelayed(this, 1000)
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_splash

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        tv_skip.setOnClickListener(this)
        iv_splash.setOnClickListener(this)
        mPresenter.getSplash()
        // post runs the first tick as soon as the view's queue does, so the label shows 3 right
        // away.
        tv_skip.post(tick)
    }

    override fun getSplashSuccess(it: SplashVo) {
        // With no item, the picture and link stay unset, and a tap on the picture does nothing.
        val splash = it.data?.firstOrNull() ?: return
        url = splash.url
        Glide.with(this).load(splash.imgUrl).into(iv_splash)
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_skip -> toMain()
            iv_splash -> {
                if (!url.isNullOrEmpty()) {
                    // Main is started before the web page, so the page opens on top of it.
                    toMain()
                    val bundle = Bundle()
                    bundle.putString("title", "")
                    bundle.putString("url", url)
                    startActivity(Intent(this, WebActivity::class.java).putExtras(bundle))
                }
            }
        }
    }

    /** Opens the main screen once, however many ways lead here. */
    private fun toMain() {
        if (left) return
        left = true
        // Drops the pending tick so it cannot run or repost itself after leaving.
        tv_skip.removeCallbacks(tick)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
