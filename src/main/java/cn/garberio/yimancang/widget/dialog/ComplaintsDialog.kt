/*
 * Shows a bottom-anchored action sheet with one action whose label and behavior depend on
 * isDelete. In delete mode it opens a CommonDeleteDialog for postId. Otherwise it starts
 * ComplaintsActivity with postId and nickName in a Bundle. Either way this sheet closes after the
 * tap, and a separate cancel button just closes it.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.activity.ComplaintsActivity
import cn.garberio.yimancang.utils.CommonUtil
import kotlinx.android.synthetic.main.dialog_complaints.*

class ComplaintsDialog(
    internal var context: Context,
    var nickName: String,
    var postId: Long,
    var isDelete:Boolean = false
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_complaints)
        window?.let {
            val lp = it.attributes!!
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.attributes = lp
        }
        // The label is set after setContentView, because the synthetic tv_complaints lookup needs
        // the inflated layout.
        if (isDelete)
            tv_complaints.text = "删除"
        else
            tv_complaints.text = "投诉"
        tv_complaints.setOnClickListener {
            // CommonDeleteDialog is created with this dialog's context, so it remains usable after
            // this sheet is dismissed below.
            if (isDelete){
                CommonDeleteDialog(context,postId).show()
            }else{
                val bundle = Bundle()
                bundle.putLong("postId",postId)
                bundle.putString("nickName",nickName)
                // The context is cast to Activity, so a non-Activity context here throws
                // ClassCastException; the Bundle keys "postId" and "nickName" must match what
                // ComplaintsActivity reads.
                CommonUtil.startActivity(context as Activity, tv_complaints, ComplaintsActivity::class.java, bundle)
            }
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

}
