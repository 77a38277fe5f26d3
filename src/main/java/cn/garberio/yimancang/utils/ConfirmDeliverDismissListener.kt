/*
 * Dismisses its dialog on click and submits nothing.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class ConfirmDeliverDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
