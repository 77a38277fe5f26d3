/*
 * Its single callback hands the view an OrderListVo page of orders.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderListVo

interface CanceledOrderMvpView : MvpView{

    fun getOrderSuccess(it: OrderListVo)

}
