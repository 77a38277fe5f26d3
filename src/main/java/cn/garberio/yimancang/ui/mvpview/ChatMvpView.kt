/*
 * Screen contract for a chat: the first chat item may be null, history comes as a list, and
 * uploads report a URL.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.zcyj.pojo.ChatHistoryData
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.ChatVo

interface ChatMvpView : MvpView {
    fun onCreateFirstChat(chatItemVo: ChatItemVo?)
    fun onUpdateChat(chatVo: ChatVo)
    /** The older messages, oldest first. */
    fun onChatHistory(chatHistoryList: ArrayList<ChatHistoryData>)
    fun onUploadSucceed(url: String)
    fun getOrderHistorySucceed(list: ArrayList<OrderListData>)
}
