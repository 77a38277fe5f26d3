/*
 * Keeps at most one tip dialog. Each show first dismisses and forgets the previous dialog, and
 * dismissing clears the stored reference.
 */
package cn.garberio.appcore.util.alert

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

/** The one tip dialog on screen: a message with confirm and cancel buttons. */
object AlertHelper {

    private var dialog: AlertDialog? = null

    fun showTipDialog(context: Context, msg: String, positive: DialogInterface.OnClickListener,
                      negative: DialogInterface.OnClickListener? = null) =
            showTipBtnDialog(context, msg, "确定", "取消", positive, negative)

    fun showTipBtnDialog(context: Context, msg: String, posText: String, negText: String,
                         positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener?) {
        dismissTipDialog()
        // show() returns the dialog it displays, so the reference kept here is the one on screen.
        dialog = AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(posText, positive)
                .setNegativeButton(negText, negative)
                .show()
    }

    fun dismissTipDialog() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // the owning window is already gone; nothing left to dismiss
        }
        dialog = null
    }
}
