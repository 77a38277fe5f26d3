/*
 * Sends audit decisions for after-sale requests to HttpApi and reports the outcome to the attached
 * ToAuditFragmentMvpView. Every action method branches on type: 1 uses the exchange endpoints, and
 * any other value uses the refund endpoints. Each action shows a wait message through onPost
 * before the request and calls onPostEnd in both callbacks. A 200 code then leads to agreeSuccess
 * or rejectSuccess, while any other code shows the server message as a toast. mvpView is
 * null-checked throughout, so results that arrive after the view detaches are dropped.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.GetRefundTableBody
import cn.garberio.zcyj.pojo.ReceiveBody
import cn.garberio.zcyj.pojo.RejectRefundBody
import cn.garberio.zcyj.ui.mvpview.ToAuditFragmentMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ToAuditFragmentPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ToAuditFragmentMvpView>() {

    /**
     * Loads one page of the refund table for the current GenApp.merchantId, with the literals 0
     * and 20 fixed in the body. Success hands the raw response to the view, but failure goes only
     * to HttpErrorHelper, so the view gets no callback on errors.
     */
    fun getRefundTable(page:Int) {
        api.getRefundTable(GetRefundTableBody(0, page, 20, merchantId = GenApp.merchantId)).runOnMainThread().subscribeX({
            mvpView?.getRefundTable(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }
    /**
     * Approves a request: type 1 calls agressExchange and any other type (0, 2, etc.) calls
     * agreeRefund, both keyed by id alone.
     */
    fun agree(type:Int, id:String){
        mvpView?.onPost("请稍等")
        if (type==1){
            api.agressExchange(id).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                // A response that arrives is not enough to count as success; only code 200
                // triggers agreeSuccess, and any other code is shown to the user instead.
                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.agreeSuccess()
                }
            },{
                // onPostEnd runs on the error path as well, so the wait indicator started by
                // onPost closes whether the call fails or succeeds.
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }else{
            api.agreeRefund(id).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.agreeSuccess()
                }

            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }
    }
    /**
     * Rejects a request with a reason; both branches wrap id and reason in the same
     * RejectRefundBody type.
     */
    fun reject(type:Int, id:String,reason:String){
        mvpView?.onPost("请稍等")
        if (type==1){
            api.rejectExchange(RejectRefundBody(id,reason)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.rejectSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }else{
            api.rejectRefund(RejectRefundBody(id,reason)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.rejectSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }
    }
    /**
     * Confirms receipt of returned goods, reusing agreeSuccess so the view handles it like an
     * approval.
     */
    fun confirmReceive(type:Int, id:String){
        mvpView?.onPost("请稍等")
        if (type==1){
            api.agreeReceiveExchange(ReceiveBody(id)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.agreeSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }else{
            api.agreeReceiveRefund(ReceiveBody(id)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.agreeSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }
    }
    /**
     * Refuses receipt with a reason, reusing rejectSuccess and RejectRefundBody from the reject
     * flow.
     */
    fun rejectReceive(type:Int, id:String,reason:String){
        mvpView?.onPost("请稍等")
        if (type==1){
            api.rejectReceiveExchange(RejectRefundBody(id,reason)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.rejectSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }else{
            api.rejectReceiveRefund(RejectRefundBody(id,reason)).runOnMainThread().subscribeX({
                mvpView?.onPostEnd()

                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    mvpView?.rejectSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }
    }

}
