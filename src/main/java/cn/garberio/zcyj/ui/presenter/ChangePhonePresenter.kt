/*
 * Handles a two-step phone change: sendCode requests a code for the given phone, then changePhone
 * submits that phone and the code. Both calls wrap the request in onPost and onPostEnd. onPostEnd
 * is called first on both reply and failure, so the progress message always clears. A reply whose
 * code is not 200 has its server message shown as a toast.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.ChangePhoneBody
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.zcyj.ui.mvpview.ChangePhoneMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ChangePhonePresenter @Inject constructor( var api: HttpApi) : BasePresenter<ChangePhoneMvpView>() {


    fun sendCode(phone:String) {
        mvpView?.onPost("正在发送")
        api.sendCode(SendCodeBody(phone = phone, type = 5))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it?.code !=200){
                    ToastUtil.showShort(it?.message!!)
                }else {
                    mvpView?.sendCodeSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun changePhone(phone:String,code:String) {
        mvpView?.onPost("请稍等")
        // The body uses GenApp.MID as the admin id, not the merchantId used by the brand and order
        // calls.
        api.changePhone(ChangePhoneBody(merchantAdminId = GenApp.MID, code = code, phone = phone))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it?.code !=200){
                    ToastUtil.showShort(it?.message!!)
                }else {
                    mvpView?.changePwdSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
