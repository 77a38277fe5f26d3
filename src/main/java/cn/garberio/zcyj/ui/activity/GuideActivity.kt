/*
 * Onboarding screen that pages through three guide fragments in the vp_guide pager using
 * GuideAdapter. It also sets up the status bar and runs Dagger injection.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.fragment.app.Fragment

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.GuideAdapter
import cn.garberio.zcyj.ui.fragment.Guide1Fragment
import cn.garberio.zcyj.ui.fragment.Guide2Fragment
import cn.garberio.zcyj.ui.fragment.Guide3Fragment

import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {

    var fragmentList: MutableList<Fragment> = ArrayList()

    private val contentViewId = R.layout.activity_guide

    override fun getContentViewId(): Int {
        return contentViewId
    }

    // Sets a black status bar with dark mode; initViews separately sets the colour to white.
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,R.color.white))
        // The fragments are added in this order and handed to GuideAdapter together with the
        // support fragment manager.
        fragmentList.add(Guide1Fragment())
        fragmentList.add(Guide2Fragment())
        fragmentList.add(Guide3Fragment())
        vp_guide.adapter = GuideAdapter(supportFragmentManager, fragmentList)
    }

    override fun onClick(v: View?) {
        // Only asserts that the view is non-null, throwing NullPointerException on null; no click
        // is handled.
        v!!
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
