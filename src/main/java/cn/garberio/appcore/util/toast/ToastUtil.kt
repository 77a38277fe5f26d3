/*
 * Builds short toasts on the application context and shows them through show, which applies a
 * gravity set by setGravity to that one toast only and then clears it.
 */
package cn.garberio.appcore.util.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import cn.garberio.appcore.core.GenApp

/** Short messages over the screen, from anywhere in the app. */
object ToastUtil {

    private var gravity: IntArray? = null

    /** Where the next toast shows (a Gravity and offsets); used once. */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = intArrayOf(gravity, xOffset, yOffset)
    }

    fun showShort(msg: String) = showToast(GenApp.instance, msg)

    fun showToast(context: Context, msg: String) {
        val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        show(toast)
    }

    /** Shows the layout as a toast and hands back its view, for the caller to fill. */
    fun showCustomShort(layout: Int): View {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        val view = LayoutInflater.from(GenApp.instance).inflate(layout, null)
        val toast = Toast(GenApp.instance)
        toast.duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        toast.view = view
        show(toast)
        return view
    }

    private fun show(toast: Toast) {
        // Example: setGravity(Gravity.TOP, 0, 100) followed by two showShort calls puts the first
        // toast at the top and the second at the default place.
        gravity?.let { toast.setGravity(it[0], it[1], it[2]) }
        gravity = null
        toast.show()
    }
}
