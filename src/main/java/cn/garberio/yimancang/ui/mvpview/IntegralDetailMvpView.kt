/*
 * Screen contract for points history; income and expenditure share IntegralHistoryVo but arrive
 * separately.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.IntegralHistoryVo

interface IntegralDetailMvpView : MvpView {
    fun getIncomeSuccess(it: IntegralHistoryVo)
    fun getExpenditureSuccess(it: IntegralHistoryVo)
}
