/*
 * A single callback through which the view receives one OrderListVo.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderListVo

/**
 * 待收货订单View
 */

interface UnReceiveOrderMvpView : MvpView {
    fun getOrderSuccess(orderList: OrderListVo)
}
