/*
 * Clears the reject-reason input and resets its word counter to zero of 200 when clicked.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

internal class ClearRejectClickListener(private val etRejectReason: EditText, private val tvWordsCount: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        //清空文本
        etRejectReason.text = null
        tvWordsCount.text = "0/200"
    }
}
