/*
 * Dialog click listener singleton that closes the tip dialog through AlertHelper, whichever button
 * was pressed.
 */
package cn.garberio.yimancang.ui.activity

import android.content.DialogInterface

import cn.garberio.appcore.util.alert.AlertHelper

object DismissTipListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        AlertHelper.dismissTipDialog()
    }
}
