/*
 * Runs a per-test MockWebServer and routes the app to it. before() installs a dispatcher that
 * records each request and looks up its answer, starts the server, installs AppHost's Rx counter
 * and sets the endpoint property; after() undoes these. Tests drive screens with open(), settle()
 * and nextStarted(), and check what was sent with requests() and request().
 */
package cn.garberio.host

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.garberio.appcore.dagger.module.NetworkBusModule

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import io.reactivex.schedulers.Schedulers

import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shop backend for a job's test: a MockWebServer on 127.0.0.1 behind the shop.endpoint
 * setting. It answers each path from answer(...) (the query string is ignored), a path it has no
 * answer for with {"code":200,"message":"ok"}, and keeps every request it got.
 * Use as `@get:Rule val backend = Backend()`.
 */
class Backend : ExternalResource() {
    private val server = MockWebServer()
    private val answers = HashMap<String, String>()
    private val statuses = HashMap<String, Int>()
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    override fun before() {
        server.setDispatcher(object : Dispatcher() {
            // dispatch runs on the server's own thread. Raising AppHost.answering around it keeps
            // AppHost.settle waiting while a response is built, and lastWork restarts settle's
            // quiet span once it is done.
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                AppHost.answering.incrementAndGet()
                answerTo(request)
            } finally {
                AppHost.answering.decrementAndGet()
                AppHost.lastWork = System.currentTimeMillis()
            }

            private fun answerTo(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The query is dropped, and "METHOD /path" is tried before the bare path. For
                // example, POST /capp/v1/users/addresses/12?x=1 looks for "POST
                // /capp/v1/users/addresses/12", then "/capp/v1/users/addresses/12", and otherwise
                // gets status 200 and the default body. Status and body are looked up separately.
                val path = request.path.substringBefore('?')
                return MockResponse().setResponseCode(statuses["${request.method} $path"] ?: statuses[path] ?: 200)
                        .setHeader("Content-Type", "application/json")
                        .setBody(answers["${request.method} $path"] ?: answers[path] ?: "{\"code\":200,\"message\":\"ok\"}")
            }
        })
        server.start()
        // Installed here too, so tests that never go through AppHost.start still have their Rx
        // work counted by settle().
        AppHost.watch()
        // server.url needs the bound port, so this comes after start().
        System.setProperty(NetworkBusModule.END_POINT_PROPERTY, server.url("/").toString())
    }

    override fun after() {
        System.clearProperty(NetworkBusModule.END_POINT_PROPERTY)
        server.shutdown()
        // ends the Rx tasks that this test's screens left running (countdowns tick on), which the next settle would wait for
        Schedulers.shutdown()
        // Brings the shared schedulers back for the next test in the same JVM.
        Schedulers.start()
    }

    /** The JSON body (and HTTP status) that a request to path (optionally "METHOD /path") gets. */
    fun answer(path: String, json: String, status: Int = 200) {
        // A later answer for the same key replaces the earlier one. Because the status is stored
        // with the body, an answer given without a status resets that key to 200.
        answers[path] = json
        statuses[path] = status
    }

    /**
     * Answers the upload token with this backend as the OSS endpoint, under a host name: the OSS
     * client takes it for the bucket's own domain and PUTs /<key> here (an IP endpoint would want a
     * Host header the client is not given); its public url of the object is http://localhost/<key>.
     */
    fun takeUploads() = answer("/api/mapp/v1/oss/uploadToken",
            """{"code":200,"data":{"accessid":"a","accesskey":"k","token":"t","bucketName":"shop","endpoint":"http://localhost:${server.port}"}}""")

    /** The requests made to path, in order. */
    fun requests(path: String): List<RecordedRequest> = requests.filter { it.path.substringBefore('?') == path }

    /** The one request made to path; fails when there is none. */
    fun request(path: String): RecordedRequest =
            requests(path).lastOrNull() ?: throw AssertionError("no request to $path; got ${requests.map { it.method + " " + it.path }}")

    /** Opens a screen the way its caller does, and lets its first answers arrive. */
    fun <T : Activity> open(screen: Class<T>, extras: Bundle? = null): T {
        // An explicit intent built from the application context, as the caller would send it.
        // setup() runs create, start and resume, and settle() lets the first requests be answered
        // before the test looks.
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        extras?.let { intent.putExtras(it) }
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        settle()
        return activity
    }

    /** Lets the main looper run until the backend's answers have reached the screen. */
    fun settle(millis: Long = 3000) = AppHost.settle(millis)

    /** The screen that the app started last, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** What the screen shows, as AppHost prints it. */
    fun texts(activity: Activity): List<String> = AppHost.texts(activity.window.decorView)
}
