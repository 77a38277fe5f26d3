/*
 * Asks the adapter's second presenter to complete the refund with the given id, then closes the
 * dialog.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View

/**完成退款
 *
 */

internal class CompleteRefundListener(private val adapter: RefundAdapter, private val id: String, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.mPresenter2!!.completeRefund(id)
        dialog.dismiss()
    }
}
