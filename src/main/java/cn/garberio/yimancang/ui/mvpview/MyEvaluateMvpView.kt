/*
 * Extends MvpView with one data callback and three completion callbacks without payload, so after
 * a hide, delete or update the view receives no refreshed record.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.MyReviewVo

interface MyEvaluateMvpView : MvpView {
    fun getMyReviewSuccess(data: MyReviewVo)
    fun hideMyReviewSuccess()
    fun deleteMyReviewSuccess()
    fun updateMyReviewSuccess()
}
