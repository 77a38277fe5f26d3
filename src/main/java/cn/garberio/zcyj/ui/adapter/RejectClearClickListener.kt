/*
 * Empties the reject reason field and resets the counter to zero, in the same count/200 form the
 * reason watcher writes.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView

class RejectClearClickListener(private val etRejectReason: EditText, private val tvWordsCount: TextView) :View.OnClickListener {
    override fun onClick(v: View) {
        etRejectReason.setText(null)
        tvWordsCount.text = "0/200"
    }
}
