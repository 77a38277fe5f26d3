/*
 * Logs a user in and stores the session it returns. The view gets a progress state that both
 * callbacks close. A non-200 code shows the server message as a toast, and request errors go to
 * HttpErrorHelper. On code 200 the token is stored first, then any MQTT credentials are copied to
 * GenApp, the Mqtt settings and preferences, and only after that is the view told.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.LoginBody
import cn.garberio.zcyj.ui.mvpview.LoginMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 功能描述：LoginPresenter
 */
class  LoginPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LoginMvpView>() {


    fun login(account:String,pwd:String){
        mvpView?.onPost("正在登录")

        subscribeX(api.login(LoginBody(account,pwd)).runOnMainThread(), { vo ->
            mvpView?.onPostEnd()
            if(vo.code != 200){
                ToastUtil.showShort(vo.message!!)
            }else{
                // The token goes on RetrofitInterceptor before anything else, so later requests
                // through that interceptor carry it; the "user_token" value saved next is read
                // back from that same field.
                RetrofitInterceptor.token = vo.data?.token!!
                GenApp.preferencesHelper.saveConfig("user_token",RetrofitInterceptor.token)
                // MQTT setup runs only when the reply includes mqttUserDto; without it
                // LoginSuccess still fires and the earlier GenApp and Mqtt values stay untouched.
                if (vo.data?.mqttUserDto != null){
                    GenApp.mqttUserName = vo.data?.mqttUserDto?.username!!
                    GenApp.mqttPwd = vo.data?.mqttUserDto?.password!!
                    GenApp.mqttTopic = vo.data?.mqttUserDto?.topic!!

                    Mqtt.userName = GenApp.mqttUserName
                    Mqtt.password = GenApp.mqttPwd
                    Mqtt.topic = GenApp.mqttTopic
                    // The MQTT user name also serves as the client id.
                    Mqtt.clientId = GenApp.mqttUserName

                    // the agent id is the second "_"-separated part of the MQTT user name
                    GenApp.AGENT_ID = GenApp.mqttUserName.split("_")[1].toInt()

                    GenApp.preferencesHelper.saveConfig("mqtt_username",GenApp.mqttUserName)
                    GenApp.preferencesHelper.saveConfig("mqtt_pwd",GenApp.mqttPwd)
                    GenApp.preferencesHelper.saveConfig("mqtt_topic",GenApp.mqttTopic)
                }
                // Called last, after the token and any MQTT state are stored.
                mvpView?.LoginSuccess(vo)
            }
        }, { e ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(e)
        })


    }
}
