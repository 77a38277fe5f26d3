/*
 * Closes the given dialog when the view it is attached to is clicked, and does nothing else.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class BitmapWxDismissClickListener(val dialog: Dialog): View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog?.dismiss()
    }
}
