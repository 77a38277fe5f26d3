/*
 * Screen contract that receives the group-buying list reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.GroupListVo

interface GroupMvpView : MvpView {
    fun getGroupListSuccess(it: GroupListVo)
}
