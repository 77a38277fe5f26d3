/*
 * Exercises the shop settings screens under Robolectric, with the Backend rule giving JSON replies
 * and recording requests. FoundGeocoder takes the place of the device geocoder through the shadows
 * entry of @Config. session seeds the GenApp merchant fields the screens read, so the tests can
 * assert both request bodies and whether those globals change. The helpers wrap the common moves:
 * typing into a view, tapping and then settling so the request is recorded, reading a request
 * body, naming the next started activity, and laying out a list so a row can be fetched.
 */
package cn.garberio.zcyj

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AddSinceLiftActivity
import cn.garberio.zcyj.ui.activity.BusinessQualificationActivity
import cn.garberio.zcyj.ui.activity.EditShopAddressActivity
import cn.garberio.zcyj.ui.activity.EditShopNameActivity
import cn.garberio.zcyj.ui.activity.LogisticSettingActivity
import cn.garberio.zcyj.ui.activity.MapPickUpActivity
import cn.garberio.zcyj.ui.activity.ShopGuaranteeActivity
import cn.garberio.zcyj.ui.activity.ShopSettingActivity
import cn.garberio.zcyj.ui.activity.SinceLiftListBusinessActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.util.Locale

/** The shop's settings: logo, name, address, qualification, guarantees, logistics and pickup points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [ShopSettingJobsTest.FoundGeocoder::class])
class ShopSettingJobsTest {
    @get:Rule
    val backend = Backend()

    /** The device's geocoder: every address lies at 30.27, 120.16; asked is the last address looked up. */
    @Implements(Geocoder::class)
    class FoundGeocoder {
        // Kept in the companion so tests can read it without a shadow instance; nothing here
        // resets it, so each test reads the value left by its own lookup.
        companion object { var asked = "" }
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> {
            asked = name
            // One result at fixed coordinates, so the saved lat is checked as 30.27.
            return listOf(Address(Locale.CHINA).apply { latitude = 30.27; longitude = 120.16 })
        }
    }

    @Before
    fun session() {
        // MID 5 and merchantId 12 play different parts: merchant/5 replies are keyed on MID, while
        // bodies and pickup paths carry 12.
        GenApp.MID = 5
        GenApp.merchantId = 12
        GenApp.merchantName = "云茶庄"
        GenApp.avatar = ""
        // The address parts feed the address screen; the tests check both the spaced join shown
        // there and the unspaced one sent to the geocoder.
        GenApp.shopProvince = "浙江省"
        GenApp.shopCity = "杭州市"
        GenApp.shopArea = "西湖区"
        GenApp.shopAddress = "文三路 1 号"
    }

    /**
     * Works for any TextView, EditText included, because setText is inherited.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    private fun tap(view: View) {
        view.performClick()
        // Settling after every tap lets the request the tap sends be recorded before it is read.
        backend.settle()
    }

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    private fun body(path: String) = backend.request(path).body.readUtf8()

    private fun started() = backend.nextStarted()?.component?.className

    /**
     * Measures and lays out the list at 1080 by 1920 so its holders exist; without a layout pass
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun item(activity: Activity, recycler: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun shopLogoIsPickedUploadedAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "logo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        backend.takeUploads()
        val setting = backend.open(ShopSettingActivity::class.java)

        tap(setting, R.id.rl_shop_head)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_local).performClick()
        // The local option starts a picker for a result, and the test answers it with the
        // three-byte file.
        val pick = shadowOf(setting).nextStartedActivityForResult
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        backend.settle()

        // The only 3-byte PUT is the logo upload, and its URL must reach both the save body and
        // GenApp.avatar.
        val url = "http://localhost" + backend.requests.single { it.method == "PUT" && it.bodySize == 3L }.path
        val body = body("/api/mapp/merchant/update-merchant")
        assertTrue(body, body.contains("\"logoUrl\":\"$url\"") && body.contains("\"id\":12"))
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(url, GenApp.avatar)
    }

    @Test
    fun shopIsRenamed() {
        val setting = backend.open(ShopSettingActivity::class.java)
        tap(setting, R.id.rl_shop_name)
        assertEquals(EditShopNameActivity::class.java.name, started())
        // The edit screen is opened directly; the check above only confirms which activity the tap
        // started.
        val edit = backend.open(EditShopNameActivity::class.java)
        type(edit, R.id.et_name, "新茶庄")

        tap(edit, R.id.btn_commit)

        assertTrue(body("/api/mapp/merchant/update-merchant").contains("\"merchantName\":\"新茶庄\""))
        assertEquals("新茶庄", GenApp.merchantName)
        // A successful rename closes the screen.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun refusedRenameShowsTheMessageAndKeepsTheName() {
        // With this refusal, GenApp.merchantName must keep the value session gave it.
        backend.answer("/api/mapp/merchant/update-merchant", """{"code":500,"message":"名称已存在"}""")
        val edit = backend.open(EditShopNameActivity::class.java)
        type(edit, R.id.et_name, "新茶庄")

        tap(edit, R.id.btn_commit)

        assertEquals("名称已存在", ShadowToast.getTextOfLatestToast())
        assertEquals("云茶庄", GenApp.merchantName)
    }

    @Test
    fun shopAddressIsGeocodedAndSaved() {
        val edit = backend.open(EditShopAddressActivity::class.java)
        // Province, city and area are shown joined with spaces.
        assertEquals("浙江省 杭州市 西湖区", edit.findViewById<TextView>(R.id.tv_address).text.toString())
        type(edit, R.id.et_address_detail, "文三路 2 号")

        tap(edit, R.id.btn_commit)

        // The geocoder is asked with the same parts joined without spaces, then the detail as
        // typed.
        assertEquals("浙江省杭州市西湖区文三路 2 号", FoundGeocoder.asked)
        val body = body("/api/mapp/merchant/update-merchant")
        // bricksAndMortar goes out as 1 on this save, next to the geocoded lat.
        assertTrue(body, body.contains("\"shopAddress\":\"文三路 2 号\"") && body.contains("\"lat\":30.27") &&
                body.contains("\"bricksAndMortar\":1") && body.contains("\"shopCity\":\"杭州市\""))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun businessQualificationIsShown() {
        val setting = backend.open(ShopSettingActivity::class.java)
        tap(setting, R.id.rl_enterprise_qualification)
        assertEquals(BusinessQualificationActivity::class.java.name, started())

        val texts = backend.texts(backend.open(BusinessQualificationActivity::class.java))

        assertTrue(texts.toString(), texts.contains("企业资质"))
    }

    @Test
    fun shopGuaranteesAreShownAndToggled() {
        backend.answer("/api/mapp/platformGuarantee/merchant/getAll",
                """{"code":200,"data":[{"id":1,"title":"正品保障","content":"假一赔十","deleted":true},{"id":2,"title":"七天退换","content":"无理由","deleted":false}]}""")
        val guarantee = backend.open(ShopGuaranteeActivity::class.java)
        assertTrue(body("/api/mapp/platformGuarantee/merchant/getAll").contains("\"merchantId\":12"))
        val texts = backend.texts(guarantee)
        // Only the guarantee whose deleted flag is true is listed; the other is left out.
        assertTrue(texts.toString(), texts.contains("正品保障") && !texts.contains("七天退换"))

        // The first tb_right enters editing, the row at position 1 is tapped, and the second
        // tb_right saves.
        tap(guarantee, R.id.tb_right)
        tap(item(guarantee, R.id.rv_guarantee_edit, 1))
        tap(guarantee, R.id.tb_right)

        // Each guarantee is sent as an id,flag pair and the pairs are joined by semicolons; after
        // the tap both flags are 0.
        assertTrue(body("/api/mapp/platformGuarantee/merchant").contains("\"ids\":\"1,0;2,0\""))
        assertEquals("保存店铺保障成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logisticsAreSwitchedToExpressWithFreight() {
        // The merchant reply is keyed on MID 5 and starts with both delivery modes off and zero
        // prices.
        backend.answer("/api/mapp/merchant/5", """{"code":200,"data":{"id":5,"merchant":{"id":12,"isSelfLifting":false,"isCommonLogistics":false,
            "shopProvince":"","shopCity":"","shopArea":"","shopAddress":"","logisticsPrice":0.0,"fullLogisticsPrice":0.0}}}""")
        val logistic = backend.open(LogisticSettingActivity::class.java)

        tap(logistic, R.id.tb_right)
        // Position 1 of the edit list is the express row; rl_top2 switches it on before the prices
        // are typed.
        val express = item(logistic, R.id.rv_logistic_edit, 1)
        tap(express.findViewById(R.id.rl_top2))
        express.findViewById<TextView>(R.id.et_price).text = "8"
        express.findViewById<TextView>(R.id.et_fullPrice).text = "99"
        tap(logistic, R.id.tb_right)

        val body = body("/api/mapp/merchant/update-logistics")
        // The typed 8 and 99 arrive as the doubles 8.0 and 99.0, and self pickup stays false.
        assertTrue(body, body.contains("\"isCommonLogistics\":true") && body.contains("\"logisticsPrice\":8.0") &&
                body.contains("\"fullLogisticsPrice\":99.0") && body.contains("\"isSelfLifting\":false"))
        assertEquals("保存物流设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expressWithoutFreightIsRefused() {
        backend.answer("/api/mapp/merchant/5", """{"code":200,"data":{"id":5,"merchant":{"id":12,"isSelfLifting":false,"isCommonLogistics":true,
            "shopProvince":"","shopAddress":"","logisticsPrice":0.0,"fullLogisticsPrice":0.0}}}""")
        val logistic = backend.open(LogisticSettingActivity::class.java)

        // Express is already on but freight is 0.0, so entering edit and saving at once is refused
        // and no request is sent.
        tap(logistic, R.id.tb_right)
        tap(logistic, R.id.tb_right)

        assertEquals("请填写运费价格", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/update-logistics").isEmpty())
    }

    @Test
    fun pickupPointsAreListedAndOneIsEdited() {
        backend.answer("/api/mapp/pickupPoint/getByMerchantId/12",
                """{"code":200,"data":[{"id":3,"province":"浙江省","city":"杭州市","area":"西湖区","address":"文三路 1 号","lat":30.2,"lng":120.1}]}""")
        val list = backend.open(SinceLiftListBusinessActivity::class.java)
        // The row joins province, city and area without spaces.
        assertTrue(backend.texts(list).contains("浙江省杭州市西湖区"))

        tap(item(list, R.id.recycler, 0))
        val next = backend.nextStarted()!!
        assertEquals(AddSinceLiftActivity::class.java.name, next.component!!.className)
        // The started intent's extras carry the point, so the edit screen updates id 3 and keeps
        // its lat of 30.2.
        val edit = backend.open(AddSinceLiftActivity::class.java, next.extras)
        type(edit, R.id.et_address_details, "文三路 9 号")
        tap(edit, R.id.tv_btn_save)

        val body = body("/api/mapp/pickupPoint/3/update")
        assertTrue(body, body.contains("\"address\":\"文三路 9 号\"") && body.contains("\"lat\":30.2") && body.contains("\"merchantId\":12"))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun pickupPointIsAddedWithTheMapPickedPosition() {
        val add = backend.open(AddSinceLiftActivity::class.java)
        tap(add, R.id.rl_set_normal_address)
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(MapPickUpActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(1452, pick.requestCode)
        // The map hands back the position as latitude and longitude extras, and the new point's
        // lat and lng must carry them.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("latitude", 30.5).putExtra("longitude", 120.5))
        type(add, R.id.et_address_details, "文一路 8 号")

        tap(add, R.id.tv_btn_save)

        val body = body("/api/mapp/pickupPoint")
        assertTrue(body, body.contains("\"address\":\"文一路 8 号\"") && body.contains("\"lat\":30.5") && body.contains("\"lng\":120.5"))
        assertTrue(add.isFinishing)
    }

    @Test
    fun pickupPointWithoutPositionIsRefused() {
        val add = backend.open(AddSinceLiftActivity::class.java)
        type(add, R.id.et_address_details, "文一路 8 号")

        tap(add, R.id.tv_btn_save)

        // Without a picked position the save is refused and nothing is posted.
        assertEquals("请拾取地理位置", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/pickupPoint").isEmpty())
    }

    @Test
    fun mapPickRequiresAPosition() {
        val map = backend.open(MapPickUpActivity::class.java)

        tap(map, R.id.tv_confirm)

        // Confirming before a position is chosen only shows a toast.
        assertEquals("请在地图上选择位置", ShadowToast.getTextOfLatestToast())
    }
}
