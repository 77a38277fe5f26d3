/*
 * After every edit the whole text is blanked again with NumberTextUtil.blankNumber and written
 * back only if it differs, which ends the loop once the text is in blocks. Deleting just a space
 * yields the same blanked text, so the field puts the space back; any rewrite moves the cursor to
 * the end.
 */
package cn.garberio.yimancang.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a phone number field in 3-4-4 blocks while it is typed; the cursor stays at the end.
 */
class PhoneNumberTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val blank = NumberTextUtil.blankNumber(text)
        if (blank != text) {
            // Removed while writing, so the rewrite does not come back here.
            editText.removeTextChangedListener(this)
            editText.setText(blank)
            editText.setSelection(blank.length)
            editText.addTextChangedListener(this)
        }
    }
}
