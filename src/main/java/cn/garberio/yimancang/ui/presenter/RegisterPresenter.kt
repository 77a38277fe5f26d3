/*
 * Runs registration: send an SMS code, register with it, then sign in and register the device for
 * push. Each request sends a code 200 reply to the view and shows the server message for other
 * codes. loginByPwd copies the MQTT account into GenApp, the saved preferences and the Mqtt client
 * settings before the view hears of success, the same steps as LoginPresenter.saveMqttUser.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.LoginForm
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.pojo.RegisterBody
import cn.garberio.yimancang.ui.mvpview.RegisterMvpView
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.pojo.SendCodeBody

import javax.inject.Inject

class RegisterPresenter @Inject constructor(var api: HttpApi) : BasePresenter<RegisterMvpView>() {

    /** Sends the SMS code of the given type (0 = registration) to phone. */
    fun sendCode(phone: String, type: Int) {
        mvpView?.onPost()
        api.sendCode(SendCodeBody(phone, type)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                // sendCode() carries no data; the view only learns that the code was sent.
                mvpView?.sendCode()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun register(phone: String, code: String, pwd: String, inviteCode: String?) {
        mvpView?.onPost()
        // inviteCode may be null and is put into the RegisterBody as it is.
        api.register(RegisterBody(phone, code, pwd, inviteCode)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.registerSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /** Signs the new user in with the phone and password just registered, keeping the MQTT account. */
    fun loginByPwd(phone: String, pwd: String) {
        mvpView?.onPost()
        api.loginByPwd(LoginForm(phone, pwd)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                // Without an mqttUser in the reply the stored MQTT account stays as it was, yet
                // the view still gets the success.
                val mqttUser = it.data?.mqttUser
                if (mqttUser != null) {
                    // A missing username, password or topic becomes an empty string before it is
                    // saved.
                    GenApp.mqttUserName = mqttUser.username ?: ""
                    GenApp.mqttPwd = mqttUser.password ?: ""
                    GenApp.mqttTopic = mqttUser.topic ?: ""
                    GenApp.preferencesHelper.saveConfig("mqtt_username", GenApp.mqttUserName)
                    GenApp.preferencesHelper.saveConfig("mqtt_pwd", GenApp.mqttPwd)
                    GenApp.preferencesHelper.saveConfig("mqtt_topic", GenApp.mqttTopic)
                    Mqtt.userName = GenApp.mqttUserName
                    Mqtt.password = GenApp.mqttPwd
                    Mqtt.topic = GenApp.mqttTopic
                    // The client id joins the username and CommonUtil.fetchRandomNum() with an
                    // underscore.
                    Mqtt.clientId = GenApp.mqttUserName + "_" + CommonUtil.fetchRandomNum()
                }
                mvpView?.loginByPwdSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun pushRegistration(body: PushBody) {
        // The reply is ignored; only a failed request reaches HttpErrorHelper.
        api.pushRegistration(body).runOnMainThread().subscribeX({
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
