/*
 * Shows the marketing screen with a colored status bar and a white back arrow, and opens a
 * separate screen when one of three rows is tapped. initViews registers the activity as the click
 * listener of the back button and the rows, and onClick routes by which view was clicked.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.MarketingManageMvpView
import cn.garberio.zcyj.ui.presenter.MarketingManagePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import kotlinx.android.synthetic.main.activity_marketing_manage.*

import javax.inject.Inject

/**
 * The shop's marketing: its coupons, its limited-time sales and its members, one row each.
 */
class MarketingManageActivity : BaseActivity(), MarketingManageMvpView {
    override fun getContentViewId() = R.layout.activity_marketing_manage

    @Inject
    lateinit var mPresenter: MarketingManagePresenter

    override fun initStatusBar() {
        // The color comes from the appcore module's resources, not this app's R.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.marketing_manage)
        tb_back.setImageResource(R.mipmap.back_white)

        tb_back.setOnClickListener(this)
        rl_shop_coupon.setOnClickListener(this)
        rl_limit_snap.setOnClickListener(this)
        rl_member_manage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> finish()
            // Each row passes itself as the view argument, together with the class of the screen
            // to open.
            rl_shop_coupon -> CommonUtil.startActivity(this, rl_shop_coupon, ShopCouponActivity::class.java)
            rl_limit_snap -> CommonUtil.startActivity(this, rl_limit_snap, LimitSnapActivity::class.java)
            rl_member_manage -> CommonUtil.startActivity(this, rl_member_manage, MemberManageActivity::class.java)
        }
    }

    override fun onActivityInject() {
        // The component is built from App.appComponent and fills mPresenter, which must happen
        // before attachView reads it.
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
