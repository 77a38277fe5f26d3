/*
 * Changes the password for the admin in GenApp.MID. A progress message is shown during the request
 * and ended on both reply and failure. The server message is toasted for any code other than 200,
 * and forgetPwdSuccess is called on 200.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.ChangePwdBody
import cn.garberio.zcyj.ui.mvpview.ChangePwdMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ChangePwdPresenter @Inject constructor( var api: HttpApi) : BasePresenter<ChangePwdMvpView>() {


    fun changePwd(oldPwd:String,pwd:String,confirmPwd:String) {
        mvpView?.onPost("请稍等")
        // The body takes MID, pwd, oldPwd, confirmPwd in that order, which differs from the
        // parameter order. pwd and confirmPwd are sent without being compared here.
        api.changePwd(ChangePwdBody(GenApp.MID,pwd,oldPwd,confirmPwd))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it?.code !=200){
                    ToastUtil.showShort(it?.message!!)
                }else {
                    mvpView?.forgetPwdSuccess()
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
