/*
 * Exercises the manager and merchant screens under Robolectric, signed in as user 9. These cover
 * status routing, applying, the wallet, leaving, the studio, invitations, recommendations and the
 * shop application. Tests register canned answers on the Backend rule, type into fields and tap
 * views, then check recorded request bodies, toasts, shown texts and started intents. pickPicture
 * simulates choosing an image and checks that exactly one upload-token request follows each pick.
 * confirmPicker presses the confirm button of the newest picker dialog. GenApp.UID is set before
 * and reset after every test, because several screens build their request paths and bodies from
 * it.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.yimancang.model.form.ApplyForManagerForm
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.ApplyOpenShopActivity
import cn.garberio.yimancang.ui.activity.IndividualApplyEntryActivity
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity
import cn.garberio.yimancang.ui.activity.ConsumerActivity
import cn.garberio.yimancang.ui.activity.FillManagerActivity
import cn.garberio.yimancang.ui.activity.InviteIntroductionActivity
import cn.garberio.yimancang.ui.activity.ManagerContactActivity
import cn.garberio.yimancang.ui.activity.ManagerExitActivity
import cn.garberio.yimancang.ui.activity.ManagerIntroductionActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteTeamActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity
import cn.garberio.yimancang.ui.activity.ManagerSettingActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity
import cn.garberio.yimancang.ui.activity.RecommendHistoryActivity
import cn.garberio.yimancang.ui.activity.RecommendMerchantActivity
import cn.garberio.yimancang.ui.activity.RecommendProductActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManagerJobsTest {
    /**
     * The JUnit rule that holds every canned answer, recorded request and started intent for a
     * single test.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Status endpoint shared by the routing, rejection, wallet and introduction tests.
     */
    private val status = "/capp/v1/users/getManagerStatus"

    @Before
    fun signIn() {
        // Paths such as /capp/v1/users/9 and bodies carrying "uid":9 come from this value.
        GenApp.UID = 9
    }

    @After
    fun signOut() {
        // Reset after each test, because UID is process-wide and would otherwise leak into other
        // test classes.
        GenApp.UID = 0
    }

    /**
     * Answers the status endpoint with the given managerStatus and an audit reason. The same path
     * can be answered again within one test, as the routing test does to switch from status 0 to
     * status 4.
     */
    private fun statusIs(n: Int, reason: String = "") = backend.answer(status,
            """{"code":200,"data":{"userInformationDTO":{"managerStatus":$n},"managerAuditRecordDto":{"reason":"$reason","createAt":1}}}""")

    /**
     * Opens a screen with integer extras given as name-to-value pairs, such as "status" to 3.
     */
    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, Int>): T =
            backend.open(screen, Bundle().apply { extras.forEach { putInt(it.first, it.second) } })

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Clicks, then settles, so the network calls and dialogs the click triggers have finished
     * before any assertion.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        backend.settle()
    }

    /**
     * The user taps the add slot of an image list (or an image view) and picks a file; the app asks for an upload
     * token and uploads the file to the backend, which the token names as the OSS endpoint. Returns the pick's
     * request code.
     */
    private fun pickPicture(activity: Activity, recyclerId: Int, name: String) {
        val recycler = activity.findViewById<RecyclerView>(recyclerId)
        // The last child of the image list is taken as its add slot, so every call adds one more
        // picture after those already chosen.
        pickPicture(activity, recycler.getChildAt(recycler.childCount - 1), name)
    }

    private fun pickPicture(activity: Activity, view: View, name: String): Int {
        backend.takeUploads()
        // Token requests are counted before the pick, so the assertion below requires exactly one
        // new upload-token request for it. For example, on the third pick a count of 2 must become
        // 3.
        val tokens = backend.requests("/api/mapp/v1/oss/uploadToken").size
        view.performClick()
        // Robolectric records the picker intent instead of showing it. Its request code is reused
        // to deliver the result the app is waiting for.
        val request = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked file is a three-byte file in the cache directory. Its name, such as
        // front.jpg, is what the later submissions must contain.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        backend.settle()
        assertEquals(tokens + 1, backend.requests("/api/mapp/v1/oss/uploadToken").size)
        return request.requestCode
    }

    /** Confirms the picker dialog on its first items. */
    private fun confirmPicker() {
        // A depth-first search of the view tree for the first TextView whose text equals the
        // confirm label. The lazy sequence stops at the first match. Non-group views that do not
        // match yield null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "确定") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        // Searches the decor view of the most recent dialog; !! fails the test if no dialog is
        // showing or no confirm button is found.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        backend.settle()
    }

    @Test
    fun checkingManagerStatusRoutesToApplicationOrWallet() {
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"nickname":"小茶","level":0}}""")
        // The profile answer is registered first so that the screen has its data on opening; the
        // status is answered only before each tap.
        val consumer = open(ConsumerActivity::class.java)
        statusIs(0)
        click(consumer, R.id.ll_becomeManager)
        assertEquals(ApplyForManagerActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        // Re-answering the status with 4 sends the same tap to the wallet instead of the
        // application, with the status passed along as an extra.
        statusIs(4)
        click(consumer, R.id.ll_becomeManager)
        val wallet = backend.nextStarted()!!
        assertEquals(ManagerWalletActivity::class.java.name, wallet.component!!.className)
        assertEquals(4, wallet.getIntExtra("status", 0))
        // The status request carries the user id, 9.
        assertTrue(backend.request(status).body.readUtf8().contains("9"))
    }

    @Test
    fun applyingForManagerCarriesTheProfileToTheApplicationForm() {
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"id":9,"level":1,"gender":"女","birthday":1,"phone":"13800000000"}}""")
        val screen = open(ApplyForManagerActivity::class.java)
        click(screen, R.id.tv_btn_applyfor_manager)
        val fill = backend.nextStarted()!!
        assertEquals(FillManagerActivity::class.java.name, fill.component!!.className)
        // The profile id 9 from the answer reaches FillManagerActivity inside the parcelable form
        // as userId 9L.
        assertEquals(9L, fill.getParcelableExtra<ApplyForManagerForm>("applyManagerData")!!.userId)
    }

    @Test
    fun aUserWithoutMembershipIsSentToBecomeAMemberFirst() {
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"id":9,"level":0,"gender":"女","birthday":1,"phone":"13800000000"}}""")
        val screen = open(ApplyForManagerActivity::class.java)
        click(screen, R.id.tv_btn_applyfor_manager)
        // With level 0 nothing is started. A dialog is shown instead, which sends the user to
        // become a member first.
        assertNull(backend.nextStarted())
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun fillingTheManagerApplicationUploadsPhotosAndSubmits() {
        val form = ApplyForManagerForm(userId = 9, gender = "女", birthday = 1, phone = "13800000000")
        val screen = backend.open(FillManagerActivity::class.java, Bundle().apply { putParcelable("applyManagerData", form) })
        type(screen, R.id.et_name, "王芳")
        type(screen, R.id.et_idcard, "110101199001011234")
        type(screen, R.id.et_wechat, "wf01")
        // Two picks into the ID-card list (front, then back) and one into the face list, each
        // going through the upload-token check.
        pickPicture(screen, R.id.idcard_recycler, "front.jpg")
        pickPicture(screen, R.id.idcard_recycler, "back.jpg")
        pickPicture(screen, R.id.face_recycler, "face.jpg")
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/users/manager").body.readUtf8()
        // The comma after front.jpg shows that the ID-card pictures are sent joined in one
        // comma-separated field, with the front first.
        assertTrue(body, body.contains("\"name\":\"王芳\"") && body.contains("front.jpg,") && body.contains("face.jpg"))
        assertEquals(BecomeManagerActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun theManagerApplicationRefusesAnEmptyName() {
        val screen = backend.open(FillManagerActivity::class.java, Bundle().apply { putParcelable("applyManagerData", ApplyForManagerForm(userId = 9)) })
        // The form carries only userId, so the empty real-name check refuses the submit before any
        // request.
        click(screen, R.id.tv_submit)
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/users/manager").isEmpty())
    }

    @Test
    fun aRejectedApplicationShowsTheReasonAndCanBeFiledAgain() {
        statusIs(2, "照片不清晰")
        val screen = open(BecomeManagerActivity::class.java)
        // The audit reason from the status answer is shown on the rejection screen, and the
        // apply-again button returns to the form.
        assertEquals("照片不清晰", screen.findViewById<TextView>(R.id.tvFailReason).text.toString())
        click(screen, R.id.tv_btn_apply_for_again)
        assertEquals(FillManagerActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun managerWalletShowsEarningsAndInvitees() {
        statusIs(3)
        backend.answer("/capp/v1/users/userWallet/9", """{"code":200,"data":{"money":12.5,"unableMoney":3}}""")
        backend.answer("/capp/v1/users/invite-users", """{"code":200,"data":{"totalInviteNumber":60}}""")
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"isStudio":0}}""")
        // The status extra 3 matches the status answer, and the wallet, invitation and profile
        // answers fill the screen.
        val screen = open(ManagerWalletActivity::class.java, "status" to 3)
        val texts = backend.texts(screen)
        // Amounts are shown with the currency prefix as the server gave them, so 12.5 shows as
        // 12.5 and 3 without decimals. The invitation count of 60 is shown in its label.
        assertTrue(texts.toString(), texts.contains("￥12.5") && texts.contains("￥3") && texts.contains("当前邀请人数：60人"))
        // The invitation bar shows 50 for a total of 60 invitees, by the app's own mapping.
        assertEquals(50, screen.findViewById<ProgressBar>(R.id.progerss_invitation).progress)
    }

    @Test
    fun leavingTheManagerProgrammeSendsTheReasonAndProof() {
        val setting = open(ManagerSettingActivity::class.java, "status" to 4)
        click(setting, R.id.rl_exitmanager)
        assertEquals(ManagerExitActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        // The exit screen is opened separately, because the intent started from the settings
        // screen is only recorded.
        val screen = open(ManagerExitActivity::class.java)
        type(screen, R.id.et_reason, "工作太忙")
        pickPicture(screen, R.id.select_img_recycler, "proof.jpg")
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/users/exitManager").body.readUtf8()
        // The exit request carries the user id 9, the typed reason and the uploaded proof file
        // name.
        assertTrue(body, body.contains("\"uid\":9") && body.contains("工作太忙") && body.contains("proof.jpg"))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun leavingTheProgrammeRefusedByTheServerToastsAndStays() {
        // A code 500 answer makes the app toast the server's message and keep the exit screen
        // open.
        backend.answer("/capp/v1/users/exitManager", """{"code":500,"message":"有未结算收益"}""")
        val screen = open(ManagerExitActivity::class.java)
        type(screen, R.id.et_reason, "工作太忙")
        click(screen, R.id.tv_submit)
        assertEquals("有未结算收益", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun managerIntroductionLeadsToTheApplication() {
        statusIs(0)
        val screen = open(ManagerIntroductionActivity::class.java)
        click(screen, R.id.tv_btn_become_manager)
        assertEquals(ApplyForManagerActivity::class.java.name, backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun managerContactShowsTheStudioOverview() {
        // The studio is looked up by user id 9. Its id 5 then keys the wallet and count requests,
        // which are answered under /5.
        backend.answer("/capp/v1/managerStudio/getByUserId/9", """{"code":200,"data":{"id":5,"studioName":"茶友工作室"}}""")
        backend.answer("/capp/v1/managerStudio/wallet/5", """{"code":200,"data":{"enableMoney":8,"unableMoney":2}}""")
        backend.answer("/capp/v1/managerStudio/count/5", """{"code":200,"data":{"studioCountDto":{"todayMoney":1.5}}}""")
        val texts = backend.texts(open(ManagerContactActivity::class.java, "managerStudioId" to 5))
        // Each label combines a fixed prefix with an answer field: the studio name, enableMoney 8,
        // unableMoney 2 and todayMoney 1.5.
        assertTrue(texts.toString(), texts.containsAll(listOf("茶友工作室", "可提现：￥8", "待入账：￥2", "今日收益：￥1.5")))
    }

    @Test
    fun invitingUsersShowsTheStudioAndCopiesTheInviteCode() {
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"inviteCode":"AB12","shareUrl":"https://s.example/i","studioShareUrl":"https://s.example/s"}}""")
        backend.answer("/capp/v1/managerStudio/getByUserId/9", """{"code":200,"data":{"id":5,"studioName":"茶友工作室"}}""")
        val screen = open(ManagerInviteUsersActivity::class.java, "managerStudioId" to 5)
        assertTrue(backend.texts(screen).contains("茶友工作室"))
        click(screen, R.id.tv_invite_code_value)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the code copies it to the clipboard with a label prefix, followed by the
        // inviteCode AB12 from the profile answer.
        assertEquals("邀请码：AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(screen, R.id.iv_invite_btn)
        // The invite button opens a dialog rather than a new screen.
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun studioTeamShowsTodaysEarnings() {
        // Nothing in the app opens this screen (the team button opens MyInviteActivity); opened as that button would.
        backend.answer("/capp/v1/managerStudio/count/5", """{"code":200,"data":{"studioCountDto":{"todayMoney":6}}}""")
        // Only the count endpoint for studio 5 is answered; today's earnings of 6 must appear with
        // the currency prefix.
        assertTrue(backend.texts(open(ManagerInviteTeamActivity::class.java, "managerStudioId" to 5)).contains("今日收益：￥6"))
    }

    @Test
    fun invitationIntroductionOpensAndCloses() {
        // Nothing in the app opens this screen and it asks the backend nothing.
        val screen = open(InviteIntroductionActivity::class.java)
        // The back icon finishes the screen.
        click(screen, R.id.iv_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recommendingAMerchantSendsTheForm() {
        val screen = open(RecommendMerchantActivity::class.java)
        type(screen, R.id.et_merchant_name, "云南茶厂")
        type(screen, R.id.et_name, "李四")
        type(screen, R.id.et_phone, "13900000000")
        type(screen, R.id.et_product_name, "普洱")
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/recommendMerchant").body.readUtf8()
        // The uid in the body comes from GenApp.UID, which is set to 9 before each test.
        assertTrue(body, body.contains("\"merchantName\":\"云南茶厂\"") && body.contains("\"uid\":9"))
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecommendationWithAnEmptyFieldIsRefused() {
        val screen = open(RecommendMerchantActivity::class.java)
        type(screen, R.id.et_merchant_name, "云南茶厂")
        click(screen, R.id.tv_submit)
        // With only the merchant name filled, the form is refused on the device and no
        // recommendation is posted.
        assertEquals("请完整填写信息", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/capp/v1/recommendMerchant").isEmpty())
    }

    @Test
    fun recommendingAProductSendsItsPictures() {
        val screen = open(RecommendProductActivity::class.java)
        type(screen, R.id.et_product_name, "滇红")
        type(screen, R.id.et_reason, "好喝")
        pickPicture(screen, R.id.select_img_recycler, "tea.jpg")
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/recommendProduct").body.readUtf8()
        assertTrue(body, body.contains("\"productName\":\"滇红\"") && body.contains("tea.jpg"))
        // A successful product recommendation finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recommendationHistoryListsMerchantsThenProducts() {
        backend.answer("/capp/v1/recommendMerchant/query", """{"code":200,"data":[{"name":"云南茶厂","content":"普洱"}]}""")
        backend.answer("/capp/v1/recommendProduct/query", """{"code":200,"data":[{"name":"滇红","content":"好喝"}]}""")
        // Type 0 opens the merchant tab first. That tab's first query asks for offset 0.
        val screen = open(RecommendHistoryActivity::class.java, "type" to 0)
        assertTrue(backend.texts(screen).contains("云南茶厂"))
        assertTrue(backend.request("/capp/v1/recommendMerchant/query").body.readUtf8().contains("\"offset\":0"))
        click(screen, R.id.tv_product)
        val texts = backend.texts(screen)
        // Switching to the product tab replaces the list, so the merchant entry must no longer be
        // shown.
        assertTrue(texts.toString(), texts.contains("滇红") && !texts.contains("云南茶厂"))
    }

    @Test
    fun applyingToOpenAShopAsAnIndividualSendsTheAudit() {
        click(open(ApplyOpenShopActivity::class.java), R.id.ll_individuals_in)
        assertEquals(IndividualApplyEntryActivity::class.java.name, backend.nextStarted()!!.component!!.className)
        val screen = open(IndividualApplyEntryActivity::class.java)
        // The agreement box is ticked first; without it the submit is refused, as the last test
        // shows.
        screen.findViewById<CompoundButton>(R.id.cb_check).isChecked = true
        type(screen, R.id.et_name, "王五")
        type(screen, R.id.et_phone, "13600000000")
        type(screen, R.id.et_company_name, "茶叶")
        type(screen, R.id.et_shop_name, "王五茶铺")
        type(screen, R.id.et_address, "中山路1号")
        type(screen, R.id.et_remark, "普洱")
        // The region, alliance and area pickers are each confirmed on their first items.
        click(screen, R.id.ll_company_area)
        confirmPicker()
        // Registered just before the tap that needs it; its id 4 must reach the submitted form as
        // allianceId.
        backend.answer("/api/mapp/merchant/merchantsByAddress", """{"code":200,"data":[{"id":4,"companyName":"云南区代"}]}""")
        click(screen, R.id.ll_area_generation)
        confirmPicker()
        click(screen, R.id.ll_area)
        confirmPicker()
        for (name in listOf("id1", "id2", "money")) {
            // Maps each name to its image view, so that each of the two ID-card pictures and the
            // payment picture is picked under a matching file name.
            val view = screen.findViewById<View>(mapOf("id1" to R.id.iv_idcard_one, "id2" to R.id.iv_idcard_two, "money" to R.id.iv_money_picture)[name]!!)
            pickPicture(screen, view, "$name.jpg")
        }
        // One more settle before submitting, so every upload has completed.
        backend.settle()
        click(screen, R.id.tv_submit)
        val body = backend.request("/api/mapp/merchant/apply-audit").body.readUtf8()
        assertTrue(body, body.contains("\"merchantName\":\"王五茶铺\"") && body.contains("\"allianceId\":4") && body.contains("id2.jpg") && body.contains("money.jpg"))
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShopApplicationWithoutTheAgreementIsRefused() {
        val screen = open(IndividualApplyEntryActivity::class.java)
        click(screen, R.id.tv_submit)
        // The unticked agreement is reported even though every field is empty, so the agreement
        // check runs before the field checks.
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests("/api/mapp/merchant/apply-audit").isEmpty())
    }
}
