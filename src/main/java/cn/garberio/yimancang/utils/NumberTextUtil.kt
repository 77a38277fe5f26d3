/*
 * getBlankNumberText writes the blanked number and puts the cursor at its end. blankNumber first
 * drops existing spaces, so blanking twice gives the same text. No space comes after the last
 * digit, so "1381234" becomes "138 1234", and digits past the 11th follow on without more spaces.
 */
package cn.garberio.yimancang.utils

import android.widget.EditText

/**
 * Writes a phone number into an edit text in the 3-4-4 blocks the sign-in field shows:
 * "13812345678" becomes "138 1234 5678".
 */
class NumberTextUtil {

    fun getBlankNumberText(editText: EditText, number: String) {
        editText.setText(blankNumber(number))
        editText.setSelection(editText.text.length)
    }

    companion object {
        /** The digits of number with a space after the 3rd and the 7th digit. */
        fun blankNumber(number: String): String {
            val digits = number.replace(" ", "")
            val sb = StringBuilder()
            for (i in digits.indices) {
                if (i == 3 || i == 7) sb.append(' ')
                sb.append(digits[i])
            }
            return sb.toString()
        }
    }
}
