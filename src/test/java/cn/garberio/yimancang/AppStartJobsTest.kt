/*
 * Runs the consumer app's start-up, main tabs, link handling and web page under Robolectric with
 * the Backend rule. Tests give it replies by path and read back the requests sent and the intents
 * started. Each test starts as a guest from guest(), and signIn() adds the stored session where
 * one is needed. Replies are set before opening the screen that fetches them, and settle calls let
 * pending replies and posted work run before the assertions.
 */
package cn.garberio.yimancang

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.BuildConfig
import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.AppHost
import cn.garberio.host.Backend
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.pojo.GetPushBody
import cn.garberio.yimancang.ui.activity.AppLauncherActivity
import cn.garberio.yimancang.ui.activity.ChoseServerActivity
import cn.garberio.yimancang.ui.activity.CouponCenterActivity
import cn.garberio.yimancang.ui.activity.GuideActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.activity.ShopActivity
import cn.garberio.yimancang.ui.activity.SplashActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.fragment.SortFragment
import cn.garberio.yimancang.widget.dialog.FirstLoginDialog
import cn.garberio.yimancang.widget.dialog.RegisterPopupDialog
import cn.garberio.yimancang.widget.dialog.UpdateApkDialog
import cn.garberio.yimancang.widget.dialog.UpdateProgressDialog
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The consumer app's start, main shell, links and web page. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {
    /**
     * A fresh Backend for every test, since JUnit builds a new instance of the class per test
     * method.
     */
    @get:Rule
    val backend = Backend()

    private val prefs get() = GenApp.preferencesHelper

    /**
     * GenApp's ids and the interceptor's token are static, so without this reset a session left by
     * one test would carry into the next.
     */
    @Before
    fun guest() {
        GenApp.UID = 0
        GenApp.MID = 0
        GenApp.managerShopStatus = 0
        RetrofitInterceptor.setToken("")
    }

    /** What a sign-in leaves behind (the agreement was accepted then). */
    private fun signIn() {
        // The token, user id 9 and is_frist set to 1. With 1 saved, MainActivity does not open the
        // agreement dialog, as the agreement tests below show.
        prefs.saveConfig("user_token", "tk9")
        prefs.saveConfig("user_id", 9)
        prefs.saveConfig("is_frist", 1)
        GenApp.UID = 9
        RetrofitInterceptor.setToken("tk9")
    }

    /**
     * Texts in the newest dialog's view tree; the !! fails the test when that dialog has no
     * window.
     */
    private fun dialogTexts() = AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun launchRestoresTheSavedSessionAndOpensTheMainScreen() {
        // commit() writes at once, so the launcher sees isFirstRun false and skips the guide that
        // the next test expects.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).commit()
        prefs.saveConfig("user_token", "tk9")
        prefs.saveConfig("user_id", 9)
        prefs.saveConfig("mqtt_username", "m9")

        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()

        // Checks that the launcher copied the token into the interceptor, user_id into GenApp.UID
        // and the MQTT name into Mqtt before starting the main screen.
        assertEquals("tk9", RetrofitInterceptor.getToken())
        assertEquals(9, GenApp.UID)
        assertEquals("m9", Mqtt.userName)
        assertEquals(MainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun firstRunShowsTheGuideWhoseLastPageEntersTheMainScreen() {
        Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        assertEquals(GuideActivity::class.java.name, backend.nextStarted()!!.component!!.className)

        val guide = backend.open(GuideActivity::class.java)
        // Index 2 is the page the test treats as last; settle(500) lets the page change finish
        // before enter is tapped.
        guide.findViewById<ViewPager>(R.id.vp_guide).currentItem = 2
        backend.settle(500)
        guide.findViewById<View>(R.id.enter).performClick()

        assertEquals(MainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun splashShowsTheAdvertAndItsLinkOpensOverTheMainScreen() {
        // One banner with a link. Tapping the splash image must start that link and then the main
        // screen, in that order.
        backend.answer("/capp/v1/flash-banners", """{"code":200,"data":[{"id":1,"url":"http://127.0.0.1/ad"}]}""")

        val splash = backend.open(SplashActivity::class.java)
        splash.findViewById<View>(R.id.iv_splash).performClick()

        assertEquals("http://127.0.0.1/ad", backend.nextStarted()!!.getStringExtra("url"))
        assertEquals(MainActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun bottomTabsSwitchToTheSortPage() {
        prefs.saveConfig("is_frist", 1)
        val main = backend.open(MainActivity::class.java)

        main.findViewById<View>(R.id.ll_sort).performClick()
        backend.settle(500)

        // Tab fragments are tagged by position, "0" for home and "1" for sort, and switching hides
        // the old one rather than removing it.
        assertTrue(main.supportFragmentManager.findFragmentByTag("1") is SortFragment)
        assertTrue(main.supportFragmentManager.findFragmentByTag("1")!!.isVisible)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isHidden)
    }

    @Test
    fun forumTabAsksAGuestToLogIn() {
        prefs.saveConfig("is_frist", 1)
        val main = backend.open(MainActivity::class.java)

        main.findViewById<View>(R.id.ll_message).performClick()

        // UID is 0 from guest(), so the forum tab refuses with a toast and opens phone login.
        assertEquals("请先进行登录操作", ShadowToast.getTextOfLatestToast())
        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun acceptingTheAgreementKeepsItFromShowingAgain() {
        // No is_frist is saved yet, so the agreement dialog opens with the main screen.
        backend.open(MainActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FirstLoginDialog && dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(1, prefs.getIntConfig("is_frist"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun decliningTheAgreementDropsTheSessionToTheGuestToken() {
        signIn()
        // 0 overrides the 1 that signIn() stored, so the agreement opens again for a signed-in
        // user.
        prefs.saveConfig("is_frist", 0)
        backend.open(MainActivity::class.java)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()

        // Declining clears the stored token, puts the interceptor back on the guest token literal
        // and resets UID to 0.
        assertEquals("", prefs.getStringConfig("user_token"))
        assertEquals("GUEST_TOKEN_PLACEHOLDER", RetrofitInterceptor.getToken())
        assertEquals(0, GenApp.UID)
    }

    @Test
    fun newUserSeesTheCouponPopupThatLeadsToTheCouponCentre() {
        prefs.saveConfig("is_frist", 1)
        // isNew 1 brings the new-user popup; the price 10.0 appears as the text "10.0" beside the
        // content.
        backend.open(MainActivity::class.java, Bundle().apply {
            putInt("isNew", 1)
            putDouble("price", 10.0)
            putString("content", "新人专享券")
        })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RegisterPopupDialog)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("10.0", "新人专享券")))

        dialog.findViewById<View>(R.id.tv_btn).performClick()

        assertEquals(CouponCenterActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun signedInStartRegistersTheDeviceForPush() {
        signIn()

        backend.open(MainActivity::class.java)

        // The registration body must carry the signed-in uid 9 and type 1.
        val body = backend.request("/capp/v1/push/registration").body.readUtf8()
        assertTrue(body, body.contains("\"uid\":9") && body.contains("\"type\":1"))
    }

    @Test
    fun resumeLoadsTheConfigAndForcesAnUpdateBelowTheMinimumVersion() {
        // The test relies on versionMinCode 2 to force the update. It expects the forced layout,
        // with btn_update shown and ll_update hidden, and the version name shown with a V in
        // front.
        backend.answer("/capp/v1/configs/latest-app-version",
                """{"code":200,"data":{"versionCode":3,"versionMinCode":2,"versionName":"2.0","changeLog":"修复问题","downloadUrl":"http://127.0.0.1/a.apk"}}""")

        backend.open(MainActivity::class.java)

        // Only requires that the system config was requested; its body is not checked.
        backend.request("/capp/v1/configs/systemConfig")
        assertTrue(backend.request("/capp/v1/configs/latest-app-version").path!!.contains("appType=0"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateApkDialog)
        assertTrue(dialogTexts().containsAll(listOf("V2.0", "修复问题")))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btn_update).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_update).visibility)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is UpdateProgressDialog)
    }

    @Test
    fun shareCodeOnTheClipboardOpensTheProductDialog() {
        signIn()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "復zんíゞ这句话₤AB12₤打开易满仓"))
        backend.answer("/capp/v1/products/share/parsing",
                """{"code":200,"data":{"uid":5,"nickname":"小李","targetTitle":"普洱熟茶","type":2,"price":12.5}}""")

        backend.open(MainActivity::class.java)
        // the clipboard is read 100 ms after the screen resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        backend.settle()

        // The request must carry code=AB12, the part of the clipboard text between the two ₤
        // signs.
        assertTrue(backend.request("/capp/v1/products/share/parsing").path!!.contains("code=AB12"))
        // The dialog shows the title, the 【秒杀】 label for type 2, the price after a ¥ sign and the
        // sharer's nickname; the clipboard is emptied afterwards.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("普洱熟茶", "【秒杀】", "¥12.5", "小李")))
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pushNotificationOpensTheProductItLinksTo() {
        prefs.saveConfig("is_frist", 1)
        // Built through Robolectric directly so the test holds the controller and can deliver a
        // new intent; settle(500) lets start-up work finish first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        backend.settle(500)

        // The link's aliasId ab7 must reach ProductDetailActivity unchanged.
        main.newIntent(android.content.Intent().putExtra("pushbody",
                GetPushBody("新品", "上新了", "yimancang://app/productDetail?aliasId=ab7&intoType=0&priority=0&productId=5")))

        val next = backend.nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
        assertEquals("ab7", next.getStringExtra("aliasId"))
    }

    @Test
    fun pushedAppLinkToAShopOpensTheShop() {
        prefs.saveConfig("is_frist", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        backend.settle(500)

        // A store link: merchantId=5 must arrive in ShopActivity as an Int extra.
        main.newIntent(android.content.Intent().putExtra("pushbody",
                GetPushBody("店铺", "上新了", "yimancang://store/storeDetail?merchantId=5")))

        val next = backend.nextStarted()!!
        assertEquals(ShopActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("merchantId", 0))
    }

    @Test
    fun linkWithAWebAddressOpensTheWebPage() {
        prefs.saveConfig("is_frist", 1)

        backend.open(MainActivity::class.java, Bundle().apply { putString("httpUrl", "www.example.com/h5") })

        val next = backend.nextStarted()!!
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals("http://www.example.com/h5", next.getStringExtra("url"))
    }

    @Test
    fun merchantReleasesGoodsFromTheCentreTab() {
        signIn()
        // With managerStatus 2 the centre tab goes ahead, and the user's phone and password are
        // sent as account and password to the merchant login.
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"managerStatus":2,"phone":"13800000000","password":"pw","salt":"s"}}""")
        backend.answer("/api/mapp/merchant/login", """{"code":200,"data":{"id":3,"merchant":{"id":4,"merchantName":"茶铺"}}}""")
        val main = backend.open(MainActivity::class.java)

        main.findViewById<View>(R.id.ll_add_good).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/merchant/login").body.readUtf8()
        assertTrue(body, body.contains("\"account\":\"13800000000\"") && body.contains("\"password\":\"pw\""))
        // MID takes the login reply's top-level id 3, not the merchant's id 4.
        assertEquals(3, GenApp.MID)
        assertEquals(ReleaseGoodsActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun centreTabRefusesAUserWhoIsNoMerchant() {
        // As a guest, with no user reply given, the centre tab refuses with a toast and sends no
        // merchant login.
        prefs.saveConfig("is_frist", 1)
        val main = backend.open(MainActivity::class.java)

        main.findViewById<View>(R.id.ll_add_good).performClick()

        assertEquals("你还不是商家", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/login").isEmpty())
    }

    @Test
    fun webPageShowsItsTitleAndJoinsARedPacket() {
        signIn()
        backend.answer("/capp/v1/orders/joinRedPacket",
                """{"code":200,"data":{"reduceMoney":5,"fullMoney":50,"effectiveStartTime":1700000000000,"effectiveEndTime":1700086400000}}""")
        val web = backend.open(WebActivity::class.java, Bundle().apply {
            putString("title", "红包活动")
            // Built from endPoint() so the page's host equals the backend host that joinRedPackage
            // checks.
            putString("url", NetworkBusModule.endPoint() + "h5")
        })
        assertEquals("红包活动", web.findViewById<TextView>(R.id.tv_title).text.toString())

        // Called as the page would call it. On the main thread runOnUiThread runs the block at
        // once, and settle() delivers the reply, whose reduceMoney 5 and fullMoney 50 appear as
        // the coupon lines.
        web.joinRedPackage("pay1", "pk1")
        backend.settle()

        val body = backend.request("/capp/v1/orders/joinRedPacket").body.readUtf8()
        assertTrue(body, body.contains("\"uid\":9") && body.contains("\"payId\":\"pay1\"") && body.contains("\"packageId\":\"pk1\""))
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("获得5元优惠券", "满50元可使用")))

        // Once a page on another host is loaded, the same call is ignored, so the request count
        // stays at 1.
        web.findViewById<WebView>(R.id.web_view).loadUrl("http://ads.example/h5")
        web.joinRedPackage("pay1", "pk2")
        backend.settle()
        assertEquals(1, backend.requests("/capp/v1/orders/joinRedPacket").size)
    }

    @Test
    fun choosingTheTestServerSetsTheBaseUrl() {
        val screen = backend.open(ChoseServerActivity::class.java)

        screen.findViewById<View>(R.id.tv_server_test).performClick()

        assertEquals("重启应用后生效", ShadowToast.getTextOfLatestToast())
        // A device starts without the run's setting, so the next start reads the kept choice.
        System.clearProperty(NetworkBusModule.END_POINT_PROPERTY)
        // With no property, endPoint() falls back to the saved preference, which is the trimmed
        // SE_END_POINT stored by the tap.
        assertEquals(BuildConfig.SE_END_POINT.trim(), NetworkBusModule.endPoint())
    }

    @Test
    fun expiredTokenSendsTheUserBackToLogin() {
        signIn()
        // A 401 on the user fetch drops the session: a toast, the guest token in the interceptor,
        // an empty stored token and the phone login screen.
        backend.answer("/capp/v1/users/9", "{}", 401)

        backend.open(MainActivity::class.java)

        assertEquals("授权失败，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("GUEST_TOKEN_PLACEHOLDER", RetrofitInterceptor.getToken())
        assertEquals("", prefs.getStringConfig("user_token"))
        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }
}
