/*
 * Paired callbacks with no data that report whether a deliver step succeeded or failed.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface Qrcode2MvpView : MvpView {
    fun deliverSuccess()

    fun deliverError()
}
