/*
 * Delivers an ExchangeListVo to the view and signals a successful agree action.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ExchangeListVo

interface AuditedMvpView : MvpView{

    fun getRefundTable(it: ExchangeListVo)

    fun agreeSuccess()
}
