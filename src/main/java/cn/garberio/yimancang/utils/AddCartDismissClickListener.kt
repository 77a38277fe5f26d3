/*
 * Closes the add-to-cart dialog when the attached view is clicked.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View

internal class AddCartDismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
