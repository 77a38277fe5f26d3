/*
 * Only dismisses its dialog on click, without calling any callback.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

class ChoseValueDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
