/*
 * Extends MvpView with six callbacks: two typed results, two completions without payload, and a
 * pair for logistics data and logistics errors.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.LogisticsData
import cn.garberio.yimancang.pojo.LogisticsVo
import cn.garberio.yimancang.pojo.OrderDetailVo
import cn.garberio.yimancang.pojo.ReturnDetailVo

interface ReturnDetailMvpView : MvpView {
    fun getReturnDetailSuccess(data: ReturnDetailVo)
    fun getOrderDetailSuccess(data: OrderDetailVo)
    fun cancelSuccess()
    fun deliverSuccess()
    fun onLogisticsData(logisticsData: LogisticsData)
    /**
     * LogisticsVo is non-null here, unlike OrderDetailMvpView's nullable parameter, so the two
     * signatures do not match.
     */
    fun onLogisticsError(data: LogisticsVo)
}
