/*
 * Caps a reject reason and shows its count: onTextChanged, which runs first, stores the new text,
 * then afterTextChanged writes length minus num over 200 and trims input past mMaxNum.
 */
package cn.garberio.zcyj.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.internal.Ref

class RejectReasonTextWatcher(
    private val num: Int,
    private val tvWordsCount: TextView,
    private val selectionStart: Ref.IntRef,
    private val etRejectReason: EditText,
    private val selectionEnd: Ref.IntRef,
    private val wordNum: Ref.ObjectRef<CharSequence?>,
    private val mMaxNum: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {  //editText内容改变完的时候才回调
        val content = s.length - num
        tvWordsCount.text =
            "$content/200"
        selectionStart.element = etRejectReason.selectionStart
        selectionEnd.element = etRejectReason.selectionEnd
        // When the stored text passes mMaxNum, the span from one before the cursor to the
        // selection end is removed: typing a 201st character at the end with mMaxNum 200 gives
        // delete(200, 201).
        if ((wordNum.element
                ?: throw UninitializedPropertyAccessException("lateinit property wordNum has not been initialized")).length > mMaxNum) {
            //删除多余输入的字（不会显示出来）
            s.delete(selectionStart.element - 1, selectionEnd.element)
            // The cursor is read before setText and restored after it.
            val cursor = etRejectReason.selectionEnd
            etRejectReason.setText(s)
            etRejectReason.setSelection(cursor) //设置光标位置
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) { //在编辑框的内容改变前回调
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        wordNum.element = s
    }

}
