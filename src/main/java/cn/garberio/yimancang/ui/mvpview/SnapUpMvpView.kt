/*
 * Screen contract with two snap list callbacks that share SnapListVo.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.SnapListVo

interface SnapUpMvpView : MvpView {
    fun querySnapListSuccess(it: SnapListVo)
    fun querySnapHtoListSuccess(it: SnapListVo)
}
