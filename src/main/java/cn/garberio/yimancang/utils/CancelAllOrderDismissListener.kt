/*
 * Closes the given dialog on click and does nothing else.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class CancelAllOrderDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
