/*
 * Confirms cancelling one order from a list, choosing the AllOrderPresenter call by the order's
 * type, then closes the dialog.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter

class CancelAllOrderConfirmListener(
    private val unpaidOrderList: List<OrderListData>,
    private val position: Int,
    private val mPresenter: AllOrderPresenter,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 cancels by payId alone. Type 1 goes through cancalSnapOrder with both orderId and
        // payId. Any other type makes no presenter call, but the dialog is still dismissed.
        when (unpaidOrderList[position].type) {
            0 -> {
                mPresenter.cancelOrder(unpaidOrderList[position].payId!!)
            }
            1 -> {
                mPresenter.cancalSnapOrder(
                    unpaidOrderList[position].orderId!!,
                    unpaidOrderList[position].payId!!
                )
            }
        }
        dialog.dismiss()
    }
}
