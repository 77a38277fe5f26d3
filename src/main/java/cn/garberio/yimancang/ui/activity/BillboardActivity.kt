/*
 * Shows two BillboardListFragment pages, built with arguments 1 and 2, in a view pager. A tab
 * layout is tied to the pager, and its titles come from tabTitle in the same order. initViews
 * builds the pages and the adapter, and the back button closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.viewpager.adapter.TabViewPagerAdapter
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.fragment.BillboardListFragment
import kotlinx.android.synthetic.main.activity_billboard.*

class BillboardActivity : BaseActivity() {

    private val contentViewId = R.layout.activity_billboard

    // fragments and tabTitle are paired by index, so a new page needs its title at the same
    // position.
    private val fragments = ArrayList<Fragment>()
    private val tabTitle = arrayListOf("商家", "个人")
    private lateinit var adapter: TabViewPagerAdapter

    override fun getContentViewId() = contentViewId

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)
        iv_back.setOnClickListener(this)

        // Clearing first keeps the list from growing to four pages if initViews runs again on this
        // instance.
        fragments.clear()
        fragments.add(BillboardListFragment.newInstance(1))
        fragments.add(BillboardListFragment.newInstance(2))

        adapter = TabViewPagerAdapter(supportFragmentManager, fragments, tabTitle)
        view_pager.adapter = adapter
        // setupWithViewPager takes the tab labels from the adapter, which got them from tabTitle.
        tab_layout.setupWithViewPager(view_pager)

    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
        }
    }

    // Only injection happens here; this activity attaches no presenter.
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
    }


}
