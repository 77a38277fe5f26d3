/*
 * Two callbacks take the same OrderListVo type under different names, next to a signal with no
 * data for deliver success.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderListVo

interface UnDeliverOrderMvpView: MvpView {
    fun getOrderSuccess(orderList: OrderListVo)

    fun getOrder2Success(orderList: OrderListVo)

    fun deliverSuccess()
}
