/*
 * Screen contract that receives the user's manager status reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

interface ManagerIntroductionMvpView : MvpView {
    fun getManagerStatusSuccess(it: ManagerStatusPostVo)
}
