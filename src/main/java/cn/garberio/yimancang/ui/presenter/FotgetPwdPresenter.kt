/*
 * Handles the forgot-password flow in two calls: sendCode requests a verification code for a phone
 * number, then forgetPwd submits the phone, that code and the new password. Both calls show a busy
 * state with onPost and clear it with onPostEnd on both the success and the error path, before the
 * response is handled.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ForgetBody
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.yimancang.ui.mvpview.FotgetPwdMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FotgetPwdPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<FotgetPwdMvpView>(){

    /**
     * 忘记密码：获取验证码
     */
    fun sendCode(phone:String,type:Int){
        mvpView?.onPost()
        // type is passed unchanged in SendCodeBody next to the phone; code 200 means the code was
        // sent, and any other code toasts the server message.
        subscribeX(
            api.sendCode(SendCodeBody(phone,type))
                .runOnMainThread(),
            Consumer {
                mvpView?.onPostEnd()
                when(it.code){
                    200->{
                        mvpView?.sendCode()
                    }
                    else->{
                        ToastUtil.showShort(it.message!!)
                    }
                }
            },
            Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * 修改忘记密码
     */
    fun forgetPwd(phone:String,code:String,password:String){
        mvpView?.onPost()
        subscribeX(
            api.forgetPwd(ForgetBody(phone,code,password))
                .runOnMainThread(),
            Consumer {
                mvpView?.onPostEnd()
                // Unlike sendCode, success here is read from the success flag rather than from
                // code; a null flag throws.
                if(it.success!!){
                    mvpView?.forgetPwd(it)
                }else{
                    ToastUtil.showShort(it.message!!)
                }
            },
            Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }




}
