/*
 * Click handler whose only effect is dismissing the dialog it was given.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class PayOrderCloseListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
