package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.LoginForm
import cn.garberio.yimancang.pojo.LoginRD
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.ui.mvpview.LoginMvpView
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class LoginPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LoginMvpView>() {

    /**
     * Signs in with phone and password. On code 200 the MQTT account of the reply is kept (as the
     * SMS sign-in does) and the view gets the session; any other code shows the server message.
     */
    fun loginByPwd(phone: String, pwd: String) {
        mvpView?.onPost()
        api.loginByPwd(LoginForm(phone, pwd)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                saveMqttUser(it.data)
                mvpView?.loginByPwdSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Signs in with the code of a WeChat authorisation. The view decides from the reply whether
     * the WeChat account still has to be bound to a phone number.
     */
    fun wxLogin(code: String?) {
        mvpView?.onPost()
        api.socialLogin(code).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                saveMqttUser(it.data)
                mvpView?.wxLoginSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun pushRegistration(body: PushBody) {
        api.pushRegistration(body).runOnMainThread().subscribeX({
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    private fun saveMqttUser(data: LoginRD?) {
        val mqttUser = data?.mqttUser ?: return
        GenApp.mqttUserName = mqttUser.username ?: ""
        GenApp.mqttPwd = mqttUser.password ?: ""
        GenApp.mqttTopic = mqttUser.topic ?: ""
        GenApp.preferencesHelper.saveConfig("mqtt_username", GenApp.mqttUserName)
        GenApp.preferencesHelper.saveConfig("mqtt_pwd", GenApp.mqttPwd)
        GenApp.preferencesHelper.saveConfig("mqtt_topic", GenApp.mqttTopic)
        Mqtt.userName = GenApp.mqttUserName
        Mqtt.password = GenApp.mqttPwd
        Mqtt.topic = GenApp.mqttTopic
        Mqtt.clientId = GenApp.mqttUserName + "_" + CommonUtil.fetchRandomNum()
    }
}
