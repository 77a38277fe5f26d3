/*
 * Drives the consumer app's address screens against Backend: listing, adding, refusing an
 * incomplete form, an error answer to a save, editing and deleting. Each test signs in through
 * GenApp.UID and the interceptor's token, and opens screens with backend.open. It reads the
 * outcome from the recorded request body, the latest toast, and whether the screen finishes.
 */
package cn.garberio.yimancang

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.host.Backend
import cn.garberio.yimancang.ui.activity.AddAddressActivity
import cn.garberio.yimancang.ui.activity.EditAddressActivity
import cn.garberio.yimancang.ui.activity.MyAddressActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressJobsTest {
    @get:Rule
    val backend = Backend()

    /**
     * One saved address with id 12, in the shape of the list answer. The edit and delete tests cut
     * out its data array (everything after "data": minus the final brace) and pass it as the
     * addressList extra.
     */
    private val addresses = """{"code":200,"data":[{"id":12,"name":"李四","phone":"13900000000","province":"云南","city":"昆明","area":"五华","address":"翠湖路2号","defaultIn":true}]}"""

    @Before
    fun signIn() {
        GenApp.UID = 1
        RetrofitInterceptor.setToken("t")
    }

    /**
     * Depth-first search for a Button with exactly this text. Unlike AppHost.find it has no
     * visibility check, so it also finds hidden buttons.
     */
    private fun button(view: View, text: String): View? {
        if (view is Button && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) button(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun listingMyAddressesShowsThem() {
        backend.answer("/capp/v1/users/addresses", addresses)
        val screen = backend.open(MyAddressActivity::class.java, Bundle().apply { putInt("status", 0) })

        // The area line is expected as province, city, area and address joined without separators,
        // all taken from the answer above.
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("李四", "云南昆明五华翠湖路2号")))
    }

    @Test
    fun addingAnAddressSavesTheFormWithThePickedArea() {
        // Opened without an answer, so the list's request gets Backend's default ok body.
        val list = backend.open(MyAddressActivity::class.java, Bundle().apply { putInt("status", 0) })
        list.findViewById<View>(R.id.rl_add_address).performClick()
        // Robolectric only records the started intent and does not open it, so the form is opened
        // separately below.
        assertEquals(AddAddressActivity::class.java.name, backend.nextStarted()!!.component!!.className)

        val screen = backend.open(AddAddressActivity::class.java)
        screen.findViewById<TextView>(R.id.et_name).text = "王五"
        screen.findViewById<TextView>(R.id.et_phone).text = "13700000000"
        screen.findViewById<TextView>(R.id.et_address).text = "茶园路1号"
        // Opens the area picker dialog. Confirming it unchanged accepts its initial pick, and the
        // body check below only needs a province field to be present.
        screen.findViewById<View>(R.id.rl_area).performClick()
        button(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        screen.findViewById<View>(R.id.tv_btn_save).performClick()
        backend.settle()

        // request() gives the last request to the path, so the form's save comes after the list
        // screen's load of the same path.
        val body = backend.request("/capp/v1/users/addresses").body.readUtf8()
        assertTrue(body, body.contains("\"name\":\"王五\"") && body.contains("\"province\":\"") && body.contains("茶园路1号"))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAddressWithoutItsAreaIsRefusedBeforeAnyRequest() {
        val screen = backend.open(AddAddressActivity::class.java)
        screen.findViewById<TextView>(R.id.et_name).text = "王五"
        screen.findViewById<TextView>(R.id.et_phone).text = "13700000000"
        screen.findViewById<TextView>(R.id.et_address).text = "茶园路1号"
        // Saved without opening the area picker, so the area stays empty.
        screen.findViewById<View>(R.id.tv_btn_save).performClick()
        backend.settle()

        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/users/addresses").none { it.method == "POST" })
    }

    @Test
    fun aSaveAnsweredWithAnErrorCodeToastsItAndStays() {
        // The method-qualified key answers only the save's POST. It sends code 500 inside the body
        // over HTTP status 200, so the error message must come from the body.
        backend.answer("POST /capp/v1/users/addresses/12", """{"code":500,"message":"地址过长"}""")
        val screen = backend.open(EditAddressActivity::class.java, Bundle().apply {
            putString("addressList", addresses.substringAfter("\"data\":").dropLast(1)); putInt("position", 0) })
        screen.findViewById<View>(R.id.tv_btn_save).performClick()
        backend.settle()

        assertEquals("地址过长", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun editingAnAddressUpdatesIt() {
        backend.answer("/capp/v1/users/addresses", addresses)
        val list = backend.open(MyAddressActivity::class.java, Bundle().apply { putInt("status", 0) })
        // Clicks the edit icon in the first row that the RecyclerView laid out during setup and
        // settle.
        list.findViewById<RecyclerView>(R.id.rv_address).getChildAt(0).findViewById<View>(R.id.iv_edit).performClick()
        val edit = backend.nextStarted()!!
        assertEquals(EditAddressActivity::class.java.name, edit.component!!.className)

        // The started intent's extras are passed on, so the edit screen gets exactly what the list
        // screen sends.
        val screen = backend.open(EditAddressActivity::class.java, edit.extras)
        assertEquals("李四", screen.findViewById<TextView>(R.id.et_name).text.toString())
        screen.findViewById<TextView>(R.id.et_address).text = "翠湖路3号"
        screen.findViewById<View>(R.id.tv_btn_save).performClick()
        backend.settle()

        val body = backend.request("/capp/v1/users/addresses/12").body.readUtf8()
        // The defaultIn flag from the list answer must survive the edit, not only the changed
        // address.
        assertTrue(body, body.contains("翠湖路3号") && body.contains("\"defaultIn\":true"))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingAnAddressSendsItsId() {
        val screen = backend.open(EditAddressActivity::class.java, Bundle().apply {
            putString("addressList", addresses.substringAfter("\"data\":").dropLast(1)); putInt("position", 0) })
        screen.findViewById<View>(R.id.tv_btn_delete).performClick()
        backend.settle()

        // request() gives the last request to the path, so the DELETE must be the final call made
        // there.
        assertEquals("DELETE", backend.request("/capp/v1/users/addresses/12").method)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }
}
