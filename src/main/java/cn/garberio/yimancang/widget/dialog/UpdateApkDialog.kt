/*
 * Announces a new app version with its name and release notes, and lets the user start a download
 * through UpdateProgressDialog. The forced flag decides which set of controls is visible. Back-key
 * and outside-tap cancellation are disabled, so the only dismiss() call shown is the one on
 * iv_next_remind.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.garberio.yimancang.R

class UpdateApkDialog(internal var context: Context,var newVersionName:String,var contentMsg:String,var url:String,
    var forced:Boolean) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_apk)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (window!=null) {
            val attr = window.attributes
            // Unlike the other dialogs, the width wraps the content instead of filling the screen.
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.attributes = attr
        }
        // A version name of 2.1.0 is shown as V2.1.0.
        findViewById<TextView>(R.id.tv_version_name).setText("V"+newVersionName)
        findViewById<TextView>(R.id.tv_description).setText(contentMsg)
        // Exactly one of btn_update and ll_update is visible at a time, and forced chooses which
        // one.
        if (forced) {
            findViewById<ImageView>(R.id.btn_update).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_update).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.btn_update).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_update).visibility = View.VISIBLE
        }



        // Both update controls open a new UpdateProgressDialog for url without dismissing this
        // dialog, so this dialog stays underneath. Every tap creates another progress dialog
        // instance.
        findViewById<ImageView>(R.id.btn_update).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var updateProgressDialog = UpdateProgressDialog(context, url)
                updateProgressDialog.show()
            }
        })
        findViewById<ImageView>(R.id.iv_update2).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var updateProgressDialog = UpdateProgressDialog(context, url)
                updateProgressDialog.show()
            }
        })

        findViewById<ImageView>(R.id.iv_next_remind).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Cancelling is disabled, so this listener is the only exit shown that does not
                // start an update.
                dismiss()
            }
        })
    }
}
