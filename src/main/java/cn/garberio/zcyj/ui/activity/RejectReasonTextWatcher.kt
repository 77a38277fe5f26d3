/*
 * Counts characters in the reject-reason field and trims input past mMaxNum. onTextChanged stores
 * the current text in the shared wordNum holder. afterTextChanged then updates the counter, copies
 * the selection into the shared refs, and deletes from one before the selection start to the
 * selection end when the stored text is too long.
 */
package cn.garberio.zcyj.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.internal.Ref

/**
 * 拒绝退款原因输入监听事件
 * @param num 总字数
 * @param tvWordsCount 显示输入字符的数量
 * @param selectionStart 文本开始输入的位置
 * @param etRejectReason 拒绝退款原因输入控件
 * @param selectionEnd 文本结束输入的位置
 * @param wordNum 需要统计的字符
 * @param mMaxNum 最大输入字符数量
 */
class RejectReasonTextWatcher(
    private val num: Int,
    private val tvWordsCount: TextView,
    private val selectionStart: Ref.IntRef,
    private val etRejectReason: EditText,
    private val selectionEnd: Ref.IntRef,
    private val wordNum: Ref.ObjectRef<CharSequence?>,
    private val mMaxNum: Int
) :
    TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        // 获取文本的总字数
        val i = p0!!.length - num
        // For example, 205 characters with num 0 show "205/200". The denominator stays 200
        // whatever mMaxNum is.
        tvWordsCount.text = "$i/200"
        // 获取用户在EditText中输入/撤销/恢复字符串的开始和结束位置
        selectionStart.element = etRejectReason.selectionStart
        selectionEnd.element = etRejectReason.selectionEnd
        // Android calls onTextChanged before afterTextChanged, so wordNum is normally filled by
        // the time this line runs.
        val words = wordNum.element
            ?: throw UninitializedPropertyAccessException("lateinit property wordNum has not been initialized")
        // 当字符串的长度大于指定的长度mMaxNum，进行删除操作
        if (words.length > mMaxNum) {
            // 删除多余的字符
            p0.delete(selectionStart.element - 1, selectionEnd.element)
            // The cursor is read after the delete and restored after the text is reassigned. For
            // example, typing a 201st character at the end with mMaxNum 200 removes it and leaves
            // the cursor at 200.
            val cursor = etRejectReason.selectionEnd
            etRejectReason.text = p0
            etRejectReason.setSelection(cursor)
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        wordNum.element = p0!!
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
