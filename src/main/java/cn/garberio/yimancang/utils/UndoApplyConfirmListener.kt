/*
 * Click handler that cancels a return or an exchange through whichever presenter is set, then
 * closes the dialog.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter
import cn.garberio.yimancang.ui.presenter.ReturnDetailPresenter

class UndoApplyConfirmListener(
    private val returnPresenter: ReturnDetailPresenter?,
    private val id: Long?,
    private val exchangePresenter: ExchangeDetailPresenter?,
    private val dialog: Dialog
) :View.OnClickListener{
    override fun onClick(v: View?) {
        // The return presenter takes priority if both are set. id must be non-null whenever either
        // presenter is set.
        if (returnPresenter != null) {
            returnPresenter.cancelReturn(id!!)
        } else if (exchangePresenter != null) {
            exchangePresenter.cancelExchange(id!!)
        }
        // The dialog is dismissed in every case, even when no presenter was set.
        dialog.dismiss()
    }

}
