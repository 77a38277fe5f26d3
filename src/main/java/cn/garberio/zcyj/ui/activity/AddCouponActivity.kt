/*
 * Shows the add-coupon screen with a dark status bar, a white back arrow, a title and a "save"
 * label in the toolbar. Only the back arrow has a click action, which closes the screen. The
 * presenter is injected and attached in onActivityInject.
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
import cn.garberio.zcyj.ui.mvpview.AddCouponMvpView
import cn.garberio.zcyj.ui.presenter.AddCouponPresenter

import kotlinx.android.synthetic.main.activity_add_coupon.*

import javax.inject.Inject

class AddCouponActivity : BaseActivity(),AddCouponMvpView{

    @Inject
    lateinit var mPresenter :AddCouponPresenter
    override fun getContentViewId(): Int =
        R.layout.activity_add_coupon

    override fun initStatusBar() {
        // Paints the status bar with the black_background color without translucency.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        //设置状态栏字体暗色
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        toolbar_title.text = getString(R.string.add_coupon)

        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.save)
        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back ->finish()
        }
    }

    /**
     * The component injects mPresenter first, and only then is the view attached. Reversing these
     * two lines would read an uninitialized lateinit property.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
