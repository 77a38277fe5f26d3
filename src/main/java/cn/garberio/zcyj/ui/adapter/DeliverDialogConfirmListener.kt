/*
 * Closes the deliver dialog, first asking CommonUtil to hide the keyboard for the express number
 * field; the field's text is not read here.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View
import android.widget.EditText
import cn.garberio.zcyj.ui.utils.CommonUtil

internal class DeliverDialogConfirmListener(private val dialog: Dialog, private val etExpressNo: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonUtil.closeKeyboardDialog(dialog.context,etExpressNo)
        dialog.dismiss()
    }
}
