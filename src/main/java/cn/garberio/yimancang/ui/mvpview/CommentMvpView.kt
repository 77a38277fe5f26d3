/*
 * Screen contract for reviewing an order; picture callbacks carry a position, and removals also
 * carry a second integer.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ReviewOrderVo

interface CommentMvpView : MvpView {
    fun getReviewOrderInfoSuccess(data: ReviewOrderVo)
    fun reviewOrderSuccess()
    fun onUploadSucceed(url: String, position: Int)
    fun onDelteSucceed(position: Int, integer: Int)
}
