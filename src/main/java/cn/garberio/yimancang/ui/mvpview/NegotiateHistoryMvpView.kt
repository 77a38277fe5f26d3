/*
 * Extends MvpView with a single callback that delivers a RefundsHistoryVo to the implementer.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.RefundsHistoryVo

interface NegotiateHistoryMvpView : MvpView {
    fun getRefundsHistorySuccess(data: RefundsHistoryVo)
}
