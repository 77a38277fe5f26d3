/*
 * Switches between three order fragments in a ViewPager and keeps the tab labels in step with it.
 * A tab tap only sets currentItem, and the page-change listener then recolors the labels, so
 * swipes and taps share one path. There is no presenter here, and onActivityInject only runs the
 * component injection.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.HomeTabPagerAdapter
import cn.garberio.yimancang.ui.fragment.CutCancelOrderFragment
import cn.garberio.yimancang.ui.fragment.CutSuccessOrderFragment
import cn.garberio.yimancang.ui.fragment.CuttingOrderFragment

import kotlinx.android.synthetic.main.activity_my_cut_order.*

/**
 * 我的砍价: three pages, in progress / succeeded / cancelled ("current" picks the first shown).
 */
class MyCutOrderActivity : BaseActivity() {

    // List order is the page index: 0 cutting, 1 success, 2 cancel. This matches the tab labels
    // and the indexes set in onClick.
    private val fragments = arrayListOf<Fragment>(CuttingOrderFragment(), CutSuccessOrderFragment(), CutCancelOrderFragment())

    override fun getContentViewId(): Int = R.layout.activity_my_cut_order

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        vp_cut_order.adapter = HomeTabPagerAdapter(supportFragmentManager, fragments)
        // A limit of 3 keeps both neighbours of any page alive, so with three pages no fragment is
        // destroyed while switching.
        vp_cut_order.offscreenPageLimit = fragments.size
        vp_cut_order.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        iv_back.setOnClickListener(this)
        tv_tab_cutting.setOnClickListener(this)
        tv_tab_success.setOnClickListener(this)
        tv_tab_cancel.setOnClickListener(this)
        val current = intent.getIntExtra("current", 0)
        vp_cut_order.currentItem = current
        // Setting the item that is already current, such as 0, fires no page change, so the labels
        // are colored directly here.
        selectTab(current)
    }

    private fun selectTab(position: Int) {
        // The label index mirrors the page index, so an out-of-range position leaves every label
        // black.
        val tabs = listOf<TextView>(tv_tab_cutting, tv_tab_success, tv_tab_cancel)
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ofColor(this, if (i == position) R.color.red_tab else R.color.black_333))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_tab_cutting -> vp_cut_order.currentItem = 0
            tv_tab_success -> vp_cut_order.currentItem = 1
            tv_tab_cancel -> vp_cut_order.currentItem = 2
        }
    }
}
