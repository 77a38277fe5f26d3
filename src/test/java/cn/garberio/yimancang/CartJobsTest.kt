/*
 * Drives the cart, checkout and payment screens under Robolectric with the Backend rule, for a
 * signed-in user from signIn(). Most tests use a one-shop cart line whose two units at 64.0 make
 * the 128.0 that the prepare replies return. They then follow the flow from prepare through order
 * add and pay to the screen the pay result opens. Alipay outcomes come from PayTask.setResult and
 * WeChat ones from a PayResp passed to WXPayEntryActivity; unpaid() clears the Alipay result after
 * each test.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.CartConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.ConfirmOrderActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.MyAddressActivity
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import cn.garberio.yimancang.ui.activity.PaySuccessActivity
import cn.garberio.yimancang.ui.activity.SinceLiftListActivity
import cn.garberio.zcyj.pojo.SinceLiftBean

import cn.garberio.yimancang.wxapi.WXPayEntryActivity

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One shop, merchant 5, with one line: cart id 31, SKU 8, quantity 2 at 64.0. The tests match
     * on these numbers.
     */
    private val cartLine = """[{"merchantId":5,"merchantName":"茶山小铺","productSkuList":[{"id":31,"skuId":8,"productAliasId":"p8","productName":"普洱熟茶饼","quantity":2,"price":64.0}],"cartIds":[31]}]"""

    @Before
    fun signIn() {
        // A non-zero UID and a token, so the screens treat the user as signed in.
        GenApp.UID = 1
        RetrofitInterceptor.setToken("t")
    }

    @After
    fun unpaid() = PayTask.setResult(null)

    private fun openCart(): MainActivity {
        // The cart reply is in place before the main screen opens; tapping the cart tab and
        // settling lets the line load and draw.
        backend.answer("/capp/v1/carts", """{"code":200,"success":true,"data":$cartLine}""")
        val main = backend.open(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_cart).performClick()
        backend.settle()
        return main
    }

    private fun cartRow(main: Activity): View =
            main.findViewById<RecyclerView>(R.id.rv_cart).getChildAt(0)

    @Test
    fun viewingTheCartShowsItsLinesAndChangingAQuantitySendsIt() {
        val main = openCart()
        assertTrue(backend.texts(main).toString(), backend.texts(main).contains("普洱熟茶饼"))

        cartRow(main).findViewById<View>(R.id.tv_increase).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/carts/change-quantity").body.readUtf8()
        assertTrue(body, body.contains("31") && body.contains("\"quantity\":3"))
    }

    @Test
    fun deletingTickedCartLinesSendsTheirIds() {
        val main = openCart()
        // The row is ticked first, and the batch delete must then carry its id 31 and end in the
        // 删除成功 toast.
        cartRow(main).findViewById<CheckBox>(R.id.cb_check).performClick()
        main.findViewById<View>(R.id.tv_btn_delete).performClick()
        backend.settle()

        assertTrue(backend.request("/capp/v1/carts/batch-delete").body.readUtf8().contains("31"))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settlingWithNothingTickedIsRefused() {
        val main = openCart()
        // Reads one recorded start off, so the check below looks at what the settle tap starts.
        backend.nextStarted()
        main.findViewById<View>(R.id.tv_btn_settle).performClick()

        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        // With nothing ticked there is a toast, and whatever starts next is not the checkout.
        assertTrue(backend.nextStarted()?.component?.className != CartConfirmOrderActivity::class.java.name)
    }

    @Test
    fun checkingOutTheCartPreparesAndPlacesTheOrderThenAlipayUnpaidOpensTheOrder() {
        val main = openCart()
        cartRow(main).findViewById<CheckBox>(R.id.cb_check).performClick()
        // Empties every start recorded so far, so the next one read is the checkout opened by the
        // settle tap.
        while (backend.nextStarted() != null) { }
        main.findViewById<View>(R.id.tv_btn_settle).performClick()
        val started = backend.nextStarted()!!
        assertEquals(CartConfirmOrderActivity::class.java.name, started.component!!.className)

        // The checkout replies are set only now, after the cart, and before the confirm screen is
        // opened.
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"userMoney":0,"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"name":"张三","phone":"13800000000","province":"云南","city":"西双版纳","area":"勐海","address":"茶园路1号"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order-string"}""")
        // Opened with the extras of the captured intent, so it receives the cart that the settle
        // tap passed.
        val confirm = backend.open(CartConfirmOrderActivity::class.java, started.extras)
        // Prepare must name shop 5, and the street from its default address must show.
        assertTrue(backend.request("/capp/v1/orders/prepare/batch").body.readUtf8().contains("\"merchantId\":5"))
        assertTrue(backend.texts(confirm).toString(), backend.texts(confirm).any { it.contains("茶园路1号") })

        confirm.findViewById<TextView>(R.id.et_buyer_left).text = "周末送"
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()

        val order = backend.request("/capp/v1/orders/add").body.readUtf8()
        // The order carries address id 9 from the prepare reply, the typed note and cart id 31;
        // payment asks with payId P1 and type=1, the default method.
        assertTrue(order, order.contains("\"addressId\":9") && order.contains("周末送") && order.contains("\"cartIds\":[31]"))
        assertTrue(backend.request("/capp/v1/pay").path!!.contains("payId=P1&type=1"))
        // No Alipay result is set, so payment fails and the flow ends on the order detail for O1.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        var next = backend.nextStarted()
        // Skips other starts until the order detail; if none comes, next is null and the !! below
        // fails.
        while (next != null && next.component?.className != OrderDetailActivity::class.java.name) next = backend.nextStarted()
        assertEquals("O1", next!!.getStringExtra("orderId"))
    }

    @Test
    fun checkingOutTwoShopsOrdersTheCartLinesOfBoth() {
        // dropLast(1) removes cartLine's closing ']' so a second shop, merchant 6 with cart id 32,
        // can be added before a new ']'.
        val twoShops = cartLine.dropLast(1) + """,{"merchantId":6,"merchantName":"茶园","productSkuList":[{"id":32,"skuId":9,"productAliasId":"p9","productName":"白茶","quantity":1,"price":30.0}],"cartIds":[32]}]"""
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0},
            {"merchantId":6,"merchantAddress":"福鼎","payPrice":30.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"area":"勐海"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P1","orderIds":["O1","O2"]}}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", twoShops) })
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()

        val order = backend.request("/capp/v1/orders/add").body.readUtf8()
        // One order request lists the cart ids of both shops, 31 then 32.
        assertTrue(order, order.contains("\"cartIds\":[31,32]"))
    }

    @Test
    fun payingWithTheBalanceWhenItIsShortOpensTheOrderToTopUp() {
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"userMoney":0,"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"area":"勐海"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        backend.answer("/capp/v1/pay", """{"code":10101,"message":"余额不足"}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", cartLine) })
        // rl_integral switches payment to the balance, sent as type=0.
        confirm.findViewById<View>(R.id.rl_integral).performClick()
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()

        assertTrue(backend.request("/capp/v1/pay").path!!.contains("type=0"))
        var next = backend.nextStarted()
        while (next != null && next.component?.className != OrderDetailActivity::class.java.name) next = backend.nextStarted()
        // The pay reply's code 10101 leads to the order detail with to_charge 1.
        assertEquals(1, next!!.getIntExtra("to_charge", 0))
    }

    @Test
    fun payingWithAlipayThatSucceedsOpensPaySuccess() {
        // 9000 is Alipay's success status, and the flow then opens PaySuccess with pay id P1.
        PayTask.setResult(mapOf("resultStatus" to "9000"))
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"area":"勐海"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order-string"}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", cartLine) })
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()

        var next = backend.nextStarted()
        while (next != null && next.component?.className != PaySuccessActivity::class.java.name) next = backend.nextStarted()
        assertEquals("P1", next!!.getStringExtra("pay_id"))
    }

    @Test
    fun aShopWithoutAShippingFeeIsPricedWithoutOne() {
        // With no logisticsPrice key, the total shows 128.0元, the payPrice with nothing added.
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0}],"defaultAddress":{"id":9,"area":"勐海"}}}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", cartLine) })

        assertEquals("128.0元", confirm.findViewById<TextView>(R.id.tv_total_price1).text.toString())
    }

    @Test
    fun checkoutWithoutAnAddressIsRefusedBeforeAnyOrder() {
        // With no defaultAddress in the reply, the no-address row shows, confirm only toasts and
        // no order request is sent.
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}]}}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", cartLine) })
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.rl_no_address).visibility)
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()

        assertEquals("请先添加默认地址", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/orders/add").isEmpty())
    }

    @Test
    fun choosingTheDeliveryAddressAtCheckoutKeepsItAndOrdersToIt() {
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"name":"张三","area":"勐海","address":"茶园路1号"}}}""")
        backend.answer("/capp/v1/users/addresses", """{"code":200,"data":[{"id":12,"name":"李四","phone":"13900000000","province":"云南","city":"昆明","area":"五华","address":"翠湖路2号"}]}""")
        // A controller rather than backend.open, so the test can pause and resume the confirm
        // screen around the address picker as another screen comes on top and leaves.
        val controller = Robolectric.buildActivity(CartConfirmOrderActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), CartConfirmOrderActivity::class.java).putExtra("cartProductList", cartLine)).setup()
        backend.settle()
        val confirm = controller.get()
        confirm.findViewById<View>(R.id.rl_address).performClick()
        val pick = backend.nextStarted()!!
        // The picker intent carries status 1, and MyAddressActivity is opened with those same
        // extras.
        assertEquals(1, pick.getIntExtra("status", 0))
        controller.pause()

        val addresses = backend.open(MyAddressActivity::class.java, pick.extras)
        addresses.findViewById<RecyclerView>(R.id.rv_address).getChildAt(0).performClick()
        // Tapping address 12 closes the list; after resume the confirm screen shows its street and
        // orders to id 12.
        controller.resume()
        backend.settle()
        assertTrue(addresses.isFinishing)
        assertTrue(backend.texts(confirm).toString(), backend.texts(confirm).any { it.contains("翠湖路2号") })

        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/orders/add").body.readUtf8().contains("\"addressId\":12"))
    }

    @Test
    fun choosingASelfPickupPointReturnsIt() {
        // Pickup points are fetched for merchant 5, the merchantId extra.
        backend.answer("/capp/v1/merchants/5/pickUpPointList", """{"code":200,"data":[{"id":3,"province":"云南","city":"昆明","area":"五华","address":"自提点A"}]}""")
        val list = backend.open(SinceLiftListActivity::class.java, Bundle().apply { putInt("merchantId", 5) })
        assertTrue(backend.texts(list).toString(), backend.texts(list).any { it.contains("自提点A") })

        list.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        list.findViewById<View>(R.id.tv_confirm).performClick()

        // The chosen point comes back as RESULT_OK with a SinceLiftBean under sincelift, id 3.
        val result = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(3, result.getParcelableExtra<SinceLiftBean>("sincelift")!!.id)
    }

    @Test
    fun paySuccessShowsRecommendationsAndClaimsTheRedPacket() {
        backend.answer("/capp/v1/products/recommend", """{"code":200,"data":[{"name":"滇红金芽","priceStr":"88.00"}]}""")
        // getRedPacket gives the packet id R7 as redEnvelopeRestLogId, and joining must send it as
        // packageId.
        backend.answer("/capp/v1/orders/getRedPacket", """{"code":200,"data":{"redEnvelopeRestLogId":"R7","title":"支付红包","reduceMoney":5}}""")
        backend.answer("/capp/v1/orders/joinRedPacket", """{"code":200,"data":{"couponId":1,"title":"满50减5","reduceMoney":5,"fullMoney":50}}""")
        val screen = backend.open(PaySuccessActivity::class.java, Bundle().apply { putString("pay_id", "P1"); putString("order_id", "O1") })
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("滇红金芽"))
        // The red packet is asked for with the pay id P1 from the extras.
        assertTrue(backend.request("/capp/v1/orders/getRedPacket").body.readUtf8().contains("\"payId\":\"P1\""))

        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img_start_red_package).performClick()
        backend.settle()

        val join = backend.request("/capp/v1/orders/joinRedPacket").body.readUtf8()
        assertTrue(join, join.contains("\"packageId\":\"R7\""))
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Checkout extras for one product: shop 5 with SKU 8, amount 1 at 64.0, and confirm_order_type
     * and confirmAd both 0, shared by the tests below.
     */
    private val single = Bundle().apply {
        putString("confirmOrderData", """{"shopList":[{"shopId":5,"shopName":"茶山小铺","shopAddress":"勐海","productList":[{"skuId":8,"skuName":"357g","amount":1,"price":64.0,"productName":"普洱熟茶饼","productCover":"c.png","productAliasId":"p8"}]}]}""")
        putInt("confirm_order_type", 0)
        putInt("confirmAd", 0)
    }

    @Test
    fun buyingOneProductAfterTheVipCheckPlacesAndPaysTheOrder() {
        backend.answer("/capp/v1/users/checkPermission", """{"code":200,"data":true}""")
        backend.answer("/capp/v1/orders/prepare", """{"code":200,"data":{"userMoney":0,"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":64.0,"logisticsPrice":0.0,"selfLifting":false,"productSkus":[{"discountId":0,"quantity":1,"price":64.0}]}],"defaultAddress":{"id":9,"name":"张三","province":"云南","city":"西双版纳","area":"勐海","address":"茶园路1号"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P2","orderIds":["O2"]}}""")
        backend.answer("/capp/v1/pay", """{"code":200,"data":"alipay-order-string"}""")
        val confirm = backend.open(ConfirmOrderActivity::class.java, single)
        // The permission check sends the form body orderType=0 ahead of prepare, whose body must
        // name SKU 8.
        assertEquals("orderType=0", backend.request("/capp/v1/users/checkPermission").body.readUtf8())
        assertTrue(backend.request("/capp/v1/orders/prepare").body.readUtf8().contains("\"skuId\":8"))

        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()

        val order = backend.request("/capp/v1/orders/add").body.readUtf8()
        assertTrue(order, order.contains("\"addressId\":9") && order.contains("\"skuId\":8"))
        // Payment asks with payId P2 and type=1; with no Alipay result it ends in 支付失败.
        assertTrue(backend.request("/capp/v1/pay").path!!.contains("payId=P2&type=1"))
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyingWithoutASavedAddressAsksForOne() {
        backend.answer("/capp/v1/users/checkPermission", """{"code":200,"data":true}""")
        // userMoney 12 shows as 余额：12.0, and a defaultAddress of null hides the address row and
        // shows the no-address one.
        backend.answer("/capp/v1/orders/prepare", """{"code":200,"data":{"userMoney":12,"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":64.0,"logisticsPrice":0.0,"selfLifting":false,"productSkus":[{"discountId":0,"quantity":1,"price":64.0}]}],"defaultAddress":null}}""")

        val confirm = backend.open(ConfirmOrderActivity::class.java, single)

        assertEquals("余额：12.0", confirm.findViewById<TextView>(R.id.tv_integral_balance).text.toString())
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.rl_address).visibility)
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.rl_no_address).visibility)
    }

    @Test
    fun buyingWithoutVipPermissionIsStoppedBeforePricing() {
        // A refused check (code 403, data false) stops before prepare: its message shows in a
        // dialog and the pay button then sends no order.
        backend.answer("/capp/v1/users/checkPermission", """{"code":403,"data":false,"message":"开通VIP后可购买"}""")
        val confirm = backend.open(ConfirmOrderActivity::class.java, single)

        assertTrue(backend.requests("/capp/v1/orders/prepare").isEmpty())
        assertEquals("开通VIP后可购买", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()
        assertTrue(backend.requests("/capp/v1/orders/add").isEmpty())
    }

    @Test
    fun payingWithWeChatAsksWeChatToPayAndItsPaidAnswerOpensPaySuccess() {
        backend.answer("/capp/v1/orders/prepare/batch", """{"code":200,"data":{"merchantSkuItems":[{"merchantId":5,"merchantAddress":"勐海","payPrice":128.0,"logisticsPrice":0.0}],"defaultAddress":{"id":9,"area":"勐海"}}}""")
        backend.answer("/capp/v1/orders/add", """{"code":200,"data":{"payId":"P1","orderIds":["O1"]}}""")
        // For WeChat the pay data is a JSON string of the payment fields, and the request goes
        // with type=2 once rl_wechat is picked.
        backend.answer("/capp/v1/pay", """{"code":200,"data":"{\"appid\":\"wx1\",\"partnerid\":\"1\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}"}""")
        val confirm = backend.open(CartConfirmOrderActivity::class.java, Bundle().apply { putString("cartProductList", cartLine) })
        confirm.findViewById<View>(R.id.rl_wechat).performClick()
        confirm.findViewById<View>(R.id.tv_btn_confirm_pay).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/pay").path!!.contains("payId=P1&type=2"))

        // WeChat answers the payment on the app's pay entry screen
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        backend.settle()
        // ERR_OK gives the 支付成功 toast and PaySuccess with order_id O1.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        var next = backend.nextStarted()
        while (next != null && next.component?.className != PaySuccessActivity::class.java.name) next = backend.nextStarted()
        assertEquals("O1", next!!.getStringExtra("order_id"))
    }
}
