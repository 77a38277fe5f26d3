/*
 * A single callback that hands the implementing view one OrderListVo result.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderListVo

/**
 * 待付款订单View
 */

interface UnPaidOrderMvpView : MvpView {
    fun getOrderSucess(orderList: OrderListVo)
}
