/*
 * Hosts the order lists in a ViewPager and keeps a row of tab labels in step with it. initViews
 * builds the fragments and the labels in the same order, so label i always stands for page i. A
 * tap on a label only moves the pager, and the pager's onPageSelected then calls selectTab to
 * recolor the labels. The search label starts OrderSearchActivity for a result, and
 * onActivityResult stores the returned text.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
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
import cn.garberio.yimancang.ui.fragment.AllOrderFragment
import cn.garberio.yimancang.ui.fragment.UnassessOrderFragment
import cn.garberio.yimancang.ui.fragment.UnpaidOrderFragment
import cn.garberio.yimancang.ui.fragment.UnreceiveOrderFragment
import cn.garberio.yimancang.ui.fragment.UnshareOrderFragment
import kotlinx.android.synthetic.main.activity_my_order.*

/**
 * 我的订单: five tabs (all, unpaid, to share, to receive, to review); "current" picks the first
 * one shown. The search box opens OrderSearchActivity, whose "search" text filters the lists.
 */
class MyOrderActivity : BaseActivity() {

    var search: String? = null
    // Assigned in initViews; selectTab reads it, so selectTab must not run before initViews.
    lateinit var tabs: List<TextView>

    override fun getContentViewId(): Int = R.layout.activity_my_order

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        val fragments: List<Fragment> = listOf(AllOrderFragment(), UnpaidOrderFragment(),
            UnshareOrderFragment(), UnreceiveOrderFragment(), UnassessOrderFragment())
        vp_order.adapter = HomeTabPagerAdapter(supportFragmentManager, fragments)
        // With the limit equal to the page count (5), every order fragment stays alive once
        // created, not only the neighbours of the visible page.
        vp_order.offscreenPageLimit = fragments.size
        tabs = listOf(tv_tab_all, tv_tab_unpaid, tv_tab_unshare, tv_tab_unreceive, tv_tab_unassess)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { vp_order.currentItem = index } }
        vp_order.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        val current = intent.getIntExtra("current", 0)
        vp_order.currentItem = current
        // Called directly because the pager may not report a selection here: for current 0 it is
        // already on page 0, and without this call every label would stay black.
        selectTab(current)
        iv_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
    }

    // Colors the label at position red and all others dark; for position 2 only tv_tab_unshare
    // turns red.
    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(ofColor(if (index == position) R.color.red_tab else R.color.black_333))
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            // Request code 1 is the value onActivityResult checks to know the result came from
            // this search screen.
            tv_search -> startActivityForResult(Intent(this, OrderSearchActivity::class.java), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A cancel or another request code leaves search and the label untouched; an OK result
            // without the extra sets search to null and clears the label.
            search = data?.getStringExtra("search")
            tv_search.text = search
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
