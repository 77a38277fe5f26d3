/*
 * Drives the refund-application screen by calling HttpApi and passing results to an
 * ApplyRefundMvpView. Most requests set the loading state with onPost and clear it with onPostEnd
 * on both the success and the error branch. They treat only response code 200 as success and
 * otherwise show the response message as a short toast. Transport errors go to
 * HttpErrorHelper.ofMsg, and every view call is a safe call, so results that arrive with no view
 * attached are dropped.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.RefundBody
import cn.garberio.yimancang.pojo.UpdateRefundBody
import cn.garberio.yimancang.ui.mvpview.ApplyRefundMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage

import javax.inject.Inject

class ApplyRefundPresenter @Inject constructor( var api: HttpApi) : BasePresenter<ApplyRefundMvpView>() {

    /**
     * There is no code check here, so any successful response reaches initRefundReason as a fresh
     * ArrayList copy, and data must be non-null.
     */
    fun fetchRefundReason() {
        mvpView?.onPost()
        subscribeX(
                api.fetchRefundReason().runOnMainThread(),
                {
                    mvpView?.onPostEnd()
                    mvpView?.initRefundReason(ArrayList(it.data!!))
                },
                {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }

    /**
     * The whole response goes to onRefundSucceed, so the view reads what it needs from it.
     */
    fun postRefund(form: RefundBody) {
        mvpView?.onPost()
        subscribeX(
                api.postRefund(form).runOnMainThread(),
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        mvpView?.onRefundSucceed(it)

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
     * The id is sent as text, so refundId 42 becomes "42"; the price is already a string and
     * passes through unchanged.
     */
    fun updateRefund(refundId: Long, reason: String, refundedPrice: String, buyerMessage: String, imgs: List<String>) {
        mvpView?.onPost()
        subscribeX(
                api.updateReturnInfo(UpdateRefundBody(refundId.toString(), reason, refundedPrice, buyerMessage, imgs)).runOnMainThread(),
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        mvpView?.updateRefundSuccess(it)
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
     * A null or empty path stops here with a toast, so the !! below only sees a non-empty path; no
     * loading state is set for uploads.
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
     * Makes no request; it only tells the view which position to remove, and the position must not
     * be null.
     */
    fun deleteOss(position: Int?) {
        mvpView?.onDeleteSucceed(position!!)
    }

    /**
     * Runs without onPost or onPostEnd, so no loading state is shown; only code 200 reaches the
     * view.
     */
    fun preRefunds(orderItemId: String) {
        subscribeX(
                api.preRefunds(orderItemId).runOnMainThread(),
                {
                    if (it.code == 200) {
                        mvpView?.getPreRefundsSucceed(it)
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                },
                {
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }
}
