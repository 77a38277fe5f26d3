/*
 * On click, only dismisses the dialog it was given. No presenter call or state change is made.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class CancelOrderDetailDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
