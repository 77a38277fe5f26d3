/*
 * Closes its dialog on click and sends nothing.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View

class RejectCancelClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
