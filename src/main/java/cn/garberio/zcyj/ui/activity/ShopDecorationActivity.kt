/*
 * Shows the shop decoration screen with a dark status bar, a toolbar back button and two included
 * panels that open the poster and window screens. Dagger injects the presenter, which is then
 * attached to this activity. onClick routes each click by comparing the clicked view against the
 * synthetic view references.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.ShopDecorationMvpView
import cn.garberio.zcyj.ui.presenter.ShopDecorationPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_shop_decoration.*
import javax.inject.Inject

class ShopDecorationActivity : BaseActivity(), ShopDecorationMvpView {
    override fun getContentViewId() = R.layout.activity_shop_decoration

    @Inject
    lateinit var mPresenter: ShopDecorationPresenter

    override fun initStatusBar() {
        val act = this
        StatusBarUtil.setColorNoTranslucent(
            act,
            act.ofColor(cn.garberio.appcore.R.color.black_background)
        )
        StatusBarUtil.setDarkMode(act)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        toolbar_title.text = getString(R.string.shop_decoration)
        tb_back.setImageResource(R.mipmap.back_white)

        tb_back.setOnClickListener(this)
        // The root view of each included panel is registered as a click target and routed in
        // onClick to its own screen.
        include_shop_poster.setOnClickListener(this)
        include_shop_window.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
                // This line still runs after finish(), since finish only schedules the close. It
                // stores 3 in the shared GenApp.position before the activity goes away.
                GenApp.position = 3
            }
            include_shop_poster -> {
                CommonUtil.startActivity(this, include_shop_poster, ShopPosterActivity::class.java)
            }
            include_shop_window -> {
                CommonUtil.startActivity(this, include_shop_window, ShopWindowActivity::class.java)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }
}
