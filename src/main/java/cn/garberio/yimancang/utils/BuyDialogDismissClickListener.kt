/*
 * Closes the buy dialog when the view it is attached to is clicked.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class BuyDialogDismissClickListener(val dialog:Dialog): View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog?.dismiss()
    }
}
