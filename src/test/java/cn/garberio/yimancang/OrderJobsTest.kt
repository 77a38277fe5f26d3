/*
 * Drives the order screens end to end under Robolectric: the order list tabs, order search, the
 * order detail actions (pay, cancel, remind, confirm, delete, share, pickup, logistics) and
 * writing and managing reviews. Each test first stubs the endpoints it needs on the `backend` rule
 * with `answer`, then opens a screen with `backend.open` or Robolectric's activity controller. It
 * then clicks views by id, calls `settle` so queued work runs, and checks the recorded request and
 * the toast, dialog or screen text that results. `listOrder` and `detail` build the reply JSON,
 * and the shared `item` is spliced into both. The user id set in `signIn` must match the
 * `/capp/v1/users/1` stub that `openDetail` registers.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.AppHost
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.CommentActivity
import cn.garberio.yimancang.ui.activity.CommentSuccessActivity
import cn.garberio.yimancang.ui.activity.LogicsticsDetailActivity
import cn.garberio.yimancang.ui.activity.MapActivity
import cn.garberio.yimancang.ui.activity.MyEvaluateActivity
import cn.garberio.yimancang.ui.activity.MyOrderActivity
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import cn.garberio.yimancang.ui.activity.OrderSearchActivity
import cn.garberio.yimancang.ui.fragment.UnpaidOrderFragment
import cn.garberio.yimancang.ui.fragment.UnshareOrderFragment

import com.hedgehog.ratingbar.RatingBar

import org.junit.Assert.assertEquals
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

/**
 * Runs every test under Robolectric, so activities, dialogs, toasts and the clipboard are shadowed
 * in-process and can be inspected directly.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One order line shared by the list and detail replies; its `groupUserJoinId` 77 is the value
     * the group-share test expects as `targetId`.
     */
    private val item = """{"productName":"普洱熟茶饼","productCover":"c.png","quantity":1,"perPayPrice":64.0,"pointPrice":0,"groupUserJoinId":77,"couponDto":{"platformDiscountPrice":0,"merchantDiscountPrice":0}}"""

    /**
     * Builds a one-order list reply whose only variable is the order `type`: 0 is used for the
     * plain unpaid order and 1 for the flash-sale cancel test. Tests that need other amounts edit
     * the string with `replace`, so the exact substrings here must stay unchanged.
     */
    private fun listOrder(type: Int) = """{"code":200,"data":[{"orderId":"O1","payId":"P1","status":0,"type":$type,"merchantName":"茶山小铺","quantity":1,"payPrice":64,"platformDiscountPrice":0,"merchantDiscountPrice":0,"closeAt":9999999999999,"orderItems":[$item]}]}"""

    /**
     * Builds an order-detail reply in which the inner order takes `status` and `logisticsType`.
     * The `logisticCode` key is added only when a code is passed, so detail screens without a code
     * never reach the logistics query. The closed-order test removes the pay, consign and sign
     * timestamps from this string by exact text.
     */
    private fun detail(status: Int, logisticsType: Int = 0, logisticCode: String? = null) =
            """{"code":200,"data":{"orderId":"O1","payId":"P1","payPrice":64,"quantity":1,"createAt":1700000000000,"payAt":1700000100000,"consignAt":1700000200000,"signAt":1700000300000,""" +
            (if (logisticCode != null) "\"logisticCode\":\"$logisticCode\"," else "") +
            """"receiveName":"张三","receiveProvince":"云南","receiveCity":"昆明","receiveArea":"五华","receiveAddress":"翠湖路2号","orders":[{"orderId":"O1","status":$status,"type":0,"merchantId":5,"merchantName":"茶山小铺","merchantAddress":"勐海茶园路1号","lat":21.9,"lng":100.4,"qrUrl":"q","logisticsType":$logisticsType,"orderItems":[$item]}]}}"""

    /**
     * Runs before each test so every request is made as a signed-in user with id 1 and token "t".
     */
    @Before
    fun signIn() {
        GenApp.UID = 1
        RetrofitInterceptor.setToken("t")
    }

    /**
     * Stubs the detail reply and the user-1 reply before opening the detail screen, because the
     * screen requests both while it opens. It passes the orderId and payId extras that the later
     * request assertions look for.
     */
    private fun openDetail(status: Int, logisticsType: Int = 0, logisticCode: String? = null): OrderDetailActivity {
        backend.answer("/capp/v1/orders/detail", detail(status, logisticsType, logisticCode))
        backend.answer("/capp/v1/users/1", """{"code":200,"data":{"level":1,"money":0}}""")
        return backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1"); putString("payId", "P1") })
    }

    /**
     * Clicks the confirm button of the newest dialog; the cancel and confirm-receipt actions only
     * send their request after this second click.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()

    /**
     * Opening with `current` = 1 shows the unpaid fragment and sends queryType=1 from offset 0.
     * Tapping the unassessed tab then sends a new query with queryType=4.
     */
    @Test
    fun listingMyOrdersLoadsTheChosenTabAndAnotherOnATap() {
        backend.answer("/capp/v1/orders/query", listOrder(0))
        val screen = backend.open(MyOrderActivity::class.java, Bundle().apply { putInt("current", 1) })
        val unpaid = screen.supportFragmentManager.fragments.first { it is UnpaidOrderFragment }
        // Passing the whole screen's text as the failure message makes a mismatch show what was
        // actually rendered.
        assertTrue(backend.texts(screen).toString(), AppHost.texts(unpaid.requireView()).contains("茶山小铺"))
        assertTrue(backend.request("/capp/v1/orders/query").path!!.contains("queryType=1&offset=0"))

        screen.findViewById<View>(R.id.tv_tab_unassess).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/orders/query").path!!.contains("queryType=4"))
    }

    @Test
    fun anUnpaidOrderWithAShopCouponShowsItsPayPriceAsTheTotal() {
        // Turns the order into quantity 2 with payPrice 123 and a merchant discount of 5. 2 × 64 −
        // 5 is also 123, so the expected total agrees with both the pay price and the computed
        // total.
        backend.answer("/capp/v1/orders/query", listOrder(0).replace("\"quantity\":1,\"payPrice\":64", "\"quantity\":2,\"payPrice\":123")
                .replace("\"merchantDiscountPrice\":0,\"closeAt\"", "\"merchantDiscountPrice\":5,\"closeAt\""))
        val screen = backend.open(MyOrderActivity::class.java, Bundle().apply { putInt("current", 1) })
        val unpaid = screen.supportFragmentManager.fragments.first { it is UnpaidOrderFragment }

        assertEquals("123元", unpaid.requireView().findViewById<TextView>(R.id.tv_total_price_shopCoupon).text.toString())
    }

    /**
     * Crosses two activities: the search screen returns its query as an activity result, and the
     * order list applies it.
     */
    @Test
    fun searchingMyOrdersReloadsTheListsWithTheQuery() {
        val search = backend.open(OrderSearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.et_home_search)
        box.setText("普洱")
        // The search runs from the keyboard's search action rather than a button, and on success
        // the screen sets RESULT_OK with the query in its result intent.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val result = shadowOf(search).resultIntent

        // Built through a Robolectric controller rather than `backend.open` because the test must
        // pause and resume the activity around delivering the result.
        val controller = Robolectric.buildActivity(MyOrderActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java)).setup()
        backend.settle()
        controller.get().findViewById<View>(R.id.tv_search).performClick()
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(OrderSearchActivity::class.java.name, asked.intent.component!!.className)
        // The result is delivered between pause and resume, matching the lifecycle in which
        // Android hands a result to an activity.
        controller.pause()
        shadowOf(controller.get()).receiveResult(asked.intent, Activity.RESULT_OK, result)
        controller.resume()
        backend.settle()

        assertEquals("普洱", controller.get().findViewById<TextView>(R.id.tv_search).text.toString())
        // The typed query is expected percent-encoded in the request path of at least one of the
        // reloaded list queries.
        assertTrue(backend.requests("/capp/v1/orders/query").any { it.path!!.contains("query=%E6%99%AE%E6%B4%B1") })
    }

    /**
     * With an empty box the search action only toasts and leaves the activity running, so no
     * result reaches the caller.
     */
    @Test
    fun anEmptyOrderSearchIsRefused() {
        val search = backend.open(OrderSearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_home_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertTrue(!search.isFinishing)
    }

    /**
     * Status 0 shows the pay button. The pay reply is stubbed after the dialog opens but before
     * confirm, since the request is sent only on confirm. The reply data is not a real payment, so
     * the test expects the failure toast.
     */
    @Test
    fun payingAnUnpaidOrderWithAlipayThatIsNotPaidToastsTheFailure() {
        val screen = openDetail(0)
        screen.findViewById<View>(R.id.tv_btn_go_pay).performClick()
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order-string"}""")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rl_zfb).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        // Choosing the rl_zfb row sends payment type 1 for payId P1.
        assertTrue(backend.request("/capp/v1/pay").path!!, backend.request("/capp/v1/pay").path!!.contains("payId=P1&type=1"))
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The rl_integral row sends type=0. The server's 10101 code is expected to replace the pay
     * dialog with a different dialog, which is checked by reference inequality.
     */
    @Test
    fun payingWithTooLittleBalanceOffersATopUp() {
        val screen = openDetail(0)
        screen.findViewById<View>(R.id.tv_btn_go_pay).performClick()
        backend.answer("/capp/v1/pay", """{"code":10101,"message":"余额不足"}""")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rl_integral).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/capp/v1/pay").path!!.contains("type=0"))
        assertTrue(backend.texts(screen).toString(), ShadowDialog.getLatestDialog() !== dialog)
    }

    /**
     * Cancelling sends the payId as a form body, toasts success and finishes the detail screen.
     */
    @Test
    fun cancellingAnUnpaidOrderSendsItsPayId() {
        val screen = openDetail(0)
        screen.findViewById<View>(R.id.tv_btn_cancel_order).performClick()
        confirmDialog()
        backend.settle()

        assertEquals("payId=P1", backend.request("/capp/v1/orders/cancel").body.readUtf8())
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /**
     * A non-200 code on cancel is expected to surface the server's `message` verbatim as the
     * toast.
     */
    @Test
    fun aCancelTheServerRefusesToastsItsMessage() {
        backend.answer("/capp/v1/orders/cancel", """{"code":500,"message":"订单已发货"}""")
        val screen = openDetail(0)
        screen.findViewById<View>(R.id.tv_btn_cancel_order).performClick()
        confirmDialog()
        backend.settle()

        assertEquals("订单已发货", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Type 1 in the list reply makes the row's no-coupon cancel button post to the flash-sale
     * cancel endpoint. That request carries a JSON body with both orderId and payId.
     */
    @Test
    fun cancellingAFlashSaleOrderInTheUnpaidListUsesTheFlashSaleCancel() {
        backend.answer("/capp/v1/orders/query", listOrder(1))
        val screen = backend.open(MyOrderActivity::class.java, Bundle().apply { putInt("current", 1) })
        val unpaid = screen.supportFragmentManager.fragments.first { it is UnpaidOrderFragment }
        // Only one order is stubbed, so child 0 of the RecyclerView is that order's row.
        unpaid.requireView().findViewById<RecyclerView>(R.id.rv_order).getChildAt(0)
                .findViewById<View>(R.id.tv_btn_cancel_order_nocoupon).performClick()
        confirmDialog()
        backend.settle()

        val body = backend.request("/capp/v1/flashsale/cancel").body.readUtf8()
        assertTrue(body, body.contains("\"orderId\":\"O1\"") && body.contains("\"payId\":\"P1\""))
    }

    /**
     * Status 1 shows the remind button, which sends orderId as a query parameter with no confirm
     * dialog.
     */
    @Test
    fun remindingTheSellerToShipSendsTheOrder() {
        val screen = openDetail(1)
        screen.findViewById<View>(R.id.tv_btn_remind).performClick()
        backend.settle()

        assertTrue(backend.request("/capp/v1/orders/remain-delivery").path!!.contains("orderId=O1"))
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Status 2 shows the confirm-receipt button, which asks for confirmation before sending.
     */
    @Test
    fun confirmingReceiptSendsTheOrder() {
        val screen = openDetail(2)
        screen.findViewById<View>(R.id.tv_btn_confirm).performClick()
        confirmDialog()
        backend.settle()

        assertTrue(backend.request("/capp/v1/orders/confirm-product").path!!.contains("orderId=O1"))
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Status 11 shows the delete button, which sends an HTTP DELETE to the orders path with no
     * confirm dialog.
     */
    @Test
    fun deletingAnOrderSendsItsId() {
        val screen = openDetail(11)
        screen.findViewById<View>(R.id.tv_btn_delete_order).performClick()
        backend.settle()

        val delete = backend.request("/capp/v1/orders")
        assertEquals("DELETE", delete.method)
        assertTrue(delete.path!!.contains("orderId=O1"))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Status 20 shows the share button. The share request uses the line's groupUserJoinId (77) as
     * targetId with type 5. The returned code is placed on the clipboard and a dialog containing
     * the ll_wechat view opens.
     */
    @Test
    fun sharingAGroupOrderFetchesAShareCodeAndOffersWeChat() {
        backend.answer("/capp/v1/products/share", """{"code":200,"data":{"str":"SHARE-77"}}""")
        val screen = openDetail(20)
        screen.findViewById<View>(R.id.tv_btn_share).performClick()
        backend.settle()

        val share = backend.request("/capp/v1/products/share").path!!
        assertTrue(share, share.contains("targetId=77") && share.contains("type=5"))
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SHARE-77", clip.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_wechat) != null)
    }

    /**
     * A non-null logisticCode makes the detail screen query logistics with the code and order id.
     * The test checks that the later trace appears on the screen and that the address line is
     * rendered.
     */
    @Test
    fun viewingAnOrderShowsItsGoodsAddressAndLatestLogistics() {
        backend.answer("/capp/v1/logistics/query", """{"code":200,"data":{"traces":[{"acceptStation":"已揽收","acceptTime":"t1"},{"acceptStation":"派送中","acceptTime":"t2"}]}}""")
        val screen = openDetail(2, logisticCode = "SF1")
        val texts = backend.texts(screen)

        // The address is checked with `any { contains }` because it is shown inside a longer
        // string built from the receive fields.
        assertTrue(texts.toString(), texts.contains("普洱熟茶饼") && texts.contains("派送中") && texts.any { it.contains("翠湖路2号") })
        assertTrue(backend.request("/capp/v1/logistics/query").path!!.contains("logisticCode=SF1&orderId=O1"))
    }

    /**
     * Status 100 with the pay, consign and sign timestamps removed is expected to render the
     * closed text.
     */
    @Test
    fun aClosedOrderCancelledBeforePaymentShowsAsClosed() {
        backend.answer("/capp/v1/orders/detail", detail(100).replace(""""payAt":1700000100000,"consignAt":1700000200000,"signAt":1700000300000,""", ""))
        backend.answer("/capp/v1/users/1", """{"code":200,"data":{"level":1,"money":0}}""")

        val screen = backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1"); putString("payId", "P1") })

        assertTrue(backend.texts(screen).contains("交易关闭"))
    }

    /**
     * Uses a controller so the activity can be paused and resumed. This reloads the detail (two
     * detail requests), and the coupon rows must still show each discount once, formatted to two
     * decimals (5 → "- ￥5.00", 2 → "- ￥2.00").
     */
    @Test
    fun anOrderWithCouponsShowsEachDiscountOnceAfterAReload() {
        backend.answer("/capp/v1/orders/detail", detail(1).replace("\"platformDiscountPrice\":0,\"merchantDiscountPrice\":0", "\"platformDiscountPrice\":2,\"merchantDiscountPrice\":5"))
        backend.answer("/capp/v1/users/1", """{"code":200,"data":{"level":1,"money":0}}""")
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
                .putExtra("orderId", "O1").putExtra("payId", "P1")).setup()
        backend.settle()
        screen.pause().resume()
        backend.settle()

        assertEquals(2, backend.requests("/capp/v1/orders/detail").size)
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.rl_shop_coupon).visibility)
        assertEquals("- ￥5.00", screen.get().findViewById<TextView>(R.id.tv_shop_coupon).text.toString())
        assertEquals("- ￥2.00", screen.get().findViewById<TextView>(R.id.tv_platform_coupon).text.toString())
    }

    /**
     * A detail reply with code 500 is expected to toast its message.
     */
    @Test
    fun anOrderDetailAnsweredWithAnErrorCodeToastsIt() {
        backend.answer("/capp/v1/orders/detail", """{"code":500,"message":"订单不存在"}""")
        backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1"); putString("payId", "P1") })

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
    }

    /**
     * logisticsType 1 with status 1 shows the orderId as the pickup code and the matching status
     * text. Tapping row2_lift starts MapActivity, and opening it with the same extras must show
     * the merchant address taken from the detail reply.
     */
    @Test
    fun aPickupOrderShowsItsCodeAndOpensTheShopOnTheMap() {
        val screen = openDetail(1, logisticsType = 1)
        assertEquals("券码：O1", screen.findViewById<TextView>(R.id.tv_code).text.toString())
        assertEquals("待使用", screen.findViewById<TextView>(R.id.tv_status).text.toString())

        screen.findViewById<View>(R.id.row2_lift).performClick()
        val map = backend.nextStarted()!!
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        val shown = backend.open(MapActivity::class.java, map.extras)
        assertTrue(backend.texts(shown).toString(), backend.texts(shown).any { it.contains("勐海茶园路1号") })
    }

    /**
     * The logistics detail screen, opened with the extras the detail screen passed, lists every
     * trace. Its header joins shipperCode and logisticCode with a space ("SF SF1").
     */
    @Test
    fun trackingLogisticsShowsEveryTrace() {
        backend.answer("/capp/v1/logistics/query", """{"code":200,"data":{"shipperCode":"SF","logisticCode":"SF1","traces":[{"acceptStation":"已揽收","acceptTime":"t1"},{"acceptStation":"派送中","acceptTime":"t2"}]}}""")
        val screen = openDetail(2, logisticCode = "SF1")
        screen.findViewById<View>(R.id.tv_btn_look_logistics).performClick()
        val started = backend.nextStarted()!!
        assertEquals(LogicsticsDetailActivity::class.java.name, started.component!!.className)

        val logistics = backend.open(LogicsticsDetailActivity::class.java, started.extras)
        val texts = backend.texts(logistics)
        assertTrue(texts.toString(), texts.containsAll(listOf("SF SF1", "已揽收", "派送中")))
    }

    /**
     * Index 3 of the rating bar's children is the fourth star, so clicking it sends skuScore 4.
     * The review body also carries the typed text and the orderItemId from the to-review reply,
     * and success starts CommentSuccessActivity.
     */
    @Test
    fun reviewingAnOrderSendsStarsAndTextThenOpensTheThanks() {
        backend.answer("/capp/v1/orders/to-review", """{"code":200,"data":{"orderId":"O1","orderItemId":"I1","skuId":8,"productAliasId":"p8","productName":"普洱熟茶饼"}}""")
        val screen = backend.open(CommentActivity::class.java, Bundle().apply { putString("orderId", "O1"); putInt("size", 1) })
        assertTrue(backend.texts(screen).contains("普洱熟茶饼"))

        val row = screen.findViewById<RecyclerView>(R.id.rv_comment).getChildAt(0)
        row.findViewById<RatingBar>(R.id.ratingbar).getChildAt(3).performClick()
        row.findViewById<EditText>(R.id.et_comment).setText("回甘很好")
        screen.findViewById<View>(R.id.tv_btn_submit).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/orders/review").body.readUtf8()
        assertTrue(body, body.contains("回甘很好") && body.contains("\"skuScore\":4") && body.contains("\"orderItemId\":\"I1\""))
        assertEquals(CommentSuccessActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    /**
     * No `size` extra is passed and no star or text is entered; the server's error code toasts its
     * message and the screen stays open.
     */
    @Test
    fun aReviewAnsweredWithAnErrorCodeToastsItAndStays() {
        backend.answer("/capp/v1/orders/to-review", """{"code":200,"data":{"orderId":"O1","orderItemId":"I1","productName":"普洱熟茶饼"}}""")
        backend.answer("/capp/v1/orders/review", """{"code":500,"message":"已评价"}""")
        val screen = backend.open(CommentActivity::class.java, Bundle().apply { putString("orderId", "O1") })
        screen.findViewById<View>(R.id.tv_btn_submit).performClick()
        backend.settle()

        assertEquals("已评价", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    /**
     * Of the two stubbed reviews only id 5 has a non-empty imgUrl, so the picture filter (rl_pic)
     * shows 1 row out of 2. Each action on that row sends to `/capp/v1/users/reviews/5`: hide as
     * anonymous=true, nice as skuScore=5, delete as an HTTP DELETE.
     */
    @Test
    fun managingMyReviewsFiltersAndChangesThem() {
        backend.answer("/capp/v1/users/reviews", """{"code":200,"data":[{"id":5,"productName":"普洱熟茶饼","des":"好","imgUrl":"a.png","star":4},{"id":6,"productName":"滇红金芽","des":"一般","imgUrl":"","star":3}]}""")
        val screen = backend.open(MyEvaluateActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("普洱熟茶饼"))
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rv_all).adapter!!.itemCount)

        screen.findViewById<View>(R.id.rl_pic).performClick()
        backend.settle()
        val pics = screen.findViewById<RecyclerView>(R.id.rv_pic)
        assertEquals(1, pics.adapter!!.itemCount)

        val row = pics.getChildAt(0)
        row.findViewById<View>(R.id.tv_btn_hide).performClick()
        backend.settle()
        // `last()` is used because all three actions hit the same path and each assertion must
        // read the most recent one.
        assertEquals("anonymous=true", backend.requests("/capp/v1/users/reviews/5").last().body.readUtf8())
        assertEquals("匿名成功", ShadowToast.getTextOfLatestToast())

        pics.getChildAt(0).findViewById<View>(R.id.tv_btn_nice).performClick()
        backend.settle()
        assertEquals("skuScore=5", backend.requests("/capp/v1/users/reviews/5").last().body.readUtf8())

        pics.getChildAt(0).findViewById<View>(R.id.tv_btn_delete).performClick()
        backend.settle()
        assertEquals("DELETE", backend.requests("/capp/v1/users/reviews/5").last().method)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * `current` = 2 opens the to-share fragment. Its bargain row shares with the line's
     * bargainUserJoinId (88) as targetId and type 4, then offers the same WeChat dialog as the
     * group share.
     */
    @Test
    fun sharingABargainOrderFromTheToShareListFetchesItsShareCode() {
        backend.answer("/capp/v1/orders/query", """{"code":200,"data":[{"orderId":"O3","payId":"P3","status":30,"type":2,"merchantName":"茶山小铺","quantity":1,"totalPrice":30,"payPrice":30,"platformDiscountPrice":0,"merchantDiscountPrice":0,"orderItems":[{"productName":"普洱熟茶饼","productCover":"c.png","quantity":1,"perPayPrice":30.0,"bargainUserJoinId":88,"couponDto":{"platformDiscountPrice":0,"merchantDiscountPrice":0}}]}]}""")
        backend.answer("/capp/v1/products/share", """{"code":200,"data":{"str":"SHARE-88"}}""")
        val screen = backend.open(MyOrderActivity::class.java, Bundle().apply { putInt("current", 2) })
        val unshare = screen.supportFragmentManager.fragments.first { it is UnshareOrderFragment }
        unshare.requireView().findViewById<RecyclerView>(R.id.rv_order).getChildAt(0)
                .findViewById<View>(R.id.tv_btn_share_friend_cut).performClick()
        backend.settle()

        val share = backend.request("/capp/v1/products/share").path!!
        assertTrue(share, share.contains("targetId=88") && share.contains("type=4"))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_wechat) != null)
    }
}
