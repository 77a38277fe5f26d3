/*
 * Click listener that closes the Dialog given at construction; each click calls dismiss on that
 * same Dialog instance.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Dialog
import android.view.View

/** 点击后关闭传入的Dialog  */
internal class DeliverDialogDismissListener
/** 构造器, 需要传入一个Dialog, 点击后该dialog会dismiss掉  */
constructor(
        /** 界面上显示的Dialog, 在监听器触发后会dismiss掉  */
        private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
