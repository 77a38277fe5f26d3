/*
 * Shows a centred dialog with a coupon code line and a QR code image, and an icon that closes it.
 * The code text and the QR payload are both fixed strings, so every instance displays the same
 * content.
 */
package cn.garberio.yimancang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.garberio.yimancang.R
import cn.garberio.zcyj.ui.utils.ZXingUtils

class SinceLiftDialog(internal var context: Context) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_since_lift)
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

        findViewById<TextView>(R.id.tv_code).text = "券码：55548466"
        // createQRImage returns a nullable 600x600 bitmap. When it is null, setImageBitmap(null)
        // leaves the ImageView without an image.
        val QRCodeImage: Bitmap? = ZXingUtils.createQRImage("yimangcang://qr?type=1&orderId=11", 600, 600)

        findViewById<ImageView>(R.id.iv_code_icon).setImageBitmap(QRCodeImage)
    }
}
