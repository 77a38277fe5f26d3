/*
 * Two callbacks hand the view statistics data and bill history, each as its own value object.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BillHistoryVo
import cn.garberio.zcyj.pojo.StatisticsVo

interface FinancialSettlementMvpView : MvpView{

    fun initStatisticsInfo(it: StatisticsVo)

    fun initBillHistoryInfo(it: BillHistoryVo)
}
