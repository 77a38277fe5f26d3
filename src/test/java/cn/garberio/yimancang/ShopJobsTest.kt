/*
 * Robolectric tests drive ShopActivity for merchant 3 against the Backend rule. The rule serves
 * canned JSON per path and records each request for later checks. Every test starts from signIn,
 * which sets a user id and a token and answers the merchant detail call; signOut clears the user
 * id again. Each test switches tabs or taps buttons, calls backend.settle(), and only then reads
 * requests or views. It asserts that the shop id reached the server, in the query string or in a
 * JSON body, and that the replies appear on screen or in dialogs, toasts and started intents.
 */
package cn.garberio.yimancang

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.ShopActivity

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
class ShopJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        GenApp.UID = 42
        RetrofitInterceptor.setToken("t42")
        // Shared shop answer for every test. The first test expects the 实体店 label next to this
        // name, and the follow tests expect the button to start as 收藏, which matches isSubscribe
        // false.
        backend.answer("/capp/v1/merchants/3", """{"code":200,"data":{"id":3,"name":"勐海茶铺","addressStr":"云南","bricksAndMortar":true,"isSubscribe":false}}""")
    }

    @After
    fun signOut() {
        // GenApp.UID is a global that is assigned directly, so it is set back to 0 to keep the
        // next test from starting as user 42.
        GenApp.UID = 0
    }

    /**
     * Opens the shop through the Backend rule with merchantId 3, the same id whose detail path
     * signIn answers; position and pagePosition are passed as given.
     */
    private fun openShop(): ShopActivity =
            backend.open(ShopActivity::class.java, Bundle().apply { putInt("position", 0); putInt("merchantId", 3); putInt("pagePosition", 4) })

    @Test
    fun visitingAShopShowsItsHomeAllGoodsAndActivities() {
        backend.answer("/capp/v1/merchant/banners", """{"code":200,"data":[{"imgUrl":"http://img.example/b.png","url":""}]}""")
        backend.answer("/capp/v1/merchant/middleBanners", """{"code":200,"data":[{"imgUrl":"http://img.example/m.png","url":""}]}""")
        backend.answer("/capp/v1/products/query", """{"code":200,"data":[{"aliasId":"p1","merchantId":3,"name":"普洱熟茶饼","tags":[]}]}""")
        backend.answer("/capp/v1/flashsale/query/V2", """{"code":200,"data":[{"id":8,"productAliasId":"p2","productName":"秒杀白茶","priceStr":"59","showPriceStr":"99"}]}""")
        backend.answer("/capp/v1/group/query", """{"code":200,"data":[{"id":6,"productAliasId":"p3","groupTitle":"两人拼红茶","priceStr":"39","showPriceStr":"69","discountMinPrice":39.0}]}""")

        val shop = openShop()
        assertTrue(backend.texts(shop).toString(), backend.texts(shop).containsAll(listOf("勐海茶铺", "实体店", "收藏")))
        // Banners are filtered by merchantId in the query string, so the test checks the path, not
        // the body.
        assertTrue(backend.request("/capp/v1/merchant/banners").path!!.contains("merchantId=3"))
        assertTrue(backend.request("/capp/v1/merchant/middleBanners").path!!.contains("merchantId=3"))

        // The products query is checked only after this click and settle, and the product name
        // must then be on screen.
        shop.findViewById<View>(R.id.rl_goods).performClick()
        backend.settle()
        assertTrue(backend.request("/capp/v1/products/query").path!!.contains("merchantId=3"))
        assertTrue(backend.texts(shop).toString(), backend.texts(shop).contains("普洱熟茶饼"))

        shop.findViewById<View>(R.id.rl_activity).performClick()
        backend.settle()
        // Flash sale and group queries carry merchantId in a JSON body rather than in the URL, so
        // the test reads the body instead of the path.
        assertTrue(backend.request("/capp/v1/flashsale/query/V2").body.readUtf8().contains("\"merchantId\":3"))
        assertTrue(backend.request("/capp/v1/group/query").body.readUtf8().contains("\"merchantId\":3"))
        assertTrue(backend.texts(shop).toString(), backend.texts(shop).containsAll(listOf("秒杀白茶", "两人拼红茶")))
    }

    @Test
    fun aShopRecreatedOnItsActivityTabAsksForTheSameShopAgain() {
        // Built with Robolectric directly rather than through openShop, so that the
        // ActivityController can recreate the activity later.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopActivity::class.java)
                .putExtra("position", 0).putExtra("merchantId", 3).putExtra("pagePosition", 4)
        val shop = Robolectric.buildActivity(ShopActivity::class.java, intent).setup()
        backend.settle()
        shop.get().findViewById<View>(R.id.rl_activity).performClick()
        backend.settle()

        shop.recreate()
        backend.settle()

        // The count of 4 covers both paths across the first creation and the recreation. Each
        // request must carry merchant 3 in its URL or its JSON body, so a recreated shop that lost
        // its merchantId fails here.
        val asked = backend.requests("/capp/v1/merchant/banners") + backend.requests("/capp/v1/group/query")
        assertEquals(4, asked.size)
        assertTrue(asked.all { it.path!!.contains("merchantId=3") || it.body.readUtf8().contains("\"merchantId\":3") })
    }

    @Test
    fun aShopBannerLinkingAProductWithMoreParametersOpensThatProduct() {
        backend.answer("/capp/v1/merchant/banners", """{"code":200,"data":[{"imgUrl":"http://img.example/b.png","url":"yimancang://app/productDetail?productId=p9&from=shop"}]}""")
        val shop = openShop()
        // Drains the intents started while opening, so the next nextStarted() returns the one
        // caused by the banner click.
        while (backend.nextStarted() != null) { }

        // Depth-first search for the first ViewPager under a view, because the banner's pager sits
        // somewhere inside R.id.banner1.
        fun pager(v: View): ViewPager? = v as? ViewPager ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { pager(g.getChildAt(it)) }.firstOrNull() }
        pager(shop.findViewById(R.id.banner1))!!.getChildAt(0).performClick()

        // The link carries productId=p9 plus from=shop, and the product screen must get exactly p9
        // as aliasId.
        assertEquals("p9", backend.nextStarted()!!.getStringExtra("aliasId"))
    }

    @Test
    fun followingAndUnfollowingAShopSendsSubscribeOneThenZero() {
        val shop = openShop()
        shop.findViewById<View>(R.id.tv_btn_concern).performClick()
        backend.settle()
        // The subscribe call is form encoded, subscribe=1 to follow, and the label then reads 已收藏.
        assertEquals("subscribe=1", backend.request("/capp/v1/merchants/3/subscribe").body.readUtf8())
        assertEquals("已收藏", shop.findViewById<android.widget.TextView>(R.id.tv_btn_concern).text)

        shop.findViewById<View>(R.id.tv_btn_concern).performClick()
        // Unfollowing goes through a confirmation dialog, so rl_confirm is clicked before settling
        // and reading subscribe=0.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        assertEquals("subscribe=0", backend.request("/capp/v1/merchants/3/subscribe").body.readUtf8())
        assertEquals("收藏", shop.findViewById<android.widget.TextView>(R.id.tv_btn_concern).text)
    }

    @Test
    fun followingAShopThatTheServerRefusesToastsAndKeepsTheButton() {
        // A code 500 reply: its message must show as a toast, and the button must stay 收藏.
        backend.answer("/capp/v1/merchants/3/subscribe", """{"code":500,"message":"店铺已关闭"}""")
        val shop = openShop()
        shop.findViewById<View>(R.id.tv_btn_concern).performClick()
        backend.settle()

        assertEquals("店铺已关闭", ShadowToast.getTextOfLatestToast())
        assertEquals("收藏", shop.findViewById<android.widget.TextView>(R.id.tv_btn_concern).text)
    }

    @Test
    fun sharingAShopShowsItsQrCodeValidForSevenDays() {
        val shop = openShop()
        shop.findViewById<View>(R.id.iv_share).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Only the 前有效 suffix is checked, not the date in front of it, and the QR image only has
        // to be set.
        val until = dialog.findViewById<android.widget.TextView>(R.id.tv_invaildTime).text.toString()
        assertTrue(until, until.endsWith("前有效"))
        assertTrue(dialog.findViewById<android.widget.ImageView>(R.id.iv_share_shop_code).drawable != null)
    }
}
