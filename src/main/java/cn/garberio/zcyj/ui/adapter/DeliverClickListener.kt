/*
 * Validates a shipping dialog and submits it: a toast names the first missing input, otherwise the
 * shipment goes to the adapter's second presenter, then the keyboard is hidden and the dialog
 * closes.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.ui.utils.CommonUtil

class DeliverClickListener(
    private val holder: RefundAdapter.RecyclerViewHolder,
    private val spinner: Spinner,
    private val etExpressNo: EditText,
    private val id: String,
    private val itemCodes: List<Any?>,
    private val dialog: Dialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (spinner.selectedItem == "请选择快递公司") {
            ToastUtil.showShort("请选择快递公司")
        } else if (etExpressNo.text.isEmpty()) {
            ToastUtil.showShort("请输入物流单号")
        } else {
            // itemCodes is read at the spinner's selected index, so it must line up entry for
            // entry with the spinner and hold a String there; mPresenter2 must also be set.
            holder.adapter.mPresenter2!!.deliver(
                id,
                spinner.selectedItem.toString(),
                itemCodes[spinner.selectedItemPosition] as String,
                etExpressNo.text.toString().trim()
            )
            CommonUtil.closeKeyboardDialog(dialog.context, etExpressNo)
            dialog.dismiss()
        }
    }

}
