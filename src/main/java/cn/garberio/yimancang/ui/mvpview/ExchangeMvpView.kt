/*
 * Screen contract that receives the exchange order list reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ExchangeOrderVo

interface ExchangeMvpView : MvpView {
    fun getExchangeOrderListSuccess(data: ExchangeOrderVo)
}
