/*
 * Drives the merchant app's start-up screens under Robolectric, with App as the application, and
 * checks which activity each screen starts next and what shared GenApp state it fills in. The
 * Backend rule takes canned JSON per request path and lets tests read back the requests and
 * started intents. Tests register answers before opening a screen, then settle so loads and
 * animations finish before asserting. signIn runs first in every test and stores user id 5, which
 * is why each answered path sits under merchant/5.
 */
package cn.garberio.zcyj

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AppLauncherActivity
import cn.garberio.zcyj.ui.activity.GuideActivity
import cn.garberio.zcyj.ui.activity.LoginActivity
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.ShopSettingActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The merchant app's start: launcher, first-run guide, the main tabs and the Mine tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartJobsTest {
    /**
     * JUnit applies the rule around each test, so answers and recorded intents start fresh every
     * time.
     */
    @get:Rule
    val backend = Backend()

    /**
     * The merchant block feeds the GenApp values the main and Mine tabs copy, such as the
     * province, the name and the bricksAndMortar flag.
     */
    private val profile = """{"code":200,"data":{"id":5,"token":"tok-5","username":"茶庄店主","phone":"13800000000",
        "merchant":{"id":12,"merchantName":"云茶庄","merchantPhone":"0571-1","logoUrl":"","bricksAndMortar":true,
        "shopProvince":"浙江省","shopCity":"杭州市","shopArea":"西湖区","shopAddress":"文三路 1 号","lat":30.2,"lng":120.1}}}"""

    /**
     * Every screen starts with a stored session, not from a signed-out state.
     */
    @Before
    fun signIn() {
        GenApp.preferencesHelper.saveConfig("user_token", "tok-5")
        GenApp.preferencesHelper.saveConfig("user_id", 5)
        GenApp.MID = 5
    }

    /**
     * MQTT credentials and merchant id are saved and no isFirstRun flag is stored, so the launcher
     * should copy them into the interceptor, GenApp and Mqtt and pick the guide.
     */
    @Test
    fun launchRestoresTheSessionAndOpensTheGuideOnFirstRun() {
        GenApp.preferencesHelper.saveConfig("mqtt_username", "m_12_x")
        GenApp.preferencesHelper.saveConfig("mqtt_pwd", "secret")
        GenApp.preferencesHelper.saveConfig("merchant_Id ", 12)

        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()

        assertEquals(GuideActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        assertEquals("tok-5", RetrofitInterceptor.token)
        // Both ids come from the saved merchant id 12, not from the user id 5.
        assertEquals(12, GenApp.AGENT_ID)
        assertEquals(12, GenApp.merchantId)
        assertEquals("secret", Mqtt.password)
    }

    @Test
    fun laterLaunchOpensTheMainScreen() {
        // Writing isFirstRun=false with commit stores it synchronously before launch, which sends
        // the launcher to the main screen instead of the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit()

        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()

        assertEquals(MerchantMainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun guideEntersTheLoginFromItsLastPage() {
        val guide = backend.open(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.vp_guide)
        // Page index 2 is the third page, where enter is clicked; settle(300) lets the page change
        // finish first.
        pager.currentItem = 2
        backend.settle(300)

        guide.findViewById<View>(R.id.enter).performClick()

        assertEquals(LoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun mainScreenLoadsTheProfileAndSwitchesTabs() {
        backend.answer("/api/mapp/merchant/5", profile)
        // Cleared so the assertion proves the value came from this profile response, not an
        // earlier test.
        GenApp.shopProvince = ""

        val main = backend.open(MerchantMainActivity::class.java)

        backend.request("/api/mapp/merchant/5")
        assertEquals("浙江省", GenApp.shopProvince)
        main.findViewById<View>(R.id.ll_operate).performClick()
        backend.settle(500)
        // Tabs are fragments tagged by index: after ll_operate, tag "3" shows and tag "0" stays
        // attached but hidden.
        assertTrue(main.supportFragmentManager.findFragmentByTag("3")!!.isVisible)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isHidden)
    }

    @Test
    fun mineTabShowsTheProfileAndOpensTheShopSetting() {
        backend.answer("/api/mapp/merchant/5", profile)
        // Cleared so the Mine tab's values must come from the fresh profile load.
        GenApp.username = ""
        GenApp.merchantName = ""
        val main = backend.open(MerchantMainActivity::class.java)

        main.findViewById<View>(R.id.ll_mine).performClick()
        backend.settle()

        assertEquals("茶庄店主", main.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("云茶庄", GenApp.merchantName)
        // The JSON's "bricksAndMortar":true is kept as the integer 1.
        assertEquals(1, GenApp.bricksAndMortar)
        main.findViewById<View>(R.id.rl_version).performClick()
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.rl_shop_setting).performClick()
        assertEquals(ShopSettingActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun mineTabExitDialogLogsOutAndOpensTheLogin() {
        backend.answer("/api/mapp/merchant/5", profile)
        backend.answer("/api/mapp/merchant/5/loginout", """{"code":200}""")
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_mine).performClick()
        backend.settle(500)
        // Drains intents started while opening the tab, so the check after logout sees only the
        // login intent.
        while (backend.nextStarted() != null) { }

        main.findViewById<View>(R.id.rl_exit).performClick()
        // The exit row opens a dialog; only its confirm button sends the POST to loginout.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        assertEquals("POST", backend.request("/api/mapp/merchant/5/loginout").method)
        assertEquals(LoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        // Logging out also finishes the main activity, so it does not stay beneath the login
        // screen.
        assertTrue(main.isFinishing)
    }
}
