/*
 * Runs the pickup point presenter against a MockWebServer and checks how a failed request reaches
 * the view, the toast and the event bus. start points NetworkBusModule at the server through a
 * system property and registers this test on GenApp.bus, so onEvent records each MessageEvent.
 * stop undoes all of that, the token included, so no state carries over to the next test.
 * getPickupPoints sends the request and pumps the main looper until the view gets a call, since
 * the response comes back off the test thread.
 */
package cn.garberio.zcyj

import android.os.Looper

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.yimancang.utils.net.MessageEvent
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.SinceLiftListBusinessMvpView
import cn.garberio.zcyj.pojo.SinceLiftBean
import cn.garberio.zcyj.ui.presenter.SinceLiftListBusinessPresenter

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.greenrobot.eventbus.Subscribe

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * What a merchant screen shows when its request fails (HttpErrorHelper), on the pickup point
 * list: the error body's message, and on a refused session (401) the "login" event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GenApp::class)
class HttpErrorTest {
    /**
     * Each test enqueues exactly one response before it calls getPickupPoints.
     */
    private val server = MockWebServer()
    private val calls = mutableListOf<String>()
    val events = mutableListOf<String>()

    /**
     * Records which view callback ran, so a test can assert that only onDataError came and no
     * list.
     */
    private val view = object : SinceLiftListBusinessMvpView {
        override fun getSinceLiftList(sinceLiftList: List<SinceLiftBean>) {
            calls.add("list")
        }

        override fun onDataError(msg: String) {
            calls.add("onDataError")
        }
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events.add(event.msg)
    }

    @Before
    fun start() {
        server.start()
        // Set before the presenter's API is created in getPickupPoints, so its Retrofit targets
        // the mock server.
        System.setProperty(NetworkBusModule.END_POINT_PROPERTY, server.url("/").toString())
        GenApp.bus.register(this)
    }

    @After
    fun stop() {
        GenApp.bus.unregister(this)
        RetrofitInterceptor.setToken("")
        System.clearProperty(NetworkBusModule.END_POINT_PROPERTY)
        server.shutdown()
    }

    private fun getPickupPoints() {
        val presenter = SinceLiftListBusinessPresenter(GenApp.coreBusComponent.retrofit().create(HttpApi::class.java))
        presenter.attachView(view)
        presenter.getPickupPoint()
        // Waits at most 10 seconds; each pass idles the main looper to run posted callbacks, and
        // the loop ends as soon as a callback is recorded.
        val deadline = System.currentTimeMillis() + 10000
        while (calls.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun failedRequestShowsTheErrorBodyMessage() {
        server.enqueue(MockResponse().setResponseCode(500)
                .setBody("{\"returnCode\":500,\"message\":\"商户不存在\",\"resultData\":null,\"time\":1}"))

        getPickupPoints()

        // A 500 must give one onDataError, a toast with the body's message field, and no bus
        // event.
        assertEquals(listOf("onDataError"), calls)
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun refusedSessionAsksToLogInAgain() {
        // The token set here must go out in the token header, which the last assertion reads from
        // the server.
        RetrofitInterceptor.setToken("expired-token")
        server.enqueue(MockResponse().setResponseCode(401))

        getPickupPoints()

        assertEquals(listOf("onDataError"), calls)
        // A 401 also posts the "login" event to the bus, where onEvent records it.
        assertEquals(listOf("login"), events)
        assertEquals("授权失败，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("expired-token", server.takeRequest().getHeader("token"))
    }
}
