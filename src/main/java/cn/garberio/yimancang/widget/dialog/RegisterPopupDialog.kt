/*
 * Displays a centred promotional popup with a price, a message and a button that opens
 * CouponCenterActivity. Both back-key and outside-tap cancellation are disabled. The popup
 * therefore closes only through the close icon or the button, each of which calls dismiss().
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.activity.CouponCenterActivity
import cn.garberio.yimancang.utils.CommonUtil

class RegisterPopupDialog(internal var context: Context,var price:Double,var content:String) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_register_popup)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (window!=null) {
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.attributes = attr
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // Double.toString keeps the fractional part, so a price of 10 appears as 10.0.
        findViewById<TextView>(R.id.tv_price).text = price.toString()

        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The context must be an Activity, or this cast throws ClassCastException. The
                // tapped view is passed on to CommonUtil.startActivity together with the target
                // class.
                CommonUtil.startActivity(context as Activity,v, CouponCenterActivity::class.java)
                dismiss()
            }
        })
    }

}
