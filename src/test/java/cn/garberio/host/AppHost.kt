package cn.garberio.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a start under Robolectric: the application is already created (the test's
 * config names it); this launches the launcher the way Android would, lets each screen run until
 * its answers are in, prints what it shows, and follows the screen it starts.
 */
object AppHost {

    fun start(launcher: Class<out Activity>, screens: Int = 5) {
        val application = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(application, launcher)
        var shown = 0
        while (intent != null && shown < screens) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle()
            println("== ${screen.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            intent = shadowOf(application).nextStartedActivity
            shown++
        }
    }

    /** Runs the main looper for a while, so that answers from the backend reach the screen. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The texts a person sees: every shown TextView's non-empty text, in layout order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString().trim()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
