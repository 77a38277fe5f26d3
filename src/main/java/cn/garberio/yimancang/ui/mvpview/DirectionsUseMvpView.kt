/*
 * Screen contract that receives the instructions reply as one object.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.InstructionsVo

interface DirectionsUseMvpView : MvpView {
    fun getInstructions(it: InstructionsVo)
}
