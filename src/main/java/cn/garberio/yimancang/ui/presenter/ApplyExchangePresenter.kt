/*
 * Backs the exchange-application screen. It loads the reason list and the default address, submits
 * a new or edited exchange form, uploads a picked image and drops an image slot. Each request goes
 * through runOnMainThread and then subscribeX. Results reach the view only when one is attached
 * (mvpView?.). Transport errors go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ExchangeForm
import cn.garberio.yimancang.ui.mvpview.ApplyExchangeMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage

import javax.inject.Inject

class ApplyExchangePresenter @Inject constructor(var api: HttpApi) : BasePresenter<ApplyExchangeMvpView>() {

    fun getReasons() {
        // The reply's data is copied into a new ArrayList before reaching the view, and data!!
        // throws inside onNext if it is null.
        api.getReasons()
            .runOnMainThread()
            .subscribeX(
                onNext = {
                    mvpView?.getReasonSuccess(ArrayList(it.data!!))
                },
                onError = {
                    HttpErrorHelper.ofMsg(it)
                }
            )
    }

    fun getDefaultAddress() {
        api.getDefaultAddress()
            .runOnMainThread()
            .subscribeX(
                onNext = {
                    mvpView?.getDefaultAddressSuccess(it)
                },
                onError = {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun postExchange(exchangeForm: ExchangeForm) {
        // onPost runs before the request starts. Both onNext and onError call onPostEnd, so the
        // view's pending state ends on either outcome.
        mvpView?.onPost()
        api.postExchange(exchangeForm)
            .runOnMainThread()
            .subscribeX(
                onNext = {
                    mvpView?.onPostEnd()
                    if (it.code != 200) {
                        // A reply with a code other than 200 still arrives in onNext, so its
                        // message is shown as a toast instead of reporting success.
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.postExchangeSuccess(it)
                    }
                },
                onError = {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * Follows the same flow as postExchange, but the success callback receives no reply object.
     */
    fun updateExchange(exchangeForm: ExchangeForm) {
        mvpView?.onPost()
        api.updateExchange(exchangeForm)
            .runOnMainThread()
            .subscribeX(
                onNext = {
                    mvpView?.onPostEnd()
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.updateExchangeSuccess()
                    }
                },
                onError = {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun upload(path: String?) {
        // isNullOrEmpty also smart-casts path to String for uploadImage, so an empty path never
        // reaches the upload.
        if (path.isNullOrEmpty())
            ToastUtil.showShort("文件路径错误")
        else
            uploadImage(this, path, { name ->
                mvpView?.onUploadSucceed(name)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * No request is made here; the view is told directly, and position!! throws on null.
     */
    fun deleteOss(position: Int?) {
        mvpView?.onDeleteSucceed(position!!)
    }
}
