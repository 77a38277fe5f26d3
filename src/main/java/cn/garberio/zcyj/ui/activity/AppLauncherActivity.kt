/*
 * At start-up, copies the saved login and MQTT settings from preferences into the GenApp and Mqtt
 * globals. It then opens GuideActivity on the first run or MerchantMainActivity on later runs, and
 * finishes itself in both cases. The first-run flag lives in the "share" preferences file.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent

class AppLauncherActivity : AppCompatActivity() {
    var isFirstRun:Boolean=false
    /**
     * Read once when the object is built, then read again in onCreate.
     */
    var token: String = GenApp.preferencesHelper.getStringConfig("user_token")!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token= GenApp.preferencesHelper.getStringConfig("user_token")!!
        // Only a non-empty token is set here; the non-first-run branch below sets the token again
        // without checking it.
        if (token.isNotEmpty()) {
            RetrofitInterceptor.setToken(token)
        }
        GenApp.MID= GenApp.preferencesHelper.getIntConfig("user_id")
        GenApp.mqttUserName = GenApp.preferencesHelper.getStringConfig("mqtt_username")!!
        GenApp.mqttPwd = GenApp.preferencesHelper.getStringConfig("mqtt_pwd")!!
        GenApp.mqttTopic = GenApp.preferencesHelper.getStringConfig("mqtt_topic")!!
        GenApp.merchantId = GenApp.preferencesHelper.getIntConfig("merchant_Id ")
        if (GenApp.mqttUserName.isNotEmpty()){
            // The agent id is the second underscore-separated part of the MQTT user name, for
            // example "u_42_x" gives 42.
            GenApp.AGENT_ID =  GenApp.mqttUserName.split("_")[1].toInt()
            Mqtt.userName =  GenApp.mqttUserName
            Mqtt.password =  GenApp.mqttPwd
            Mqtt.topic =  GenApp.mqttTopic
            // The MQTT client id reuses the user name.
            Mqtt.clientId =  GenApp.mqttUserName
        }
        // 第一次的设置值应该为true(默认第一次启动) ，注意不同的key
        val sharedPreferences = getSharedPreferences("share", Context.MODE_PRIVATE)
        // A missing key counts as the first run.
        isFirstRun = sharedPreferences.getBoolean("isFirstRun", true)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        if (isFirstRun) {
            // 第一次进入，则更改isFirstRun的值，下回就不会为true
            editor.putBoolean("isFirstRun", false)
            // The flag is saved as false before the guide opens, so later launches go straight to
            // the main screen.
            editor.apply()
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            RetrofitInterceptor.setToken(token)
            startActivity(Intent(this, MerchantMainActivity::class.java))
            finish()
        }
    }

}
