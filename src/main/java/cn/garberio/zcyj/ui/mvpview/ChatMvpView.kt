/*
 * Callbacks deliver the chat history, an uploaded file's URL, a newly created first chat, and chat
 * updates. onChatHistory is declared with @Throws(IOException) so that Java callers must handle
 * that checked exception.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.ChatHistoryData
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.ChatVo
import java.io.IOException

interface ChatMvpView : MvpView{

    @Throws(IOException::class)
    fun onChatHistory(chatHistoryList: ArrayList<ChatHistoryData>)

    fun onUploadSucceed(url: String)

    fun onCreateFirstChat(chatItemVo: ChatItemVo)

    fun onUpdateChat(chatVo: ChatVo)

}
