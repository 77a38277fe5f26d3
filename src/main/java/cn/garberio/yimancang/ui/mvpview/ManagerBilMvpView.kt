/*
 * Screen contract that receives one ManagerBilPostVo list reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.ManagerBilPostVo

interface ManagerBilMvpView : MvpView {
    fun onBilList(it: ManagerBilPostVo)
}
