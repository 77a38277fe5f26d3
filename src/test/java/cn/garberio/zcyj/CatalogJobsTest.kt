/*
 * Drives the catalog screens for brands, tags, SKU attributes and stock through Robolectric
 * against the Backend rule, which records each request the app sends and serves the canned JSON
 * set by answer. Each test opens a screen, types into its fields and taps its buttons through the
 * helpers below. The helpers let the backend settle after every click, so the requests are
 * recorded before the assertions read their bodies. List-to-edit tests take the intent the list
 * started and open the edit screen with its extras. Refusal tests check the latest toast and that
 * no request reached the path.
 */
package cn.garberio.zcyj

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AddAttrsActivity
import cn.garberio.zcyj.ui.activity.AddBrandsActivity
import cn.garberio.zcyj.ui.activity.AddTagsActivity
import cn.garberio.zcyj.ui.activity.BrandsListBusinessActivity
import cn.garberio.zcyj.ui.activity.InventoryManageActivity
import cn.garberio.zcyj.ui.activity.SKUManagerActivity
import cn.garberio.zcyj.ui.activity.TagsListBusinessActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

/** The catalog's set-up: brands, tags, SKU attributes, and the stock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CatalogJobsTest {
    /**
     * Shared by every test and helper; answers must be set before a screen opens, since the list
     * screens query on open.
     */
    @get:Rule
    val backend = Backend()

    /**
     * GenApp's session fields are static state the screens read; merchantId 12 is the value the
     * request bodies are checked for, as in the brand query below.
     */
    @Before
    fun session() {
        GenApp.MID = 5
        GenApp.merchantId = 12
        GenApp.merchantName = "云茶庄"
    }

    /**
     * Sets the text directly, with no key events, so the value is only read when a later tap saves
     * it.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /**
     * Every click is followed by settle, so any request or callback the click starts has finished
     * before the test goes on.
     */
    private fun tap(view: View) {
        view.performClick()
        backend.settle()
    }

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Returns the UTF-8 body of the request recorded at path; used where a test expects that
     * request to exist.
     */
    private fun body(path: String) = backend.request(path).body.readUtf8()

    /**
     * Under Robolectric the list is never measured or laid out on its own, so it is given 1080 by
     * 1920 here to bind view holders; without this, findViewHolderForAdapterPosition returns null
     * and the !! throws.
     */
    private fun item(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Taps the positive button of the most recent MaterialDialog; the same step confirms deletes,
     * picker choices and input dialogs.
     */
    private fun confirmDialog() = tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))

    @Test
    fun brandsAreListedAndOneOpensForEditing() {
        // The row's status 2 must show as the status label checked in the next assertion.
        backend.answer("/api/mapp/brands/query", """{"code":200,"data":[{"id":4,"name":"云茶","status":2,"homePage":"tea.example"}]}""")
        val list = backend.open(BrandsListBusinessActivity::class.java)
        // The list query must carry the session's merchantId set in session().
        assertTrue(body("/api/mapp/brands/query").contains("\"merchantId\":12"))
        val texts = backend.texts(list)
        assertTrue(texts.toString(), texts.contains("云茶") && texts.contains("上架中"))

        tap(item(list, 0))
        // nextStarted gives the intent the row tap started, and its extras open the edit screen on
        // the same brand.
        val edit = backend.open(AddBrandsActivity::class.java, backend.nextStarted()!!.extras)
        type(edit, R.id.et_name, "云茶二号")
        tap(edit, R.id.tv_btn_save)

        // Only the name was typed, so an unchanged homePage in the body shows that the save sends
        // the loaded brand's other fields too.
        val body = body("/api/mapp/brands/4")
        assertTrue(body, body.contains("\"name\":\"云茶二号\"") && body.contains("\"homePage\":\"tea.example\""))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun brandIsAddedWithAnUploadedLogo() {
        // The picked image is a three-byte file, which is how its upload is found below: the PUT
        // whose body size is 3.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "brand.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        backend.takeUploads()
        val add = backend.open(AddBrandsActivity::class.java)
        tap(add, R.id.rl_set_normal_address)
        // The logo row starts a picker for a result, and the test answers it with RESULT_OK and
        // the file's Uri.
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        backend.settle()
        // The logo URL is rebuilt from the upload's path on localhost and must come back as
        // logoUrl in the create body.
        val url = "http://localhost" + backend.requests.single { it.method == "PUT" && it.bodySize == 3L }.path
        type(add, R.id.et_name, "新茶")
        type(add, R.id.et_address_details, "tea.example")

        tap(add, R.id.tv_btn_save)

        val body = body("/api/mapp/brands")
        assertTrue(body, body.contains("\"name\":\"新茶\"") && body.contains("\"merchantId\":12") &&
                body.contains("\"logoUrl\":\"$url\""))
        assertTrue(add.isFinishing)
    }

    @Test
    fun brandIsDeletedAfterConfirming() {
        // A BrandData under "data" opens the screen in edit mode for brand 4, with no list step.
        val edit = backend.open(AddBrandsActivity::class.java, Bundle().apply {
            putParcelable("data", cn.garberio.zcyj.pojo.BrandData(id = 4, name = "云茶"))
        })

        tap(edit, R.id.tv_btn_delete)
        confirmDialog()

        // The delete goes to brand 4's delete path, but only after the dialog is confirmed.
        backend.request("/api/mapp/brands/4/delete")
        assertTrue(edit.isFinishing)
    }

    @Test
    fun brandWithoutAddressIsRefused() {
        // Only the name is typed, so the save must stop at the address toast before any create
        // request.
        val add = backend.open(AddBrandsActivity::class.java)
        type(add, R.id.et_name, "新茶")

        tap(add, R.id.tv_btn_save)

        assertEquals("请输入品牌地址", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/brands").isEmpty())
    }

    @Test
    fun tagsAreListedAndOneIsEdited() {
        // Tag type 1 must show on the edit screen as the label checked on tv_tag_type, and the
        // save must send type and color back unchanged.
        backend.answer("/api/mapp/tags/query", """{"code":200,"data":[{"id":6,"name":"新品","status":2,"type":1,"color":"#FF0000"}]}""")
        val list = backend.open(TagsListBusinessActivity::class.java)
        assertTrue(backend.texts(list).contains("新品"))

        tap(item(list, 0))
        val edit = backend.open(AddTagsActivity::class.java, backend.nextStarted()!!.extras)
        assertEquals("活动标签", edit.findViewById<TextView>(R.id.tv_tag_type).text.toString())
        type(edit, R.id.et_name, "爆款")
        tap(edit, R.id.tv_btn_save)

        val body = body("/api/mapp/tags/6")
        assertTrue(body, body.contains("\"name\":\"爆款\"") && body.contains("\"type\":1") && body.contains("\"color\":\"#FF0000\""))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun tagIsDeletedFromItsDialog() {
        val edit = backend.open(AddTagsActivity::class.java, Bundle().apply {
            putParcelable("data", cn.garberio.zcyj.pojo.TagsData(id = 6, name = "新品", type = 0, color = "#FF0000"))
        })

        tap(edit, R.id.tv_btn_delete)
        confirmDialog()

        backend.request("/api/mapp/tags/6/delete")
        assertTrue(edit.isFinishing)
    }

    @Test
    fun tagIsAddedWithThePickedTypeAndColor() {
        val add = backend.open(AddTagsActivity::class.java)
        type(add, R.id.et_name, "爆款")

        // The type picker lists the types in order, and its second row (index 1) gives type 1, as
        // both the label and the body show below.
        tap(add, R.id.rl_type)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().getChildAt(1).performClick()
        confirmDialog()
        // The color picker's custom view is a RecyclerView of swatches; the first swatch is sent
        // as the ARGB hex string checked below.
        tap(add, R.id.rl_color)
        ((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView() as RecyclerView).getChildAt(0).performClick()
        confirmDialog()
        tap(add, R.id.tv_btn_save)

        assertEquals("活动标签", add.findViewById<TextView>(R.id.tv_tag_type).text.toString())
        val body = body("/api/mapp/tags")
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"color\":\"#fff44336\""))
    }

    @Test
    fun tagWithoutTypeIsRefused() {
        val add = backend.open(AddTagsActivity::class.java)
        type(add, R.id.et_name, "爆款")

        // No type was picked, so the save is refused even though a name was typed.
        tap(add, R.id.tv_btn_save)

        assertEquals("请选择标签类型", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/tags").isEmpty())
    }

    @Test
    fun skuAttributesAreListedAndOneIsEdited() {
        backend.answer("/api/mapp/attrs/query", """{"code":200,"data":[{"id":8,"name":"重量"}]}""")
        // The list answer only names attribute 8; its values come from this detail answer, 100g
        // with id 1 and then 200g with id 2.
        backend.answer("/api/mapp/attrs/8", """{"code":200,"data":{"id":8,"name":"重量","values":[{"id":1,"value":"100g"},{"id":2,"value":"200g"}]}}""")
        val list = backend.open(SKUManagerActivity::class.java)
        assertTrue(backend.texts(list).contains("重量"))

        tap(item(list, 0))
        val edit = backend.open(AddAttrsActivity::class.java, backend.nextStarted()!!.extras)
        assertTrue(backend.texts(edit).contains("200g"))
        // Deleting the row at position 0 (100g, id 1) keeps it in the save but flags it: the body
        // lists the kept 200g first, with deleted 0, and then 100g, with deleted 1.
        tap(item(edit, 0).findViewById(R.id.iv_delete))
        tap(edit, R.id.tv_btn_save)

        // Both the detail load and the save hit this path, so the last POST is the one read.
        val body = backend.requests("/api/mapp/attrs/8").last { it.method == "POST" }.body.readUtf8()
        assertTrue(body, body.contains("\"ids\":\"2,1\"") && body.contains("\"values\":\"200g,100g\"") && body.contains("\"deleteds\":\"0,1\""))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun skuAttributeIsAddedWithAValue() {
        val add = backend.open(AddAttrsActivity::class.java)
        type(add, R.id.et_name, "重量")
        // iv_add opens an input dialog, and the text set in its field becomes the only value, sent
        // as values "500g".
        tap(add, R.id.iv_add)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getInputField().setText("500g")
        confirmDialog()

        tap(add, R.id.tv_btn_save)

        val body = body("/api/mapp/attrs")
        assertTrue(body, body.contains("\"name\":\"重量\"") && body.contains("\"values\":\"500g\"") && body.contains("\"merchantId\":12"))
        assertTrue(add.isFinishing)
    }

    @Test
    fun skuAttributeIsDeletedAfterConfirming() {
        backend.answer("/api/mapp/attrs/8", """{"code":200,"data":{"id":8,"name":"重量","values":[]}}""")
        // This edit screen is opened by an "id" string extra and loads the attribute itself from
        // the detail path, answered here with no values.
        val edit = backend.open(AddAttrsActivity::class.java, Bundle().apply { putString("id", "8") })

        tap(edit, R.id.tv_btn_delete)
        confirmDialog()

        backend.request("/api/mapp/attrs/8/delete")
        assertTrue(edit.isFinishing)
    }

    @Test
    fun stockIsSearchedAndTakenIn() {
        // The row's quantity 5 is shown as the stock text checked on the next line.
        backend.answer("/api/mapp/stocks/query", """{"code":200,"data":[{"id":31,"name":"普洱","number":"P1","quantity":5,"attrName":"357g"}]}""")
        val stock = backend.open(InventoryManageActivity::class.java)
        assertTrue(backend.texts(stock).contains("库存：5"))
        type(stock, R.id.et_name, "普洱")
        // The search must send the typed name as the query's name filter.
        tap(stock, R.id.tv_search)
        assertTrue(body("/api/mapp/stocks/query").contains("\"name\":\"普洱\""))

        // Each row has its own in and out buttons; each opens a dialog that sends the row's id 31
        // as stocksId.
        tap(item(stock, 0).findViewById(R.id.tv_putin_storage))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_quantity).text = "3"
        dialog.findViewById<TextView>(R.id.et_reason).text = "补货"
        tap(dialog.findViewById(R.id.tv_confirm))

        val body = body("/api/mapp/stocks/in")
        // Taking stock in is type 0 on the in path; taking it out is type 1 on the out path (see
        // stockIsTakenOut).
        assertTrue(body, body.contains("\"stocksId\":31") && body.contains("\"quantity\":3") && body.contains("\"reason\":\"补货\"") && body.contains("\"type\":0"))
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun stockShownAgainAfterLoadingMoreHoldsEachRowOnce() {
        backend.answer("/api/mapp/stocks/query", """{"code":200,"data":[{"id":31,"name":"普洱","number":"P1","quantity":5,"attrName":"357g"}]}""")
        // Built directly rather than through backend.open, so the test keeps the controller and
        // can pause and resume the screen.
        val stock = Robolectric.buildActivity(InventoryManageActivity::class.java).setup()
        backend.settle()
        val list = stock.get().findViewById<SmartRefreshLayout>(R.id.refresh)
        // A swipe from y 900 to 0 is fed straight to the SmartRefreshLayout to pull up a
        // load-more.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f))
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        backend.settle()
        // Resuming loads the list again; with one row served, the count must stay 1, so the reload
        // must not append to the rows already held.
        stock.pause().resume()
        backend.settle()

        assertEquals(1, stock.get().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun stockIsTakenOut() {
        backend.answer("/api/mapp/stocks/query", """{"code":200,"data":[{"id":31,"name":"普洱","number":"P1","quantity":5,"attrName":"357g"}]}""")
        val stock = backend.open(InventoryManageActivity::class.java)

        tap(item(stock, 0).findViewById(R.id.tv_outbound))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_quantity).text = "2"
        dialog.findViewById<TextView>(R.id.et_reason).text = "破损"
        tap(dialog.findViewById(R.id.tv_confirm))

        val body = body("/api/mapp/stocks/out")
        assertTrue(body, body.contains("\"stocksId\":31") && body.contains("\"quantity\":2") && body.contains("\"reason\":\"破损\"") && body.contains("\"type\":1"))
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun stockMoveWithoutQuantityIsRefused() {
        backend.answer("/api/mapp/stocks/query", """{"code":200,"data":[{"id":31,"name":"普洱","number":"P1","quantity":5,"attrName":"357g"}]}""")
        val stock = backend.open(InventoryManageActivity::class.java)

        tap(item(stock, 0).findViewById(R.id.tv_putin_storage))
        // Confirming with an empty quantity must stop at the toast, with no request to the in
        // path.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))

        assertEquals("请输入数目", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/stocks/in").isEmpty())
    }
}
