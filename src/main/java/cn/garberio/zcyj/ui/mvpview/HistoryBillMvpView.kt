/*
 * Its one callback passes a BillHistoryVo to the view for display.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.BillHistoryVo

interface HistoryBillMvpView : MvpView{

    fun initBillHistoryInfo(it: BillHistoryVo)

}
