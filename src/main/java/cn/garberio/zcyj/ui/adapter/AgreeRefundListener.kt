/*
 * Asks the adapter's first presenter to agree to the request with the given type and id, then
 * closes the dialog.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View

/**同意退款
 *
 */

internal class AgreeRefundListener(private val adapter: RefundAdapter, private val refundType: Int, private val id: String, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than 1 or 2 makes no presenter call, but the dialog still closes.
        when (refundType) {
            1 -> //换货
                adapter.mPresenter1!!.agree(refundType, id)
            2 ->  //退款
                adapter.mPresenter1!!.agree(refundType, id)
        }
        dialog.dismiss()
    }
}
