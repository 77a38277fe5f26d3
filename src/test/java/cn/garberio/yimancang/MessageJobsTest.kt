/*
 * Robolectric tests for the message centre, chat, notices, FAQ, bulletins and usage instructions.
 * A signed-in user is set in signIn and cleared in signOut. The small helpers click-and-settle,
 * fetch a RecyclerView row and pop and check the next started intent, so each test reads as a
 * sequence of user steps. Chat tests share the chat() helper, which registers the history for chat
 * 5 and opens ChatActivity on it. They then inspect the JSON each outgoing message posts to the
 * leave path.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.yimancang.pojo.ProductMsgVo
import cn.garberio.yimancang.ui.activity.BulletinActivity
import cn.garberio.yimancang.ui.activity.BulletinDetailActivity
import cn.garberio.yimancang.ui.activity.ChatActivity
import cn.garberio.yimancang.ui.activity.DirectionsUseActivity
import cn.garberio.yimancang.ui.activity.InstructionsDetailActivity
import cn.garberio.yimancang.ui.activity.MessageActivity
import cn.garberio.yimancang.ui.activity.NormalProblemActivity
import cn.garberio.yimancang.ui.activity.NoticeLogisticActivity
import cn.garberio.yimancang.ui.activity.NoticePlatformActivity
import cn.garberio.yimancang.ui.activity.SolutionActivity

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
class MessageJobsTest {
    /**
     * The Backend rule serves the registered answers and records requests and started activities
     * for each test.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Every outgoing chat message goes to this path: text, picture, product card or order card.
     * The "type" field in the body tells them apart.
     */
    private val leave = "/capp/v1/chats/leaveAMessage"

    @Before
    fun signIn() {
        // UID 9 is expected as uid=9 in queries and "uid":9 in bodies. mqttUserName "u9" becomes
        // the fromId of messages this user sends.
        GenApp.UID = 9
        GenApp.mqttUserName = "u9"
        GenApp.preferencesHelper.saveConfig("user_token", "token9")
    }

    /**
     * GenApp's fields are static, so they are reset for the tests that follow.
     */
    @After
    fun signOut() {
        GenApp.UID = 0
        GenApp.mqttUserName = ""
    }

    /**
     * Every click is followed by settle, so requests and UI updates triggered by the click can be
     * checked right after.
     */
    private fun click(view: View) {
        view.performClick()
        backend.settle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /**
     * index defaults to the first row. getChildAt only returns rows already laid out, and a null
     * there fails at this non-null View return.
     */
    private fun row(activity: Activity, recyclerId: Int, index: Int = 0): View =
            activity.findViewById<RecyclerView>(recyclerId).getChildAt(index)

    /**
     * Pops the next started intent, checks that it targets the given screen, and returns it so the
     * caller can read extras or reopen the screen with them.
     */
    private fun started(screen: Class<*>): Intent {
        val intent = backend.nextStarted()!!
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    private fun chat(): ChatActivity {
        // In history, "body" is itself a JSON string, from which the chat shows the msg text "您好".
        // The key merchant_Id is kept in this exact spelling.
        backend.answer("/capp/v1/chats/5/messages", """{"code":200,"data":[{"chatId":5,"type":0,"body":"{\"msg\":\"您好\"}","fromId":"shop"}]}""")
        return backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 5); putInt("merchant_Id", 3) })
    }

    @Test
    fun messageCentreListsChatsAndOpensOne() {
        // lastMessage is a JSON string too. The list shows its msg "到货了", not the raw text.
        backend.answer("/capp/v1/chats", """{"code":200,"data":[{"chatId":5,"merchantId":3,"nickname":"茶铺","lastMessage":"{\"msg\":\"到货了\"}"}]}""")
        val screen = backend.open(MessageActivity::class.java)
        val texts = backend.texts(screen)
        assertTrue(texts.toString(), texts.contains("茶铺") && texts.contains("到货了"))
        assertTrue(backend.request("/capp/v1/chats").path!!.contains("uid=9"))
        click(row(screen, R.id.rv_message_list))
        assertEquals(5, started(ChatActivity::class.java).getIntExtra("chat_id", 0))
        click(screen, R.id.ll_logistics)
        started(NoticeLogisticActivity::class.java)
        click(screen, R.id.ll_problem)
        started(NormalProblemActivity::class.java)
    }

    @Test
    fun chatFromAProductStartsTheChatAndSendsTheProductCard() {
        // This answer key carries a POST prefix, unlike the plain-path keys used elsewhere.
        backend.answer("POST /capp/v1/chats", """{"code":200,"data":{"chatId":5}}""")
        backend.answer("/capp/v1/chats/5/messages", """{"code":200,"data":[]}""")
        val product = ProductMsgVo(productId = "7", title = "普洱熟茶饼", price = "128.00")
        // Without a chat_id, the screen first creates a chat for uid 9 and merchant 3. It then
        // uses the returned chatId 5 to send the product as a type 2 card, shown in the list as
        // "[商品] " followed by the title.
        val screen = backend.open(ChatActivity::class.java, Bundle().apply { putInt("merchant_Id", 3); putParcelable("product_data", product) })
        val create = backend.request("/capp/v1/chats").body.readUtf8()
        assertTrue(create, create.contains("\"uid\":9") && create.contains("\"merchantId\":3"))
        val card = backend.request(leave).body.readUtf8()
        assertTrue(card, card.contains("\"type\":2") && card.contains("普洱熟茶饼") && card.contains("\"chatId\":5"))
        assertTrue(backend.texts(screen).contains("[商品] 普洱熟茶饼"))
    }

    @Test
    fun chatShowsHistorySendsTextAndShowsLiveMessages() {
        val screen = chat()
        assertTrue(backend.texts(screen).contains("您好"))
        // Opening the chat is expected to have asked for refresh and clearUserUnread on chat 5.
        // The return values are not checked here.
        backend.request("/capp/v1/chats/5/refresh")
        backend.request("/capp/v1/chats/5/clearUserUnread")
        screen.findViewById<EditText>(R.id.et_content).setText("在吗")
        click(screen, R.id.btn_send)
        val body = backend.request(leave).body.readUtf8()
        assertTrue(body, body.contains("\"msg\":\"在吗\"") && body.contains("\"chatId\":5") && body.contains("\"fromId\":\"u9\""))
        // A live message arrives through the default EventBus as a raw JSON string, and here
        // "body" is an object, not a string as in history. The message only appears after settle.
        EventBus.getDefault().post("""{"chatId":5,"type":0,"fromId":"shop","body":{"msg":"明天发货"}}""")
        backend.settle()
        val texts = backend.texts(screen)
        assertTrue(texts.toString(), texts.contains("在吗") && texts.contains("明天发货"))
        // clearUserUnread is expected twice by the end: once already seen after opening, and once
        // more after the send and the live message.
        assertEquals(2, backend.requests("/capp/v1/chats/5/clearUserUnread").size)
    }

    @Test
    fun chatPlusShowsThePanelAndSendsAPicture() {
        // takeUploads is called before the chat opens, so the picture upload below is captured.
        backend.takeUploads()
        val screen = chat()
        click(screen, R.id.ivAdd)
        assertTrue(backend.texts(screen).toString(), backend.texts(screen).containsAll(listOf("相册", "订单")))
        click(screen, R.id.llAlbum)
        // The album item starts an activity for result. The test answers it with RESULT_OK and a
        // file URI, as a picker would.
        val request = shadowOf(screen).nextStartedActivityForResult
        val file = File(screen.cacheDir, "cup.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        backend.settle()
        val body = backend.request(leave).body.readUtf8()
        // A picture is sent as type 1 with the uploaded address. The file name appears as
        // "_cup.jpg" after a prefix.
        assertTrue(body, body.contains("\"type\":1") && body.contains("http://localhost/") && body.contains("_cup.jpg"))
    }

    @Test
    fun chatSendsAnOrderCard() {
        backend.answer("/capp/v1/orders/query", """{"code":200,"data":[{"orderId":"O2024","merchantName":"茶铺","totalPrice":128}]}""")
        val screen = chat()
        click(screen, R.id.ivAdd)
        click(screen, R.id.llOrder)
        // The order button lists the /orders/query results in an AlertDialog. Choosing item 0
        // sends a type 3 card carrying the orderId, shown as "[订单] O2024".
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        backend.settle()
        val body = backend.request(leave).body.readUtf8()
        assertTrue(body, body.contains("\"type\":3") && body.contains("O2024"))
        assertTrue(backend.texts(screen).contains("[订单] O2024"))
    }

    @Test
    fun logisticsAndPlatformNoticesAreListed() {
        // Both notice screens read this one answer. The logistics list shows the title, and the
        // platform list shows the content, so one fixture serves both checks.
        backend.answer("/capp/v1/message/list", """{"code":200,"data":[{"id":1,"title":"您的包裹已发出","content":"顺丰 SF1","createAt":1}]}""")
        assertTrue(backend.texts(backend.open(NoticeLogisticActivity::class.java)).contains("您的包裹已发出"))
        assertTrue(backend.request("/capp/v1/message/list").path!!.contains("offset=0"))
        assertTrue(backend.texts(backend.open(NoticePlatformActivity::class.java)).contains("顺丰 SF1"))
    }

    @Test
    fun noticesRefusedByTheServerToastTheMessage() {
        backend.answer("/capp/v1/message/list", """{"code":401,"message":"请重新登录"}""")
        backend.open(NoticeLogisticActivity::class.java)
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqByCategoryOpensTheAnswer() {
        // The first category's id 1 becomes cateId=1 in the FAQ list query, and that list's row
        // opens SolutionActivity.
        backend.answer("/capp/v1/faqs/cate", """{"code":200,"data":[{"id":1,"name":"支付"}]}""")
        backend.answer("/capp/v1/faqs", """{"code":200,"data":[{"id":11,"question":"如何退款"}]}""")
        backend.answer("/capp/v1/faqs/11", """{"code":200,"data":{"question":"如何退款","answer":"<p>七天内申请</p>"}}""")
        val screen = backend.open(NormalProblemActivity::class.java)
        assertTrue(backend.texts(screen).containsAll(listOf("支付", "如何退款")))
        assertTrue(backend.request("/capp/v1/faqs").path!!.contains("cateId=1"))
        click(row(screen, R.id.rv_problem))
        val answer = backend.open(SolutionActivity::class.java, started(SolutionActivity::class.java).extras)
        // The answer is HTML in the fixture. Only its text "七天内申请" is expected among the screen's
        // texts.
        assertTrue(backend.texts(answer).containsAll(listOf("如何退款", "七天内申请")))
    }

    @Test
    fun bulletinsOpenTheirDetail() {
        backend.answer("/capp/v1/faqs/queryByApp", """{"code":200,"data":[{"id":2,"title":"新茶上市","author":"小编","content":"<p>春茶</p>","updateAt":1}]}""")
        val screen = backend.open(BulletinActivity::class.java)
        assertTrue(backend.texts(screen).contains("新茶上市"))
        click(row(screen, R.id.rv_bulletin))
        val detail = backend.open(BulletinDetailActivity::class.java, started(BulletinDetailActivity::class.java).extras)
        // The detail shows the author with the "文章作者：" prefix.
        assertTrue(backend.texts(detail).containsAll(listOf("新茶上市", "文章作者：小编")))
    }

    @Test
    fun instructionsForUseOpenAnAnswer() {
        backend.answer("/capp/v1/faqs/queryInstructionsByApp",
                """{"code":200,"data":[{"id":1,"title":"新手入门","instructionsDtos":[{"id":2,"question":"怎么下单","answer":"<b>选好商品</b>"}]}]}""")
        val screen = backend.open(DirectionsUseActivity::class.java)
        assertTrue(backend.texts(screen).contains("新手入门"))
        // Instructions are grouped. The group row holds its own RecyclerView of questions, so the
        // group is clicked first and then the first nested row, which opens the detail.
        val group = row(screen, R.id.recycler)
        click(group)
        click(group.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0))
        val detail = backend.open(InstructionsDetailActivity::class.java, started(InstructionsDetailActivity::class.java).extras)
        assertTrue(backend.texts(detail).containsAll(listOf("怎么下单", "选好商品")))
    }
}
