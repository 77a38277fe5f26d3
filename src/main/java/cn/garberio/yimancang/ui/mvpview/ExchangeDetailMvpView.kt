/*
 * Screen contract for one exchange's detail; cancel, deliver and confirm actions succeed without
 * data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ExchangeDetailVo

interface ExchangeDetailMvpView : MvpView {
    fun getExchangeDetailSuccess(data: ExchangeDetailVo)
    fun cancelSuccess()
    fun deliverSuccess()
    fun confirmSuccess()
}
