/*
 * Dismisses the given dialog whenever the attached view is clicked.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Dialog
import android.view.View

internal class RejectDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
