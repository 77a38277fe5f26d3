/*
 * Changes window flags, system UI flags and the bar colour together in one call.
 */
package cn.garberio.appcore.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Lets a screen draw under a transparent status bar. */
object StatusBarViewUtil {

    fun setStatusTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps the
        // insets the same when the bars hide. The existing flags are kept by or-ing them in.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
