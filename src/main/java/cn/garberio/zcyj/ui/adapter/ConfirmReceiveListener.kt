/*
 * Asks the adapter's first presenter to confirm receipt of goods for the given type and id, then
 * closes the dialog.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View

/**确认收货
 *
 */

internal class ConfirmReceiveListener(private val adapter: RefundAdapter, private val refundType: Int, private val id: String, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types other than 1 and 2 make no presenter call; the dialog is dismissed either way.
        when (refundType) {
            1 -> //换货
                adapter.mPresenter1!!.confirmReceive(refundType, id)
            2 ->  //退款
                adapter.mPresenter1!!.confirmReceive(refundType, id)
        }
        dialog.dismiss()
    }
}
