/*
 * Shows three guide pages in vp_guide. The fragments are created once in initViews and served by
 * index through a FragmentPagerAdapter, which takes its count from the same list.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.fragment.Guide1Fragment
import cn.garberio.yimancang.ui.fragment.Guide2Fragment
import cn.garberio.yimancang.ui.fragment.Guide3Fragment

import kotlinx.android.synthetic.main.activity_guide.*

/**
 * The first-run guide that AppLauncherActivity opens once: three pages to swipe, the last one
 * leads on to the main screen.
 */
class GuideActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_guide

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        val fragments = listOf<Fragment>(Guide1Fragment(), Guide2Fragment(), Guide3Fragment())
        // With this behaviour only the page on screen is resumed; the other pages stop at started.
        vp_guide.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
    }

    // No view is given this listener, so the body stays empty.
    override fun onClick(v: View?) {
    }

    override fun onActivityInject() {
        // There is no presenter to attach after injection.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
