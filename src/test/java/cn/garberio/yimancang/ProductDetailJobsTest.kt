/*
 * Drives the product detail screen and the screens it opens. Each test opens ProductDetailActivity
 * for alias p1 at merchant 3, taps a control and lets the Backend rule settle. It then checks the
 * sent body or path, the toast and the next started intent. The detail and merchant replies are
 * stubbed before every test, and a test overrides a single path by answering it again before
 * opening. Sheets are read from the latest dialog after a short settle, and UID is reset after
 * each test because it is shared state.
 */
package cn.garberio.yimancang

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.AppHost
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.ComboDetailActivity
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.EvaluateDetailActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import cn.garberio.yimancang.ui.fragment.VideoFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductDetailJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One sku, id 21, priced 128 with 10 in stock, and one coupon, id 5. paramterMap is a JSON
     * string inside the JSON, which is why its quotes are escaped.
     */
    private val detail = """{"code":200,"data":{"productId":9,"aliasId":"p1","merchantId":3,"name":"普洱熟茶饼","cover":"http://img.example/c.png","priceStr":"128.00","showPriceStr":"128.00","soldNumber":5,"paramterMap":"[{\"param\":\"产地\",\"paramValue\":\"云南勐海\"}]","desc":"<p>d</p>","collection":false,"coupons":[{"couponId":5,"fullMoney":100.0,"reduceMoney":10.0,"endTime":9999999999999}],"platformGuaranteeDtoList":[{"title":"正品保障"}],"logisticsServices":[{"title":"顺丰包邮"}],"attrs":[{"attrId":1,"attrName":"规格","attrValues":[{"attrValueId":11,"attrValueName":"357g"}]}],"productSkus":[{"id":21,"price":128.0,"point":0.0,"stockQuantity":10,"imgUrl":"http://img.example/s.png","skuAttrs":[{"attrId":1,"attrValueId":11,"attrName":"规格","attrValueName":"357g"}]}]}}"""

    @Before
    fun signIn() {
        // UID 42 and a token make the screen signed in; the signed-out test overrides UID before
        // opening.
        GenApp.UID = 42
        RetrofitInterceptor.setToken("t42")
        backend.answer("/capp/v1/products/p1", detail)
        backend.answer("/capp/v1/merchants/3", """{"code":200,"data":{"id":3,"name":"勐海茶铺","addressStr":"云南"}}""")
    }

    @After
    fun signOut() {
        // UID lives on GenApp, not on this test, so it is set back to 0 for whatever runs next.
        GenApp.UID = 0
    }

    /**
     * merchantId 3 must match the stubbed merchant path and is sent with the detail request;
     * position 4 is passed but never checked.
     */
    private fun extras() = Bundle().apply { putString("aliasId", "p1"); putInt("merchantId", 3); putInt("position", 4) }

    private fun openProduct(): ProductDetailActivity = backend.open(ProductDetailActivity::class.java, extras())

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun rowOf(dialog: Dialog, list: Int): View {
        // Waits 300 ms before reading row 0, since a sheet's list has no bound holder until layout
        // has run; without the wait the !! would throw.
        AppHost.settle(300)
        return dialog.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun viewingAProductShowsItsDetailReviewsShopAndPackagesAndRecordsTheVisit() {
        backend.answer("/capp/v1/products/reviews", """{"code":200,"data":{"productReviews":[{"uname":"茶客","des":"回甘明显"}]}}""")
        backend.answer("/capp/v1/products/9/packages", """{"code":200,"data":[{"id":2,"name":"品鉴套餐","skus":[{"price":100,"discount":8}]}]}""")
        backend.answer("/capp/v1/products/recommend", """{"code":200,"total":12,"data":[]}""")
        // Adds a videoUrls field by inserting it just before the paramterMap key, so the screen
        // adds a VideoFragment.
        backend.answer("/capp/v1/products/p1", detail.replace("\"paramterMap\"", "\"videoUrls\":[\"http://video.example/v.mp4\"],\"paramterMap\""))

        // Built through a controller so the test can destroy the activity. The footprint insert is
        // expected only after destroy, and settle(500) waits for it.
        val screen = Robolectric.buildActivity(ProductDetailActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtras(extras())).setup()
        backend.settle()
        val texts = backend.texts(screen.get())

        // ￥108 is the text expected for the package whose sku has price 100 and discount 8.
        assertTrue(texts.toString(), texts.containsAll(listOf("普洱熟茶饼", "勐海茶铺", "茶客", "回甘明显", "品鉴套餐", "￥108", "正品保障", "顺丰包邮")))
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is VideoFragment })
        assertTrue(backend.request("/capp/v1/products/p1").path!!.contains("merchantId=3"))
        assertTrue(backend.request("/capp/v1/products/accessRecord").path!!.contains("aliasId=p1"))
        backend.request("/capp/v1/products/query")
        screen.destroy()
        backend.settle(500)
        assertTrue(backend.request("/capp/v1/footprint/insert").body.readUtf8().contains("\"productId\":9"))
    }

    @Test
    fun takingACouponFromThePromotionSheetSendsItsId() {
        val activity = openProduct()
        activity.findViewById<View>(R.id.rl_promotion).performClick()
        // Row 0 of the promotion sheet is coupon 5. Both the form body couponId=5 and the coupon's
        // isGet flag in the activity's list are checked.
        rowOf(dialog(), R.id.rv_promotion_title).performClick()
        backend.settle()

        assertEquals("couponId=5", backend.request("/capp/v1/coupons/receive").body.readUtf8())
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.couponList[0].isGet == true)
    }

    @Test
    fun readingTheGuaranteeDeliveryAndParameterSheetsShowsTheirRows() {
        val activity = openProduct()
        activity.findViewById<View>(R.id.rl_guarantee).performClick()
        assertTrue(AppHost.texts(rowOf(dialog(), R.id.rv_guarantee)).contains("正品保障"))
        activity.findViewById<View>(R.id.rl_delivery).performClick()
        assertTrue(AppHost.texts(rowOf(dialog(), R.id.rv_delivery)).contains("顺丰包邮"))
        activity.findViewById<View>(R.id.rl_paramter).performClick()
        AppHost.settle(300)
        // The parameter sheet is searched through its whole window rather than through a list row.
        assertTrue(AppHost.texts(dialog().window!!.decorView).toString(), AppHost.texts(dialog().window!!.decorView).contains("云南勐海"))
    }

    @Test
    fun favouritingAndUnfavouritingAProductSendsInsertThenDelete() {
        // The insert answers with collection id 77. The second tap must send that id back in the
        // delete together with productId 9, so the two taps must stay in this order.
        backend.answer("/capp/v1/product/collection/insert", """{"code":200,"data":"77"}""")
        val activity = openProduct()

        activity.findViewById<View>(R.id.ll_concern).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/product/collection/insert").body.readUtf8().contains("\"productId\":9"))
        activity.findViewById<View>(R.id.ll_concern).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/product/collection/delete").body.readUtf8()
        assertTrue(body, body.contains("[9]") && body.contains("[77]"))
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addingToCartSendsTheChosenSkuAndQuantity() {
        val activity = openProduct()
        activity.findViewById<View>(R.id.tv_btn_add_cart).performClick()
        AppHost.settle(300)
        // One tap on increase raises the quantity from 1 to 2. The cart body must carry that value
        // with the only sku, 21.
        dialog().findViewById<View>(R.id.iv_increase).performClick()
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/carts").body.readUtf8()
        assertTrue(body, body.contains("\"skuId\":21") && body.contains("\"quantity\":2") && body.contains("\"merchantId\":3"))
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyingNowOpensTheOrderConfirmationWithTheChosenSku() {
        val activity = openProduct()
        activity.findViewById<View>(R.id.tv_btn_buy).performClick()
        AppHost.settle(300)
        dialog().findViewById<View>(R.id.tv_confirm).performClick()

        val next = backend.nextStarted()!!
        assertEquals(ConfirmOrderActivity::class.java.name, next.component!!.className)
        val order = next.getStringExtra("confirmOrderData")!!
        // The order travels as a JSON string extra and is checked by text, accepting either
        // spacing after the colon.
        assertTrue(order, order.contains("\"skuId\": 21") || order.contains("\"skuId\":21"))
    }

    @Test
    fun sharingAProductRequestsAShareCodeAndOffersItForWeChat() {
        backend.answer("/capp/v1/products/share", """{"code":200,"data":{"str":"SHARE-P1"}}""")
        val activity = openProduct()
        activity.findViewById<View>(R.id.iv_share).performClick()
        backend.settle()

        val path = backend.request("/capp/v1/products/share").path!!
        // The product share uses the alias p1 as targetId with type 3, and the returned str is
        // kept in activity.code.
        assertTrue(path, path.contains("targetId=p1") && path.contains("type=3"))
        assertEquals("SHARE-P1", activity.code)
        assertTrue(dialog().isShowing)
    }

    @Test
    fun readingAllReviewsFiltersByTab() {
        backend.answer("/capp/v1/products/reviews", """{"code":200,"data":{"reviewCount":{"bestNumber":3},"productReviews":[{"uname":"茶客","des":"回甘明显"}]}}""")
        val activity = openProduct()
        activity.findViewById<View>(R.id.ll_evaluate).performClick()
        val next = backend.nextStarted()!!
        assertEquals(EvaluateDetailActivity::class.java.name, next.component!!.className)

        val reviews = backend.open(EvaluateDetailActivity::class.java, next.extras)
        // The good tab asks for reviews again with type=1.
        reviews.findViewById<View>(R.id.tv_good).performClick()
        backend.settle()

        assertTrue(backend.request("/capp/v1/products/reviews").path!!.contains("type=1"))
        assertTrue(backend.texts(reviews).toString(), backend.texts(reviews).contains("回甘明显"))
    }

    @Test
    fun buyingAPackageOpensItsComboAndPreparesTheOrder() {
        backend.answer("/capp/v1/products/9/packages", """{"code":200,"data":[{"id":2,"name":"品鉴套餐","skus":[{"id":31,"skuId":21,"name":"普洱熟茶饼","price":100,"discount":8}]}]}""")
        backend.answer("/capp/v1/orders/prepare", """{"code":200,"data":{}}""")
        val activity = openProduct()
        activity.findViewById<RecyclerView>(R.id.rv_match).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = backend.nextStarted()!!
        assertEquals(ComboDetailActivity::class.java.name, next.component!!.className)

        val combo = backend.open(ComboDetailActivity::class.java, next.extras)
        combo.findViewById<View>(R.id.tv_btn_buy).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/orders/prepare").body.readUtf8()
        // The combo's buy prepares the order with packageId 2 and merchantId 3, and only then
        // starts the confirmation with type 5.
        assertTrue(body, body.contains("\"packageId\":2") && body.contains("\"merchantId\":3"))
        val order = backend.nextStarted()!!
        assertEquals(ConfirmOrderActivity::class.java.name, order.component!!.className)
        assertEquals(5, order.getIntExtra("confirm_order_type", 0))
        backend.answer("/capp/v1/users/checkPermission", """{"code":200,"data":true}""")
        // Before the confirmation opens, prepare is answered again with merchant items and default
        // address 12. The placed package order must then carry packageId 2 and that addressId.
        backend.answer("/capp/v1/orders/prepare", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":3,"selfLifting":false,"payPrice":108,"logisticsPrice":0.0,"fullLogisticsPrice":0.0,"productSkus":[{"discountId":0,"quantity":1,"price":108.0}]}],"userMoney":0,"defaultAddress":{"id":12}}}""")
        backend.answer("/capp/v1/orders/package", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        backend.open(ConfirmOrderActivity::class.java, order.extras).findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()
        val placed = backend.request("/capp/v1/orders/package").body.readUtf8()
        assertTrue(placed, placed.contains("\"packageId\":2") && placed.contains("\"addressId\":12"))
    }

    @Test
    fun addingToCartSignedOutOpensTheLoginInstead() {
        // Signed out by UID 0, adding to cart must start the phone login and send no cart request.
        GenApp.UID = 0
        val activity = openProduct()
        activity.findViewById<View>(R.id.tv_btn_add_cart).performClick()
        backend.settle(300)

        assertEquals(PhoneLoginActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        assertTrue(backend.requests("/capp/v1/carts").isEmpty())
    }

    @Test
    fun aProductOffTheShelfToastsTheMessageAndCloses() {
        // Overrides the stub from signIn; a non-200 detail reply toasts its message and finishes
        // the screen.
        backend.answer("/capp/v1/products/p1", """{"code":500,"message":"商品已下架"}""")
        val activity = openProduct()

        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
