/*
 * Drives the phone login screen by sending one HttpApi request per method, switching the reply to
 * the main thread, and calling onPost before the request and onPostEnd first in both the success
 * and the error callback. Where the reply is checked, code 200 counts as success and any other
 * code shows the server message as a short toast. Both login paths share one success routine. It
 * sets the session token on RetrofitInterceptor and the MQTT credentials on GenApp and Mqtt, and
 * saves them through GenApp.preferencesHelper. Only then does it hand the reply to the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.LoginPhoneBody
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.yimancang.pojo.SocialRegisterBody
import cn.garberio.yimancang.ui.mvpview.PhoneLoginMvpView
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class PhoneLoginPresenter @Inject constructor(var api: HttpApi) : BasePresenter<PhoneLoginMvpView>() {
    /**
     * type defaults to 1 when omitted; the view's sendCode callback fires only for code 200.
     */
    fun sendCode(phone:String,type:Int = 1){
        mvpView?.onPost()
        api.sendCode(SendCodeBody(phone,type)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            val code = it.code
            if (code==200){
                mvpView?.sendCode()
            }else{
                // message is force-unwrapped, so a non-200 reply with no message throws inside
                // this callback instead of showing a toast.
                ToastUtil.showShort(it.message!!)
            }
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })

    }

    fun bindWx(phone:String,smsCode:String,socialId:Int,inviteCode:String?=null){
        // phone.toLong() runs before onPost, so a phone string that is not a plain number throws
        // NumberFormatException here and the view never enters its posting state.
        val socialRegisterBody = SocialRegisterBody(smsCode, phone.toLong(),inviteCode,socialId,0)
        mvpView?.onPost()
        api.socialRegister(socialRegisterBody).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            val code = it.code
            if (code==200){
                // Each required field is checked as it is read, so a reply missing only the MQTT
                // topic throws after the token has already been set and saved under user_token.
                RetrofitInterceptor.token = it.data?.token?:throw NullPointerException()
                GenApp.preferencesHelper.saveConfig("user_token",RetrofitInterceptor.token)
                GenApp.mqttUserName = it.data?.mqttUser?.username?:throw NullPointerException()
                GenApp.mqttPwd = it.data?.mqttUser?.password?: throw NullPointerException()
                GenApp.mqttTopic = it.data?.mqttUser?.topic?: throw NullPointerException()
                Mqtt.userName = GenApp.mqttUserName
                Mqtt.password = GenApp.mqttPwd
                Mqtt.topic = GenApp.mqttTopic
                // The client id joins the MQTT user name and a fetched random value with an
                // underscore, e.g. user name u1 and value 42 give u1_42.
                Mqtt.clientId = GenApp.mqttUserName+"_"+CommonUtil.fetchRandomNum()
                GenApp.preferencesHelper.saveConfig("mqtt_username", GenApp.mqttUserName)
                GenApp.preferencesHelper.saveConfig("mqtt_pwd",  GenApp.mqttPwd)
                GenApp.preferencesHelper.saveConfig("mqtt_topic", GenApp.mqttTopic)
                Mqtt.userName = GenApp.mqttUserName
                Mqtt.password = GenApp.mqttPwd
                Mqtt.topic = GenApp.mqttTopic
                // The view is notified only after the token and every MQTT field are stored both
                // in memory and in preferences.
                mvpView?.loginSuccess(it)
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },{
            mvpView?.onPostEnd()
        })

    }

    fun loginByCode(phone:String,code:String,inviteCode: String? = null){
        mvpView?.onPost()
        api.loginByCode(LoginPhoneBody(phone,code,inviteCode)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            // Inside this lambda, code is the response code and shadows the SMS code parameter of
            // loginByCode.
            val code = it.code
            if (code==200){
                RetrofitInterceptor.token = it.data?.token?:throw NullPointerException()
                GenApp.preferencesHelper.saveConfig("user_token",RetrofitInterceptor.token)
                GenApp.mqttUserName = it.data?.mqttUser?.username?:throw NullPointerException()
                GenApp.mqttPwd = it.data?.mqttUser?.password?: throw NullPointerException()
                GenApp.mqttTopic = it.data?.mqttUser?.topic?: throw NullPointerException()
                Mqtt.userName = GenApp.mqttUserName
                Mqtt.password = GenApp.mqttPwd
                Mqtt.topic = GenApp.mqttTopic
                Mqtt.clientId = GenApp.mqttUserName+"_"+CommonUtil.fetchRandomNum()
                GenApp.preferencesHelper.saveConfig("mqtt_username", GenApp.mqttUserName)
                GenApp.preferencesHelper.saveConfig("mqtt_pwd",  GenApp.mqttPwd)
                GenApp.preferencesHelper.saveConfig("mqtt_topic", GenApp.mqttTopic)
                Mqtt.userName = GenApp.mqttUserName
                Mqtt.password = GenApp.mqttPwd
                Mqtt.topic = GenApp.mqttTopic
                mvpView?.loginSuccess(it)
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * The reply is not inspected; success and failure both just clear the posting state, and
     * failure also goes to HttpErrorHelper.ofMsg.
     */
    fun pushRegistration(body: PushBody){
        mvpView?.onPost()
        api.pushRegistration(body).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })

    }
}
