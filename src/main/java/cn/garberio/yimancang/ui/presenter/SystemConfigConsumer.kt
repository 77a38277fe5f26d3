/*
 * Copies the system config reply into app-wide state: two cancel times go to preferences and the
 * coupon limit goes to GenApp.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.pojo.SystemConfigVo

import io.reactivex.functions.Consumer

object SystemConfigConsumer : Consumer<SystemConfigVo> {
    override fun accept(it: SystemConfigVo) {
        // A null data object or field is stored as zero, so a reply whose data is null saves 0, 0
        // and 0.0.
        GenApp.preferencesHelper.saveConfig("order_cancel_time", it.data?.orderCancelTime ?: 0)
        GenApp.preferencesHelper.saveConfig("flash_cancel_time", it.data?.flashSaleCancelTime ?: 0)
        GenApp.couponMoneyLimit = it.data?.couponMoneyLimit ?: 0.0
    }
}
