/*
 * Dismisses the captured dialog on click and has no other effect.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class CancelUnpaidDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
