/*
 * Two result callbacks, one for refund review and one for exchange review, each delivering a
 * PostVo plus an int type.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.PostVo

interface AfterSaleAssessMvpView : MvpView {
    fun refundsReviewSuccess(data: PostVo, type: Int)
    fun exchangesReviewSuccess(data: PostVo, type: Int)
}
