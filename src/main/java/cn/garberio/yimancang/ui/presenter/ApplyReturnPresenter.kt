/*
 * Drives the return-application screen by loading return reasons, submitting and updating return
 * requests through HttpApi, and handling image uploads, reporting each outcome to an
 * ApplyReturnMvpView. Submit and update requests set the loading state with onPost and clear it on
 * both branches. They treat only response code 200 as success and otherwise toast the server
 * message. Network errors go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.RefundBody
import cn.garberio.yimancang.pojo.UpdateRefundBody
import cn.garberio.yimancang.ui.mvpview.ApplyReturnMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage

import javax.inject.Inject

class ApplyReturnPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ApplyReturnMvpView>() {

    /**
     * Has no loading state and no code check; the view gets a fresh ArrayList copy of data, which
     * must be non-null.
     */
    fun getReasons() {
        subscribeX(
                api.getReasons().runOnMainThread(),
                {
                    mvpView?.getReasonSuccess(ArrayList(it.data!!))
                },
                {
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }

    /**
     * RefundBody takes its arguments in a different order than this method, so the call must keep
     * reason, price, images, message, order id, item id and pay id in that order.
     */
    fun postReturn(payId: String, orderId: String, orderItemId: String, reason: String, refundedPrice: String, buyerMessage: String, imgs: ArrayList<String>) {
        mvpView?.onPost()
        val postRefundBody = RefundBody(reason, refundedPrice, imgs, buyerMessage, orderId, orderItemId, payId)
        subscribeX(
                api.postRefund(postRefundBody).runOnMainThread(),
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        mvpView?.postRefundSuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                },
                {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }

    /**
     * The price becomes text through Double.toString, so 12.5 is sent as "12.5" and 10 as "10.0";
     * the id becomes its decimal string.
     */
    fun updateReturn(refundId: Long, reason: String, refundedPrice: Double, buyerMessage: String, imgs: List<String>) {
        mvpView?.onPost()
        subscribeX(
                api.updateReturnInfo(UpdateRefundBody(refundId.toString(), reason, refundedPrice.toString(), buyerMessage, imgs)).runOnMainThread(),
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        mvpView?.updateRefundSuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }

                },
                {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }

    /**
     * A null or empty path is rejected with a toast before uploadImage is called, which keeps the
     * !! below from seeing null.
     */
    fun upload(path: String?) {
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(this, path!!, onSuccess = {
            mvpView?.onUploadSucceed(it)
        }, onError = {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Only forwards the position, which must be non-null, to the view's onDelteSucceed; nothing is
     * sent to the server.
     */
    fun deleteOss(position: Int?) {
        mvpView?.onDelteSucceed(position!!)
    }
}
