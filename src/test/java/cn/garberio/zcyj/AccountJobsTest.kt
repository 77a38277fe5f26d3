/*
 * Robolectric tests run the merchant app's account screens under App. The Backend rule serves
 * canned replies by path and records requests and started intents. session sets the admin id and
 * phone that the settings and change-phone tests read back. Small helpers type into fields, tap
 * and settle, read a recorded request body and take the next started screen. Each test fills a
 * form and taps submit. It then checks the JSON sent, the saved session or preferences, the toast
 * and the activity started, including cases where a check on the screen stops the request.
 */
package cn.garberio.zcyj

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AccountSettingActivity
import cn.garberio.zcyj.ui.activity.ChangePhoneActivity
import cn.garberio.zcyj.ui.activity.ChangePwdActivity
import cn.garberio.zcyj.ui.activity.EnterpriseRegisterActivity
import cn.garberio.zcyj.ui.activity.EnterpriseReviewActivity
import cn.garberio.zcyj.ui.activity.FeedBackActivity
import cn.garberio.zcyj.ui.activity.ForgetPwdActivity
import cn.garberio.zcyj.ui.activity.LoginActivity
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.RegisterActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The merchant's account: login, registration, password and phone, the enterprise application, feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [ShopSettingJobsTest.FoundGeocoder::class])
class AccountJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun session() {
        // MID 5 comes back as merchantAdminId in the change-phone body. The phone appears masked
        // on the settings screen, so 13800001234 shows as 138****1234.
        GenApp.MID = 5
        GenApp.phone = "13800001234"
    }

    /**
     * Sets the text without settling, because the tests send no request while typing.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /**
     * Settles after the click, so the reply to any request it sent is handled before the caller
     * asserts.
     */
    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        backend.settle()
    }

    /**
     * Reads the body of the recorded request for the path as UTF-8 text, so callers can run
     * substring checks on its JSON fields.
     */
    private fun body(path: String) = backend.request(path).body.readUtf8()

    /**
     * Class name of the next recorded started intent, or null when no screen was opened, which the
     * assertNull checks rely on.
     */
    private fun started() = backend.nextStarted()?.component?.className

    @Test
    fun loginStoresTheSessionAndOpensTheMainScreen() {
        // merchant.id 12, not the top-level id 5, must end up in GenApp.merchantId. With merchant
        // status 2 the main screen must open, and the mqtt username must be saved to preferences.
        backend.answer("/api/mapp/merchant/login", """{"code":200,"data":{"id":5,"token":"tok-9","username":"店主","phone":"13800000000",
            "mqttUserDto":{"username":"m_12_x","password":"p","topic":"t"},"merchant":{"id":12,"merchantName":"云茶庄","logoUrl":"","status":2}}}""")
        val login = backend.open(LoginActivity::class.java)
        type(login, R.id.et_account, "13800000000")
        type(login, R.id.et_pwd, "abc123")

        tap(login, R.id.tv_login)

        val body = body("/api/mapp/merchant/login")
        assertTrue(body, body.contains("\"account\":\"13800000000\"") && body.contains("\"password\":\"abc123\""))
        assertEquals(MerchantMainActivity::class.java.name, started())
        assertEquals("tok-9", RetrofitInterceptor.token)
        assertEquals(12, GenApp.merchantId)
        assertEquals("m_12_x", GenApp.preferencesHelper.getStringConfig("mqtt_username"))
        assertEquals("13800000000", GenApp.preferencesHelper.getStringConfig("account"))
        // The account is saved, but the password is stored as an empty string.
        assertEquals("", GenApp.preferencesHelper.getStringConfig("pwd"))
    }

    @Test
    fun loginOfAMerchantWithoutQualificationOpensTheApplication() {
        // The same login with merchant status 0 must open the enterprise application instead and
        // pass merchant id 12 along.
        backend.answer("/api/mapp/merchant/login", """{"code":200,"data":{"id":5,"token":"t","merchant":{"id":12,"status":0}}}""")
        val login = backend.open(LoginActivity::class.java)
        type(login, R.id.et_account, "a")
        type(login, R.id.et_pwd, "b")

        tap(login, R.id.tv_login)

        val next = backend.nextStarted()!!
        assertEquals(EnterpriseRegisterActivity::class.java.name, next.component!!.className)
        assertEquals(12, next.getIntExtra("merchantId", 0))
    }

    @Test
    fun refusedLoginShowsTheMessageAndStays() {
        backend.answer("/api/mapp/merchant/login", """{"code":500,"message":"密码错误"}""")
        val login = backend.open(LoginActivity::class.java)
        type(login, R.id.et_account, "a")
        type(login, R.id.et_pwd, "b")

        tap(login, R.id.tv_login)

        // A code 500 reply shows its message as a toast, and no screen is started.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }

    @Test
    fun loginWithoutPasswordSendsNothing() {
        val login = backend.open(LoginActivity::class.java)
        type(login, R.id.et_account, "a")
        type(login, R.id.et_pwd, "")

        tap(login, R.id.tv_login)

        // The empty password is caught before any request: the toast asks for a password, and
        // nothing is recorded for the login path.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/login").isEmpty())
    }

    /**
     * Shared registration flow. It requests an SMS code and expects the 发送成功 toast, fills the
     * form, taps rl_rule to accept the rules, then registers. The activity is returned so callers
     * can check whether it finishes.
     */
    private fun register(): RegisterActivity {
        val register = backend.open(RegisterActivity::class.java)
        type(register, R.id.et_phone, "13800000000")
        tap(register, R.id.tv_accept_code)
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        type(register, R.id.et_username, "teashop01")
        type(register, R.id.et_code, "1234")
        type(register, R.id.et_pwd, "abc123")
        type(register, R.id.et_confirm_pwd, "abc123")
        // Without this tap, registration stops with 请先同意协议, as the test further down shows.
        tap(register, R.id.rl_rule)

        tap(register, R.id.tv_register)
        return register
    }

    @Test
    fun registeringSendsTheCodeAndTheAccountThenOpensTheApplication() {
        backend.answer("/api/mapp/merchant/register", """{"code":200,"data":{"id":6,"token":"t6","merchant":{"id":21}}}""")
        register()

        assertTrue(body("/api/mapp/v1/sms/send/code").contains("\"phone\":\"13800000000\""))
        val body = body("/api/mapp/merchant/register")
        assertTrue(body, body.contains("\"username\":\"teashop01\"") && body.contains("\"code\":\"1234\""))
        // The opened screen gets merchant.id 21 from the reply, not the top-level id 6.
        val next = backend.nextStarted()!!
        assertEquals(EnterpriseRegisterActivity::class.java.name, next.component!!.className)
        assertEquals(21, next.getIntExtra("merchantId", 0))
    }

    @Test
    fun aRegistrationAnsweredWithoutAMerchantOpensNoApplication() {
        // For a reply without a merchant object, no application screen may open, and the register
        // screen must finish.
        backend.answer("/api/mapp/merchant/register", """{"code":200,"data":{"id":6,"token":"t6"}}""")
        val register = register()

        assertNull(backend.nextStarted())
        assertTrue(register.isFinishing)
    }

    @Test
    fun registeringWithoutAgreeingToTheRulesSendsNothing() {
        val register = backend.open(RegisterActivity::class.java)
        type(register, R.id.et_phone, "13800000000")

        tap(register, R.id.tv_register)

        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/register").isEmpty())
    }

    @Test
    fun forgottenPasswordIsResetByCode() {
        val forget = backend.open(ForgetPwdActivity::class.java)
        type(forget, R.id.et_phone, "13800000000")
        tap(forget, R.id.tv_accept_code)
        type(forget, R.id.et_code, "4321")
        type(forget, R.id.et_pwd, "new123")
        type(forget, R.id.et_confirm_pwd, "new123")

        tap(forget, R.id.tv_commit)

        // The SMS request of the reset flow carries type 4, while the phone change test expects
        // type 5.
        assertTrue(body("/api/mapp/v1/sms/send/code").contains("\"type\":4"))
        val body = body("/api/mapp/merchant/forgetpassword")
        assertTrue(body, body.contains("\"code\":\"4321\"") && body.contains("\"password\":\"new123\""))
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun enterpriseApplicationIsSentAndOpensTheReview() {
        val apply = backend.open(EnterpriseRegisterActivity::class.java, Bundle().apply { putInt("merchantId", 21) })
        type(apply, R.id.et_enterprise_name, "云茶有限公司")
        type(apply, R.id.et_enterprise_person_name, "张三")
        type(apply, R.id.et_enterprise_num, "9133")
        type(apply, R.id.et_enterprise_place, "杭州")
        type(apply, R.id.et_shop_name, "云茶庄")
        type(apply, R.id.et_shop_phone, "李四")

        tap(apply, R.id.tv_confirm)

        val body = body("/api/mapp/merchant/apply-audit")
        // ll_bottom_true is not tapped here, so bricksAndMortar is sent as 0, and the review
        // screen opens with status 1.
        assertTrue(body, body.contains("\"merchantId\":21") && body.contains("\"companyName\":\"云茶有限公司\"") &&
                body.contains("\"merchantName\":\"云茶庄\"") && body.contains("\"bricksAndMortar\":0"))
        val next = backend.nextStarted()!!
        assertEquals(EnterpriseReviewActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("status", 0))
    }

    @Test
    fun enterpriseApplicationWithAShopSendsItsGeocodedPosition() {
        val apply = backend.open(EnterpriseRegisterActivity::class.java, Bundle().apply { putInt("merchantId", 21) })
        type(apply, R.id.et_enterprise_name, "云茶有限公司")
        type(apply, R.id.et_enterprise_person_name, "张三")
        type(apply, R.id.et_enterprise_num, "9133")
        type(apply, R.id.et_enterprise_place, "杭州")
        type(apply, R.id.et_shop_name, "云茶庄")
        type(apply, R.id.et_shop_phone, "李四")
        // Tapping ll_bottom_true switches bricksAndMortar to 1, and the detail address is sent as
        // shopAddress.
        tap(apply, R.id.ll_bottom_true)
        type(apply, R.id.et_shop_address_detail, "文三路 1 号")

        tap(apply, R.id.tv_confirm)

        val body = body("/api/mapp/merchant/apply-audit")
        // The lat and lng expected here come from geocoding done under the FoundGeocoder shadow
        // set in @Config.
        assertTrue(body, body.contains("\"bricksAndMortar\":1") && body.contains("\"shopAddress\":\"文三路 1 号\"") &&
                body.contains("\"lat\":30.27") && body.contains("\"lng\":120.16"))
        assertEquals(EnterpriseReviewActivity::class.java.name, started())
    }

    @Test
    fun enterpriseApplicationWithoutShopNameSendsNothing() {
        val apply = backend.open(EnterpriseRegisterActivity::class.java, Bundle().apply { putInt("merchantId", 21) })
        type(apply, R.id.et_enterprise_name, "云茶有限公司")
        type(apply, R.id.et_enterprise_person_name, "张三")
        type(apply, R.id.et_enterprise_num, "9133")
        type(apply, R.id.et_enterprise_place, "杭州")

        tap(apply, R.id.tv_confirm)

        // The shop name is left empty, so the form stops with 请输入店铺名称 and apply-audit is never
        // called.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/apply-audit").isEmpty())
    }

    @Test
    fun rejectedReviewLetsTheMerchantEditTheApplication() {
        // Status 3 shows the rejection panel, and editing reopens the application for the same
        // merchant id 21.
        val review = backend.open(EnterpriseReviewActivity::class.java, Bundle().apply { putInt("status", 3); putInt("merchantId", 21) })
        assertEquals(View.VISIBLE, review.findViewById<View>(R.id.rl_review_fail).visibility)

        tap(review, R.id.tv_edit_apply)

        val next = backend.nextStarted()!!
        assertEquals(EnterpriseRegisterActivity::class.java.name, next.component!!.className)
        assertEquals(21, next.getIntExtra("merchantId", 0))
    }

    @Test
    fun phoneIsChangedByCodeThenLoginAgain() {
        val settings = backend.open(AccountSettingActivity::class.java)
        assertEquals("138****1234", settings.findViewById<TextView>(R.id.tv_phone).text.toString())
        tap(settings, R.id.rl_edit_phone)
        assertEquals(ChangePhoneActivity::class.java.name, started())
        // The test opens ChangePhoneActivity itself through backend.open instead of using the
        // recorded intent.
        val change = backend.open(ChangePhoneActivity::class.java)
        type(change, R.id.et_phone, "13900000000")
        tap(change, R.id.tv_accept_code)
        type(change, R.id.et_code, "5678")

        tap(change, R.id.btn_commit)

        assertTrue(body("/api/mapp/v1/sms/send/code").contains("\"type\":5"))
        val body = body("/api/mapp/merchant/change-phone")
        // merchantAdminId 5 is GenApp.MID from session, and success must send the user back to
        // login.
        assertTrue(body, body.contains("\"merchantAdminId\":5") && body.contains("\"phone\":\"13900000000\"") && body.contains("\"code\":\"5678\""))
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun passwordIsChangedThenLoginAgain() {
        val settings = backend.open(AccountSettingActivity::class.java)
        tap(settings, R.id.rl_edit_pwd)
        assertEquals(ChangePwdActivity::class.java.name, started())
        val change = backend.open(ChangePwdActivity::class.java)
        type(change, R.id.et_input_old_pwd, "old123")
        type(change, R.id.et_input_new_pwd, "new123")
        type(change, R.id.et_confirm_new_pwd, "new123")

        tap(change, R.id.btn_commit)

        val body = body("/api/mapp/system/merchant/admin/changepassword")
        // Old and new passwords go in one body as oldPassword and password, and success must open
        // login again.
        assertTrue(body, body.contains("\"oldPassword\":\"old123\"") && body.contains("\"password\":\"new123\""))
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun refusedPasswordChangeShowsTheMessageAndStays() {
        backend.answer("/api/mapp/system/merchant/admin/changepassword", """{"code":500,"message":"原密码错误"}""")
        val change = backend.open(ChangePwdActivity::class.java)
        type(change, R.id.et_input_old_pwd, "old123")
        type(change, R.id.et_input_new_pwd, "new123")
        type(change, R.id.et_confirm_new_pwd, "new123")

        tap(change, R.id.btn_commit)

        // A code 500 reply: its message is shown as a toast, and no login screen is started.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }

    @Test
    fun feedbackCountsItsCharactersAndCloses() {
        val feedback = backend.open(FeedBackActivity::class.java)
        assertEquals("0/800", feedback.findViewById<TextView>(R.id.tv_words_count).text.toString())

        type(feedback, R.id.et_leave_word, "好用的店")
        // The counter counts characters: 好用的店 has 4 characters, which gives 4/800.
        assertEquals("4/800", feedback.findViewById<TextView>(R.id.tv_words_count).text.toString())
        tap(feedback, R.id.btn_commit)

        // Only finishing is checked here, not any request.
        assertTrue(feedback.isFinishing)
    }
}
