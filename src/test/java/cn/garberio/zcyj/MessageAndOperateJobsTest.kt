/*
 * Drives the merchant main screen and the chat screen under Robolectric against the Backend rule,
 * and checks which requests they send, which screens they start and what text they show. Each test
 * primes JSON replies with answer, opens a screen, clicks views, lets pending work run with
 * settle, then asserts on recorded requests, started intents or visible texts. signIn runs before
 * every test, so each one starts as merchant 5 with agent 12, and the message-list test later
 * looks for that agent id in a request path. The shown helper walks the decor view and returns the
 * first view with a given id for which isShown is true, so a hidden view with the same id is never
 * clicked.
 */
package cn.garberio.zcyj

import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.core.App
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.ui.activity.ChatActivity
import cn.garberio.zcyj.ui.activity.MarketingManageActivity
import cn.garberio.zcyj.ui.activity.MerchantMainActivity
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity
import cn.garberio.zcyj.ui.activity.PropertyCostActivity
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity
import cn.garberio.zcyj.ui.activity.WebBusinessActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Message tab and operate tab of the merchant app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MessageAndOperateJobsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun signIn() {
        // Set before any screen opens; the agentId=12 check in the message-list test depends on
        // AGENT_ID being 12 here.
        GenApp.merchantId = 5
        GenApp.AGENT_ID = 12
    }

    @Test
    fun messageTabListsConversationsAndRefreshesOnAMessagePublishedToTheMerchant() {
        // lastMessage is itself a JSON string, so the list has to read the inner msg field to show
        // the text that the assertion below looks for.
        backend.answer("/pweb/agentChats/all", """{"code":200,"data":[{"chatId":1,"nickname":"李四","lastMessage":"{\"msg\":\"在吗\"}"}]}""")
        // Client id and topic are set before the main screen opens; the customer client below
        // publishes to this same topic.
        Mqtt.clientId = "m_12_msg"
        Mqtt.topic = "merchant/12"
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_message).performClick()
        backend.settle()
        // Passes only if the last message is shown and the 去登录 text is absent, so the tab must
        // show the list rather than that prompt.
        assertTrue(backend.texts(main).toString(), backend.texts(main).contains("在吗") && !backend.texts(main).contains("去登录"))
        // Number of list requests so far; a refresh is detected by this count growing.
        val before = backend.requests("/pweb/agentChats/all").size

        // A second MQTT client acts as the customer and connects to the broker named by the system
        // property, or to the default broker when the property is unset; MemoryPersistence keeps
        // its state only in memory.
        val customer = MqttClient(System.getProperty(Mqtt.BROKER_PROPERTY, Mqtt.DEFAULT_BROKER), "customer_12", MemoryPersistence()).apply { connect() }
        // The publish is repeated until a new list request appears or 10000 ms pass, so the
        // message still arrives even if the app's subscription is not yet active when the first
        // publish goes out.
        val deadline = System.currentTimeMillis() + 10000
        while (backend.requests("/pweb/agentChats/all").size == before && System.currentTimeMillis() < deadline) {
            // QoS 1, not retained; the payload names chat 1.
            customer.publish("merchant/12", "{\"chatId\":1,\"msg\":\"还在吗\"}".toByteArray(), 1, false)
            backend.settle()
        }
        customer.disconnect()

        // If the loop ended at the deadline without a refresh, the test fails here.
        assertTrue(backend.requests("/pweb/agentChats/all").size > before)
        assertTrue(backend.request("/pweb/agentChats/all").path!!.contains("agentId=12"))
    }

    @Test
    fun operateTabShowsTodaysTurnoverAndPlatformNews() {
        // todayMoney 88 must show as ¥88.0, one decimal place.
        backend.answer("/api/mapp/order/weekNum", """{"code":200,"data":{"orderNum":4,"todayMoney":88}}""")
        backend.answer("/api/mapp/article/mColleges", """{"code":200,"data":[{"id":1,"title":"平台公告"}]}""")
        val main = backend.open(MerchantMainActivity::class.java)

        main.findViewById<View>(R.id.ll_operate).performClick()
        backend.settle()

        val texts = backend.texts(main)
        // Requiring the amount's index to be the label's index plus one ties the value to its
        // label. A missing amount gives -1, which can never equal a label index plus one.
        assertTrue(texts.toString(), texts.indexOf("¥88.0") == texts.indexOf("今日营业额") + 1 && texts.contains("平台公告"))
        // The news request has to ask for 20 rows.
        assertTrue(backend.request("/api/mapp/article/mColleges").body.readUtf8().contains("\"rows\":20"))
    }

    @Test
    fun operateTabRowsOpenDecorationPropertyCostMarketingAndAnalysis() {
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_operate).performClick()
        backend.settle()

        // Each operate row is tapped in turn. The started intent must name the matching activity,
        // and building that activity from the intent with setup checks that it can start.
        mapOf(R.id.ll_shop_decoration to ShopDecorationActivity::class.java, R.id.ll_property_cost to PropertyCostActivity::class.java,
                R.id.ll_marketing_manage to MarketingManageActivity::class.java, R.id.ll_operate_analysis to OperateAnalysisActivity::class.java)
                .forEach { (row, screen) ->
                    shown(main.window.decorView, row)!!.performClick()
                    val next = backend.nextStarted()!!
                    assertEquals(screen.name, next.component!!.className)
                    Robolectric.buildActivity(screen, next).setup()
                }
    }

    /** The first shown view with this id. */
    private fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { shown(g.getChildAt(it), id) }.firstOrNull() }

    @Test
    fun openingAConversationStartsTheChatWithItsSession() {
        // liveSession carries the MQTT id, the topic and the chat session id; the intent checks
        // below read chat_id and mqtt_topic from it.
        backend.answer("/pweb/agentChats/all", """{"code":200,"data":[{"chatId":1,"nickname":"李四","lastMessage":"{\"msg\":\"在吗\"}","liveSession":{"mqttId":"c1","mqttTopic":"chat/1","chatSessionId":3}}]}""")
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_message).performClick()
        backend.settle()

        (shown(main.window.decorView, R.id.rv_messageList) as RecyclerView).getChildAt(0).performClick()

        // Tapping the first conversation must start ChatActivity with chat id 1 and the live
        // session's topic.
        val next = backend.nextStarted()!!
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("chat_id", 0))
        assertEquals("chat/1", next.getStringExtra("mqtt_topic"))
    }

    @Test
    fun chatWithoutALiveSessionLeavesTheTextAsAMessage() {
        // Empty history, and the intent carries no live session, so sending has to fall back to
        // leaving a message.
        backend.answer("/api/pweb/agentChats/1/messages", """{"code":200,"data":[]}""")
        val chat = backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 1) })
        // Confirms that the history request was made before anything is typed.
        backend.request("/api/pweb/agentChats/1/messages")

        chat.findViewById<EditText>(R.id.et_content).setText("你好")
        chat.findViewById<View>(R.id.btn_send).performClick()
        backend.settle()

        // The text goes to leaveAMessage together with chat id 1, and the chat must also show it.
        val body = backend.request("/capp/v1/chats/leaveAMessage").body.readUtf8()
        assertTrue(body, body.contains("\"chatId\":1") && body.contains("你好"))
        assertTrue(backend.texts(chat).toString(), backend.texts(chat).contains("你好"))
    }

    @Test
    fun tappingAnOrderCardInTheChatPlaysNothing() {
        backend.answer("/api/pweb/agentChats/1/messages", """{"code":200,"data":[]}""")
        val chat = backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 1) })
        // The order panel opens a dialog; settle(300) is called before the dialog's first row is
        // tapped.
        chat.findViewById<View>(R.id.llOrder).performClick()
        backend.settle(300)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_order).getChildAt(0).performClick()
        backend.settle(500)

        // After the card in the chat is tapped, the screen must still show the order price ￥99.00.
        shown(chat.window.decorView, R.id.rl_order_detail)!!.performClick()

        assertTrue(backend.texts(chat).toString(), backend.texts(chat).contains("￥99.00"))
    }

    @Test
    fun chatWithoutALiveSessionUploadsAnAlbumPictureAndLeavesItsUrlAsAMessage() {
        // Uploads are taken before the screen opens; the single PUT asserted below is the picture
        // upload.
        backend.takeUploads()
        backend.answer("/api/pweb/agentChats/1/messages", """{"code":200,"data":[]}""")
        val chat = backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 1) })

        chat.findViewById<View>(R.id.llAlbum).performClick()
        val shadow = org.robolectric.Shadows.shadowOf(chat)
        // Three bytes, so the upload's body size must be 3.
        val picture = java.io.File(chat.cacheDir, "tea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The album click must have started an activity for result, and this answers it with a
        // file Uri, the way a gallery does.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        backend.settle()

        // single fails if there were no PUT requests or more than one.
        val put = backend.requests.single { it.method == "PUT" }
        // The upload path ends in _tea.jpg, the picked file's name after a prefix.
        assertTrue(put.path, put.path!!.endsWith("_tea.jpg") && put.bodySize == 3L)
        val body = backend.request("/capp/v1/chats/leaveAMessage").body.readUtf8()
        // The left message must carry the upload's URL, made of localhost plus the PUT path.
        assertTrue(body, body.contains("\"chatId\":1") && body.contains("http://localhost${put.path}"))
    }

    @Test
    fun chatPhotoFromTheCameraIsUploadedOnceTheCameraIsAllowed() {
        // Camera permission is granted before the screen opens, and the photo click must then
        // start the capture intent.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        backend.takeUploads()
        backend.answer("/api/pweb/agentChats/1/messages", """{"code":200,"data":[]}""")
        val chat = backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 1) })

        chat.findViewById<View>(R.id.llPhoto).performClick()
        val shadow = org.robolectric.Shadows.shadowOf(chat)
        val camera = shadow.nextStartedActivityForResult.intent
        // The result carries a 2x2 bitmap in the data extra, which is how ACTION_IMAGE_CAPTURE
        // returns a thumbnail when no output Uri is given.
        shadow.receiveResult(camera, android.app.Activity.RESULT_OK, android.content.Intent()
                .putExtra("data", android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)))
        backend.settle()

        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val put = backend.requests.single { it.method == "PUT" }
        assertTrue(backend.request("/capp/v1/chats/leaveAMessage").body.readUtf8().contains("http://localhost${put.path}"))
    }

    @Test
    fun chatAnArrivedMessageFetchesTheLiveSession() {
        backend.answer("/api/pweb/agentChats/1/messages", """{"code":200,"data":[]}""")
        // The refresh reply supplies the live session that the chat was opened without.
        backend.answer("/capp/v1/chats/1/refresh", """{"code":200,"data":{"liveSession":{"mqttId":"c1","mqttTopic":"chat/1","chatSessionId":3}}}""")
        backend.open(ChatActivity::class.java, Bundle().apply { putInt("chat_id", 1) })

        // A raw JSON string for chat 1 is posted on the default EventBus; it must make the chat
        // fetch its session with a GET to refresh.
        EventBus.getDefault().post("{\"chatId\":1,\"fromId\":\"c1\",\"body\":{\"msg\":\"在吗\"}}")
        backend.settle()

        assertEquals("GET", backend.request("/capp/v1/chats/1/refresh").method)
    }

    @Test
    fun platformNewsOpensTheArticle() {
        // The article carries HTML content for the web screen to show.
        backend.answer("/api/mapp/article/mColleges", """{"code":200,"data":[{"id":1,"title":"平台公告","content":"<p>公告</p>"}]}""")
        val main = backend.open(MerchantMainActivity::class.java)
        main.findViewById<View>(R.id.ll_operate).performClick()
        backend.settle()

        (shown(main.window.decorView, R.id.rv_platformNews) as RecyclerView).getChildAt(0).performClick()

        // Tapping the first news row must start WebBusinessActivity, and setup checks that it can
        // be built from that intent.
        val next = backend.nextStarted()!!
        assertEquals(WebBusinessActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(WebBusinessActivity::class.java, next).setup()
    }
}
