/*
 * Click handler that first dismisses its dialog and then passes the context, bitmap and API object
 * to ShowDialogIntegration.shareBitmapWX with the flag set to false.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.tencent.mm.opensdk.openapi.IWXAPI

class BitmapWxShareFalseClickListener(val dialog: Dialog, val context: Context, val bitmap: Bitmap, val api: IWXAPI): View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog?.dismiss()
        ShowDialogIntegration.shareBitmapWX(context, false, bitmap, api)
    }
}
