/*
 * Drives the promotion flows under Robolectric: flash sales, group buys (normal, hundred-person
 * and buying alone) and bargains. Each flow goes from the list to the product detail, through the
 * SKU dialog, to the order confirmation screen and the promotion-specific order request. The
 * `product` and `sku` fragments are spliced into every detail reply, so one SKU (id 21, discountId
 * 81, price 59, show price 99) and merchant 3 appear throughout. `signIn` stubs that merchant and
 * sets user 42, which the request bodies must carry, and `signOut` resets the global user id
 * afterwards. The `confirm` helper completes the shared checkout that the flash-sale, group and
 * bargain tests end with.
 */
package cn.garberio.yimancang

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.AppHost
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.CutActivity
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity
import cn.garberio.yimancang.ui.activity.CutSuccessActivity
import cn.garberio.yimancang.ui.activity.GroupActivity
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity
import cn.garberio.yimancang.ui.activity.MyCutOrderActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.SnapProductDetailActivity
import cn.garberio.yimancang.ui.activity.SnapUpActivity

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs every test under Robolectric so screens, dialogs and toasts can be driven and inspected
 * in-process.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One attribute with one value and one SKU. Its discountId 81 is the value the flash-sale,
     * group and bargain requests are expected to send, not the SKU id 21.
     */
    private val sku = """"attrs":[{"attrId":1,"attrName":"规格","attrValues":[{"attrValueId":11,"attrValueName":"357g"}]}],"productSkus":[{"id":21,"price":59.0,"showPrice":99.0,"point":0.0,"stockQuantity":10,"discountId":81,"imgUrl":"http://img.example/s.png","skuAttrs":[{"attrId":1,"attrValueId":11,"attrName":"规格","attrValueName":"357g"}]}]"""
    /**
     * Shared product fields. merchantId 3 ties the detail screens to the merchant stub in
     * `signIn`, and buyLimitNum caps the quantity the SKU dialog allows.
     */
    private val product = """"productId":9,"merchantId":3,"name":"秒杀白茶","cover":"http://img.example/c.png","priceStr":"59","showPriceStr":"99","paramterMap":"[]","desc":"","collection":false,"buyLimitNum":5,"platformGuaranteeDtoList":[{"title":"正品保障"},{"title":"七天退换"}],"logisticsServices":[{"title":"顺丰包邮"}]"""

    /**
     * The merchant reply is registered for every test because each product detail screen loads
     * merchant 3 and shows its name.
     */
    @Before
    fun signIn() {
        GenApp.UID = 42
        RetrofitInterceptor.setToken("t42")
        backend.answer("/capp/v1/merchants/3", """{"code":200,"data":{"id":3,"name":"勐海茶铺","addressStr":"云南"}}""")
    }

    /**
     * `GenApp.UID` is a global assignment, so resetting it keeps the signed-in id from carrying
     * into other test classes.
     */
    @After
    fun signOut() {
        GenApp.UID = 0
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Confirms the order the screen opened, the way the buyer does: the order is prepared, then paid. */
    private fun confirm(order: Intent) {
        assertEquals(ConfirmOrderActivity::class.java.name, order.component!!.className)
        backend.answer("/capp/v1/users/checkPermission", """{"code":200,"data":true}""")
        backend.answer("/capp/v1/orders/prepare",
                """{"code":200,"data":{"merchantSkuItems":[{"merchantId":3,"merchantName":"勐海茶铺","selfLifting":false,"payPrice":59,"logisticsPrice":0.0,"productSkus":[{"discountId":81,"quantity":1,"price":59.0}]}],"userMoney":0,"defaultAddress":{"id":12}}}""")
        val screen = backend.open(ConfirmOrderActivity::class.java, order.extras)
        screen.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()
    }

    /**
     * The flash-sale screen loads both the current sales and the hot list, and the first page is
     * requested with offset 0 in a JSON body.
     */
    @Test
    fun browsingFlashSalesShowsTheCurrentAndTheHotSales() {
        backend.answer("/capp/v1/flashsale/query/V2", """{"code":200,"data":[{"id":8,"status":0,"productAliasId":"p2","productName":"秒杀白茶","flashSaleTitle":"午间秒杀","priceStr":"59","showPrice":"99"}]}""")
        backend.answer("/capp/v1/flashsale/query/hot", """{"code":200,"data":[{"id":9,"productAliasId":"p4","productName":"热卖普洱","priceStr":"88","showPriceStr":"128"}]}""")

        val texts = backend.texts(backend.open(SnapUpActivity::class.java))

        assertTrue(texts.toString(), texts.containsAll(listOf("午间秒杀", "秒杀白茶", "热卖普洱")))
        assertTrue(backend.request("/capp/v1/flashsale/query/V2").body.readUtf8().contains("\"offset\":0"))
    }

    /**
     * The second reply is the same sale with a countdownTime added; `dropLast(1)` removes the
     * closing brace so the field can be appended. It only takes effect once the pull-to-refresh
     * reloads the list.
     */
    @Test
    fun aFlashSaleRowReloadedWithACountdownShowsIt() {
        val sale = """{"id":8,"status":0,"productAliasId":"p2","productName":"秒杀白茶","flashSaleTitle":"午间秒杀","priceStr":"59","showPrice":"99"}"""
        backend.answer("/capp/v1/flashsale/query/V2", """{"code":200,"data":[$sale]}""")
        val screen = backend.open(SnapUpActivity::class.java)
        backend.answer("/capp/v1/flashsale/query/V2", """{"code":200,"data":[${sale.dropLast(1)},"countdownTime":3600000}]}""")

        val list = screen.findViewById<SmartRefreshLayout>(R.id.refresh)
        // A touch dragged 900 pixels down and released on the refresh layout starts the refresh,
        // giving a second list request.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f))
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        backend.settle()

        assertEquals(2, backend.requests("/capp/v1/flashsale/query/V2").size)
        assertTrue(screen.findViewById<RecyclerView>(R.id.rv_snapping).getChildAt(0).findViewById<View>(R.id.tv_times).isShown)
    }

    /**
     * A list reply with code 500 is expected to toast the server's message.
     */
    @Test
    fun aFlashSaleListTheServerRefusesToastsItsMessage() {
        backend.answer("/capp/v1/flashsale/query/V2", """{"code":500,"message":"活动已结束"}""")
        backend.open(SnapUpActivity::class.java)

        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast())
    }

    /**
     * 3 sold of a full stock of 10 is shown as "30%". Grabbing opens the SKU dialog, and
     * confirming it starts the order screen with confirm_order_type 1. Checkout then posts buyNow
     * with the SKU's discountId 81 as flashSaleProductId, skuId 21, quantity 1 and address 12.
     */
    @Test
    fun grabbingAFlashSaleProductOrdersTheChosenSkuAtTheSalePrice() {
        backend.answer("/capp/v1/flashsale/detail", """{"code":200,"data":{$product,"aliasId":"p2","status":0,"endTime":0,"flashSaleStockSoldNum":3,"flashSaleFullStockNum":10,$sku}}""")
        backend.answer("/capp/v1/flashsale/buyNow", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        val screen = backend.open(SnapProductDetailActivity::class.java, Bundle().apply { putString("productAliasId", "p2"); putInt("flashSaleProductId", 8) })
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("秒杀白茶", "￥59", "30%", "立即抢购", "勐海茶铺")))
        assertTrue(backend.request("/capp/v1/flashsale/detail").body.readUtf8().contains("\"flashSaleProductId\":8"))

        screen.findViewById<View>(R.id.tv_btn_rob).performClick()
        // Settled before `dialog()` so the SKU dialog that this click opens is the latest one.
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        val order = backend.nextStarted()!!
        assertEquals(1, order.getIntExtra("confirm_order_type", 0))
        confirm(order)

        val body = backend.request("/capp/v1/flashsale/buyNow").body.readUtf8()
        assertTrue(body, body.contains("\"flashSaleProductId\":81") && body.contains("\"skuId\":21") && body.contains("\"quantity\":1") && body.contains("\"addressId\":12"))
    }

    /**
     * The detail loads while signed in. The user id is cleared only afterwards, so the grab click
     * sees a signed-out user and opens the phone login.
     */
    @Test
    fun grabbingAFlashSaleSignedOutOpensTheLogin() {
        backend.answer("/capp/v1/flashsale/detail", """{"code":200,"data":{$product,"aliasId":"p2","status":0,"endTime":0,$sku}}""")
        val screen = backend.open(SnapProductDetailActivity::class.java, Bundle().apply { putString("productAliasId", "p2"); putInt("flashSaleProductId", 8) })
        GenApp.UID = 0
        screen.findViewById<View>(R.id.tv_btn_rob).performClick()

        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    /**
     * The `group` extra chooses the endpoint: true queries the normal groups from page 0, false
     * queries the priority list.
     */
    @Test
    fun browsingGroupBuysListsTheNormalGroups() {
        backend.answer("/capp/v1/group/query", """{"code":200,"data":[{"id":6,"productAliasId":"p3","groupTitle":"两人拼红茶","priceStr":"39","showPriceStr":"69","discountMinPrice":39.0}]}""")

        val texts = backend.texts(backend.open(GroupActivity::class.java, Bundle().apply { putBoolean("group", true) }))

        assertTrue(texts.toString(), texts.contains("两人拼红茶"))
        assertTrue(backend.request("/capp/v1/group/query").body.readUtf8().contains("\"page\":0"))
        // The priority reply is stubbed only now because the first screen never requests it.
        backend.answer("/capp/v1/group/query/priority", """{"code":200,"data":[{"id":7,"productAliasId":"p6","groupTitle":"百人团普洱","priceStr":"29","showPriceStr":"69","discountMinPrice":29.0}]}""")
        val priority = backend.texts(backend.open(GroupActivity::class.java, Bundle().apply { putBoolean("group", false) }))
        assertTrue(priority.toString(), priority.contains("百人团普洱"))
    }

    /**
     * Stubs a group detail with one open group (id 55) that needs 2 people and has 1 record, so it
     * is one person short. It also stubs both the join and start endpoints, since different tests
     * end at each, and opens the detail with status 0.
     */
    private fun openGroup(): GroupProductDetailActivity {
        backend.answer("/capp/v1/group/detail", """{"code":200,"data":{$product,"aliasId":"p3","soldNumber":2,$sku,"groupUserJoinList":[{"id":55,"nickname":"老张","requiredNumber":2,"endTime":9999999999999,"groupRecordList":[{"groupUserJoinId":55}]}]}}""")
        backend.answer("/capp/v1/group/join", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        backend.answer("/capp/v1/group/start", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        return backend.open(GroupProductDetailActivity::class.java,
                Bundle().apply { putString("productAliasId", "p3"); putInt("groupProductId", 6); putDouble("minPrice", 39.0); putInt("status", 0) })
    }

    /**
     * The detail request body sends the groupProductId extra and the signed-in uid 42.
     */
    @Test
    fun viewingAGroupBuyShowsItsOpenGroups() {
        val screen = openGroup()

        val texts = backend.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("秒杀白茶", "老张", "还差1人拼成", "勐海茶铺")))
        val body = backend.request("/capp/v1/group/detail").body.readUtf8()
        assertTrue(body, body.contains("\"groupProductId\":6") && body.contains("\"uid\":42"))
    }

    /**
     * The group-buy button starts the order screen with group_buy_type 2, and checkout posts to
     * group/start with discountId 81.
     */
    @Test
    fun startingAGroupOrdersTheSkuAtTheGroupPrice() {
        val screen = openGroup()
        screen.findViewById<View>(R.id.tv_btn_buy_group).performClick()
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        val order = backend.nextStarted()!!
        assertEquals(2, order.getIntExtra("group_buy_type", 0))
        confirm(order)

        val body = backend.request("/capp/v1/group/start").body.readUtf8()
        assertTrue(body, body.contains("\"discountId\":81") && body.contains("\"addressId\":12"))
    }

    /**
     * The join button in the open group's row starts the order screen with group_buy_type 1.
     * Checkout posts to group/join with that group's id 55 as groupUserJoinId.
     */
    @Test
    fun joiningAnOpenGroupSendsItsJoinId() {
        val screen = openGroup()
        screen.findViewById<RecyclerView>(R.id.rv_group_less).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<View>(R.id.tv_btn_join_group).performClick()
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        val order = backend.nextStarted()!!
        assertEquals(1, order.getIntExtra("group_buy_type", 0))
        confirm(order)

        val body = backend.request("/capp/v1/group/join").body.readUtf8()
        assertTrue(body, body.contains("\"groupUserJoinId\":55") && body.contains("\"discountId\":81"))
    }

    /**
     * Status 1 opens the hundred-person variant. Its button starts the order screen with
     * group_buy_type 3, and checkout posts to the priority start endpoint.
     */
    @Test
    fun openingAHundredPeopleGroupOrdersAPriorityGroup() {
        backend.answer("/capp/v1/group/detail", """{"code":200,"data":{$product,"aliasId":"p3","endTime":0,$sku,"groupUserJoinList":[{"id":55,"nickname":"老张"}]}}""")
        backend.answer("/capp/v1/group/start/priority", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        val screen = backend.open(GroupProductDetailActivity::class.java,
                Bundle().apply { putString("productAliasId", "p3"); putInt("groupProductId", 6); putInt("status", 1) })
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("1人"))

        screen.findViewById<View>(R.id.tv_btn_join_hundred_group).performClick()
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        val order = backend.nextStarted()!!
        assertEquals(3, order.getIntExtra("group_buy_type", 0))
        confirm(order)

        assertTrue(backend.request("/capp/v1/group/start/priority").body.readUtf8().contains("\"discountId\":81"))
    }

    /**
     * Buying alone opens an ordinary order (confirm_order_type 0). Its confirmOrderData holds the
     * SKU's show price 99 rather than the group price 59.
     */
    @Test
    fun buyingAGroupProductAloneOpensAnOrdinaryOrder() {
        val screen = openGroup()
        screen.findViewById<View>(R.id.tv_btn_buy_alone).performClick()
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()

        val order = backend.nextStarted()!!
        assertEquals(ConfirmOrderActivity::class.java.name, order.component!!.className)
        assertEquals(0, order.getIntExtra("confirm_order_type", -1))
        assertTrue(order.getStringExtra("confirmOrderData")!!.contains("99"))
    }

    /**
     * 1 sold of 4 is shown as "25%". Tapping the row starts the bargain detail with the row's id
     * as the bargainId extra.
     */
    @Test
    fun browsingBargainsListsThemAndARowOpensItsDetail() {
        backend.answer("/capp/v1/bargain/query", """{"code":200,"data":[{"id":4,"productAliasId":"p5","productImgUrl":"http://img.example/g.png","bargainTitle":"砍价老白茶","bargainPrice":9.9,"bargainStockSoldNum":1,"bargainFullStockNum":4}]}""")
        val screen = backend.open(CutActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("砍价老白茶", "25%")))
        assertTrue(backend.request("/capp/v1/bargain/query").body.readUtf8().contains("\"offset\":0"))

        screen.findViewById<RecyclerView>(R.id.rv_cut).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = backend.nextStarted()!!
        assertEquals(CutProductDetailActivity::class.java.name, next.component!!.className)
        assertEquals(4, next.getIntExtra("bargainId", 0))
    }

    /**
     * The price and progress text come from the showPrice and progress extras. The detail request
     * sends the bargainId extra.
     */
    @Test
    fun startingABargainSendsTheChosenSkuAndOpensTheBargainPage() {
        backend.answer("/capp/v1/bargain/detail", """{"code":200,"data":{$product,"aliasId":"p5",$sku}}""")
        backend.answer("/capp/v1/bargain/start", """{"code":200,"data":{"id":501,"productAliasId":"p5"}}""")
        val screen = backend.open(CutProductDetailActivity::class.java,
                Bundle().apply { putString("productAliasId", "p5"); putInt("progress", 25); putInt("bargainId", 4); putString("showPrice", "9.9") })
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("秒杀白茶", "￥9.9", "已抢25%")))
        assertTrue(backend.request("/capp/v1/bargain/detail").body.readUtf8().contains("\"bargainId\":4"))

        screen.findViewById<View>(R.id.tv_btn_start_cut).performClick()
        AppHost.settle(300)
        confirmBargainStart()
    }

    /** Confirms the SKU dialog: the bargain, the buyer and the chosen SKU are sent, and the bargain page opens. */
    private fun confirmBargainStart() {
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/bargain/start").body.readUtf8()
        assertTrue(body, body.contains("\"bargainId\":4") && body.contains("\"uid\":42") && body.contains("\"skuId\":81"))
        val next = backend.nextStarted()!!
        assertEquals(CutSuccessActivity::class.java.name, next.component!!.className)
        assertEquals("501", next.getStringExtra("bargainUserJoinId"))
    }

    /**
     * The list row's go button skips the bargain detail screen and opens the SKU dialog directly,
     * so the same start checks apply.
     */
    @Test
    fun startingABargainFromTheBargainListSendsTheChosenSkuAndOpensTheBargainPage() {
        backend.answer("/capp/v1/bargain/query", """{"code":200,"data":[{"id":4,"productAliasId":"p5","productImgUrl":"http://img.example/g.png","bargainTitle":"砍价老白茶","bargainPrice":9.9,"bargainStockSoldNum":1,"bargainFullStockNum":4}]}""")
        backend.answer("/capp/v1/bargain/detail", """{"code":200,"data":{$product,"aliasId":"p5",$sku}}""")
        backend.answer("/capp/v1/bargain/start", """{"code":200,"data":{"id":501,"productAliasId":"p5"}}""")
        val screen = backend.open(CutActivity::class.java)

        screen.findViewById<RecyclerView>(R.id.rv_cut).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_btn_go).performClick()
        backend.settle()
        confirmBargainStart()
    }

    /**
     * Opens the bargain progress page for join 501 with its current price 30.5. The bargain detail
     * is stubbed as well so the product is known on this screen.
     */
    private fun openBargain(): CutSuccessActivity {
        backend.answer("/capp/v1/bargain/userJoin/501", """{"code":200,"data":{"id":501,"bargainId":4,"bargainTitle":"砍价老白茶","currentPrice":30.5,"bargainPrice":9.9,"quantity":1,"endTime":0}}""")
        backend.answer("/capp/v1/bargain/detail", """{"code":200,"data":{$product,"aliasId":"p5",$sku}}""")
        return backend.open(CutSuccessActivity::class.java,
                Bundle().apply { putString("bargainUserJoinId", "501"); putString("productAliasId", "p5"); putInt("bargainProductId", 4) })
    }

    /**
     * The join reply is replaced before the help click so the reload after a successful help shows
     * the new price 21.0. The help body carries the join id 501 and uid 42.
     */
    @Test
    fun helpingAFriendBargainCutsOnceAndShowsTheNewPrice() {
        val screen = openBargain()
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("砍价老白茶", "当前价￥30.5")))
        backend.answer("/capp/v1/bargain/userJoin/501", """{"code":200,"data":{"id":501,"bargainTitle":"砍价老白茶","currentPrice":21.0,"bargainPrice":9.9,"endTime":0}}""")

        screen.findViewById<View>(R.id.tv_btn_help).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/bargain/help").body.readUtf8()
        assertTrue(body, body.contains("\"bargainUserJoinId\":501") && body.contains("\"uid\":42"))
        assertEquals("砍价成功", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.texts(screen).contains("当前价￥21.0"))
    }

    /**
     * Clearing the user id after the page loads makes the help click open the login without
     * sending any help request.
     */
    @Test
    fun helpingABargainSignedOutOpensTheLoginWithoutARequest() {
        val screen = openBargain()
        GenApp.UID = 0
        screen.findViewById<View>(R.id.tv_btn_help).performClick()
        backend.settle(300)

        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        assertTrue(backend.requests("/capp/v1/bargain/help").isEmpty())
    }

    /**
     * Only status 0 joins show on the first tab; the status 1 join appears after switching to the
     * success tab. The cancel tab queries orders with queryType=0.
     */
    @Test
    fun trackingMyBargainsShowsTheOnesInProgress() {
        backend.answer("/capp/v1/bargain/userJoins", """{"code":200,"data":[{"id":501,"bargainTitle":"砍价老白茶","currentPrice":30.5,"bargainPrice":9.9,"status":0},{"id":502,"bargainTitle":"已成功的茶","status":1}]}""")
        val screen = backend.open(MyCutOrderActivity::class.java)

        val texts = backend.texts(screen)
        assertTrue(texts.toString(), texts.contains("砍价老白茶") && !texts.contains("已成功的茶"))
        screen.findViewById<View>(R.id.tv_tab_success).performClick()
        backend.settle(500)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("已成功的茶"))
        screen.findViewById<View>(R.id.tv_tab_cancel).performClick()
        backend.settle(1000)
        assertTrue(backend.request("/capp/v1/orders/query").path!!.contains("queryType=0"))
    }

    /**
     * Buying opens the order screen with confirm_order_type 2. Both the prepare request and the
     * bargain order request carry join id 501, and the order request also carries address 12.
     */
    @Test
    fun buyingAtTheBargainedPricePreparesAndOrdersTheBargain() {
        backend.answer("/capp/v1/bargain/order", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        val screen = openBargain()
        screen.findViewById<View>(R.id.tv_btn_buy).performClick()
        val order = backend.nextStarted()!!
        assertEquals(2, order.getIntExtra("confirm_order_type", 0))
        confirm(order)

        assertTrue(backend.request("/capp/v1/orders/prepare").body.readUtf8().contains("\"bargainUserJoinId\":501"))
        val body = backend.request("/capp/v1/bargain/order").body.readUtf8()
        assertTrue(body, body.contains("\"bargainUserJoinId\":501") && body.contains("\"addressId\":12"))
    }
}
