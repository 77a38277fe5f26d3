/*
 * Screen contract for a return application; submit and update succeed without data, and uploads
 * give a URL.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ApplyReturnMvpView : MvpView {
    fun getReasonSuccess(reasons: ArrayList<String>)
    fun postRefundSuccess()
    fun updateRefundSuccess()
    fun onUploadSucceed(url: String)
    fun onDelteSucceed(position: Int)
}
