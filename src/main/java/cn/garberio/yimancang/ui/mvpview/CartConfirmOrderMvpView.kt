/*
 * Screen contract for confirming a cart order, from the prepared order through the created order
 * with its PayVo to payment.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PrepareOrderVo
import java.io.IOException

interface CartConfirmOrderMvpView : MvpView {
    fun prepareOrderSuccess(it: PrepareOrderVo)
    fun addOrderSuccess(payVo: PayVo)
    /**
     * Declared for Java callers; Kotlin callers are not forced to catch it.
     */
    @Throws(IOException::class)
    fun onPrePay(result: PostVo)
    fun paySuccess()
}
