/*
 * Loads the online chat list and gives the view a new ArrayList built from the reply's data.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.MessageMvpView
import javax.inject.Inject

/**
 * 功能描述：MessagePresenter
 */
class MessagePresenter @Inject constructor(var api: HttpApi): BasePresenter<MessageMvpView>() {

    fun fetchChatList(){
        // An empty error callback means a failed request leaves the view with whatever list it
        // already had.
        subscribeX(api.fetchChatsOnline().runOnMainThread(), { vo ->
            mvpView?.onChatHistory(ArrayList(vo.data!!)) }, {  }) // errors are ignored
    }
}
