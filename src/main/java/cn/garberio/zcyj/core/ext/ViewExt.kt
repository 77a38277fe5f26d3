/*
 * Adds two helpers: a lambda-based text-change listener for EditText, and a conversion from Int to
 * a "#"-prefixed hex string.
 */
package cn.garberio.zcyj.core.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Only onTextChanged is forwarded, and the two other callbacks do nothing. Each call registers a
 * new watcher, so calling it twice fires the lambda twice. The default lambda ignores its
 * arguments.
 */
inline fun EditText.addTextChangedListener(crossinline onTextChanged: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit = { t, b, s, c -> }) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged(text, start, before, count)
        }
    })
}

/**
 * Gives lowercase hex as unsigned 32 bits with no zero padding, so 255 becomes "#ff" and -1
 * becomes "#ffffffff".
 */
fun Int.toHex() = "#" + Integer.toHexString(this)
