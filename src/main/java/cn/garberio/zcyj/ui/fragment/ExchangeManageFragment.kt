/*
 * Hosts three child fragments in a ViewPager under a TabLayout: ToAuditFragment, AuditedFragment
 * and EvaluationMangeFragment. Each tab uses a custom view from ViewPagerAdapter.getTabView2. The
 * selection listener switches that view's title colour and underline visibility. The fragment
 * registers on GenApp.bus in initViews and unregisters in onDestroy. While it is registered, a
 * matching refresh message makes it call onResume on every child; in EvaluationMangeFragment that
 * starts an automatic refresh.
 */
package cn.garberio.zcyj.ui.fragment

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.ViewPagerAdapter
import cn.garberio.yimancang.utils.net.MessageDataEvent

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_exchange_manage.*

import org.greenrobot.eventbus.Subscribe

/**
 * 退换货管理
 */
class ExchangeManageFragment : BaseFragment(){

    private val contentViewId = R.layout.fragment_exchange_manage
    /**
     * Titles pair with fragmentList by index, so the two lists must keep the same order and
     * length.
     */
    var orderExchangeTitles = mutableListOf<String>("待审核","已审核","评价管理")
    lateinit var pagerAdapter : ViewPagerAdapter
    var fragmentList  = mutableListOf<BaseFragment>()
    override fun initViews() {
        GenApp.bus.register(this)
        fragmentList.add(ToAuditFragment())
        fragmentList.add(AuditedFragment())
        fragmentList.add(EvaluationMangeFragment())
        pagerAdapter = ViewPagerAdapter(context!!,fragmentList,orderExchangeTitles,childFragmentManager)
        // With three pages, a limit of 3 keeps every page retained while swiping rather than
        // destroyed, so the children stay alive for the onResume calls in message.
        viewPager.offscreenPageLimit=3
        viewPager.adapter = pagerAdapter
        tab.setupWithViewPager(viewPager)
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter; any view set earlier would be discarded.
        repeat(tab.tabCount){
            tab.getTabAt(it)!!.customView = pagerAdapter.getTabView2(it)
        }
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0!!.customView!!.findViewById<TextView>(R.id.title).setTextColor(context!!.ofColor(R.color.white_70))
                p0.customView!!.findViewById<View>(R.id.line).visibility=View.INVISIBLE
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0!!.customView!!.findViewById<TextView>(R.id.title).setTextColor(context!!.ofColor(R.color.white))
                p0.customView!!.findViewById<View>(R.id.line).visibility=View.VISIBLE
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

        })
    }
    override fun getContentViewId(): Int {
       return contentViewId
    }
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
    /**
     * Acts only when msg and data both equal the pair posted by
     * EvaluationMangeFragment.replySuccess; every other event is ignored.
     */
    @Subscribe
    fun message(event: MessageDataEvent) {
        when (event.msg) {
            "退换货" -> {
                if (event.data== "刷新") {
                    LogUtils.d("-------退换货------刷新")
                    fragmentList.forEach {
                        it.onResume()
                    }

                }

            }

        }
    }
    /**
     * Matches the register call in initViews, so the bus stops delivering events to this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }
}
