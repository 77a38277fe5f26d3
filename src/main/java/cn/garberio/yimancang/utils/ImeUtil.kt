/*
 * Focusability is switched on first so that requestFocus can succeed on views the layout left
 * unfocusable. Then the input method service is asked, implicitly, to show the keyboard for that
 * view.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens the soft keyboard for one view.
 */
object ImeUtil {

    /** Focuses view and opens the keyboard for it. */
    fun showSoftKeyboard(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
