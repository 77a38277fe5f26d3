/*
 * Walks the consumer sign-in paths through the Backend rule: password, SMS code, WeChat with and
 * without a bound phone, registration, password reset and the agreement link. Each test starts as
 * a guest, queues the server answer, and fills fields through Activity extensions that settle
 * after each tap. It then checks what was sent and the resulting session: GenApp.UID, the stored
 * token and MQTT user, the push registration request and the next started screen. The shared
 * session JSON is the answer every successful sign-in consumes, with coupon variants made by
 * string replacement.
 */
package cn.garberio.yimancang

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.ui.activity.ForgetPwdActivity
import cn.garberio.yimancang.ui.activity.LoginActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.RegisterActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.activity.WechatBindPhoneActivity
import cn.garberio.yimancang.wxapi.WXEntryActivity

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The consumer app's login and registration. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Serves the queued answers and records each request, read back through body() and
     * nextStarted().
     */
    @get:Rule
    val backend = Backend()

    /**
     * Id 9, token tk9 and MQTT username m9 are the values each successful sign-in test expects to
     * find stored afterwards.
     */
    private val session =
            """{"code":200,"data":{"id":9,"token":"tk9","phone":"13800000000","authentication":0,"inviteCode":"AB1234","nickname":"茶客","mqttUser":{"username":"m9","password":"p9","topic":"t9"}}}"""

    @Before
    fun guest() {
        // UID 0 and an empty token make any later non-zero UID or tk9 token provably set by the
        // sign-in under test.
        GenApp.UID = 0
        RetrofitInterceptor.setToken("")
    }

    /**
     * Written as extensions so tests read as login.type(...) and login.tap(...).
     */
    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun android.app.Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Settling lets the request and its answer's handling finish before asserts run.
        backend.settle()
    }

    /**
     * Fetches the recorded request for the path and reads its body as UTF-8 for substring checks.
     */
    private fun body(path: String) = backend.request(path).body.readUtf8()

    @Test
    fun loginWithPhoneAndPasswordSignsInAndOpensTheMainScreen() {
        backend.answer("/capp/v1/users/login-bypassword", session)
        val login = backend.open(LoginActivity::class.java)

        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_pwd, "secret1")
        login.tap(R.id.tv_login_now)

        val body = body("/capp/v1/users/login-bypassword")
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"password\":\"secret1\""))
        assertEquals(9, GenApp.UID)
        assertEquals("tk9", GenApp.preferencesHelper.getStringConfig("user_token"))
        // After a password sign-in the stored user_password is empty, even though a password was
        // typed.
        assertEquals("", GenApp.preferencesHelper.getStringConfig("user_password"))
        assertEquals("m9", Mqtt.userName)
        // Push registration is sent with the uid taken from the session answer.
        assertTrue(body("/capp/v1/push/registration").contains("\"uid\":9"))
        assertEquals(MainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun loginWithoutAPasswordIsRefusedBeforeAnyRequest() {
        val login = backend.open(LoginActivity::class.java)

        login.type(R.id.et_account, "13800000000")
        login.tap(R.id.tv_login_now)

        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        // No recorded request shows the missing password is caught before sending.
        assertTrue(backend.requests("/capp/v1/users/login-bypassword").isEmpty())
    }

    @Test
    fun refusedLoginShowsTheServerMessageAndStaysSignedOut() {
        backend.answer("/capp/v1/users/login-bypassword", """{"code":500,"message":"密码错误"}""")
        val login = backend.open(LoginActivity::class.java)

        login.type(R.id.et_account, "13800000000")
        login.type(R.id.et_pwd, "wrong1")
        login.tap(R.id.tv_login_now)

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, GenApp.UID)
        // A non-200 code shows its message, leaves UID at 0 and starts no screen.
        assertNull(backend.nextStarted())
    }

    @Test
    fun loginWithAnSmsCodeSignsInAndOpensTheMainScreenWithTheNewUserCoupon() {
        // The replace inserts isNew and couponDto just before the nickname key. The JSON stays
        // valid: ..."inviteCode":"AB1234","isNew":1,"couponDto":{...},"nickname":"茶客"...
        backend.answer("/capp/v1/users/login-bycode", session.replace("\"nickname\"",
                "\"isNew\":1,\"couponDto\":{\"reduceMoney\":10,\"title\":\"新人券\"},\"nickname\""))
        val login = backend.open(PhoneLoginActivity::class.java)

        login.type(R.id.et_phone, "13800000000")
        login.tap(R.id.tv_accept_code)
        // The SMS type differs by flow in these tests: 0 for registration, 1 for code login, 2 for
        // WeChat binding and 3 for password reset.
        assertTrue(body("/capp/v1/sms/send/code").contains("\"type\":1"))
        assertEquals("已发送短信验证码", ShadowToast.getTextOfLatestToast())
        login.type(R.id.et_code, "1234")
        login.type(R.id.et_invite_code, "INV123")
        login.tap(R.id.tv_btn_login)

        val body = body("/capp/v1/users/login-bycode")
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"code\":\"1234\"") && body.contains("\"inviteCode\":\"INV123\""))
        assertEquals("tk9", RetrofitInterceptor.getToken())
        assertEquals("m9", GenApp.preferencesHelper.getStringConfig("mqtt_username"))
        backend.request("/capp/v1/push/registration")
        val main = backend.nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1, main.getIntExtra("isNew", 0))
        // reduceMoney 10 from couponDto reaches MainActivity as the Double extra price 10.0.
        assertEquals(10.0, main.getDoubleExtra("price", 0.0), 0.0)
    }

    @Test
    fun smsLoginWithoutACodeIsRefusedBeforeAnyRequest() {
        val login = backend.open(PhoneLoginActivity::class.java)

        login.type(R.id.et_phone, "13800000000")
        login.tap(R.id.tv_btn_login)

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/users/login-bycode").isEmpty())
    }

    @Test
    fun wechatLoginOfAnUnboundAccountAsksForAPhoneNumber() {
        backend.answer("/capp/v1/users/login-bysocial", """{"code":200,"data":{"needRegister":true,"userSocialId":77}}""")
        val login = backend.open(LoginActivity::class.java)
        login.tap(R.id.ll_wechat)

        // WeChat answers on the app's entry screen with the sign-in code
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
                .onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        // The WeChat reply is simulated by building WXEntryActivity and feeding it an OK SendAuth
        // response. Settling lets the social login request it triggers complete.
        backend.settle()

        val path = backend.request("/capp/v1/users/login-bysocial").path!!
        // The code and socialType=0 travel in the request path as query parameters, so the path,
        // not the body, is checked.
        assertTrue(path, path.contains("code=wx-code-1") && path.contains("socialType=0"))
        val next = backend.nextStarted()!!
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
        // needRegister sends the user to phone login, carrying userSocialId 77 as the social_id
        // extra.
        assertEquals(77, next.getIntExtra("social_id", 0))
    }

    @Test
    fun bindingAWechatAccountToAPhoneNumberSignsIn() {
        backend.answer("/capp/v1/users/register-bysocial", session)
        val login = backend.open(PhoneLoginActivity::class.java, Bundle().apply { putInt("social_id", 77) })

        login.type(R.id.et_phone, "13800000000")
        login.tap(R.id.tv_accept_code)
        assertTrue(body("/capp/v1/sms/send/code").contains("\"type\":2"))
        login.type(R.id.et_code, "1234")
        login.tap(R.id.tv_btn_login)

        val body = body("/capp/v1/users/register-bysocial")
        // Here the phone is sent as a bare number, unlike the quoted phone in the other bodies,
        // next to socialId 77 from the extra.
        assertTrue(body, body.contains("\"smsCode\":\"1234\"") && body.contains("\"phone\":13800000000") && body.contains("\"socialId\":77"))
        assertEquals("tk9", RetrofitInterceptor.getToken())
        assertEquals(MainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun wechatBindPhoneScreenHandsTheAccountOnToTheBinding() {
        val screen = backend.open(WechatBindPhoneActivity::class.java, Bundle().apply { putInt("social_id", 77) })

        // The bind button only hands social_id 77 on to PhoneLoginActivity; no request is checked.
        screen.tap(R.id.tv_bind_phone)

        val next = backend.nextStarted()!!
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
        assertEquals(77, next.getIntExtra("social_id", 0))
    }

    @Test
    fun registeringSignsTheNewUserInAndOpensTheMainScreenWithTheCoupon() {
        // The registration answer has no token, so the screen signs in afterwards with the
        // password; both requests are checked below.
        backend.answer("/capp/v1/users/register", """{"code":200,"data":{"isNew":1,"couponDto":{"reduceMoney":10,"title":"新人券"}}}""")
        backend.answer("/capp/v1/users/login-bypassword", session)
        val register = backend.open(RegisterActivity::class.java)

        register.type(R.id.et_phone, "13800000000")
        register.tap(R.id.tv_accept_code)
        assertTrue(body("/capp/v1/sms/send/code").contains("\"type\":0"))
        register.type(R.id.et_code, "1234")
        register.type(R.id.et_pwd, "secret1")
        register.type(R.id.et_confirm_pwd, "secret1")
        register.type(R.id.et_invite_code, "INV123")
        register.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        register.tap(R.id.rl_btn_register)

        val body = body("/capp/v1/users/register")
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"smsCode\":\"1234\"") &&
                body.contains("\"password\":\"secret1\"") && body.contains("\"inviteCode\":\"INV123\""))
        assertTrue(body("/capp/v1/users/login-bypassword").contains("\"password\":\"secret1\""))
        backend.request("/capp/v1/push/registration")
        val main = backend.nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The coupon title from the registration answer reaches MainActivity as the content extra.
        assertEquals("新人券", main.getStringExtra("content"))
    }

    @Test
    fun registeringWithAMismatchedConfirmationIsRefused() {
        val register = backend.open(RegisterActivity::class.java)

        register.type(R.id.et_phone, "13800000000")
        register.type(R.id.et_code, "1234")
        register.type(R.id.et_pwd, "secret1")
        register.type(R.id.et_confirm_pwd, "secret2")
        register.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        register.tap(R.id.rl_btn_register)

        assertEquals("新密码与确认密码不匹配", ShadowToast.getTextOfLatestToast())
        // Mismatched passwords are refused with a toast and no register request.
        assertTrue(backend.requests("/capp/v1/users/register").isEmpty())
    }

    @Test
    fun forgottenPasswordIsResetWithAnSmsCode() {
        backend.open(LoginActivity::class.java).tap(R.id.tv_forget_pwd)
        // The forget-password link starts ForgetPwdActivity, which is then opened by hand since
        // started screens are not launched.
        assertEquals(ForgetPwdActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        backend.answer("/capp/v1/users/forget-password", """{"code":200,"success":true}""")
        val forget = backend.open(ForgetPwdActivity::class.java)

        forget.type(R.id.et_phone, "13800000000")
        forget.tap(R.id.tv_accept_code)
        assertTrue(body("/capp/v1/sms/send/code").contains("\"type\":3"))
        forget.type(R.id.et_code, "1234")
        forget.type(R.id.et_pwd, "newpass1")
        forget.type(R.id.et_confirm_pwd, "newpass1")
        forget.tap(R.id.tv_commit)

        val body = body("/capp/v1/users/forget-password")
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"code\":\"1234\"") && body.contains("\"password\":\"newpass1\""))
        assertEquals("修改成功！请重新登录", ShadowToast.getTextOfLatestToast())
        // A successful reset toasts and finishes the screen, sending the user back to sign in.
        assertTrue(forget.isFinishing)
    }

    @Test
    fun userAgreementOpensItsWebPage() {
        backend.open(LoginActivity::class.java).tap(R.id.tv_user_agreement)

        val next = backend.nextStarted()!!
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals("用户协议", next.getStringExtra("title"))
        // The agreement opens WebActivity titled 用户协议, with a URL ending in /h5/userProtocol.
        assertTrue(next.getStringExtra("url")!!.endsWith("/h5/userProtocol"))
    }
}
