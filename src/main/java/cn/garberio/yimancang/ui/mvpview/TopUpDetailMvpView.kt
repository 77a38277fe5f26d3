/*
 * Screen contract that receives top-up history as IntegralHistoryVo.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.IntegralHistoryVo

interface TopUpDetailMvpView : MvpView {
    fun getTopupHistorySuccess(it: IntegralHistoryVo)
}
