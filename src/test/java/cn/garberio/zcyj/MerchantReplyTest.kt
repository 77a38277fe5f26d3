/*
 * Checks how AddSinceLiftPresenter handles the reply to its pickup-point POST, using a
 * MockWebServer whose URL is put in a system property before the presenter is built from
 * coreBusComponent's Retrofit. A recording view stores each presenter callback in calls.
 * addPickupPoint pumps the main looper until onPostEnd arrives, so each test can then compare the
 * callback order, the latest toast and the recorded request.
 */
package cn.garberio.zcyj

import android.os.Looper

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.AddSinceLiftMvpView
import cn.garberio.zcyj.ui.presenter.AddSinceLiftPresenter

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * How a merchant presenter takes the backend's reply, on the pickup point a merchant adds: code 200
 * goes to the screen, any other code only shows the reply's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GenApp::class)
class MerchantReplyTest {
    private val server = MockWebServer()
    /**
     * Callback names in the order they arrive; the tests compare this list exactly, so an extra,
     * missing or reordered callback fails them.
     */
    private val calls = mutableListOf<String>()

    /**
     * Records only the callback's name; the message passed to onPost is ignored.
     */
    private val view = object : AddSinceLiftMvpView {
        override fun addSuccess() {
            calls.add("addSuccess")
        }

        override fun onPost(msg: String) {
            calls.add("onPost")
        }

        override fun onPostEnd() {
            calls.add("onPostEnd")
        }
    }

    private lateinit var presenter: AddSinceLiftPresenter

    @Before
    fun start() {
        server.start()
        // The end point is set after the server starts and before the Retrofit instance is taken
        // on the next line.
        System.setProperty(NetworkBusModule.END_POINT_PROPERTY, server.url("/").toString())
        presenter = AddSinceLiftPresenter(GenApp.coreBusComponent.retrofit().create(HttpApi::class.java))
        presenter.attachView(view)
        // The success test expects this 12 to appear as merchantId in the request body.
        GenApp.merchantId = 12
    }

    @After
    fun stop() {
        // Cleared so the property left behind does not hold this run's server URL.
        System.clearProperty(NetworkBusModule.END_POINT_PROPERTY)
        server.shutdown()
    }

    private fun addPickupPoint() {
        // Fixed address and coordinates; the city and the lng value 120.15 are checked in the
        // request body.
        presenter.addPickupPoint("浙江省", "杭州市", "西湖区", "文三路 1 号", 30.25, 120.15)
        // Waits at most 10 s; work queued on the main looper only runs when idle() drains it, so
        // each pass drains the looper and then sleeps 10 ms.
        val deadline = System.currentTimeMillis() + 10000
        // If onPostEnd never arrives, the loop ends at the deadline and the assertions below fail.
        while (!calls.contains("onPostEnd") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savedPickupPointReachesTheScreen() {
        // One reply is queued per test; the HTTP status is the default in both tests, so only the
        // code field in the body differs.
        server.enqueue(MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}"))

        addPickupPoint()

        // onPostEnd comes before addSuccess, and a success shows no toast.
        assertEquals(listOf("onPost", "onPostEnd", "addSuccess"), calls)
        assertNull(ShadowToast.getTextOfLatestToast())
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/mapp/pickupPoint", request.path)
        // Checked with contains, so field order in the JSON body does not matter.
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"merchantId\":12"))
        assertTrue(body, body.contains("\"city\":\"杭州市\""))
        assertTrue(body, body.contains("\"lng\":120.15"))
    }

    @Test
    fun refusedPickupPointShowsTheReplyMessage() {
        server.enqueue(MockResponse().setBody("{\"code\":500,\"message\":\"自提点已存在\"}"))

        addPickupPoint()

        // addSuccess is never called; the reply's message field becomes the toast text verbatim.
        assertEquals(listOf("onPost", "onPostEnd"), calls)
        assertEquals("自提点已存在", ShadowToast.getTextOfLatestToast())
    }
}
