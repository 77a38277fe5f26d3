/*
 * Click handler that passes the pay id and the chosen pay type to a callback, then closes the
 * dialog.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

class ConfirmPayListener(
    private val block: (String,Int) -> Unit,
    private val payId: String,
    private val type: Ref.IntRef,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The type is read at click time, so later selections are honoured.
        block(payId, type.element)
        dialog.dismiss()
    }

}
