/*
 * Drives a chat screen: it opens a first chat with a merchant and keeps its id, sends text
 * messages, loads history and then clears it, and uploads files. Every call is delivered on the
 * main thread. Uploading is two steps: fetch a token, then pass it to AliossUploader. Most
 * failures are ignored; message and token errors go to HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import android.content.Context
import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.CreateChatForm
import cn.garberio.zcyj.pojo.LMsgBody
import cn.garberio.zcyj.pojo.LMsgBodyForm
import cn.garberio.zcyj.pojo.UploadTokenBody
import cn.garberio.zcyj.ui.mvpview.ChatMvpView
import cn.garberio.zlyj.utils.AliossUploader
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChatPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ChatMvpView>() {

    /**
     * Set only by createFirstChat and stays 0 until then; the other methods take chatId as a
     * parameter rather than reading this field.
     */
    var chatId: Int = 0

    fun createFirstChat(merchantId: Int) {
        val form = CreateChatForm(GenApp.MID, merchantId)
        subscribeX(api.createFirstChat(form).runOnMainThread(),
                Consumer {
                    // A reply without data does nothing; otherwise the id is stored before the
                    // view is told.
                    it.data?.let { data ->
                        chatId = data.chatId!!
                        mvpView?.onCreateFirstChat(it.data!!)
                    }
                }, Consumer { })
    }

    fun leaveTextMessage(chatId: Int, msg: String) {
        val form = LMsgBodyForm().also {
            it.chatId = chatId
            // The suffix is the current time in whole seconds, so messages sent within one second
            // share an id, e.g. 5001 ms and 5999 ms both give 5.
            it.msgRandomId = "zlyi_a${System.currentTimeMillis() / 1000}"
            it.fromId = GenApp.mqttUserName
            it.clientType = 1
            it.type = 0
            it.body = LMsgBody(msg)
        }
        subscribeX(api.leaveAMessage(form).runOnMainThread(),
                Consumer { },
                Consumer { e -> HttpErrorHelper.ofMsg(e) }
        )
    }

    fun updateChat(chatId: Int) {
        subscribeX(api.updateChat(chatId).runOnMainThread(), Consumer {
            mvpView?.onUpdateChat(it)
        }, Consumer { })
    }

    fun fetchChatHistory(chatId: Int, startTime: Long, limit: Int = 20) {
        subscribeX(api.fetchChatHistory(chatId, startTime, limit).runOnMainThread(),
                Consumer {
                    // The server list is reversed before display, and clearMsg runs for the same
                    // chat only after history has loaded.
                    mvpView?.onChatHistory(ArrayList(it.data!!.reversed()))
                    clearMsg(chatId)
                },
                Consumer { }
        )
    }

    fun upload(path:String?) {
        // A null or empty path stops here with a toast, before any token is requested.
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }

        subscribeX(api.uploadToken(UploadTokenBody(0)).runOnMainThread(),
                Consumer { vo ->
                    AliossUploader.of().upload(GenApp.instance as Context,vo,path,object : AliossUploader.OnAliUploadListener{
                        // The view gets the uploaded URL; an upload failure only shows its error
                        // text as a toast.
                        override fun onSuccess(url: String) {
                            mvpView?.onUploadSucceed(url)
                            Log.d("uploaded url", url)
                        }

                        override fun onFailed(error: String) {
                            ToastUtil.showShort(error)
                        }
                    })
                },
                Consumer { e -> HttpErrorHelper.ofMsg(e) })
    }

    /**
     * Both outcomes are ignored, so callers get no signal whether clearing worked.
     */
    fun clearMsg(chatId: Int){
        subscribeX(api.clearMsg(chatId).runOnMainThread(), Consumer { }, Consumer { })
    }
}
