/* Stand-in for AREditor (com.chinalwb.are.AREditText): an EditText whose rich text (with pictures) reads and writes HTML. */
package com.chinalwb.are;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import com.chinalwb.are.spans.AreImageSpan;

public class AREditText extends EditText {
    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
    }

    public String getHtml() {
        return Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void fromHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html,
                Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable box = new ColorDrawable(0);
                        box.setBounds(0, 0, 1, 1);
                        return box;
                    }
                }, null));
        for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
            int start = text.getSpanStart(image);
            int end = text.getSpanEnd(image);
            text.removeSpan(image);
            text.setSpan(AreImageSpan.placeholder(getContext(), image.getSource()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        Editable editable = getEditableText();
        for (AreImageSpan span : editable.getSpans(0, editable.length(), AreImageSpan.class)) {
            AreImageSpan.load(this, span);
        }
    }
}
