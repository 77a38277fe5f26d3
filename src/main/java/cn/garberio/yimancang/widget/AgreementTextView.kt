/*
 * The text from the layout is captured once as agreementText, and show() rebuilds the whole label
 * from it and isChecked on every toggle, recreating the link spans. Link taps are handled by
 * LinkMovementMethod, after which the view's own click listener also fires, so titleTapped lets a
 * tap on a title skip the toggle.
 */
package cn.garberio.yimancang.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * The consent line under a form: a check box mark followed by its text, in which every
 * 《...》 title is a link. A tap on a title reports that title, a tap elsewhere turns the mark on or
 * off and reports an empty title; the listener always gets the mark's state. It starts checked.
 */
class AgreementTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isChecked = true
        private set
    /**
     * Read after the superclass has set the layout's text; text set from outside later is never
     * read again and is replaced on the next toggle.
     */
    private val agreementText: String = text.toString()
    private var listener: ((View, String, Boolean) -> Unit)? = null
    private var titleTapped = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        setOnClickListener {
            // A tap on a title also reaches here afterwards; it only counts once.
            if (titleTapped) {
                titleTapped = false
            } else {
                isChecked = !isChecked
                show()
                listener?.invoke(this, "", isChecked)
            }
        }
        show()
    }

    fun setAgreementClickListener(listener: (View, String, Boolean) -> Unit) {
        this.listener = listener
    }

    private fun show() {
        val mark = if (isChecked) "☑ " else "☐ "
        val spannable = SpannableString(mark + agreementText)
        // Titles are found in pairs. In 同意《用户协议》和《隐私政策》 the first 《 is at 2 and its 》 at 7, so
        // 《用户协议》, brackets included, is spanned from 4 to 10 after the two-character mark. The
        // next search starts at 7 and finds 9. A 《 with no closing 》 ends the search.
        var start = agreementText.indexOf('《')
        while (start >= 0) {
            val end = agreementText.indexOf('》', start)
            if (end < 0) break
            val title = agreementText.substring(start, end + 1)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    titleTapped = true
                    listener?.invoke(this@AgreementTextView, title, isChecked)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            }, mark.length + start, mark.length + end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = agreementText.indexOf('《', end)
        }
        text = spannable
    }
}
