/*
 * Shows a centered yes/no dialog with caller-supplied message text. Tapping either button runs the
 * matching callback and then dismisses. A null cancel or confirm label falls back to built-in
 * default text.
 */
package cn.garberio.zcyj.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import cn.garberio.zcyj.R

class Common2Dialog(
    internal var context: Context,
    var content: String,
    var confirmClick: () -> Unit,
    var cancelClick: () -> Unit,
    var cancel: String? = null,
    var confirm: String? = null
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        setCanceledOnTouchOutside(true)
        // Stretches the dialog to full screen width with height fitted to content; reassigning
        // attributes makes the changed width and height take effect.
        if (window != null) {
            window!!.let {
                val lp = it.attributes!!
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                it.attributes = lp
            }
        }
        findViewById<TextView>(R.id.tv_content).text = content
        // Only null triggers the default label; an empty string is shown as given, leaving the
        // button blank.
        findViewById<TextView>(R.id.tv_cancel).text = cancel ?: "取消"
        findViewById<TextView>(R.id.tv_confirm).text = confirm ?: "确定"

        // The callback runs before dismiss. Tapping outside closes the dialog without calling
        // cancelClick, because only these button listeners invoke the callbacks.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            cancelClick()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmClick()
            dismiss()
        }
    }

}
