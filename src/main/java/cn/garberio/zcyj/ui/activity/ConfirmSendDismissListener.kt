/*
 * Click listener that dismisses the Dialog passed to its constructor whenever the clicked view is
 * tapped.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Dialog
import android.view.View

/** 点击后关闭传入的Dialog  */
internal class ConfirmSendDismissListener
/** 构造器, 需要传入一个Dialog, 点击后该dialog会dismiss掉  */
constructor(
        private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
