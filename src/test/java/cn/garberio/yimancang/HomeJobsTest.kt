/*
 * Checks the home page under Robolectric. It signs user 5 in, queues replies, opens MainActivity,
 * and asserts what the page shows and which screen each tap starts. Opening the page already
 * starts activities, so tests drain the started queue with lastStarted before a tap and call it
 * again afterwards to get the tap's own intent. Views without known ids are found by their text
 * through find and tappable. A linked screen is then opened with the link's extras to check that
 * it requests its own list.
 */
package cn.garberio.yimancang

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.BulletinActivity
import cn.garberio.yimancang.ui.activity.CutActivity
import cn.garberio.yimancang.ui.activity.GroupActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.activity.QrcodeActivity
import cn.garberio.yimancang.ui.activity.SameProductsActivity
import cn.garberio.yimancang.ui.activity.VirtualChannelActivity
import cn.garberio.yimancang.ui.activity.WebActivity
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity

import com.youth.banner.Banner

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home page besides its channels (HomePageTest): entrances, ticker, banner and entrance taps, member entrance, QR scan. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A new Backend per test, because JUnit builds a new instance of the class for every test.
     */
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        // The user id and token are set in GenApp, in the Retrofit interceptor and in the saved
        // preferences, all to the same 5 and t5.
        GenApp.UID = 5
        GenApp.token = "t5"
        RetrofitInterceptor.setToken("t5")
        GenApp.preferencesHelper.saveConfig("user_id", 5)
        GenApp.preferencesHelper.saveConfig("user_token", "t5")
        GenApp.preferencesHelper.saveConfig("is_frist", 1)
        // The default user is not a studio member (isStudio 0). The studio test answers this path
        // again with isStudio 1.
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"id":5,"phone":"13800000000","password":"p","salt":"s","isStudio":0}}""")
    }

    @After
    fun signOut() {
        GenApp.UID = 0
        GenApp.token = ""
    }

    /**
     * Pops started intents until none is left and returns the last one, or null if none was
     * started. For a queue of A then B it returns B and leaves the queue empty.
     */
    private fun lastStarted(): Intent? {
        var last: Intent? = null
        while (true) last = backend.nextStarted() ?: return last
    }

    /**
     * Depth-first search in pre-order that returns the first match, the root included, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The view that handles a tap on the text: the text's nearest clickable ancestor. */
    private fun tappable(root: View, text: String): View {
        // The text must match the whole TextView text exactly. If no view matches, the
        // AssertionError names the text.
        var view: View = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no $text")
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun homePageShowsTheEntrancesAndTheOrderTicker() {
        backend.answer("/capp/v1/entrances", """{"code":200,"data":[{"id":1,"title":"领券中心"},{"id":2,"title":"茶友圈"}]}""")
        backend.answer("/capp/v1/orders/getOrderRoll", """{"code":200,"data":[{"name":"张三"}]}""")

        val main = backend.open(MainActivity::class.java)

        val texts = backend.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("领券中心", "茶友圈")))
        // The ticker line is built around the name from the order-roll reply.
        assertTrue(find(main.window.decorView) { it is TextView && it.text == "用户张三下单成功" } != null)
    }

    @Test
    fun theGroupBuysShowBeforeTheFlashSaleHasEntries() {
        // The flash-sale query fails with code 500, so only the group buys have data.
        backend.answer("/capp/v1/flashsale/query", """{"code":500,"message":"秒杀未开始"}""")
        backend.answer("/capp/v1/group/query", """{"code":200,"data":[{"id":3,"groupTitle":"普洱拼团","discountMinPrice":50.0,"originalPrice":64.0}]}""")
        val main = backend.open(MainActivity::class.java)

        assertTrue(backend.texts(main).toString(), backend.texts(main).contains("普洱拼团"))
        // In the first snap-up row, the rl_1 block is gone while the group buy is still listed.
        assertEquals(View.GONE, main.findViewById<RecyclerView>(R.id.rv_snap_up).getChildAt(0).findViewById<View>(R.id.rl_1).visibility)
    }

    /** The screen that a tap on the home page's one banner, with these paths and url, starts. */
    private fun tapBanner(paths: String, url: String = ""): Intent {
        // The home page gets exactly one banner, with the given paths and url.
        backend.answer("/capp/v1/banners", """{"code":200,"data":[{"id":1,"imgUrl":"http://127.0.0.1/b.png","paths":"$paths","url":"$url"}]}""")
        val main = backend.open(MainActivity::class.java)
        // Drains start-up intents so the banner tap's intent is the last one left. The banner's
        // ViewPager is then found by its type and its first page is clicked.
        lastStarted()
        (find(main.findViewById<Banner>(R.id.banner)) { it is ViewPager } as ViewPager).getChildAt(0).performClick()
        return lastStarted()!!
    }

    @Test
    fun tappingABannerWithALinkOpensItsWebPage() {
        val web = tapBanner("", "127.0.0.1/spring")
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/spring", web.getStringExtra("url"))
    }

    @Test
    fun tappingABannerWithAProductLinkOpensTheProduct() {
        // The aliasId query parameter of the link becomes the aliasId extra.
        val product = tapBanner("yimancang://app/productDetail?aliasId=ab7")
        assertEquals(ProductDetailActivity::class.java.name, product.component!!.className)
        assertEquals("ab7", product.getStringExtra("aliasId"))
    }

    @Test
    fun tappingABannerWithTheBulletinsLinkOpensTheBulletins() {
        backend.answer("/capp/v1/faqs/queryByApp", """{"code":200,"data":[{"id":3,"title":"春茶上新公告","updateAt":1}]}""")
        val link = tapBanner("yimancang://app/bulletin")
        assertEquals(BulletinActivity::class.java.name, link.component!!.className)
        // The bulletin screen opened with the link's extras lists the title from the faqs reply.
        assertTrue(backend.texts(backend.open(BulletinActivity::class.java, link.extras)).contains("春茶上新公告"))
    }

    @Test
    fun tappingABannerWithAMutualHelpLinkOpensThatCampaign() {
        val link = tapBanner("yimancang://app/mutualHelpDetail?mutualId=4")
        backend.open(MutualHelpDetailActivity::class.java, link.extras)
        // Called only for its check: mutualId 4 from the link must lead to a fetch of
        // /capp/mutual/4.
        backend.request("/capp/mutual/4")
    }

    @Test
    fun aManagerEntranceOpensTheScreenOfTheManagerStatus() {
        backend.answer("/capp/v1/entrances", """{"code":200,"data":[{"id":1,"title":"当管家","paths":"yimancang://store/manager"}]}""")
        backend.answer("/capp/v1/users/getManagerStatus", """{"code":200,"data":{"userInformationDTO":{"managerStatus":0}}}""")
        val main = backend.open(MainActivity::class.java)
        lastStarted()

        tappable(main.window.decorView, "当管家").performClick()
        // The entrance's result depends on the manager status reply, so the tap is settled before
        // reading the started intent. Status 0 gives the apply screen.
        backend.settle()

        assertEquals(ApplyForManagerActivity::class.java.name, lastStarted()!!.component!!.className)
    }

    @Test
    fun entrancesLinkingTheBargainOriginSameStyleAndGroupChannelsOpenThemAndTheirLists() {
        // Each path segment is paired with the screen it must start and the list path that screen
        // must request. One Backend serves all four rounds.
        mapOf("cut" to (CutActivity::class.java to "/capp/v1/bargain/query"),
                "zoneOfOrigin" to (ZoneOfOriginActivity::class.java to "/capp/v1/originTop"),
                "sameProducts" to (SameProductsActivity::class.java to "/capp/v1/products/query/marketingSame"),
                "group" to (GroupActivity::class.java to "/capp/v1/group/query")).forEach { (path, screen) ->
            backend.answer("/capp/v1/entrances", """{"code":200,"data":[{"id":1,"title":"专区","paths":"yimancang://app/$path"}]}""")
            val main = backend.open(MainActivity::class.java)
            // Drains the intents started by this round's page, so lastStarted after the tap sees
            // only the entrance's intent.
            lastStarted()

            tappable(main.window.decorView, "专区").performClick()

            val link = lastStarted()!!
            assertEquals(screen.first.name, link.component!!.className)
            // Clears the recorded requests so the check below can only match a request from the
            // opened channel screen.
            backend.requests.clear()
            backend.open(screen.first, link.extras)
            backend.request(screen.second)
        }
    }

    @Test
    fun theNewcomerZoneOpensItsVirtualChannelWithItsProducts() {
        backend.answer("/capp/v1/products/virtual/queryProduct", """{"code":200,"data":[{"id":7,"name":"白毫银针","tages":[]}]}""")
        val main = backend.open(MainActivity::class.java)
        lastStarted()

        main.findViewById<View>(R.id.ll_new_zone).performClick()

        val link = lastStarted()!!
        assertEquals(VirtualChannelActivity::class.java.name, link.component!!.className)
        // virtual_id is passed as the String "1", not as a number.
        assertEquals("1", link.getStringExtra("virtual_id"))
        assertEquals("新人专区", link.getStringExtra("virtual_title"))
        backend.requests.clear()
        val channel = backend.open(VirtualChannelActivity::class.java, link.extras)
        // virtualId=1 is followed by another query parameter, hence the trailing ampersand.
        assertTrue(backend.request("/capp/v1/products/virtual/queryProduct").path!!.contains("virtualId=1&"))
        assertTrue(backend.texts(channel).toString(), backend.texts(channel).contains("白毫银针"))
        assertEquals("新人专区", channel.findViewById<TextView>(R.id.txt_title).text.toString())
    }

    @Test
    fun theMemberEntranceOfAStudioMemberOpensTheStudioInvite() {
        // Replaces the default user with a studio member so the member entrance takes the studio
        // route.
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"id":5,"phone":"13800000000","password":"p","salt":"s","isStudio":1,"studioShareUrl":"http://127.0.0.1/s/8"}}""")
        backend.answer("/capp/v1/managerStudio/getByUserId/5", """{"code":200,"data":{"id":8,"studioName":"茶坊"}}""")
        val main = backend.open(MainActivity::class.java)
        lastStarted()

        main.findViewById<View>(R.id.iv_member_entrance).performClick()
        backend.settle()

        val invite = lastStarted()!!
        assertEquals(ManagerInviteUsersActivity::class.java.name, invite.component!!.className)
        // The studio id 8 comes from the getByUserId reply, not from the user record.
        assertEquals(8, invite.getIntExtra("managerStudioId", 0))
    }

    @Test
    fun theQrCodeButtonOpensTheScannerWhichRefusesAForeignCode() {
        // Camera permission is granted up front, so the QR button goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = backend.open(MainActivity::class.java)
        lastStarted()

        main.findViewById<View>(R.id.iv_qrcode).performClick()
        assertEquals(QrcodeActivity::class.java.name, lastStarted()!!.component!!.className)
        val scanner = backend.open(QrcodeActivity::class.java)
        // Scans a code from a host the scanner does not accept.
        scanner.onScanQRCodeSuccess("http://127.0.0.1/other")

        assertEquals("请扫描正确二维码", ShadowToast.getTextOfLatestToast())
        // The refusal leaves the scanner open, so the user can scan again.
        assertFalse(scanner.isFinishing)
    }
}
