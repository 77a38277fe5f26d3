/*
 * Drives the after-sale screens through Robolectric against the Backend rule, which answers API
 * paths with canned JSON and records the requests the screens send. Each test opens a screen with
 * the order ids in item, taps views, and calls backend.settle before reading recorded request
 * bodies, toasts or the next started intent. The @Before step answers the reason list, so the
 * refund, return and exchange screens can all open their reason picker and pickFirst can confirm
 * it. Screens that ask before acting are confirmed through confirmDialog, which taps rl_confirm on
 * the latest dialog.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.AfterSaleAssessActivity
import cn.garberio.yimancang.ui.activity.ApplyExchangeActivity
import cn.garberio.yimancang.ui.activity.ApplyRefundActivity
import cn.garberio.yimancang.ui.activity.ApplyReturnActivity
import cn.garberio.yimancang.ui.activity.ExchangeActivity
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity
import cn.garberio.yimancang.ui.activity.NegotiateHistoryActivity
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AfterSaleJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * Two reasons are answered. Confirming the picker without changing its selection puts the
     * first one, 不想要了, into every request body the tests check.
     */
    private val reasons = """{"code":200,"data":["不想要了","质量问题"]}"""
    /**
     * These ids reach the requests: orderItemId I1 goes into the pre-pricing query and the refund
     * body, and payId P1 goes into the return body.
     */
    private val item = Bundle().apply { putString("payId", "P1"); putString("orderId", "O1"); putString("orderItemId", "I1") }

    /**
     * Runs before every test. UID 1 and a non-empty token make the screens act for a signed-in
     * user, and the reason path is answered once for every screen that loads it.
     */
    @Before
    fun signIn() {
        GenApp.UID = 1
        RetrofitInterceptor.setToken("t")
        backend.answer("/capp/v1/configs/refund-exchange-reason", reasons)
    }

    /**
     * Searches the latest dialog's view tree depth-first for a Button whose text is 确定 and clicks
     * the first one found in child order. If there is no such button, the !! throws, so the picker
     * must already be showing.
     */
    private fun pickFirst() {
        fun find(view: View): View? {
            if (view is Button && view.text == "确定") return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /**
     * Always acts on the newest dialog, so it must come right after the tap that opens the
     * confirmation and before backend.settle sends the request.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()

    @Test
    fun listingMyAfterSalesShowsThemAndOpensTheirDetail() {
        // The answer has one order with one item, so row 0 of rv_exchange is that item. Its
        // refundId of 41 is the value the detail intent must carry.
        backend.answer("/capp/v1/orders/refund-exchange", """{"code":200,"data":[{"orderId":"O1","merchantName":"茶山小铺","orderItems":[{"productName":"普洱熟茶饼","refundId":41}]}]}""")
        val screen = backend.open(ExchangeActivity::class.java)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("普洱熟茶饼"))

        screen.findViewById<RecyclerView>(R.id.rv_exchange).getChildAt(0).findViewById<View>(R.id.tv_btn_after_sale).performClick()
        val next = backend.nextStarted()!!
        assertEquals(ReturnDetailActivity::class.java.name, next.component!!.className)
        // The numeric refundId from the JSON arrives as a Long extra under refund_id, so it is
        // read with getLongExtra.
        assertEquals(41L, next.getLongExtra("refund_id", 0))
    }

    @Test
    fun applyingForARefundSendsReasonAmountAndNote() {
        // Opening the screen sends refunds/pre at once. Its refundPrice comes back as the number
        // 64.00 and is shown as the text "64.00", so the field is formatted to two decimals.
        backend.answer("/capp/v1/refunds/pre", """{"code":200,"data":{"refundPrice":64.00}}""")
        backend.answer("/capp/v1/refunds", """{"code":200,"data":{"id":41}}""")
        val screen = backend.open(ApplyRefundActivity::class.java, item)
        assertTrue(backend.request("/capp/v1/refunds/pre").path!!.contains("orderItemId=I1"))
        assertEquals("64.00", screen.findViewById<EditText>(R.id.et_refund_price).text.toString())

        screen.findViewById<View>(R.id.tv_reason).performClick()
        pickFirst()
        screen.findViewById<EditText>(R.id.et_buyer_message).setText("拍错了")
        // The submit goes out asynchronously, so the test settles before it reads the recorded
        // POST body.
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        // The let block returns only the path string, so this reads the recorded request to
        // /capp/v1/refunds.
        val body = backend.request("POST".let { "/capp/v1/refunds" }).body.readUtf8()
        // The amount is sent as the string "64.00", taken from the field's text, while the note
        // and orderItemId travel in the same JSON body.
        assertTrue(body, body.contains("\"reason\":\"不想要了\"") && body.contains("\"refundedPrice\":\"64.00\"") && body.contains("拍错了")
                && body.contains("\"orderItemId\":\"I1\""))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // After success the screen starts the next activity with the new id 41 from the answer as
        // refund_id.
        assertEquals(41L, backend.nextStarted()!!.getLongExtra("refund_id", 0))
    }

    @Test
    fun aRefundWithoutAReasonIsRefusedBeforeAnyRequest() {
        // No reason is picked here. The screen refuses with a toast, and the recorded requests for
        // the refunds path stay empty.
        val screen = backend.open(ApplyRefundActivity::class.java, item)
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/refunds").isEmpty())
    }

    @Test
    fun applyingForAReturnSendsReasonAndAmount() {
        val screen = backend.open(ApplyReturnActivity::class.java, item)
        screen.findViewById<View>(R.id.tv_reason).performClick()
        pickFirst()
        // The return screen sends the typed amount as it stands, so "64" goes out as "64", not
        // "64.00".
        screen.findViewById<EditText>(R.id.et_refund_price).setText("64")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/refunds").body.readUtf8()
        assertTrue(body, body.contains("\"reason\":\"不想要了\"") && body.contains("\"refundedPrice\":\"64\"") && body.contains("\"payId\":\"P1\""))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReturnAnsweredWithAnErrorCodeToastsItAndStays() {
        // A code of 500 is a failure even over HTTP. Its message becomes the toast, and the screen
        // does not finish, so the user can try again.
        backend.answer("/capp/v1/refunds", """{"code":500,"message":"已申请过售后"}""")
        val screen = backend.open(ApplyReturnActivity::class.java, item)
        screen.findViewById<View>(R.id.tv_reason).performClick()
        pickFirst()
        screen.findViewById<EditText>(R.id.et_refund_price).setText("64")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        assertEquals("已申请过售后", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun applyingForAnExchangeSendsTheDefaultAddress() {
        // The default address is fetched when the screen opens and shown on it. Its numeric id 12
        // is later sent as the string "12".
        backend.answer("/capp/v1/users/addresses/default", """{"code":200,"data":{"id":12,"name":"李四","phone":"13900000000","province":"云南","city":"昆明","area":"五华","address":"翠湖路2号"}}""")
        backend.answer("/capp/v1/exchanges", """{"code":200,"data":{"id":52}}""")
        val screen = backend.open(ApplyExchangeActivity::class.java, item)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).any { it.contains("翠湖路2号") })

        screen.findViewById<View>(R.id.tv_reason).performClick()
        pickFirst()
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/exchanges").body.readUtf8()
        // The quantity goes out as the number 1, while the address id is a quoted string. On
        // success the exchange detail screen opens.
        assertTrue(body, body.contains("\"quantity\":1") && body.contains("\"receiveAddressId\":\"12\"") && body.contains("\"reason\":\"不想要了\""))
        assertEquals(ExchangeDetailActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun followingAReturnUndoesItAndEntersTheReturnLogistics() {
        // Status 0 is shown as 等待商家处理. The undo request is form-encoded, so its body is exactly
        // refundId=41.
        backend.answer("/capp/v1/refunds/41", """{"code":200,"data":{"id":41,"productName":"普洱熟茶饼","status":0,"reason":"质量问题"}}""")
        val screen = backend.open(ReturnDetailActivity::class.java, Bundle().apply { putLong("refund_id", 41) })
        assertTrue(backend.texts(screen).containsAll(listOf("普洱熟茶饼", "等待商家处理")))

        screen.findViewById<View>(R.id.tv_btn_undo).performClick()
        confirmDialog()
        backend.settle()
        assertEquals("refundId=41", backend.request("/capp/v1/refunds/cancel").body.readUtf8())
        assertEquals("已撤销申请", ShadowToast.getTextOfLatestToast())

        // Every later load of the detail now gets status 1, which the logistics entry below
        // depends on.
        backend.answer("/capp/v1/refunds/41", """{"code":200,"data":{"id":41,"productName":"普洱熟茶饼","status":1}}""")
        // Queues an empty task on the undo view. backend.settle then runs the main looper before
        // the logistics fields are filled.
        screen.findViewById<View>(R.id.tv_btn_undo).post { }
        backend.settle()
        screen.findViewById<EditText>(R.id.et_logistics_company).setText("顺丰")
        screen.findViewById<EditText>(R.id.et_logistics_no).setText("SF9")
        screen.findViewById<View>(R.id.tv_btn_deliver).performClick()
        confirmDialog()
        backend.settle()
        // Both the logistics company and the tracking number are filled in before the deliver tap.
        // The body carries refundId as the string "41" along with the number SF9.
        val body = backend.request("/capp/v1/refunds/add-logistics").body.readUtf8()
        assertTrue(body, body.contains("\"refundId\":\"41\"") && body.contains("SF9"))
        assertEquals("已确认寄出", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun returnLogisticsWithoutANumberIsRefused() {
        // Only the company is filled in. The refusal toast is checked without settling, so the
        // check on the empty number runs when the view is clicked, before any request.
        backend.answer("/capp/v1/refunds/41", """{"code":200,"data":{"id":41,"status":1}}""")
        val screen = backend.open(ReturnDetailActivity::class.java, Bundle().apply { putLong("refund_id", 41) })
        screen.findViewById<EditText>(R.id.et_logistics_company).setText("顺丰")
        screen.findViewById<View>(R.id.tv_btn_deliver).performClick()

        assertEquals("请填写物流公司和物流单号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followingAnExchangeUndoesShipsBackAndConfirmsTheReplacement() {
        // Status 5 is shown as the shipped, please-confirm-receipt text. The confirm, undo and
        // logistics calls each post to their own exchanges path, and each keys on exchangeId 52.
        backend.answer("/capp/v1/exchanges/52", """{"code":200,"data":{"id":52,"productName":"普洱熟茶饼","status":5}}""")
        val screen = backend.open(ExchangeDetailActivity::class.java, Bundle().apply { putLong("refund_id", 52) })
        assertTrue(backend.texts(screen).contains("商家已发货，请确认收货"))

        screen.findViewById<View>(R.id.tv_btn_confirm).performClick()
        confirmDialog()
        backend.settle()
        assertEquals("exchangeId=52", backend.request("/capp/v1/exchanges/confirm").body.readUtf8())
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.tv_btn_undo).performClick()
        confirmDialog()
        backend.settle()
        assertEquals("exchangeId=52", backend.request("/capp/v1/exchanges/cancel").body.readUtf8())

        screen.findViewById<EditText>(R.id.et_logistics_company).setText("顺丰")
        screen.findViewById<EditText>(R.id.et_logistics_no).setText("SF9")
        screen.findViewById<View>(R.id.tv_btn_deliver).performClick()
        confirmDialog()
        backend.settle()
        val body = backend.request("/capp/v1/exchanges/add-logistics").body.readUtf8()
        assertTrue(body, body.contains("\"exchangeId\":\"52\"") && body.contains("SF9"))
    }

    @Test
    fun readingTheNegotiationHistoryShowsEachStep() {
        backend.answer("/capp/v1/refunds/41", """{"code":200,"data":{"id":41,"status":0}}""")
        // One history step with source 1. Its des text is what the history list must show.
        // updateAt is in epoch milliseconds.
        backend.answer("/capp/v1/refunds/41/history", """{"code":200,"data":[{"source":1,"des":"商家同意退货","updateAt":1700000000000}]}""")
        val detail = backend.open(ReturnDetailActivity::class.java, Bundle().apply { putLong("refund_id", 41) })
        detail.findViewById<View>(R.id.include_negotiate_history).performClick()
        val next = backend.nextStarted()!!
        assertEquals(NegotiateHistoryActivity::class.java.name, next.component!!.className)

        // The history screen opens with the extras of the intent the detail screen started, so the
        // refund id travels through unchanged.
        val screen = backend.open(NegotiateHistoryActivity::class.java, next.extras)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("商家同意退货"))
        // The history path is read from the recorded requests after the screen has loaded.
        backend.request("/capp/v1/refunds/41/history")
    }

    @Test
    fun ratingTheAfterSalesServiceSendsScoreAndWords() {
        // With type 1 the review goes to exchanges/review. The float rating 4f is sent as the
        // whole number "score":4, alongside the text and id 52.
        val screen = backend.open(AfterSaleAssessActivity::class.java, Bundle().apply { putLong("refund_id", 52); putInt("type", 1) })
        screen.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        screen.findViewById<EditText>(R.id.et_content).setText("换得很快")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/exchanges/review").body.readUtf8()
        assertTrue(body, body.contains("\"score\":4") && body.contains("换得很快") && body.contains("52"))
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingWithoutAScoreIsRefused() {
        // Type 0 uses the refunds review path. With no rating set, the screen refuses with a toast
        // and records no request on that path.
        val screen = backend.open(AfterSaleAssessActivity::class.java, Bundle().apply { putLong("refund_id", 41); putInt("type", 0) })
        screen.findViewById<View>(R.id.tv_submit).performClick()
        backend.settle()

        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/refunds/review").isEmpty())
    }

    @Test
    fun aPhotoPickedForARefundAsksForAnUploadToken() {
        // The upload token is answered with an error. Once a photo comes back from the picker, the
        // token request goes out and its message is toasted.
        backend.answer("/api/mapp/v1/oss/uploadToken", """{"code":500,"message":"上传未开通"}""")
        val screen = backend.open(ApplyRefundActivity::class.java, item)
        // Cell 0 of the image grid starts the picker for a result, which is then read through the
        // activity's shadow.
        screen.findViewById<RecyclerView>(R.id.select_img_recycler).getChildAt(0).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val photo = File(screen.cacheDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Feeds a file URI to the screen as a successful picker result for the same request
        // intent, as if the user had chosen that photo.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        backend.settle()

        backend.request("/api/mapp/v1/oss/uploadToken")
        assertEquals("上传未开通", ShadowToast.getTextOfLatestToast())
    }
}
