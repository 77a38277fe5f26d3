/*
 * Shows a centered yes/no dialog whose confirm button runs the caller-supplied dialogClick and
 * then closes. Cancel only closes it.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cn.garberio.yimancang.R

class CommonLogOutDialog(
   internal var context: Context,
   var dialogClick: () -> Unit
) : Dialog(context, R.style.DialogStyle) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_logout)
        window?.let {
            val lp = it.attributes!!
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            it.attributes = lp
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_determine).setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            dialogClick()
            dismiss()
        }
    }

}
