/*
 * Screen contract for a combo product detail, with a single callback for the prepared combo order.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.pojo.PrepareOrderVo

interface ComboDetailMvpView : MvpView {
    /**
     * The prepared order comes back with the body that asked for it.
     */
    fun prepareComboOrderSuccess(data: PrepareOrderVo, body: ComboPrepareOrderBody)
}
