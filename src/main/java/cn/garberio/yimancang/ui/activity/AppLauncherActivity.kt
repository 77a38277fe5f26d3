/*
 * Restores the saved login session into global state at startup and then routes to the guide or
 * the main screen. Token, user id, invite code, nickname and MQTT credentials are read from
 * GenApp.preferencesHelper and copied into GenApp and Mqtt. A first-run flag in a separate "share"
 * preferences file picks the next screen. The flag is cleared on first launch, and the launcher
 * finishes itself on either path.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.utils.CommonUtil

class AppLauncherActivity : AppCompatActivity() {

    var isFirstRun = false

    // 获取用户信息
    var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! requires a stored string; the interceptor is given a token only when it is
        // non-empty.
        token = GenApp.preferencesHelper.getStringConfig("user_token")!!
        if (token.isNotEmpty()) {
            RetrofitInterceptor.setToken(token)
        }
        // 将用户信息赋值给GenApp
        GenApp.UID = GenApp.preferencesHelper.getIntConfig("user_id")
        GenApp.inviteCode = GenApp.preferencesHelper.getStringConfig("user_invite_code")!!
        GenApp.nickname = GenApp.preferencesHelper.getStringConfig("user_name")!!

        // mqtt
        GenApp.mqttUserName = GenApp.preferencesHelper.getStringConfig("mqtt_username")!!
        GenApp.mqttPwd = GenApp.preferencesHelper.getStringConfig("mqtt_pwd")!!
        GenApp.mqttTopic = GenApp.preferencesHelper.getStringConfig("mqtt_topic")!!

        //将获取的打包好的用户信息赋值组Mqtt 对象
        Mqtt.setUserName(GenApp.mqttUserName)
        Mqtt.setPassword(GenApp.mqttPwd)
        Mqtt.setTopic(GenApp.mqttTopic)
        //将用户名和随机数重组一个新的clientId
        Mqtt.clientId = GenApp.mqttUserName + "_" + CommonUtil.fetchRandomNum()
        Log.d("mqtt clinet", Mqtt.clientId)

        // 是否首次运行
        val pref = getSharedPreferences("share", Context.MODE_PRIVATE)
        // Defaults to true, so a fresh install with no stored flag counts as a first run.
        isFirstRun = pref.getBoolean("isFirstRun", true)
        val edit = pref.edit()


        // All preference reads above happen before the activity's own creation.
        super.onCreate(savedInstanceState)
        // 依赖注入
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)


        if (isFirstRun) {
            // Written as false before leaving, so every later launch goes to MainActivity; apply
            // saves in the background.
            edit.putBoolean("isFirstRun", false)
            edit.apply()
            startActivity(Intent(this, GuideActivity::class.java))
            // Finishing removes the launcher from the back stack, so Back does not return here.
            finish()

        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }


    }

}
