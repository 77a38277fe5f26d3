/*
 * Its one callback delivers chat summaries as an ArrayList of ChatItemVo.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ChatItemVo

interface MessageMvpView : MvpView{

    fun onChatHistory(chats: ArrayList<ChatItemVo>)
}
