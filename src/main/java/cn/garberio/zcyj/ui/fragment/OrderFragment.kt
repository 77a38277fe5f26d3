/*
 * Switches between order management and order exchange, kept as child fragments in fl_container
 * under the tags "0" and "1". The two text tabs carry the selected state. tabSwitch hides the
 * other tag and shows the chosen one, creating it on first use. A QR icon opens Qrcode2Activity.
 */
package cn.garberio.zcyj.ui.fragment

import android.content.Intent

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.activity.Qrcode2Activity

import kotlinx.android.synthetic.main.fragment_business_order.*

class OrderFragment : BaseFragment() {

    override fun getContentViewId() = R.layout.fragment_business_order

    override fun initViews() {
        tv_order_manage.isSelected = true
        tabSwitch(0, 1)
        tv_order_manage.setOnClickListener {
            tv_order_manage.isSelected = true
            tv_order_exchange.isSelected = false
            tabSwitch(0, 1)
        }
        tv_order_exchange.setOnClickListener {
            tv_order_manage.isSelected = false
            tv_order_exchange.isSelected = true
            tabSwitch(1, 0)
        }

        iv_qrcode.setOnClickListener {
            startActivity(Intent(requireContext(),Qrcode2Activity::class.java))
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
    }

    // num is the tag to show and num2 the tag to hide. The first tabSwitch(0, 1) finds no "1" to
    // hide, so it creates OrderManageFragment and adds it as "0". A later tabSwitch(1, 0) hides
    // "0" and adds ExchangeManageFragment as "1". Switching back reuses "0". A num other than 0 or
    // 1 with no matching tag throws.
    private fun tabSwitch(num: Int, num2: Int) {
        val beginTransaction = childFragmentManager.beginTransaction()
        var orderManage = childFragmentManager.findFragmentByTag(num.toString())
        val lastFragment = childFragmentManager.findFragmentByTag(num2.toString())
        lastFragment?.let {
            beginTransaction.hide(it)
        }
        when (num) {
            0 -> if (orderManage == null) orderManage = OrderManageFragment()
            1 -> if (orderManage == null) orderManage = ExchangeManageFragment()
        }

        orderManage?.also {
            if (!it.isAdded){
                beginTransaction.add(R.id.fl_container, it, num.toString())
            }

            // commitAllowingStateLoss lets the switch go through after state is saved, at the risk
            // of it not being restored.
            beginTransaction.show(it).commitAllowingStateLoss()
        }?:run { throw NullPointerException() }
    }
}
