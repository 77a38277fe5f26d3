/*
 * Drives the merchant product tab, the release, edit and combo screens, and the product and
 * category pickers under Robolectric against the Backend rule. Tests prime JSON replies, click
 * through screens and dialogs, let pending work run with settle, then assert on request bodies,
 * toasts and shown texts. The product and detail replies fix the ids that the body assertions look
 * for: product 7, category 31, tag 3 and brand 2. productTab, comboTab and pick are shared steps:
 * open the product tab, open the combo tab of product 7, or send a three-byte picture back as a
 * gallery result. Because of that three-byte size, picture uploads can be told apart from other
 * PUTs by body size.
 */
package cn.garberio.zcyj

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.FrameLayout
import cn.garberio.zcyj.ui.adapter.MatchProductAdapter
import cn.garberio.zcyj.ui.activity.ChoseProductActivity
import cn.garberio.zcyj.ui.activity.EditProductActivity
import cn.garberio.zcyj.ui.activity.GraphicDescriptionActivity
import org.robolectric.Robolectric
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField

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

/**
 * Every test runs inside the App application class, and signIn makes every test act as merchant 5.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProductJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One product, id 7, with status 0. The on-sale test clicks tv_back_on on it, while the
     * off-sale test swaps in status 2 by string replace before clicking tv_down.
     */
    private val product = """{"code":200,"data":[{"id":7,"name":"普洱熟茶饼","status":0,"alias":"A7","showPriceStr":"128.00","soldNumber":3,"tages":[]}]}"""

    @Before
    fun signIn() {
        // Query bodies are expected to carry this id as merchantId 5.
        GenApp.merchantId = 5
    }

    /**
     * Opens the main screen, switches to the product tab and lets its first load run, so callers
     * start from a loaded list.
     */
    private fun productTab(): MerchantMainActivity {
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_product).performClick()
        backend.settle()
        return main
    }

    @Test
    fun productTabListsOwnGoods() {
        backend.answer("/api/mapp/products/query", product)
        // The category reply is empty; the tag and brand requests at the end are only checked to
        // have been sent.
        backend.answer("/api/mapp/cates/query", """{"code":200,"data":[]}""")

        val texts = backend.texts(productTab())

        assertTrue(texts.toString(), texts.contains("普洱熟茶饼") && texts.contains("￥128.00"))
        // The list query has to be scoped to the signed-in merchant.
        assertTrue(backend.request("/api/mapp/products/query").body.readUtf8().contains("\"merchantId\":5"))
        backend.request("/api/mapp/tags/query")
        backend.request("/api/mapp/brands/query")
    }

    @Test
    fun puttingAProductOnSaleReloadsTheList() {
        backend.answer("/api/mapp/products/query", product)
        val main = productTab()
        // Query count before the click; a reload is detected by this count growing.
        val before = backend.requests("/api/mapp/products/query").size

        // The on-sale button of the first row must POST onsale for id 7 and then query the list
        // again.
        main.findViewById<RecyclerView>(R.id.rv_product_sort).getChildAt(0).findViewById<View>(R.id.tv_back_on).performClick()
        backend.settle()

        assertEquals("POST", backend.request("/api/mapp/products/7/onsale").method)
        assertTrue(backend.requests("/api/mapp/products/query").size > before)
    }

    @Test
    fun takingAProductOffSaleWithARefusalShowsTheMessage() {
        backend.answer("/api/mapp/products/query", product.replace("\"status\":0", "\"status\":2"))
        // A code 500 reply; its message has to reach the user as the latest toast.
        backend.answer("/api/mapp/products/7/down", """{"code":500,"message":"商品参与活动中"}""")
        val main = productTab()

        main.findViewById<RecyclerView>(R.id.rv_product_sort).getChildAt(0).findViewById<View>(R.id.tv_down).performClick()
        backend.settle()

        assertEquals("商品参与活动中", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun filteringByStatusAsksForThatStatus() {
        val main = productTab()

        main.findViewById<View>(R.id.ll_product_status).performClick()
        // rl_up in the status dialog selects status 2, which the next query must carry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_up).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/products/query").body.readUtf8().contains("\"status\":2"))

        // A drag from y 900 to y 0 over the SmartRefreshLayout that holds the list asks for more.
        // The next query must keep status 2 and ask from offset 20.
        val list = main.findViewById<View>(R.id.rv_product_sort).parent as SmartRefreshLayout
        for ((action, y) in listOf(android.view.MotionEvent.ACTION_DOWN to 900f, android.view.MotionEvent.ACTION_MOVE to 0f, android.view.MotionEvent.ACTION_UP to 0f))
            // MotionEvent.obtain takes down time 0, event time 0, the action, x 10, y, and meta
            // state 0.
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, y, 0))
        backend.settle()
        val more = backend.request("/api/mapp/products/query").body.readUtf8()
        assertTrue(more, more.contains("\"status\":2") && more.contains("\"offset\":20"))
    }

    /**
     * Full detail of product 7 with one sku, brand 2, category 31 and tag 3. It is reused as the
     * reply to the load, save and params calls.
     */
    private val detail = """{"code":200,"data":{"id":7,"name":"普洱熟茶饼","cover":"c.jpg","imgUrl":"p1.jpg","videoUrl":"","desc":"<p>好茶</p>","brandId":2,"brandName":"云南","categoryId":31,"categoryStr":"茶 普洱 熟茶","tages":[{"id":3,"name":"新品"}],"tagIds":"3","paramterMap":"[]","skus":[{"valueId":"1","showPrice":10.0,"pickupPrice":9.0,"stock":5,"point":1.0,"attrNames":"单品"}],"attrs":[]}}"""

    @Test
    fun modifyingGoodsSavesTheProductThenItsParams() {
        backend.answer("/api/mapp/products/7/all", detail)
        // Keyed with POST, so the save of product 7 also gets the detail back, while the plain key
        // above answers the load.
        backend.answer("POST /api/mapp/products/7", detail)
        backend.answer("/api/mapp/products/7/params", detail)
        val screen = backend.open(ReleaseGoodsActivity::class.java, Bundle().apply { putString("id", "7") })

        // cb_check is ticked before confirming. The save must carry the product's name, and the
        // params call the category 31 from the detail.
        screen.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/products/7").body.readUtf8().contains("\"name\":\"普洱熟茶饼\""))
        assertTrue(backend.request("/api/mapp/products/7/params").body.readUtf8().contains("\"categoryId\":31"))
        assertEquals("商品发布成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun releasingGoodsWithoutASkuIsRefused() {
        val screen = backend.open(ReleaseGoodsActivity::class.java)
        // A fresh release screen must request the attribute list on opening.
        backend.request("/api/mapp/attrs/query")

        screen.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        // With no sku chosen, confirm is refused with a toast and no create request goes out.
        assertEquals("请选择sku", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/products").isEmpty())
    }

    @Test
    fun editingAProductInTabsSavesBaseInfoWithANewCoverAndParams() {
        // Camera permission is granted before the screen opens.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        backend.takeUploads()
        backend.answer("/api/mapp/products/7/all", detail)
        backend.answer("/api/mapp/tags/query", """{"code":200,"data":[{"id":3,"name":"新品"}]}""")
        val screen = backend.open(EditProductActivity::class.java, Bundle().apply { putString("id", "7") })

        screen.findViewById<View>(R.id.iv_cover).performClick()
        // rl_local in the cover dialog leads to the gallery pick, which uploads a three-byte
        // cover.
        pick(screen, ShadowDialog.getLatestDialog().findViewById(R.id.rl_local), "cover.jpg")
        screen.findViewById<View>(R.id.tb_right).performClick()
        backend.settle()

        // Filtering by the three-byte body finds the cover upload, and its localhost URL must be
        // saved as the cover, with tagIds 3 from the tag reply.
        val put = backend.requests.single { it.method == "PUT" && it.bodySize == 3L }.path
        val body = backend.request("/api/mapp/products/7").body.readUtf8()
        assertTrue(body, body.contains("\"cover\":\"http://localhost$put\"") && body.contains("\"tagIds\":\"3\""))
        backend.request("/api/mapp/products/7/params")
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editingAProductSurvivesTheScreenBeingRecreated() {
        backend.answer("/api/mapp/products/7/all", detail)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditProductActivity::class.java).putExtra("id", "7")
        // The activity is built directly so that its controller can recreate it later.
        val screen = Robolectric.buildActivity(EditProductActivity::class.java, intent).setup()
        backend.settle()
        screen.get().findViewById<View>(R.id.rl_sku).performClick()
        backend.settle()

        // After recreation the detail is loaded a second time, so 2 load requests are expected,
        // and the fragment tagged 0 that rl_sku showed must be visible again.
        screen.recreate()
        backend.settle()

        assertEquals(2, backend.requests("/api/mapp/products/7/all").size)
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("0")!!.isVisible)
    }

    /**
     * Opens product 7 in the editor with one package 4, whose skus come from the caller, then
     * switches to the combo tab.
     */
    private fun comboTab(skus: String): EditProductActivity {
        backend.answer("/api/mapp/products/7/all", detail)
        backend.answer("/api/mapp/products/7/packages", """{"code":200,"data":[{"id":4,"name":"茶具套餐","skus":[$skus]}]}""")
        val screen = backend.open(EditProductActivity::class.java, Bundle().apply { putString("id", "7") })
        screen.findViewById<View>(R.id.rl_combo).performClick()
        backend.settle()
        return screen
    }

    @Test
    fun comboTabListsThePackagesAndSavesThem() {
        // One combo product with discount 5.0; saving must send package 4 by name to
        // packages/update.
        val screen = comboTab("""{"skuId":11,"productId":8,"name":"茶杯","discount":5.0}""")
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).contains("茶具套餐"))
        screen.findViewById<View>(R.id.tb_right).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/products/packages/update").body.readUtf8().contains("\"name\":\"茶具套餐\""))
    }

    @Test
    fun aComboProductsReducedPriceStaysWithItsProductWhenItsRowIsReused() {
        // Two combo products with discounts -5 and -3.
        val screen = comboTab("""{"skuId":11,"productId":8,"name":"茶杯","discount":-5.0},{"skuId":12,"productId":9,"name":"茶盘","discount":-3.0}""")

        val products = screen.findViewById<RecyclerView>(R.id.rv_matchProduct).adapter as MatchProductAdapter
        // A single holder is created with FrameLayout(screen) as its parent and view type 0, then
        // bound to row 0 and row 1 in turn, the way a reused row would be.
        val row = products.onCreateViewHolder(FrameLayout(screen), 0)
        products.onBindViewHolder(row, 0)
        products.onBindViewHolder(row, 1)
        // Typing 2 after the rebind must change only the second product, to -2, and the first must
        // stay at -5; the typed value is kept as a negative discount.
        row.itemView.findViewById<EditText>(R.id.et_reducePrice).setText("2")

        assertEquals(listOf(-5.0, -2.0), products.products.map { it.discount })
    }

    @Test
    fun filteringWithOnlyTheLowestPriceAsksForTheHighest() {
        val main = productTab()
        val before = backend.requests("/api/mapp/products/query").size

        main.findViewById<View>(R.id.ll_screen).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Only the lowest price is filled in.
        dialog.findViewById<EditText>(R.id.et_lowest).setText("10")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // The dialog must refuse with the toast asking for the highest price, and the query count
        // must not change.
        backend.settle(500)

        assertEquals("请填写最高价", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.requests("/api/mapp/products/query").size)
    }

    @Test
    fun graphicDescriptionWithAnUploadedImageIsHandedBackToTheReleaseScreen() {
        backend.takeUploads()
        val release = backend.open(ReleaseGoodsActivity::class.java)
        release.findViewById<View>(R.id.rl_graphic_description).performClick()
        // The release screen's tap must have started an activity; the editor is built from that
        // intent.
        val intent = backend.nextStarted()!!
        val editor = Robolectric.buildActivity(GraphicDescriptionActivity::class.java, intent).setup().get()

        editor.findViewById<EditText>(R.id.arEditText).setText("好茶")
        // The image picked in the editor is uploaded before tv_right is tapped.
        pick(editor, editor.findViewById(R.id.iv_image), "leaf.jpg")
        // No activity result is delivered by the test, so the release screen's tv_html and html
        // must update after this tap.
        editor.findViewById<View>(R.id.tv_right).performClick()

        val put = backend.requests.single { it.method == "PUT" }.path
        assertEquals("已添加", release.findViewById<TextView>(R.id.tv_html).text.toString())
        // The html must hold an img tag whose src is the upload's localhost URL.
        assertTrue(release.html, release.html.contains("<img src=\"http://localhost$put\">"))
    }

    @Test
    fun pickingAProductForAComboAddsItsSkuToThePackage() {
        backend.answer("/api/mapp/products/query", product)
        // Product 7 has one attribute value, id 2, matched by sku 11.
        backend.answer("/api/mapp/products/7/all", """{"code":200,"data":{"id":7,"name":"普洱熟茶饼","attrs":[{"id":1,"name":"规格","values":[{"id":2,"attrId":1,"value":"357g"}]}],"skus":[{"id":11,"attrNames":"357g","valueId":"2","showPrice":10.0,"stock":5}]}}""")
        // The picker starts with type 1 and package 4 holding no skus.
        val screen = backend.open(ChoseProductActivity::class.java, Bundle().apply {
            putInt("type", 1)
            putString("packageInfo", """{"id":4,"name":"茶具套餐","skus":[]}""")
        })

        screen.findViewById<RecyclerView>(R.id.rv_product).getChildAt(0).performClick()
        backend.settle()
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping the first sku row in the dialog and then confirming adds that sku to package 4.
        dialog.findViewById<RecyclerView>(R.id.rv_chose).getChildAt(0).findViewById<View>(R.id.rl_skuFirst).performClick()
        dialog.findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/products/packages/update").body.readUtf8()
        // The update must send package 4 with skus as the string "11".
        assertTrue(body, body.contains("\"id\":4") && body.contains("\"skus\":\"11\""))
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingAComboPackageSendsTheDelete() {
        backend.answer("/api/mapp/products/7/all", detail)
        backend.answer("/api/mapp/products/7/packages",
                """{"code":200,"data":[{"id":4,"name":"茶具套餐","skus":[{"skuId":11,"productId":7,"name":"普洱熟茶饼","discount":5.0}]}]}""")
        val screen = backend.open(EditProductActivity::class.java, Bundle().apply { putString("id", "7") })
        screen.findViewById<View>(R.id.rl_combo).performClick()
        backend.settle()

        // The package row holds its own product list, and the delete button is on that list's
        // first row.
        screen.findViewById<RecyclerView>(R.id.rv_match).getChildAt(0).findViewById<RecyclerView>(R.id.rv_matchProduct)
                .getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        // The delete goes out only after the confirm dialog's rl_confirm is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_confirm).performClick()
        backend.settle()

        // Deleting must POST to the delete path of package 4.
        assertEquals("POST", backend.request("/api/mapp/products/packages/4/delete").method)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun filteringByAThirdLevelCategoryAsksForThatCategory() {
        // One chain of three levels; the third level lists id 3 as its only row.
        backend.answer("/api/mapp/cates/query", """{"code":200,"data":[{"id":1,"name":"茶","sons":[{"id":2,"name":"普洱","sons":[{"id":3,"name":"熟茶","sons":[]}]}]}]}""")
        val main = productTab()

        main.findViewById<View>(R.id.ll_all_sort).performClick()
        backend.settle(300)
        // Tapping the only third-level row must query with categoryId 3 and show that category's
        // name on the tab.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_thirdSort).getChildAt(0).performClick()
        backend.settle()

        assertTrue(backend.request("/api/mapp/products/query").body.readUtf8().contains("\"categoryId\":3"))
        assertEquals("熟茶", main.findViewById<TextView>(R.id.tv_sort_name).text.toString())
    }

    @Test
    fun pickingCategoriesWithoutSubcategoriesLeavesTheLowerLevelsEmpty() {
        // The categories are 茶 with 普洱 to 熟茶 and 绿茶 with no sons, 器 with 壶 to 紫砂, and 礼 with no
        // sons.
        backend.answer("/api/mapp/cates/query", """{"code":200,"data":[{"id":1,"name":"茶","sons":[{"id":2,"name":"普洱","sons":[{"id":3,"name":"熟茶"}]},{"id":4,"name":"绿茶"}]},
            {"id":5,"name":"器","sons":[{"id":6,"name":"壶","sons":[{"id":7,"name":"紫砂"}]}]},{"id":8,"name":"礼"}]}""")
        val main = productTab()
        // level reads a list from the latest dialog; pick taps a row of one level, then runs
        // settle(300).
        fun level(id: Int) = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(id)
        fun pick(id: Int, row: Int) { level(id).getChildAt(row).performClick(); backend.settle(300) }

        main.findViewById<View>(R.id.ll_all_sort).performClick()
        backend.settle(300)
        // First-level row 2 is 礼, which has no sons, so the second level must be empty.
        pick(R.id.rv_firstSort, 2)
        assertEquals(0, level(R.id.rv_secondSort).adapter!!.itemCount)
        pick(R.id.rv_firstSort, 0)
        // Row 0 is 茶 and second-level row 1 is 绿茶, which has no sons, so the third level must be
        // empty.
        pick(R.id.rv_secondSort, 1)
        assertEquals(0, level(R.id.rv_thirdSort).adapter!!.itemCount)
        pick(R.id.rv_firstSort, 1)
        // Row 1 is 器. Its third-level row 0 is 紫砂, id 7, and it is picked without tapping 壶 first.
        pick(R.id.rv_thirdSort, 0)
        main.findViewById<View>(R.id.ll_all_sort).performClick()
        backend.settle(300)

        // The query must carry categoryId 7, and the second level must list only 壶, the one son of
        // 器.
        assertTrue(backend.request("/api/mapp/products/query").body.readUtf8().contains("\"categoryId\":7"))
        assertEquals(1, level(R.id.rv_secondSort).adapter!!.itemCount)
    }

    @Test
    fun filteringByTagAndBrandAsksForBoth() {
        // Tag 3 and brand 2 both start unselected.
        backend.answer("/api/mapp/tags/query", """{"code":200,"data":[{"id":3,"name":"新品","isSelect":false}]}""")
        backend.answer("/api/mapp/brands/query", """{"code":200,"data":[{"id":2,"name":"云南","isSelect":false}]}""")
        val main = productTab()

        main.findViewById<View>(R.id.ll_screen).performClick()
        backend.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        // The first tag and the first brand are tapped.
        dialog.findViewById<RecyclerView>(R.id.rv_product_tab).getChildAt(0).findViewById<View>(R.id.tv_tab).performClick()
        dialog.findViewById<RecyclerView>(R.id.rv_product_brand).getChildAt(0).findViewById<View>(R.id.tv_tab).performClick()
        backend.settle(300)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        val body = backend.request("/api/mapp/products/query").body.readUtf8()
        // The query must carry brandId 2, and tags as the string "3".
        assertTrue(body, body.contains("\"brandId\":2") && body.contains("\"tags\":\"3\""))
    }

    /** Taps view and hands its screen a picture of three bytes as the gallery would. */
    private fun pick(screen: android.app.Activity, view: View, name: String) {
        // The click must start an activity for result; otherwise nextStartedActivityForResult is
        // null and the call below throws.
        view.performClick()
        val shadow = org.robolectric.Shadows.shadowOf(screen)
        // The file is written to the screen's cache dir under the given name, which is why upload
        // paths end in an underscore plus that name.
        val picture = java.io.File(screen.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // Lets the upload that the result triggers run before the caller continues.
        backend.settle()
    }

    @Test
    fun releasingNewGoodsUploadsCoverAndPicturesThenSavesTheProductAndItsParams() {
        backend.takeUploads()
        backend.answer("/api/mapp/tags/query", """{"code":200,"data":[{"id":3,"name":"新品"}]}""")
        backend.answer("/api/mapp/cates/query", """{"code":200,"data":[{"id":1,"name":"茶","sons":[{"id":2,"name":"普洱","sons":[{"id":31,"name":"熟茶","sons":[]}]}]}]}""")
        // Creating the product returns id 9, and the params call below uses that id.
        backend.answer("/api/mapp/products", """{"code":200,"data":{"id":9}}""")
        backend.answer("/api/mapp/products/9/params", """{"code":200,"data":{"id":9}}""")
        val screen = backend.open(ReleaseGoodsActivity::class.java)

        screen.findViewById<EditText>(R.id.et_good_name).setText("普洱熟茶饼")
        screen.findViewById<View>(R.id.tv_labels_name).performClick()
        backend.settle(300)
        // In the tag dialog, the first tag is tapped, then its btn confirms.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        screen.findViewById<View>(R.id.tv_classification).performClick()
        // The category dialog's confirm is found by its 确定 text, and the first match is tapped.
        val confirm = arrayListOf<View>().apply { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(this, "确定", View.FIND_VIEWS_WITH_TEXT) }
        confirm[0].performClick()
        // Cover first, then the first picture slot, so the two PUTs come in that order.
        pick(screen, screen.findViewById(R.id.iv_good_cover), "cover.jpg")
        pick(screen, screen.findViewById<RecyclerView>(R.id.recycler_good_picture).getChildAt(0), "leaf.jpg")
        screen.findViewById<View>(R.id.tv_next_step).performClick()
        // ll_single is tapped after the next step, before the spec list is used.
        screen.findViewById<View>(R.id.ll_single).performClick()
        backend.settle(300)
        // tv_num of the first spec row opens a MaterialDialog with an input; 20 is entered and
        // confirmed with the positive button.
        screen.findViewById<RecyclerView>(R.id.specifications_show_recycler).getChildAt(0).findViewById<View>(R.id.tv_num).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).apply {
            getInputField().setText("20")
            getActionButton(WhichButton.POSITIVE).performClick()
        }
        // The box must be ticked before confirm, as in the edit test.
        screen.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        backend.settle()

        // Only picture uploads have three-byte bodies; there must be exactly two, in pick order.
        val puts = backend.requests.filter { it.method == "PUT" && it.bodySize == 3L }.map { it.path }
        assertTrue(puts.toString(), puts.size == 2 && puts[0].endsWith("_cover.jpg") && puts[1].endsWith("_leaf.jpg"))
        val body = backend.request("/api/mapp/products").body.readUtf8()
        // The create body must use the cover upload as cover and the picture upload as imgUrl,
        // both as localhost URLs.
        assertTrue(body, body.contains("\"cover\":\"http://localhost${puts[0]}\"") && body.contains("\"imgUrl\":\"http://localhost${puts[1]}\""))
        // The params call for product 9 must carry category 31, the third-level category picked in
        // the dialog.
        assertTrue(backend.request("/api/mapp/products/9/params").body.readUtf8().contains("\"categoryId\":31"))
        assertEquals("商品发布成功", ShadowToast.getTextOfLatestToast())
    }
}
