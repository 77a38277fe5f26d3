/*
 * Screen contract that receives the chat list reply.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ChatListVo

interface MessageMvpView : MvpView {
    fun fetchChatListSuccess(it: ChatListVo)
}
