/*
 * Both callbacks, getOrderSuccess and getOrderSuccess2, deliver an OrderListVo to the view.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.OrderListVo

interface FinishedOrderMvpView : MvpView{

    fun getOrderSuccess(it: OrderListVo)

    fun getOrderSuccess2(it: OrderListVo)
}
