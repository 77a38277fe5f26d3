/*
 * Screen contract that receives one virtual product reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.VirtualProductVo

interface HomeSortMvpView : MvpView {
    fun getVirtualProductSuccess(it: VirtualProductVo)
}
