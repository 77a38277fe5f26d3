/*
 * Drives the settings screens under Robolectric with the Backend rule, asserting exact JSON
 * bodies, toasts and stored preferences. signIn seeds user 5 in GenApp fields and in preferences
 * before each test, and signOut clears the fields afterwards. Validation tests check the refusal
 * toast and that no request for the path was recorded. Other tests type into fields directly and
 * settle before reading requests.
 */
package cn.garberio.yimancang

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.AboutUsActivity
import cn.garberio.yimancang.ui.activity.ClearCacheActivity
import cn.garberio.yimancang.ui.activity.EditPhoneActivity
import cn.garberio.yimancang.ui.activity.EditPwdActivity
import cn.garberio.yimancang.ui.activity.FeedBackActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.SettingActivity
import cn.garberio.yimancang.ui.activity.SettingNicknameActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

/** Settings: the header, logging out, the profile, phone and password, feedback, about us, the cache. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        // Fields and preferences are both set. GenApp.phone feeds the password code and feedback
        // bodies, and the stored gender is sent back with a nickname change.
        GenApp.UID = 5
        GenApp.token = "t5"
        GenApp.phone = "13800000000"
        RetrofitInterceptor.setToken("t5")
        GenApp.preferencesHelper.saveConfig("user_id", 5)
        GenApp.preferencesHelper.saveConfig("user_token", "t5")
        GenApp.preferencesHelper.saveConfig("user_name", "茶客")
        GenApp.preferencesHelper.saveConfig("user_phone", "13800000000")
        GenApp.preferencesHelper.saveConfig("user_gender", "male")
    }

    @After
    fun signOut() {
        // UID and token live outside the test instance, so they are cleared for the next test.
        GenApp.UID = 0
        GenApp.token = ""
    }

    /**
     * userInfo is an empty JSON array; the name asserted below matches the stored user_name.
     */
    private fun openSettings() = backend.open(SettingActivity::class.java, Bundle().apply { putString("userInfo", "[]") })

    /**
     * Sets the text directly, without key events, through a TextView cast.
     */
    private fun type(view: View, text: String) {
        (view as TextView).text = text
    }

    @Test
    fun settingsShowTheUserAndTheVersionCheck() {
        val setting = openSettings()

        assertTrue(backend.texts(setting).toString(), backend.texts(setting).contains("茶客"))
        setting.findViewById<View>(R.id.rl_check_version).performClick()
        // The version check answers with a toast, and no path is answered for it here.
        assertEquals("已经为最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loggingOutDropsThePushRegistrationAndOpensLogin() {
        val setting = openSettings()

        setting.findViewById<View>(R.id.tv_btn_exit).performClick()
        // Logging out goes through a confirmation dialog, and tv_determine continues it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_determine).performClick()
        backend.settle()

        // The push token removed is the session token t5.
        assertTrue(backend.request("/capp/v1/push/delete").body.readUtf8().contains("\"token\":\"t5\""))
        // This is only looked up, to require the logout request for user 5.
        backend.request("/capp/v1/users/5/loginout")
        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        // The session token is emptied by logging out.
        assertEquals("", GenApp.token)
    }

    @Test
    fun editingTheNicknameSendsTheWholeProfile() {
        val nickname = backend.open(SettingNicknameActivity::class.java)

        type(nickname.findViewById(R.id.et_nickname), "新茶客名字")
        nickname.findViewById<View>(R.id.tv_btn_finish).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/users/5").body.readUtf8()
        // Gender male was never typed; it comes from the stored user_gender, so the whole profile
        // is sent rather than only the nickname.
        assertTrue(body, body.contains("\"nickname\":\"新茶客名字\"") && body.contains("\"gender\":\"male\""))
        // The new name is also written back to preferences.
        assertEquals("新茶客名字", GenApp.preferencesHelper.getStringConfig("user_name"))
    }

    @Test
    fun aNicknameShorterThanFourIsRefusedBeforeAnyRequest() {
        val nickname = backend.open(SettingNicknameActivity::class.java)

        // One character falls under the limit named in the toast, so nothing is sent. 新茶客名字, with
        // five characters, passes.
        type(nickname.findViewById(R.id.et_nickname), "茶")
        nickname.findViewById<View>(R.id.tv_btn_finish).performClick()
        backend.settle()

        assertEquals("昵称必须大于4个字符", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/users/5").isEmpty())
    }

    @Test
    fun changingThePhoneSendsACodeThenTheNewNumber() {
        val edit = backend.open(EditPhoneActivity::class.java)

        type(edit.findViewById(R.id.et_phone), "13900000001")
        edit.findViewById<View>(R.id.tv_accept_code).performClick()
        backend.settle()
        type(edit.findViewById(R.id.et_code), "1234")
        edit.findViewById<View>(R.id.btn_commit).performClick()
        backend.settle()

        // Code type 4 is sent for a phone change; the password test sends type 5 to the same
        // endpoint.
        assertEquals("{\"phone\":\"13900000001\",\"type\":4}", backend.request("/capp/v1/sms/send/code").body.readUtf8())
        assertEquals("{\"phone\":\"13900000001\",\"code\":\"1234\"}", backend.request("/capp/v1/users/change-phone").body.readUtf8())
        assertEquals("13900000001", GenApp.preferencesHelper.getStringConfig("user_phone"))
        // A successful change finishes the screen.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun aWrongPhoneNumberGetsNoCode() {
        val edit = backend.open(EditPhoneActivity::class.java)

        // Four digits is not a valid number, so the code request is skipped.
        type(edit.findViewById(R.id.et_phone), "1390")
        edit.findViewById<View>(R.id.tv_accept_code).performClick()
        backend.settle()

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/sms/send/code").isEmpty())
    }

    @Test
    fun changingThePasswordSendsOldAndNewAndSignsOut() {
        val edit = backend.open(EditPwdActivity::class.java)

        // No phone is typed, so the code goes to GenApp.phone from signIn.
        edit.findViewById<View>(R.id.tv_accept_code).performClick()
        backend.settle()
        type(edit.findViewById(R.id.et_code), "5678")
        type(edit.findViewById(R.id.et_old_pwd), "old123")
        type(edit.findViewById(R.id.et_new_pwd), "new456")
        type(edit.findViewById(R.id.et_confirm_pwd), "new456")
        edit.findViewById<View>(R.id.tv_btn_finish).performClick()
        backend.settle()

        assertEquals("{\"phone\":\"13800000000\",\"type\":5}", backend.request("/capp/v1/sms/send/code").body.readUtf8())
        // The phone, code, old and new password go in one body; the confirmation field is not
        // sent.
        assertEquals("{\"phone\":\"13800000000\",\"code\":\"5678\",\"oldPassword\":\"old123\",\"password\":\"new456\"}",
                backend.request("/capp/v1/users/change-password").body.readUtf8())
        // A password change is followed by the logout request and the login screen.
        backend.request("/capp/v1/users/5/loginout")
        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun sendingFeedbackPostsTheText() {
        val feedback = backend.open(FeedBackActivity::class.java)

        type(feedback.findViewById(R.id.et_leave_word), "发货再快些")
        feedback.findViewById<View>(R.id.btn_commit).performClick()
        backend.settle()

        // uid and phone come from the signed-in state, not from the form.
        assertEquals("{\"uid\":5,\"content\":\"发货再快些\",\"phone\":\"13800000000\"}", backend.request("/capp/v1/feedback").body.readUtf8())
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // 发货再快些 is 5 characters, counted against a limit of 800.
        assertEquals("5/800", feedback.findViewById<TextView>(R.id.tv_words_count).text.toString())
    }

    @Test
    fun emptyFeedbackIsRefusedBeforeAnyRequest() {
        val feedback = backend.open(FeedBackActivity::class.java)

        feedback.findViewById<View>(R.id.btn_commit).performClick()
        backend.settle()

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/feedback").isEmpty())
    }

    @Test
    fun aboutUsShowsTheConfiguredPage() {
        backend.answer("/capp/v1/configs/about-us", """{"code":200,"data":"<p>一家茶叶铺</p>"}""")

        val about = backend.open(AboutUsActivity::class.java)

        // The configured HTML is loaded through loadDataWithBaseURL, which the WebView shadow
        // records.
        assertEquals("<p>一家茶叶铺</p>", shadowOf(about.findViewById<WebView>(R.id.web_about)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        val cached = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "picture.jpg")
        // 2 * 1024 * 1024 = 2097152 bytes, shown with two decimals as 2.00MB.
        cached.writeBytes(ByteArray(2 * 1024 * 1024))
        val clear = backend.open(ClearCacheActivity::class.java)
        assertEquals("2.00MB", clear.findViewById<TextView>(R.id.tv_cache_size).text.toString())

        // Clearing completes within the click, since the checks follow without a settle.
        clear.findViewById<View>(R.id.tv_clear).performClick()

        assertFalse(cached.exists())
        assertEquals("0.00MB", clear.findViewById<TextView>(R.id.tv_cache_size).text.toString())
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }
}
