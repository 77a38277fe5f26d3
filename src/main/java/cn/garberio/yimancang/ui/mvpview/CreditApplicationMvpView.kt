/*
 * Screen contract for a credit application; the credit may be null, options and log come as lists,
 * and initResult carries no data.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.CreditData
import cn.garberio.zcyj.pojo.CreditLogData
import cn.garberio.zcyj.pojo.CreditOptionsData

interface CreditApplicationMvpView : MvpView {
    fun initCredit(it: CreditData?)
    fun initCreditOptions(it: ArrayList<CreditOptionsData>)
    fun initCreditLog(it: ArrayList<CreditLogData>)
    fun initResult()
}
