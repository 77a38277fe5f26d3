/*
 * Confirms cancelling an order from the unpaid list through UnpaidOrderPresenter, then closes the
 * dialog.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter

class CancelUnpaidConfirmListener(
    private val unpaidOrderList: List<OrderListData>,
    private val position: Int,
    private val mPresenter: UnpaidOrderPresenter,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        println(unpaidOrderList[position].type)
        // Unlike CancelAllOrderConfirmListener, every type other than 1, including null, falls
        // through to cancelOrder by payId. Type 1 uses cancalSnapOrder with orderId and payId.
        when (unpaidOrderList[position].type) {
            1 -> {
                mPresenter.cancalSnapOrder(
                    unpaidOrderList[position].orderId!!,
                    unpaidOrderList[position].payId!!
                )
            }
            else -> {
                mPresenter.cancelOrder(unpaidOrderList[position].payId!!)
            }
        }
        dialog.dismiss()
    }
}
