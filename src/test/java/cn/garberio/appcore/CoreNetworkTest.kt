/*
 * Checks the core network stack against a MockWebServer. Each test points the endpoint property at
 * the server, sets the interceptor's token, calls PingApi through the Retrofit instance from
 * GenApp.coreComponent, and waits until the main looper delivers a body or an error. The first
 * test checks the body, the thread that received it and the token header. The second expects a 401
 * to arrive as a QuitException carrying that code, with no token header sent for an empty token.
 */
package cn.garberio.appcore

import android.os.Looper

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.core.exception.QuitException

import io.reactivex.Flowable
import io.reactivex.functions.Consumer

import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import retrofit2.http.GET

interface PingApi {
    @GET("api/ping")
    fun ping(): Flowable<ResponseBody>
}

@RunWith(RobolectricTestRunner::class)
class CoreNetworkTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // The server's root URL includes the port it was bound to in start(), so this must come
        // after server.start(); stop() clears the property again before shutting the server down.
        System.setProperty(NetworkBusModule.END_POINT_PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkBusModule.END_POINT_PROPERTY)
        server.shutdown()
    }

    /**
     * Returns the body text on success or the Throwable on error, paired with the thread that
     * received it. Both callbacks write the same locals, so whichever fires first ends the wait
     * below.
     */
    private fun ping(): Pair<Any?, Thread?> {
        var result: Any? = null
        var thread: Thread? = null
        GenApp.coreComponent.retrofit().create(PingApi::class.java).ping()
                .runOnMainThread()
                .subscribeX(Consumer { result = it.string(); thread = Thread.currentThread() },
                        Consumer { result = it; thread = Thread.currentThread() })
        // Polls for up to 10 s. Callbacks posted to the main looper run only when this loop idles
        // it. If nothing arrives in time, result is returned as null and the assertions fail.
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result to thread
    }

    @Test
    fun requestGoesToTheSettingWithTheTokenAndAnswersOnTheMainThread() {
        RetrofitInterceptor.token = "token-42"
        server.enqueue(MockResponse().setBody("{\"code\":200}"))

        val (result, thread) = ping()

        assertEquals("{\"code\":200}", result)
        assertEquals(Looper.getMainLooper().thread, thread)
        val request = server.takeRequest()
        assertEquals("/api/ping", request.path)
        assertEquals("token-42", request.getHeader("token"))
    }

    @Test
    fun refusedSessionEndsInQuitException() {
        RetrofitInterceptor.setToken("")
        server.enqueue(MockResponse().setResponseCode(401))

        val (result, _) = ping()

        assertTrue(result is QuitException)
        assertEquals(401, (result as QuitException).code)
        assertEquals(null, server.takeRequest().getHeader("token"))
    }
}
