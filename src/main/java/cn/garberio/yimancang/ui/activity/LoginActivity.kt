/*
 * Runs the login screen, which supports phone-and-password login and WeChat OAuth login. The
 * injected LoginPresenter makes the network calls and reports back through wxLoginSuccess or
 * loginByPwdSuccess. Both of those end in prepare4Login, which stores the session in GenApp and in
 * preferences, registers for push and opens MainActivity. WeChat results arrive as EventBus
 * events. The activity must be registered on the bus in initViews and unregistered in onDestroy,
 * and onActivityInject must attach the view before any presenter callback can reach it.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginRD
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.pojo.WxLoginVo
import cn.garberio.yimancang.ui.mvpview.LoginMvpView
import cn.garberio.yimancang.ui.presenter.LoginPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.JsonUtil
import cn.garberio.yimancang.utils.NumberTextUtil
import cn.garberio.yimancang.utils.PhoneNumberTextWatcher
import cn.garberio.yimancang.wxapi.UserInfo
import cn.garberio.yimancang.wxapi.WxCodeEvent

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseActivity(), LoginMvpView, TextView.OnEditorActionListener {


    /**
     * Created in initViews; until then it is null and the safe-call sendReq in onClick does
     * nothing.
     */
    private var api: IWXAPI? = null

    override fun getContentViewId(): Int = R.layout.activity_login

    @Inject
    lateinit var mPresenter: LoginPresenter

    /**
     * These two are assigned only by the login button path in onClick, not by the keyboard Done
     * path.
     */
    var phone = ""
    var pwd = ""

    var weUserInfo: UserInfo? = null


    /**
     * When the server flags needRegister, userSocialId is handed to PhoneLoginActivity so the
     * account can be finished by phone; otherwise the data is treated like a password login. Each
     * !! throws if data, the flag or the id is absent.
     */
    override fun wxLoginSuccess(it: WxLoginVo) {
        if(it.data!!.needRegister!!){
            val userBundle = Bundle()
            userBundle.putInt("social_id", it.data!!.userSocialId!!)
            startActivity(ll_wechat,PhoneLoginActivity::class.java, userBundle)

        } else {
            prepare4Login(it.data!!)
        }
    }


    override fun loginByPwdSuccess(it: LoginVo) {
        prepare4Login(it.data!!)
    }

    /**
     * The token is given to RetrofitInterceptor before the pushRegistration request below is
     * issued. Any missing field throws at its !!, stopping the method with earlier assignments
     * already made.
     */
    private fun prepare4Login(it: LoginRD) {
        RetrofitInterceptor.setToken(it.token!!)

        GenApp.UID = it.id!!

        GenApp.token = it.token!!
        GenApp.phone = it.phone!!
        GenApp.authentication = it.authentication!!
        GenApp.inviteCode = it.inviteCode!!

        GenApp.preferencesHelper
                .apply {
                    // The id is saved as an Int here, while GenApp.UID keeps the value as
                    // received.
                    saveConfig("user_id", it.id!!.toInt())
                    saveConfig("user_name", it.nickname)
                    saveConfig("user_token", it.token)
                    saveConfig("user_phone", it.phone)
                    saveConfig("user_invite_code", it.inviteCode)
                }

        GenApp.position = 0


        GenApp.pushToken = JPushInterface.getRegistrationID(this)


        // PushBody is built from the user id, the app versionName, the device brand, the constant
        // 1, the versionCode and the JPush registration id, in that order.
        mPresenter.pushRegistration(PushBody(GenApp.UID,
                packageManager.getPackageInfo(packageName, 0).versionName,
                Build.BRAND,
                1,
                packageManager.getPackageInfo(packageName, 0).versionCode,
                GenApp.pushToken
        ))

        startActivity(Intent(this, MainActivity::class.java))
        // Finishing here removes the login screen, so Back from MainActivity does not return to
        // it.
        finish()
    }


    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        GenApp.bus.register(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        // Saved values are appended before the watcher is attached, so this prefilled text does
        // not pass through PhoneNumberTextWatcher.
        et_account.text.append(GenApp.preferencesHelper.getStringConfig("user_phone"))
        et_pwd.text.append(GenApp.preferencesHelper.getStringConfig("user_password"))
        val textWatcher = PhoneNumberTextWatcher(et_account)
        et_account.addTextChangedListener(textWatcher)

        // These locals shadow the fields. The account is reformatted through NumberTextUtil only
        // when both a phone and a password were saved.
        var phone = GenApp.preferencesHelper.getStringConfig("user_phone")
        var pwd = GenApp.preferencesHelper.getStringConfig("user_password")
        if(!phone.isNullOrEmpty() && !pwd.isNullOrEmpty()){
            NumberTextUtil().getBlankNumberText(et_account,phone)
            et_pwd.setText(pwd)
        }

        // The password starts masked, which matches ad = 0 and the eye_close icon.
        et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        et_pwd.setSelection(et_pwd.text.length)
        et_account.setSelection(et_account.text.length)

        iv_eye.setOnClickListener(this)
        tv_login_now.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_forget_pwd.setOnClickListener(this)
        tv_login_phone.setOnClickListener(this)
        ll_wechat.setOnClickListener(this)

        et_pwd.setOnEditorActionListener(this)
        tv_user_agreement.setOnClickListener(this)
    }

    /**
     * The `!!` throws on a null view. Branches compare identity against the synthetic view
     * references.
     */
    override fun onClick(v: View?) {
        if (v!! === iv_back) {
            finish()
        } else if (v === tv_user_agreement) {
            val userBundle = Bundle()
            userBundle.putString("title", "用户协议")
            userBundle.putString("url", "http://app-api.example/api/pweb/h5/userProtocol")
            startActivity(v,WebActivity::class.java,userBundle)

        } else if (v === iv_eye) {


            // ad flips between 0 (masked, closed eye) and 1 (visible, open eye) on each tap.
            if (ad == 0) {

                ad = 1
                iv_eye.setImageResource(R.mipmap.eye_open)
                //显示密码
                et_pwd.transformationMethod = HideReturnsTransformationMethod
                        .getInstance()
            } else {
                ad = 0
                iv_eye.setImageResource(R.mipmap.eye_close)
                //隐藏密码
                et_pwd.transformationMethod = PasswordTransformationMethod
                        .getInstance()

            }
        } else if (v === tv_login_now) {
            // All spaces are stripped, so a display form such as "138 0013 8000" becomes
            // "13800138000" before the phone check.
            val account = et_account.text.toString().trim().replace((" ").toRegex(), "")
            val pwd = et_pwd.text.toString().trim()
            // The phone is checked before the password, so only the first failing rule is
            // reported.
            if (!CommonUtil.isPhoneNumber(account)) {
                ToastUtil.showShort("请输入手机号")
                return
            }
            if (pwd.isEmpty()) {
                ToastUtil.showShort("请输入密码")
                return
            }

            this.phone = account
            this.pwd = pwd
            //登录请求
            mPresenter.loginByPwd(account,pwd)
        } else if (v === tv_register) {
            startActivity(Intent(this, RegisterActivity::class.java))
        } else if (v === tv_forget_pwd) {
            startActivity(Intent(this, ForgetPwdActivity::class.java))
        } else if (v === tv_login_phone) {
            // Request code 2000 is matched in onActivityResult.
            startActivityForResult(Intent(this,PhoneLoginActivity::class.java),2000)
        } else if (v === ll_wechat) {
            // send oauth request
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks WeChat to authorize access to the user's profile.
            req.scope = "snsapi_userinfo"
            api?.sendReq(req)
        }
    }


    /**
     * Holds the password visibility state read by the iv_eye branch of onClick.
     */
    var ad = 0

    /**
     * Keyboard Done on the password field repeats the button's validation. The method returns true
     * for every action, so the editor event is always consumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            val account = et_account.text.toString().trim().replace((" ").toRegex(), "")
            val pwd = et_pwd.text.toString().trim()
            if (!CommonUtil.isPhoneNumber(account)) {
                ToastUtil.showShort("请输入手机号")
                return true
            }
            if (pwd.isEmpty()) {
                ToastUtil.showShort("请输入密码")
                return true
            }

            mPresenter.loginByPwd(account,pwd)
        }
        return true
    }

    /**
     * Receives the WeChat profile from EventBus, keeps it in weUserInfo, logs it as formatted JSON
     * and logs in with its openid.
     */
    @Subscribe
    fun fetchWXUserInfo(userInfo: UserInfo){
        weUserInfo = userInfo
        val openid = userInfo.openid
        val nickname = userInfo.nickname
        val headimgurl = userInfo.headimgurl
        val province = userInfo.province
        val city = userInfo.city
        val area = province + city
        val unionid = userInfo.unionid
        Log.d("weChat_user", "we_user_info:"+ JsonUtil.formatJson(Gson().toJson(weUserInfo)))

        mPresenter.wxLogin(openid)
    }


    @Subscribe
    fun onWxCode(event: WxCodeEvent) {
        mPresenter.wxLogin(event.code)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful PhoneLoginActivity result closes this screen as well.
        if(requestCode == 2000 && resultCode == RESULT_OK){
            finish()
        }
    }

    /**
     * Back finishes the login screen and opens MainActivity instead of returning to the previous
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // The view is attached right after injection, so the presenter is usable before any click
        // arrives.
        mPresenter.attachView(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initViews, so no events reach the destroyed activity.
        GenApp.bus.unregister(this)
    }




}
