/*
 * Callbacks receiving an ExchangeListVo table, plus signals with no data for agreeing to or
 * rejecting an after-sales request.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ExchangeListVo

interface ToAuditFragmentMvpView : MvpView {
    fun getRefundTable(it: ExchangeListVo)
    /**
     * 同意售后申请成功
     */
    fun agreeSuccess()
    /**
     * 拒绝售后申请成功
     */
    fun rejectSuccess()
}
