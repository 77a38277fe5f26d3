/*
 * Callbacks deliver a ReviewListVo page and signal a successful reply.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ReviewListVo

interface EvaluationMangeMvpView : MvpView{

    fun getReviewSuccess(it: ReviewListVo)

    fun replySuccess()
}
