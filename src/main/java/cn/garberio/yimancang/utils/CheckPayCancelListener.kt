/*
 * Passes false to the supplied callback, then dismisses the dialog, so the callback runs while the
 * dialog is still showing.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class CheckPayCancelListener(
    private val block: (Boolean) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        block(false)
        dialog.dismiss()
    }
}
