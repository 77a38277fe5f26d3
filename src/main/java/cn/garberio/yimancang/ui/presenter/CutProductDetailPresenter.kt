/*
 * Loads one bargain product's detail for its page and starts a bargain on it. getCutDetail records
 * bargainId and drives the page states: onLoading, then onPageSuccess or onDataError. startBargain
 * reuses that id with the discount id chosen in the dialog, so it depends on getCutDetail having
 * run first.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.BargainDetailBody
import cn.garberio.yimancang.pojo.startBargainBody
import cn.garberio.yimancang.ui.mvpview.CutProductDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class CutProductDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<CutProductDetailMvpView>() {

    /**
     * The bargain shown; startBargain starts it.
     */
    var bargainId = 0

    fun getCutDetail(aliasId: String, bargainId: Int) {
        // Set before the request, so a start from the dialog targets this bargain even while the
        // detail is still loading.
        this.bargainId = bargainId
        mvpView?.onLoading("")
        subscribeX(runOnMainThread(api.getCutDetail(BargainDetailBody(aliasId, bargainId))), {
            when (it.code) {
                200 -> {
                    // onPageSuccess comes before the data so the page leaves its loading state
                    // first.
                    mvpView?.onPageSuccess()
                    mvpView?.getCutDetailSuccess(it)
                }
                else -> {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            // A thrown error gives onDataError an empty string, while a failing reply gives it the
            // server message.
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 发起砍价 with the SKU chosen in the start dialog (its discount id) for the bargain bargainId.
     */
    fun startBargain(discountId: String, quantity: Int, aliasId: String) {
        mvpView?.onPost()
        // The discount id is parsed with toInt here, so it must be a decimal integer.
        subscribeX(runOnMainThread(api.startBargain(startBargainBody(GenApp.UID, bargainId, discountId.toInt()))), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> mvpView?.startBargainSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
