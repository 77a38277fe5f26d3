/*
 * Drives an app start from a test. start() grants permissions and installs the Rx counting hook
 * through watch(). It then goes screen by screen: building each activity, letting settle() drain
 * the looper, printing it with show(), and feeding taps until the app starts another activity.
 * tap() finds views with find() and idName() and clicks the nearest ancestor that has a listener.
 * Backend shares the answering counter and lastWork with settle().
 */
package cn.garberio.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.concurrent.atomic.AtomicInteger

import androidx.viewpager.widget.ViewPager

import io.reactivex.plugins.RxJavaPlugins

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of a start under Robolectric: the application is already created (the test's
 * config names it); this launches the launcher the way Android would, lets each screen run until
 * its answers are in, prints what it shows, gives it the user's taps and follows the screen it
 * starts. The taps come from the system property shop.taps, comma separated: a view's text or id
 * name taps it, "id=text" types text into that field, ">" swipes the shown pager to its next page.
 */
object AppHost {

    /**
     * screens caps how many activities are built, so a chain of screens always ends. The run also
     * ends when taps run out while no activity was started, or at an intent without a component.
     */
    fun start(launcher: Class<out Activity>, screens: Int = 12) {
        val application = RuntimeEnvironment.getApplication()
        // Items are trimmed and blanks dropped: " a, ,b " gives the taps "a" and "b", and the
        // default "" gives none.
        val taps = ArrayDeque(System.getProperty("shop.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() })
        // The user allows what the app asks: every permission its manifest declares.
        shadowOf(application).grantPermissions(*application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        watch()
        var intent: Intent? = Intent(application, launcher)
        var shown = 0
        while (intent != null && shown < screens) {
            if (intent.component == null) {
                // An intent without a component has no class to build here, so only its action and
                // data are printed.
                println("== outside the app: ${intent.action} ${intent.data ?: ""}")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle()
            show(activity)
            // nextStartedActivity removes the intent it returns, so each started screen is
            // followed once. A screen that starts another while being created is left before any
            // tap is given.
            intent = shadowOf(application).nextStartedActivity
            while (intent == null && taps.isNotEmpty()) {
                val tap = taps.removeFirst()
                println("-- tap $tap")
                if (!tap(shown(activity), tap)) println("   (nothing shown answers to $tap)")
                settle()
                intent = shadowOf(application).nextStartedActivity
                // Reprinted only when the tap kept the user on this screen; a started screen is
                // printed as the next screen instead.
                if (intent == null) show(activity)
            }
            shown++
        }
    }

    private fun show(activity: Activity) {
        val shown = shown(activity)
        // "(dialog)" marks that shown() picked a dialog's window rather than the activity's
        // decorView.
        println("== ${activity.javaClass.simpleName}" + if (shown != activity.window.decorView) " (dialog)" else "")
        texts(shown).forEach { println("   $it") }
    }

    /** What the user sees and taps: the screen's dialog while one shows, else the screen. */
    private fun shown(activity: Activity): View =
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && owner(it.context) == activity }?.window?.decorView
                    ?: activity.window.decorView

    /**
     * Unwraps ContextWrappers, such as a dialog's themed context, until it reaches an Activity or
     * a plain context, so a dialog is matched to the screen that opened it.
     */
    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /**
     * Tries the tap forms in order: "id=text" sets the first visible TextView with that id name,
     * ">" moves the first visible ViewPager one page on, and anything else clicks the first
     * visible view whose trimmed text or id name equals it. Only the first '=' splits, so
     * "et_name=a=b" types "a=b". Returns false when no view matches.
     */
    private fun tap(root: View, tap: String): Boolean {
        if (tap.contains('=')) {
            val field = find(root) { it is TextView && idName(it) == tap.substringBefore('=') } as TextView? ?: return false
            field.text = tap.substringAfter('=')
            return true
        }
        if (tap == ">") {
            val pager = find(root) { it is ViewPager } as ViewPager? ?: return false
            pager.currentItem = pager.currentItem + 1
            return true
        }
        var view = find(root) {
            (it is TextView && it.text.toString().trim() == tap) ||
                    idName(it) == tap
        } ?: return false
        // a tap on a label lands on the row or tab that holds it
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        // Returns performClick's result, which is false when even the topmost view reached has no
        // click listener.
        return view.performClick()
    }

    /**
     * Views without an id give null, so they never match an id name.
     */
    private fun idName(view: View): String? =
            if (view.id == View.NO_ID) null else view.resources.getResourceEntryName(view.id)

    /**
     * Depth-first, parent before children. Any subtree whose root is not VISIBLE is skipped, so
     * hidden views are never tapped or typed into.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Rx tasks running now (the app's requests run as Rx tasks) and answers the backend is writing. */
    private val running = AtomicInteger()
    /**
     * Raised by Backend's dispatcher while it builds an answer. lastWork is the time the last Rx
     * task or answer ended.
     */
    val answering = AtomicInteger()
    @Volatile var lastWork = 0L

    /** Counts every Rx task while it runs (a start and each Backend test install it); the backend counts its answers (answering, lastWork). */
    fun watch() = RxJavaPlugins.setScheduleHandler { task ->
        Runnable {
            // Counts on whichever scheduler thread runs the task. The finally block keeps the
            // count right even when the task throws, and stamps lastWork so settle waits QUIET ms
            // past it.
            running.incrementAndGet()
            try { task.run() } finally { running.decrementAndGet(); lastWork = System.currentTimeMillis() }
        }
    }

    /**
     * Runs the main looper until the answers from the backend have reached the screen: until the
     * looper has nothing due, no Rx task runs and no answer is being written, for QUIET ms in a row;
     * millis at the most.
     */
    fun settle(millis: Long = 3000) {
        // Each pass idles the looper, then restarts quietSince while an Rx task runs, an answer is
        // being built or a message is still due. It returns once both quietSince and lastWork are
        // QUIET ms old. Example: if the last task ended at t=1000 ms and nothing else is busy, the
        // first pass at or after t=1200 returns. After millis it simply returns, without failing.
        val start = System.currentTimeMillis()
        var quietSince = start
        while (System.currentTimeMillis() < start + millis) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            val now = System.currentTimeMillis()
            if (running.get() > 0 || answering.get() > 0 || !looper.isIdle) quietSince = now
            else if (now - maxOf(quietSince, lastWork) >= QUIET) return
            Thread.sleep(10)
        }
    }

    /**
     * The quiet span settle() requires; work that ended less than this before a check keeps it
     * waiting.
     */
    private const val QUIET = 200L

    /** The texts a person sees: every shown TextView's non-empty text, in layout order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        // Text is trimmed and blank texts are skipped. An invisible parent hides its whole
        // subtree, even children that are themselves visible.
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString().trim()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
