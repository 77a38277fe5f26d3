/*
 * Keeps at most one blocking progress dialog; showing a new one first dismisses the old one.
 */
package cn.garberio.appcore.util.progress

import android.app.ProgressDialog
import android.content.Context

/** The one progress dialog shown while a request is posted. */
@Suppress("DEPRECATION")
object PostDialog {

    private var dialog: ProgressDialog? = null

    fun showProgress(context: Context, msg: String) {
        dismiss()
        // Indeterminate and not cancelable, so it stays until dismiss is called; the context must
        // be able to host a window.
        dialog = ProgressDialog.show(context, null, msg, true, false)
    }

    fun dismiss() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // its window has already gone with its activity
        }
        dialog = null
    }
}
