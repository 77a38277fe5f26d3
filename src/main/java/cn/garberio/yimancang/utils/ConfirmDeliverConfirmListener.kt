/*
 * Submits return or exchange logistics details from a confirm dialog, then closes it.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter
import cn.garberio.yimancang.ui.presenter.ReturnDetailPresenter

class ConfirmDeliverConfirmListener(
    private val mPresenter1: ReturnDetailPresenter?,
    private val id: Long?,
    private val logisticsCompany: String?,
    private val logisticsNo: String?,
    private val mPresenter2: ExchangeDetailPresenter?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // mPresenter1 wins when both presenters are set. id, logisticsCompany and logisticsNo must
        // then be non-null. With neither presenter set, nothing is submitted, but the dialog still
        // closes.
        if (mPresenter1 != null) {
            mPresenter1.addReturnLogistic(
                returnBackId = id!!,
                logisticsCompany = logisticsCompany!!,
                logisticsNo = logisticsNo!!
            )
        } else if (mPresenter2 != null) {
            // The same id is sent here as the exchange id, rather than as returnBackId.
            mPresenter2.addExchangeLogistic(
                id = id!!,
                logisticsCompany = logisticsCompany!!,
                logisticsNo = logisticsNo!!
            )
        }
        dialog.dismiss()
    }
}
