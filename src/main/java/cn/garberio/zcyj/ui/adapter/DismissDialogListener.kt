/*
 * Default click handler that only dismisses the dialog it was built with.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View

/**默认关闭dialog
 *
 */
internal class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
