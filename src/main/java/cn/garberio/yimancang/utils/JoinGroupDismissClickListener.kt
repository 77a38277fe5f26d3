/*
 * Closes the given dialog on click and does nothing else.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

internal class JoinGroupDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
