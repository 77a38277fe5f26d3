/*
 * Lets the user submit a name and ID number for identity authentication, and shows either the form
 * or a success panel depending on the authentication flag in the user info. Tapping confirm saves
 * both values to preferences and asks the presenter to start authentication. When the screen is
 * reached through a deep link whose scheme contains "yimancang", initIntent restores the session
 * token, user fields and MQTT credentials from preferences, then reports the saved name and ID
 * through notifyAuthentication. onResume fetches user info each time the screen returns and also
 * rechecks the current intent.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AuthenticationBean
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.ui.mvpview.WalletCertificationMvpView
import cn.garberio.yimancang.ui.presenter.WalletCertificationPresenter
import cn.garberio.yimancang.utils.CommonUtil

import kotlinx.android.synthetic.main.activity_wallet_certification.*

import javax.inject.Inject

class WalletCertificationActivity : BaseActivity(), WalletCertificationMvpView {

    override fun getContentViewId(): Int = R.layout.activity_wallet_certification

    @Inject
    lateinit var mPresenter: WalletCertificationPresenter


    override fun getAuthentication(it: AuthenticationBean) {
        // The returned string is parsed as a URI and handed to whichever app handles ACTION_VIEW
        // for it.
        val firstPageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.data))
        startActivity(firstPageIntent)
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        GenApp.authentication = it.data!!.authentication!!
        // Only the value 1 counts as authenticated; any other value shows the form again.
        if (GenApp.authentication == 1) {
            rl_content.visibility = View.GONE
            rl_success.visibility = View.VISIBLE
        } else {
            rl_content.visibility = View.VISIBLE
            rl_success.visibility = View.GONE
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_confirm) {
            val name = et_name.text.toString().trim()
            val idcard = et_idcard.text.toString().trim()
            // Both values are saved before the request so that notifyAuthentication can send the
            // same pair later, after the app comes back through a deep link.
            GenApp.preferencesHelper.saveConfig("id_name", name)
            GenApp.preferencesHelper.saveConfig("id_card", idcard)
            mPresenter.authentication(idcard, name)

        }
    }


    override fun onResume() {
        super.onResume()

        mPresenter.getUserInfo()
        // Checking the intent here handles a deep link that launched the activity; onNewIntent
        // covers one that arrives while the activity already exists.
        initIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        initIntent(intent)
    }

    fun initIntent(intent: Intent?) {
        val data = intent?.data

        // A URI without a scheme is treated as an empty scheme and ignored.
        if (data != null
            && (data.scheme ?: "").contains("yimancang")
        ) {

            // Restores the session from preferences; each of these keys must exist, because every
            // read is forced non-null.
            RetrofitInterceptor.setToken(
                GenApp.preferencesHelper.getStringConfig(
                    "user_token"
                )!!
            )
            GenApp.UID = GenApp.preferencesHelper.getIntConfig("user_id")
            GenApp.inviteCode =
                GenApp.preferencesHelper.getStringConfig(
                    "user_invite_code"
                )!!
            
            GenApp.nickname = GenApp.preferencesHelper.getStringConfig("user_name")!!

            GenApp.mqttUserName = GenApp.preferencesHelper.getStringConfig("mqtt_username")!!
            GenApp.mqttPwd = GenApp.preferencesHelper.getStringConfig("mqtt_pwd")!!
            GenApp.mqttTopic = GenApp.preferencesHelper.getStringConfig("mqtt_topic")!!

            Mqtt.setUserName(GenApp.mqttUserName)
            Mqtt.setPassword(GenApp.mqttPwd)
            Mqtt.setTopic(GenApp.mqttTopic)
            // The client id is the MQTT user name followed by an underscore and a random number.
            Mqtt.setClientId(GenApp.mqttUserName + "_" + CommonUtil.fetchRandomNum())

            notifyAuthentication()
        }
    }

    fun notifyAuthentication() {
        val idcard = et_idcard.text.toString().trim()

        // The name and ID are taken from the values saved on confirm, not from the form fields.
        val idName = GenApp.preferencesHelper.getStringConfig("id_name")
        val idCard = GenApp.preferencesHelper.getStringConfig("id_card")

        mPresenter.notifyAuthentication(idCard, idName)

    }

    /**
     * Presenter callback; fetching user info again updates which panel is shown.
     */
    override fun initAuthentication() {
        mPresenter.getUserInfo()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        // Attached right after injection, because onResume and the click handlers use mPresenter.
        mPresenter.attachView(this)

    }


}
