/*
 * Lists, adds and edits the merchant's bank cards through HttpApi and drives the loading state of
 * MyBankCardMvpView around each request. Each method first calls onLoading. On any reply it calls
 * onPageSuccess before checking the code, so loading ends even when the server rejects the
 * request. On a request error it calls onDataError and passes the throwable to
 * HttpErrorHelper.ofMsg. All three calls send a QueryBankBody, each filled with a different set of
 * fields.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryBankBody
import cn.garberio.zcyj.ui.mvpview.MyBankCardMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MyBankCardPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyBankCardMvpView>() {

    fun queryBank() {
        mvpView?.onLoading("")
        api.queryBank(
            QueryBankBody(
                merchantId = GenApp.merchantId
            )
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                if (it.code == 200) {
                    // The whole response, not only its data, is passed to initBankList, so the
                    // view reads the list out of it.
                    mvpView?.initBankList(it)
                } else {
                    // Only the toast marks a rejected query; the page has already left its loading
                    // state above.
                    ToastUtil.showShort(it.message ?: "")
                }
            }, Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun addBank(
        bankName: String,
        branchName: String,
        holdName: String,
        bankNum: String,
        phone: String
    ) {
        mvpView?.onLoading("")
        // merchantId ties the new card to the current merchant, and adminId comes from GenApp.MID.
        api.addBank(
            QueryBankBody(
                merchantId = GenApp.merchantId,
                bankName = bankName,
                branchName = branchName,
                holdName = holdName,
                bankNum = bankNum,
                phone = phone,
                adminId = GenApp.MID
            )
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                if (it.code == 200) {
                    mvpView?.addSuccess()
                } else {
                    ToastUtil.showShort(it.message ?: "")
                }
            }, Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)

            })
    }


    fun editBank(
        id: Int,
        bankName: String,
        branchName: String,
        holdName: String,
        bankNum: String,
        phone: String
    ) {
        mvpView?.onLoading("")
        // The edit body names the card by id and carries no merchantId, unlike the add body, so
        // the server must find the card from id alone.
        api.editBank(
            QueryBankBody(
                bankName = bankName,
                branchName = branchName,
                holdName = holdName,
                bankNum = bankNum,
                phone = phone,
                adminId = GenApp.MID,
                id = id
            )
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                if (it.code == 200) {
                    // Edits reuse addSuccess, so the view handles a finished add and a finished
                    // edit through the same callback.
                    mvpView?.addSuccess()
                } else {
                    ToastUtil.showShort(it.message ?: "")
                }
            }, Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)

            })
    }
}
