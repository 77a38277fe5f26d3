/*
 * Presenter for a chat with a merchant: it opens the chat, posts text, image, order and product
 * messages, loads history pages and uploads images, and reports results to the nullable mvpView.
 * Every request is observed on the main thread through runOnMainThread and subscribeX. The message
 * methods build a form with the same chatId, random id, sender and client type fields, then differ
 * only in the type code and body. Loading history is followed by clearMsg for the same chat, after
 * the list reaches the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.zcyj.pojo.ChatHistoryData
import cn.garberio.zcyj.pojo.CreateChatForm
import cn.garberio.yimancang.model.form.LMsgBody
import cn.garberio.yimancang.model.form.LMsgBodyForm
import cn.garberio.yimancang.model.form.LMsgOrderBodyForm
import cn.garberio.yimancang.model.form.LMsgProductBodyForm
import cn.garberio.yimancang.pojo.OrderMsgBody
import cn.garberio.yimancang.pojo.ProductMsgVo
import cn.garberio.yimancang.ui.mvpview.ChatMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import javax.inject.Inject

class ChatPresenter @Inject constructor(var api: HttpApi): BasePresenter<ChatMvpView>() {

    /**
     * Holds the id returned by createFirstChat; it stays 0 until that call succeeds with data.
     */
    var chatId = 0

    fun createFirstChat(merchantId: Int){
        val chatForm = CreateChatForm(GenApp.UID, merchantId)
        api.createFirstChat(chatForm).runOnMainThread()
            .subscribeX({
                // chatId is updated and the view is notified only when the reply carries data; a
                // null data changes nothing.
                if(it.data != null){
                    chatId = it.data?.chatId!!
                    mvpView?.onCreateFirstChat(it.data)
                }
            },{

            })

    }

    /**
     * 留言
     */
    fun leaveTextMessage(chatId: Int, msg: String, type: Int = 0){
        val lmesgbodyform = LMsgBodyForm()
        lmesgbodyform.chatId = chatId
        // The random id is a fixed prefix plus whole seconds since the epoch, so two messages sent
        // within one second get the same id; e.g. 12345 ms gives the suffix 12.
        lmesgbodyform.msgRandomId = "zlyi_a" + System.currentTimeMillis() / 1000
        lmesgbodyform.fromId = GenApp.mqttUserName
        lmesgbodyform.clientType = 1
        lmesgbodyform.type = type
        // Type 0 puts msg in the first LMsgBody argument as text, type 1 in the second as an
        // image; any other type leaves body unset.
        when(type){
            0 -> lmesgbodyform.body = LMsgBody(msg)
            1 -> {
                //影像
                lmesgbodyform.body = LMsgBody(null, msg)
            }
        }
        api.leaveAMessage(lmesgbodyform).runOnMainThread()
            .subscribeX({

            },{
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 留订单信息
     */
    fun leaveOrderMessage(chatId: Int, orderBody: OrderMsgBody){
        val lmesBodyForm = LMsgOrderBodyForm()
        lmesBodyForm.chatId = chatId
        lmesBodyForm.msgRandomId = "zlyi_a" + System.currentTimeMillis() / 1000
        lmesBodyForm.fromId = GenApp.mqttUserName
        lmesBodyForm.clientType = 1
        // Order messages use type 3 and product messages type 2, next to 0 and 1 used in
        // leaveTextMessage.
        lmesBodyForm.type = 3
        lmesBodyForm.body = orderBody
        api.leaveOrderMessage(lmesBodyForm).runOnMainThread()
            .subscribeX({},{ HttpErrorHelper.ofMsg(it) })
    }


    /**
     * 留商品信息
     */
    fun leaveProductMessage(chatId: Int, productVo: ProductMsgVo){
        val lmesBodyForm = LMsgProductBodyForm()
        lmesBodyForm.chatId = chatId
        lmesBodyForm.msgRandomId = "zlyi_a" + System.currentTimeMillis() / 1000
        lmesBodyForm.fromId = GenApp.mqttUserName
        lmesBodyForm.clientType = 1
        lmesBodyForm.type = 2
        lmesBodyForm.body = productVo
        api.leaveProductMessage(lmesBodyForm).runOnMainThread()
            .subscribeX({},{ HttpErrorHelper.ofMsg(it) })
    }


    /**
     * 更新聊天信息
     */
    fun updateChat(chatId: Int){
        api.updateChat(chatId).runOnMainThread()
            .subscribeX({
                mvpView?.onUpdateChat(it)
            },{

            })
    }


    /**
     * 获取聊天记录
     */
    fun fetchChatHistory(chatId: Int,
                         startTime: Long,
                         limit: Int = 10){
        //默认获取10条
        api.fetchChatHistory(chatId, startTime, limit)
            .runOnMainThread()
            .subscribeX({
                mvpView?.run {
                    // The server's list is reversed before the view sees it, and copied into an
                    // ArrayList because onChatHistory takes that type.
                    val list: ArrayList<ChatHistoryData> = ArrayList(it.data!!.reversed())
                    onChatHistory(list)
                }
                // Called outside run, so messages are cleared even when no view is attached.
                clearMsg(chatId)
            },{

            })
    }


    fun upload(path: String?){
        // A null or empty path stops with a toast before any upload starts.
        if(path == null || path.isEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }
        // On success, the uploadImage result is passed straight to onUploadSucceed.
        uploadImage(path, {
            mvpView?.onUploadSucceed(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun clearMsg(chatId: Int){
        api.clearMsg(chatId)
            .runOnMainThread()
            .subscribeX({

            },{

            })
    }


    /**
     * 获取订单历史
     */
    fun OrderHistory(queryType: Int, query: String){
        mvpView?.onPost()
        api.getOrderHistory(queryType,query)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // Progress is ended first, then the order list is copied into an ArrayList for the
                // view.
                mvpView?.getOrderHistorySucceed(it.data!!.toCollection(ArrayList()))
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
