/*
 * Extends MvpView with two callbacks, one for a CateVo and one for a FaqsVo, with no order imposed
 * between them.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.CateVo
import cn.garberio.yimancang.pojo.FaqsVo

interface NormalProblemMvpView : MvpView {
    fun getCateSuccess(data: CateVo)
    fun getFaqsSuccess(data: FaqsVo)
}
