/*
 * Screen contract that receives one FAQ entry's detail.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.FaqData

interface SolutionMvpView : MvpView {
    /** The answer to the question, or null when the reply had none. */
    fun onDetail(it: FaqData?)
}
