/*
 * Opens the category, search, result and channel screens under Robolectric against the stubbed
 * Backend rule, and checks both the rendered texts and the query strings of the requests. Started
 * screens are found by draining the started intents and keeping the last one. Taps go to whichever
 * ancestor of a matching label holds the click listener, found by walking the view tree. Query
 * assertions compare request paths, so parameters are matched in their percent-encoded form.
 */
package cn.garberio.yimancang

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.GoNewActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.SameProductsActivity
import cn.garberio.yimancang.ui.activity.SearchActivity
import cn.garberio.yimancang.ui.activity.SearchResultsActivity
import cn.garberio.yimancang.ui.activity.SelectCityActivity
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Categories, search and its results, and the product channels: new arrivals, virtual channels, same style, origin. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun agreed() {
        GenApp.preferencesHelper.saveConfig("is_frist", 1)
    }

    /**
     * This one-product list answers every product endpoint, and its name is the text each screen
     * must show.
     */
    private val product = """{"code":200,"success":true,"data":[{"id":7,"name":"普洱熟茶饼 357g","showPriceStr":"128.00","tags":[],"tages":[]}]}"""

    private fun lastStarted(): Intent? {
        var last: Intent? = null
        // Pulls intents until nextStarted returns null and keeps the last non-null one, so the
        // queue is empty afterwards. When nothing was started, the result is null.
        while (true) last = backend.nextStarted() ?: return last
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        // The search is pre-order and depth-first, so the first matching view in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun tappable(root: View, text: String): View {
        var view: View = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no $text")
        // Climbs through parents until one has a click listener, since the listener may sit on a
        // row or container rather than on the TextView.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    /**
     * Returns the recorded path with its query string, where these screens put their parameters.
     */
    private fun query(path: String) = backend.request(path).path!!

    @Test
    fun theCategoryTreeShowsAndOpensAThirdLevelCategory() {
        backend.answer("/capp/v1/products/categories",
                """{"code":200,"data":[{"id":1,"name":"茶叶","children":[{"id":2,"name":"黑茶","grandChildren":[{"id":3,"name":"普洱"}]}]}]}""")
        val main = backend.open(MainActivity::class.java)
        // Discards whatever MainActivity started on launch, so the later lastStarted sees only the
        // category tap.
        lastStarted()

        main.findViewById<View>(R.id.ll_sort).performClick()
        backend.settle()
        assertTrue(backend.texts(main).toString(), backend.texts(main).containsAll(listOf("茶叶", "黑茶", "普洱")))
        tappable(main.window.decorView, "普洱").performClick()

        val results = lastStarted()!!
        assertEquals(SearchResultsActivity::class.java.name, results.component!!.className)
        // The third-level id 3 is passed, not parent ids 1 or 2.
        assertEquals(3, results.getIntExtra("categoryId", 0))
    }

    @Test
    fun searchingAKeywordOpensItsResults() {
        // entranceAd 1 must be forwarded unchanged to the results screen.
        val search = backend.open(SearchActivity::class.java, Bundle().apply { putInt("entranceAd", 1) })

        search.findViewById<TextView>(R.id.et_search).text = "普洱"
        search.findViewById<View>(R.id.tv_search).performClick()

        val results = lastStarted()!!
        assertEquals(SearchResultsActivity::class.java.name, results.component!!.className)
        assertEquals("普洱", results.getStringExtra("name"))
        assertEquals(1, results.getIntExtra("entranceAd", 0))
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val search = backend.open(SearchActivity::class.java)

        search.findViewById<View>(R.id.tv_search).performClick()

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // null means nothing was started after the refusal.
        assertEquals(null, lastStarted())
    }

    @Test
    fun searchResultsAreSortedByPriceAndFilteredByBrandAndPriceRange() {
        backend.answer("/capp/v1/products/query", product)
        backend.answer("/capp/v1/products/brand/queryByApp", """{"code":200,"data":[{"id":9,"name":"大益"}]}""")
        val results = backend.open(SearchResultsActivity::class.java, Bundle().apply { putString("name", "普洱") })
        assertTrue(backend.texts(results).toString(), backend.texts(results).contains("普洱熟茶饼 357g"))

        results.findViewById<View>(R.id.tv_sort_price).performClick()
        backend.settle()
        // Sorting by price sends sort=2.
        assertTrue(query("/capp/v1/products/query"), query("/capp/v1/products/query").contains("sort=2"))
        results.findViewById<View>(R.id.tv_filter).performClick()
        backend.settle()
        tappable(results.window.decorView, "大益").performClick()
        results.findViewById<TextView>(R.id.et_min_price).text = "10"
        results.findViewById<TextView>(R.id.et_max_price).text = "200"
        results.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        val last = query("/capp/v1/products/query")
        // After the filter is confirmed, the request keeps the keyword and sort, adds brand 9 and
        // both bounds, and restarts at offset 0 with limit 20.
        assertTrue(last, last.contains("name=%E6%99%AE%E6%B4%B1") && last.contains("sort=2") && last.contains("brandIds=9")
                && last.contains("max=200") && last.contains("min=10") && last.contains("offset=0&limit=20"))
    }

    @Test
    fun newArrivalsShowTheirFirstPage() {
        backend.answer("/capp/v1/products/news", product)

        val news = backend.open(GoNewActivity::class.java)

        assertTrue(backend.texts(news).contains("普洱熟茶饼 357g"))
        // Channels request their first page as offset 0 with limit 20.
        assertTrue(query("/capp/v1/products/news").endsWith("offset=0&limit=20"))
    }

    @Test
    fun sameStyleProductsShowTheirFirstPage() {
        backend.answer("/capp/v1/products/query/marketingSame", product)

        val same = backend.open(SameProductsActivity::class.java)

        assertTrue(backend.texts(same).toString(), backend.texts(same).containsAll(listOf("商场同款", "普洱熟茶饼 357g")))
        assertTrue(query("/capp/v1/products/query/marketingSame").endsWith("offset=0&limit=20"))
    }

    @Test
    fun theZoneOfOriginShowsAnOriginsProductsAndTurnsToTheChosenCity() {
        backend.answer("/capp/v1/originBottom", """{"code":200,"data":[{"id":1,"title":"云南"},{"id":2,"title":"福建"}]}""")
        backend.answer("/capp/v1/products/query", product)
        val zone = backend.open(ZoneOfOriginActivity::class.java)
        // This is only looked up, to require that the origin top request was made.
        backend.request("/capp/v1/originTop")
        assertTrue(backend.texts(zone).toString(), backend.texts(zone).containsAll(listOf("云南", "普洱熟茶饼 357g")))
        // Several product queries may be recorded, so any one naming the first origin with the
        // first page passes.
        assertTrue(backend.requests("/capp/v1/products/query").any { it.path!!.contains("name=%E4%BA%91%E5%8D%97&offset=0&limit=20") })

        zone.findViewById<View>(R.id.tv_city).performClick()
        val select = lastStarted()!!
        // The city list is opened with the extras the zone screen put on its intent, so picking an
        // origin there reaches the zone screen.
        val cities = backend.open(SelectCityActivity::class.java, select.extras)
        tappable(cities.window.decorView, "福建").performClick()
        backend.settle()

        // 福建 is the second origin, so the pager moves to index 1 and the city label follows.
        assertEquals(1, zone.findViewById<ViewPager>(R.id.vp_origin).currentItem)
        assertEquals("福建", zone.findViewById<TextView>(R.id.tv_city).text.toString())
    }
}
