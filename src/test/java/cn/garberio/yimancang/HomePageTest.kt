/*
 * Checks under Robolectric that MainActivity's home page lists the channels the backend returns
 * and fetches each channel's products by its id. Canned JSON answers are registered on the Backend
 * rule before the activity opens.
 */
package cn.garberio.yimancang

import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.MainActivity

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun homePageShowsTheChannelsAndTheirProducts() {
        backend.answer("/capp/v1/products/virtual/queryByApp", """{"code":200,"total":1,"data":[{"id":1,"name":"为你推荐","isShow":1}]}""")
        backend.answer("/capp/v1/products/virtual/queryProduct",
                """{"code":200,"data":[{"id":7,"name":"普洱熟茶饼 357g","showPriceStr":"128.00","tages":[]}]}""")

        val texts = backend.texts(backend.open(MainActivity::class.java))

        assertTrue(texts.toString(), texts.contains("为你推荐") && texts.contains("普洱熟茶饼 357g"))
        // The channel id 1 from the first answer must come back as virtualId=1 in the query string
        // of the product request.
        assertTrue(backend.request("/capp/v1/products/virtual/queryProduct").path!!.contains("virtualId=1"))
        // The banner and entrance requests are looked up with no assertion of their own, so the
        // test relies on Backend.request to insist that the page asked for them.
        backend.request("/capp/v1/banners")
        backend.request("/capp/v1/entrances")
    }
}
