/*
 * Passes true to the supplied callback, then dismisses the dialog, in that order.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class CheckPayConfirmListener(
    private val block: (Boolean) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        block(true)
        dialog.dismiss()
    }
}
