/*
 * Builds the order-status pager: six child list fragments in a ViewPager, linked to a TabLayout
 * whose tabs use custom views. ViewPagerAdapter matches the title list and the fragment list by
 * index, so both must keep the same order and length. The tab listener recolors the title and
 * toggles the underline of the tab being left or entered.
 */
package cn.garberio.zcyj.ui.fragment

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.ViewPagerAdapter

import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_order_manage.*

class OrderManageFragment : BaseFragment() {
    override fun getContentViewId() = R.layout.fragment_order_manage
    // Tab labels, aligned by index with fragmentList: the title at index 1 belongs to
    // UnPaidOrderFragment.
    var orderManagerTitles = mutableListOf("全部", "待付款", "待发货", "待收货", "已完成", "已取消")
    var fragmentList: MutableList<BaseFragment> = ArrayList()
    lateinit var pagerAdapter: ViewPagerAdapter


    override fun initViews() {
        fragmentList.add(AllOrderFragment())
        fragmentList.add(UnPaidOrderFragment())
        fragmentList.add(UnDeliverOrderFragment())
        fragmentList.add(UnReceiveOrderFragment())
        fragmentList.add(FinishedOrderFragment())
        fragmentList.add(CanceledOrderFragment())

        pagerAdapter = context?.let { ViewPagerAdapter(it, fragmentList, orderManagerTitles, childFragmentManager) }?:run{throw NullPointerException()}
        viewPager.adapter = pagerAdapter

        // Must come before the custom-view loop, since setupWithViewPager rebuilds the tabs from
        // the adapter and would drop views set earlier.
        tab.setupWithViewPager(viewPager)

        for (index in 0 until tab.tabCount) {
            tab.getTabAt(index)?.run {
                customView = pagerAdapter.getTabView1(index)
            }?:run { throw NullPointerException() }
        }
        // Fires only on later changes, so the tab selected at setup keeps whatever look
        // getTabView1 gave it. Each custom view needs R.id.title and R.id.line, and the fragment
        // must be attached, or these handlers throw.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.let {
                    it.customView?.run {
                        findViewById<TextView>(R.id.title).setTextColor(this@OrderManageFragment.context!!.ofColor(R.color.white_70))
                        findViewById<View>(R.id.line).visibility = View.INVISIBLE
                    } ?: run { throw NullPointerException() }
                } ?: run { throw NullPointerException() }
            }

            // Reselecting a tab leaves its styling as it is.
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let {
                    it.customView?.run {
                        findViewById<TextView>(R.id.title).setTextColor(this@OrderManageFragment.context!!.ofColor(R.color.white))
                        findViewById<View>(R.id.line).visibility = View.VISIBLE
                    } ?: run { throw NullPointerException() }
                } ?: run { throw NullPointerException() }
            }
        })

    }

    override fun onFragmentInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
    }
}
