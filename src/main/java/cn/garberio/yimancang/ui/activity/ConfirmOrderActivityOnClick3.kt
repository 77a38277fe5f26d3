/*
 * Stateless dialog button listener that dismisses AlertHelper's tip dialog, whichever button was
 * pressed.
 */
package cn.garberio.yimancang.ui.activity

import android.content.DialogInterface

import cn.garberio.appcore.util.alert.AlertHelper

internal object ConfirmOrderActivityOnClick3 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        AlertHelper.dismissTipDialog()
    }
}
