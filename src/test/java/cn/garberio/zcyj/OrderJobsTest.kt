/*
 * Exercises the merchant's order and after-sale screens under Robolectric against the Backend
 * rule. Each test registers JSON replies for the paths a screen loads, opens it, works its buttons
 * and dialogs, and calls settle(). It then checks request bodies, paths, methods, toasts or the
 * next started Intent. Screens are reached either through MerchantMainActivity's tabs or opened
 * directly with the extras they read. On the tabs, views are found with shown() or inside one
 * fragment's view, because several pages hold the same ids. The shared JSON fixtures are varied
 * per test with replace or format to reach a given status or type.
 */
package cn.garberio.zcyj

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.AppHost
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import androidx.viewpager.widget.ViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import cn.garberio.zcyj.ui.activity.ChoseProductActivity
import cn.garberio.zcyj.ui.activity.EditPriceHistoryActivity
import cn.garberio.zcyj.ui.activity.LogisticDetailActivity
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.RefundDetailActivity
import cn.garberio.zcyj.ui.activity.OrderDetailActivity
import cn.garberio.zcyj.ui.activity.Qrcode2Activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OrderJobsTest {
    /**
     * A new Backend per test; answers must be registered before the screen that fetches them
     * opens.
     */
    @get:Rule
    val backend = Backend()

    /**
     * One order, status 1, with no items; its orderId O1 is what the shipping tests expect to
     * send.
     */
    private val orders = """{"code":200,"data":[{"orderId":"O1","receiveName":"张三","receivePhone":"13800000000","logisticsType":0,"createAt":1700000000000,"orderItems":[],"buyerMessage":"","status":1,"quantity":1}]}"""

    @Before
    fun signIn() {
        // Set before any screen opens.
        GenApp.merchantId = 5
    }

    /** The first shown view with this id. */
    private fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { shown(g.getChildAt(it), id) }.firstOrNull() }

    /** The view of the first fragment of this type under the main screen's tabs. */
    private fun fragmentView(main: MerchantMainActivity, type: Class<*>): View {
        // Depth-first: checks this manager's own fragments first, then recurses into each
        // fragment's child manager, returning the first instance of type.
        fun find(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            fm.fragments.firstOrNull { type.isInstance(it) } ?: fm.fragments.asSequence().mapNotNull { find(it.childFragmentManager) }.firstOrNull()
        // Fails at !! when no such fragment exists, and requireView throws if it has no view yet,
        // so the tab must be shown and settled first.
        return find(main.supportFragmentManager)!!.requireView()
    }

    @Test
    fun orderTabListsTheOrders() {
        backend.answer("/api/mapp/order/query", orders)

        val main = backend.open(MerchantMainActivity::class.java)

        val texts = backend.texts(main)
        assertTrue(texts.toString(), texts.contains("待发货"))
        // Some query body must carry status -1. clone() reads a copy of the Okio buffer, so the
        // recorded body stays readable for later checks.
        assertTrue(backend.requests("/api/mapp/order/query").any { it.body.clone().readUtf8().contains("\"status\":-1") })
    }

    @Test
    fun shippingAnOrderSendsCourierAndTrackingNumber() {
        backend.answer("/api/mapp/order/query", orders)
        val main = backend.open(MerchantMainActivity::class.java)

        // shown() picks the visible deliver button, since other pages may hold views with the same
        // id.
        shown(main.window.decorView, R.id.btn_deliver)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Spinner position 1 is the courier expected as shipperCode shunfeng.
        dialog.findViewById<Spinner>(R.id.spinner).setSelection(1)
        dialog.findViewById<EditText>(R.id.et_express_no).setText("SF123")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/order/deliver").body.readUtf8()
        // The order id is sent under the key id, not orderId.
        assertTrue(body, body.contains("\"id\":\"O1\"") && body.contains("\"shipperCode\":\"shunfeng\"") && body.contains("\"logisticsNum\":\"SF123\""))
    }

    @Test
    fun shippingWithoutATrackingNumberIsRefused() {
        backend.answer("/api/mapp/order/query", orders)
        val main = backend.open(MerchantMainActivity::class.java)

        shown(main.window.decorView, R.id.btn_deliver)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spinner).setSelection(1)
        // No tracking number is entered: the dialog shows a toast and no deliver request is made
        // at all.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        backend.settle()

        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/order/deliver").isEmpty())
    }

    /**
     * Order detail with one review, id 9. Its des text is checked on screen, and its id forms the
     * reply path.
     */
    private val detail = """{"code":200,"data":{"id":"O1","orderItems":[],"receiveName":"张三","receivePhone":"13800000000","createAt":1700000000000,"logisticsType":0,"buyerMessage":"","quantity":1,"logisticsPrice":0,"totalPrice":10,"payPrice":10,"adjustDtos":[],"status":0,"reviewsDtos":[{"id":9,"reply":"","skuScore":5,"updateAt":1700000000000,"imgUrl":"","uname":"李四","des":"好喝"}]}}"""

    @Test
    fun orderDetailShowsTheOrderAndCopiesItsId() {
        backend.answer("/api/mapp/order/by-id", detail)
        val screen = backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1") })

        // orderId travels as a query parameter of by-id.
        assertTrue(backend.request("/api/mapp/order/by-id").path!!.contains("orderId=O1"))
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("好喝"))
        // The copy row confirms only with a toast, which is all the test checks.
        screen.findViewById<View>(R.id.ll_copy).performClick()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun replyingToTheBuyerReviewSendsTheReply() {
        backend.answer("/api/mapp/order/by-id", detail)
        val screen = backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1") })

        screen.findViewById<EditText>(R.id.et_reply).setText("谢谢惠顾")
        // Send opens a confirm dialog; the reply request follows rl_confirm.
        screen.findViewById<View>(R.id.btn_send).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        // The reply goes to the review's own path, built from id 9.
        assertTrue(backend.request("/api/mapp/reviews/9/reply").body.readUtf8().contains("\"reply\":\"谢谢惠顾\""))
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scanningTheBuyersPickupCodeConfirmsThePickup() {
        val screen = backend.open(Qrcode2Activity::class.java)

        // The scanned text goes straight to the success callback; its orderId value O1 must end up
        // in the code request body.
        screen.onScanQRCodeSuccess("https://yimancang.example/pickup?type=1&orderId=O1")
        backend.settle()

        assertTrue(backend.request("/api/mapp/order/code").body.readUtf8().contains("\"orderId\":\"O1\""))
        assertEquals("自提成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreeingToAnExchangeRequestSendsTheAgreement() {
        // An exchange entry (type 1, status 0) with id 3 for order O9; the agree path below is
        // built from O9, not from 3.
        backend.answer("/api/mapp/refund/table", """{"code":200,"data":[{"id":3,"type":1,"status":0,"orderId":"O9","receiveName":"张三","receivePhone":"138","createAt":1700000000000,"buyerMessage":"","reason":"坏了","orderItems":{"productName":"茶杯","logisticsPrice":0,"totalPrice":10,"payPrice":10,"quantity":1,"couponDto":{"platformDiscountPrice":0,"merchantDiscountPrice":0}}}]}""")
        val main = backend.open(MerchantMainActivity::class.java)

        // Switches the main screen to the tab that loads refund/table.
        main.findViewById<View>(R.id.tv_order_exchange).performClick()
        backend.settle()
        assertTrue(backend.texts(main).toString(), backend.texts(main).contains("换货申请"))
        shown(main.window.decorView, R.id.btn_agree_apply)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        assertEquals("POST", backend.request("/api/mapp/refund/O9/exchange/agree").method)
    }

    @Test
    fun loadingMoreOrdersAsksForTheNextPage() {
        backend.answer("/api/mapp/order/query", orders)
        val main = backend.open(MerchantMainActivity::class.java)

        val list = shown(main.window.decorView, R.id.refresh) as SmartRefreshLayout
        // A touch drag from y=900 to y=0 at x=10 pulls the list up past its end, which the refresh
        // layout takes as a load-more.
        for ((action, y) in listOf(android.view.MotionEvent.ACTION_DOWN to 900f, android.view.MotionEvent.ACTION_MOVE to 0f, android.view.MotionEvent.ACTION_UP to 0f))
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, y, 0))
        backend.settle()

        // The load-more query must carry page 1.
        assertTrue(backend.request("/api/mapp/order/query").body.readUtf8().contains("\"page\":1"))
    }

    @Test
    fun unDeliveredTabAlsoAsksForGroupBuyOrders() {
        backend.answer("/api/mapp/order/query", orders)
        val main = backend.open(MerchantMainActivity::class.java)

        (shown(main.window.decorView, R.id.viewPager) as ViewPager).currentItem = 2
        // Moving the pager to index 2 makes that page send its queries.
        backend.settle()

        val bodies = backend.requests("/api/mapp/order/query").map { it.body.clone().readUtf8() }
        // Needs one query with status 1 and one with status 20. The comma after 1 keeps status 10
        // or 12 from matching.
        assertTrue(bodies.toString(), bodies.any { it.contains("\"status\":1,") } && bodies.any { it.contains("\"status\":20") })
    }

    @Test
    fun changingAnUnpaidOrderPriceSendsThePriceAndReason() {
        // Opened directly with type 0 and productInfo as a JSON array string; orderItemId 11 must
        // come back as itemId.
        val screen = backend.open(ChoseProductActivity::class.java, Bundle().apply {
            putInt("type", 0)
            putString("productInfo", """[{"orderId":"O1","orderItemId":"11","productName":"茶杯"}]""")
        })

        // Tapping the first product row opens the edit-price dialog.
        screen.findViewById<RecyclerView>(R.id.rv_product).getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_edit_price).setText("8.5")
        dialog.findViewById<EditText>(R.id.et_edit_reason).setText("老客户")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/order/updatePrice").body.readUtf8()
        // 8.5 is sent as a JSON number and the reason as a string.
        assertTrue(body, body.contains("\"price\":8.5") && body.contains("\"reason\":\"老客户\"") && body.contains("\"itemId\":\"11\""))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderDetailOpensTheLogistics() {
        backend.answer("/api/mapp/order/by-id", detail)
        val screen = backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1") })

        screen.findViewById<View>(R.id.rl_logistics_info).performClick()

        // The logistics screen is then opened on its own to show it starts without the detail's
        // extras.
        assertEquals(LogisticDetailActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        backend.open(LogisticDetailActivity::class.java)
    }

    /**
     * Refund detail for order O9 with status 0; the agree path below uses refundId 3 from the
     * extras, not the orderId.
     */
    private val refund = """{"code":200,"data":{"orderId":"O9","createAt":1700000000000,"status":0,"orderAllDto":{"receiveName":"张三","receivePhone":"138","orderItems":[],"logisticsPrice":0,"totalPrice":10,"payPrice":10,"adjustDtos":[]}}}"""

    @Test
    fun afterSaleDetailAgreesToTheRefund() {
        backend.answer("/api/mapp/refund/3/refund", refund)
        // type 2 with refundId 3 makes the screen load /refund/3/refund.
        val screen = backend.open(RefundDetailActivity::class.java, Bundle().apply { putInt("type", 2); putString("refundId", "3") })

        screen.findViewById<View>(R.id.btn_agree_apply).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        assertEquals("POST", backend.request("/api/mapp/refund/3/refund/agree").method)
    }

    /**
     * A type 2 entry, id 3, for order O9. %d is its only format specifier, so format takes the
     * single status Int from afterSales.
     */
    private val toAudit = """{"code":200,"data":[{"id":3,"type":2,"status":%d,"orderId":"O9","receiveName":"张三","receivePhone":"138","createAt":1700000000000,"buyerMessage":"","reason":"坏了","orderItems":{"productName":"茶杯","logisticsPrice":0,"totalPrice":10,"payPrice":10,"quantity":1,"couponDto":{"platformDiscountPrice":0,"merchantDiscountPrice":0}}}]}"""

    /**
     * Registers the list with the given status, opens the after-sale tab and settles. The tests
     * use 0, 2 and 3 to reach the reject, confirm-receive and complete-refund buttons.
     */
    private fun afterSales(status: Int): MerchantMainActivity {
        backend.answer("/api/mapp/refund/table", toAudit.format(status))
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.tv_order_exchange).performClick()
        backend.settle()
        return main
    }

    @Test
    fun rejectingAReturnRequestSendsTheReason() {
        val main = afterSales(0)

        shown(main.window.decorView, R.id.btn_reject_apply)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_reject_reason).setText("已超期")
        dialog.findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        // The typed reason must be in the reject body.
        assertTrue(backend.request("/api/mapp/refund/refund/reject").body.readUtf8().contains("已超期"))
    }

    @Test
    fun confirmingTheReturnedGoodsSendsTheReceipt() {
        val main = afterSales(2)

        shown(main.window.decorView, R.id.btn_confirm_receive)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        // The receipt body must name order O9.
        assertTrue(backend.request("/api/mapp/refund/refund/agree/receive").body.readUtf8().contains("O9"))
    }

    @Test
    fun completingARefundFromTheAuditedList() {
        val main = afterSales(3)

        // Searched only inside AuditedFragment's view, so a button with the same id elsewhere
        // cannot be picked.
        shown(fragmentView(main, cn.garberio.zcyj.ui.fragment.AuditedFragment::class.java), R.id.btn_agree_refund)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/refund/refund/complete").body.readUtf8().contains("O9"))
    }

    @Test
    fun tappingAnAfterSaleOpensItsDetail() {
        val main = afterSales(0)

        // Walks up from the status text to the RecyclerView's direct child and clicks that whole
        // row.
        shown(main.window.decorView, R.id.tv_order_status)!!.let { (it.parent as View) }.let {
            var row: View = it
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
        }

        val next = backend.nextStarted()!!
        assertEquals(RefundDetailActivity::class.java.name, next.component!!.className)
        // refundId arrives as the String 3, taken from the entry's id.
        assertEquals("3", next.getStringExtra("refundId"))
    }

    @Test
    fun reviewsAreListedAndRepliedTo() {
        // Reviews come nested: each data entry holds its own reviewsDtos list.
        backend.answer("/api/mapp/reviews/query", """{"code":200,"data":[{"reviewsDtos":[{"id":9,"reply":"","skuScore":5,"createAt":1700000000000,"updateAt":1700000000000,"imgUrl":"","uname":"李四","des":"好喝","orderId":"O1","productName":"茶杯"}]}]}""")
        val main = afterSales(0)
        // Read from EvaluationMangeFragment's own view, which afterSales has already loaded.
        val reviews = fragmentView(main, cn.garberio.zcyj.ui.fragment.EvaluationMangeFragment::class.java)
        assertTrue(AppHost.texts(reviews).toString(), AppHost.texts(reviews).contains("好喝"))

        shown(reviews, R.id.tv_reply)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_reply).setText("谢谢")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/reviews/9/reply").body.readUtf8().contains("\"reply\":\"谢谢\""))
    }

    @Test
    fun shippingAnExchangeReplacementSendsTheCourier() {
        // The audited entry becomes an exchange by replacing type 2 with type 1, which brings up a
        // deliver button in AuditedFragment.
        backend.answer("/api/mapp/refund/table", toAudit.format(3).replace("\"type\":2", "\"type\":1"))
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.tv_order_exchange).performClick()
        backend.settle()

        shown(fragmentView(main, cn.garberio.zcyj.ui.fragment.AuditedFragment::class.java), R.id.btn_deliver)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spinner).setSelection(1)
        dialog.findViewById<EditText>(R.id.et_express_no).setText("SF9")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        backend.settle()

        // The body must name order O9 and the tracking number SF9.
        val body = backend.request("/api/mapp/refund/exchange/deliver").body.readUtf8()
        assertTrue(body, body.contains("O9") && body.contains("SF9"))
    }

    @Test
    fun orderDetailShowsThePriceChangeHistory() {
        // One adjustDtos entry is added to detail, so the history has a row whose reason can be
        // found.
        backend.answer("/api/mapp/order/by-id", detail.replace("\"adjustDtos\":[]", "\"adjustDtos\":[{\"oldPrice\":10,\"changePrice\":8,\"reason\":\"老客户\",\"merchantAdminName\":\"王五\",\"updateAt\":1700000000000}]"))
        val screen = backend.open(OrderDetailActivity::class.java, Bundle().apply { putString("orderId", "O1") })

        screen.findViewById<View>(R.id.rl_edit_price).performClick()
        val next = backend.nextStarted()!!
        assertEquals(EditPriceHistoryActivity::class.java.name, next.component!!.className)
        // Built from the Intent the detail screen started, so the history shows whatever that
        // screen passes on.
        val history = org.robolectric.Robolectric.buildActivity(EditPriceHistoryActivity::class.java, next).setup().get()

        // any() with contains, since the reason may share a text view with other words.
        assertTrue(backend.texts(history).toString(), backend.texts(history).any { it.contains("老客户") })
    }
}
