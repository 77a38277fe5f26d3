/*
 * Asks OrderDetailPresenter to cancel the order with the captured payId, then closes the dialog.
 * The presenter call is made before dismissal.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import cn.garberio.yimancang.ui.presenter.OrderDetailPresenter

class CancelOrderDetailConfirmListener(
    private val mPresenter: OrderDetailPresenter,
    private val payId: String,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mPresenter.cancelOrder(payId = payId)
        dialog.dismiss()
    }
}
