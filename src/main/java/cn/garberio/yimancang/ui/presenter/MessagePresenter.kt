/*
 * Fetches the current user's chat list and passes a code 200 reply to the view; other codes show
 * the server message as a toast.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MessageMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * The user's chats with shops and customer service.
 */
class MessagePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MessageMvpView>() {

    fun fetchChatList() {
        // The list is keyed by GenApp.UID, and no loading or page state is set by this call.
        api.fetchChatList(GenApp.UID).runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.fetchChatListSuccess(it)
                } else {
                    // toString() turns a missing message into the text "null" for the toast.
                    ToastUtil.showShort(it.message.toString())
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
