/*
 * Robolectric tests for the personal centre: the Mine tab in MainActivity with its profile, order
 * counts, studio and recommendations, its shortcuts, switching into the merchant app, footprints
 * and favourites. signIn puts a signed-in user into GenApp's static fields and the saved
 * preferences, and signOut clears the static fields afterwards. openMine is the shared entry point
 * for the Mine tab. It registers the profile answer, opens MainActivity, switches tabs and drains
 * the intents started on the way, so each test's nextStarted calls see only its own clicks.
 */
package cn.garberio.yimancang

import android.content.Intent
import android.view.View
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.FootActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.MyCollectionActivity
import cn.garberio.yimancang.ui.activity.MyOrderActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The personal centre: the Mine tab, its shortcuts, the merchant switch, footprints and favourites. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * The same user id and token are set in GenApp, in RetrofitInterceptor and in the preferences.
     * GenApp.phone is later expected in the merchant login body. The key "is_frist" is saved as
     * spelled.
     */
    @Before
    fun signIn() {
        GenApp.UID = 5
        GenApp.token = "t5"
        GenApp.phone = "13800000000"
        RetrofitInterceptor.setToken("t5")
        GenApp.preferencesHelper.saveConfig("user_id", 5)
        GenApp.preferencesHelper.saveConfig("user_token", "t5")
        GenApp.preferencesHelper.saveConfig("is_frist", 1)
    }

    /**
     * managerShopStatus is reset as well, so state left by one test does not carry into the next.
     */
    @After
    fun signOut() {
        GenApp.UID = 0
        GenApp.token = ""
        GenApp.managerShopStatus = 0
    }

    private fun openMine(): MainActivity {
        // The profile answer is registered before MainActivity opens, because the Mine tab loads
        // /capp/v1/users/5 for UID 5.
        backend.answer("/capp/v1/users/5", """{"code":200,"data":{"id":5,"nickname":"茶客","phone":"13800000000","password":"p","salt":"s","point":30,"money":12.5,"level":1,"birthday":0,"gender":"male","isStudio":0,"managerStatus":2}}""")
        val main = backend.open(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_mine).performClick()
        backend.settle()
        // Drains whatever was started while opening and switching tabs, so the tests below can
        // pair each click with the next started intent.
        drainStarted()
        return main
    }

    /**
     * Pops started intents until none remain and returns the last one, or null if none were
     * started. If A and then B were started, it returns B and leaves the queue empty.
     */
    private fun drainStarted(): Intent? {
        var last: Intent? = null
        // The elvis operator returns from the function once nextStarted gives null. Otherwise the
        // loop keeps overwriting last.
        while (true) last = backend.nextStarted() ?: return last
    }

    @Test
    fun personalCentreShowsProfileOrderCountsStudioAndGuessYouLike() {
        // unPaidNumber 2 is what circle_unpaid must show, and the other zero counts are not
        // checked.
        backend.answer("/capp/v1/orders/number", """{"code":200,"data":{"unPaidNumber":2,"unShareNumber":0,"unSendNumber":0,"unEvaluateNumber":0,"refundingNumber":0}}""")
        backend.answer("/capp/v1/products/recommend", """{"code":200,"data":[{"id":7,"name":"普洱熟茶饼 357g","tags":[]}]}""")
        backend.answer("/capp/v1/users/getManagerStatus", """{"code":200,"data":{"userInformationDTO":{"managerStatus":3}}}""")
        backend.answer("/capp/v1/users/userWallet/5", """{"code":200,"data":{"unableMoney":4.5,"enableMoney":6}}""")
        // The studio lookup chains: getByUserId/5 returns studio id 8, which is used for
        // /managerStudio/wallet/8 and /managerStudio/count/8. The wallet's enableMoney 9.5 is
        // shown in tv_studio_unReceiveMoney.
        backend.answer("/capp/v1/managerStudio/getByUserId/5", """{"code":200,"data":{"id":8,"studioName":"茶坊"}}""")
        backend.answer("/capp/v1/managerStudio/wallet/8", """{"code":200,"data":{"enableMoney":9.5}}""")

        val main = openMine()

        val texts = backend.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("茶客", "我的店铺", "普洱熟茶饼 357g")))
        assertEquals("2", main.findViewById<TextView>(R.id.circle_unpaid).text)
        assertEquals("9.5", main.findViewById<TextView>(R.id.tv_studio_unReceiveMoney).text)
        // Looks up the studio count and the user wallet requests. Their contents are not compared.
        backend.request("/capp/v1/managerStudio/count/8")
        backend.request("/capp/v1/users/userWallet/5")
    }

    @Test
    fun mineShortcutsOpenOrdersFootprintsAndTheHotline() {
        val main = openMine()

        // These shortcuts start activities without a request, so no settle is needed between
        // clicks.
        main.findViewById<View>(R.id.rl_unpaid_order).performClick()
        val orders = backend.nextStarted()!!
        main.findViewById<View>(R.id.iv_me_foot).performClick()
        val foot = backend.nextStarted()!!
        main.findViewById<View>(R.id.iv_me_service).performClick()
        val call = backend.nextStarted()!!

        assertEquals(MyOrderActivity::class.java.name, orders.component!!.className)
        // The unpaid shortcut opens MyOrderActivity with "current" set to 1. The default -1 means
        // the extra was missing.
        assertEquals(1, orders.getIntExtra("current", -1))
        assertEquals(FootActivity::class.java.name, foot.component!!.className)
        assertEquals(Intent.ACTION_DIAL, call.action)
    }

    @Test
    fun myShopOfAnApprovedShopSignsIntoTheMerchantApp() {
        backend.answer("/api/mapp/merchant/login", """{"code":200,"data":{"id":3,"token":"m3","merchant":{"id":4,"merchantName":"茶铺"}}}""")
        val main = openMine()

        // The shop button sends a merchant login with the user's phone. drainStarted is used
        // because more than one intent may be started, and the last one targets the merchant app's
        // main activity, named only as a string.
        main.findViewById<View>(R.id.iv_apply_open_shop).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/merchant/login").body.readUtf8().contains("13800000000"))
        assertEquals("cn.garberio.zcyj.ui.activity.MerchantMainActivity", drainStarted()!!.component!!.className)
        // GenApp.merchantId comes from the nested merchant.id 4, not from the outer id 3.
        assertEquals(4, GenApp.merchantId)
    }

    @Test
    fun footprintsShowByDayAndAreDeletedOrCollected() {
        backend.answer("/capp/v1/footprint/query", """{"code":200,"data":[{"id":11,"productId":70,"productName":"白毫银针","price":88.0,"createAt":1700000000000}]}""")
        val foot = backend.open(FootActivity::class.java)

        assertTrue(backend.texts(foot).toString(), backend.texts(foot).contains("白毫银针"))
        // Deleting sends the footprint's own id 11. Collecting sends both footId 11 and productId
        // 70.
        foot.findViewById<View>(R.id.tv_delete).performClick()
        backend.settle()
        assertEquals("{\"ids\":[11]}", backend.request("/capp/v1/footprint/delete").body.readUtf8())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        foot.findViewById<View>(R.id.tv_collect).performClick()
        backend.settle()
        assertEquals("{\"footId\":[11],\"productId\":[70]}", backend.request("/capp/v1/footprint/collect").body.readUtf8())
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // The footprint query is made three times: once on open and again after each of the two
        // actions.
        assertEquals(3, backend.requests("/capp/v1/footprint/query").size)
    }

    @Test
    fun favouriteProductsAreListedAndDeleted() {
        // total 1 is shown on screen as "1" next to the listed product.
        backend.answer("/capp/v1/product/collection/query", """{"code":200,"total":1,"data":[{"id":21,"productId":70,"productName":"白毫银针","price":88.0}]}""")
        val collection = backend.open(MyCollectionActivity::class.java)

        assertTrue(backend.texts(collection).toString(), backend.texts(collection).containsAll(listOf("白毫银针", "1")))
        collection.findViewById<View>(R.id.tv_delete).performClick()
        backend.settle()

        // The delete body lists the product id 70 and the collection record id 21 in separate
        // arrays.
        assertEquals("{\"productIds\":[70],\"productCollectionId\":[21]}", backend.request("/capp/v1/product/collection/delete").body.readUtf8())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followedShopsAreListedOpenedAndUnfollowed() {
        // An empty product answer keeps the product list from getting in the way of the shop list
        // checks.
        backend.answer("/capp/v1/product/collection/query", """{"code":200,"total":0,"data":[]}""")
        backend.answer("/capp/v1/merchants/5/merchantList", """{"code":200,"total":1,"data":[{"id":31,"name":"茶山小铺"}]}""")
        val collection = backend.open(MyCollectionActivity::class.java)

        assertTrue(backend.texts(collection).toString(), backend.texts(collection).contains("茶山小铺"))
        (collection.findViewById<View>(R.id.tv_cancel).parent as View).performClick()
        // Clicking the row that holds tv_cancel opens the shop, passing merchantId 31 in the
        // extras.
        assertEquals(31, backend.nextStarted()!!.extras!!.getInt("merchantId"))
        // The merchant list answer is replaced before unfollowing. The refreshed list then comes
        // back empty, which the final assertFalse depends on.
        backend.answer("/capp/v1/merchants/5/merchantList", """{"code":200,"total":0,"data":[]}""")
        collection.findViewById<View>(R.id.tv_cancel).performClick()
        backend.settle()

        // Unfollowing posts subscribe=0 to the shop's own subscribe path, built from its id 31.
        assertEquals("subscribe=0", backend.request("/capp/v1/merchants/31/subscribe").body.readUtf8())
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.texts(collection).contains("茶山小铺"))
    }
}
