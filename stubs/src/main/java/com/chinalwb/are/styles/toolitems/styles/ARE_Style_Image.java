/* Stand-in for AREditor (com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image): puts a picture at the cursor. */
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;

public class ARE_Style_Image {
    private final AREditText editText;

    /** imageView is the toolbar's picture button; its click is the caller's. */
    public ARE_Style_Image(AREditText editText, ImageView imageView) {
        this.editText = editText;
    }

    /**
     * The type argument is ignored and src is always loaded as a URL string, unlike the library,
     * which handles each image type its own way.
     */
    public void insertImage(Object src, AreImageSpan.ImageType type) {
        String url = String.valueOf(src);
        Editable text = editText.getEditableText();
        int at = Math.max(0, editText.getSelectionStart());
        AreImageSpan span = AreImageSpan.placeholder(editText.getContext(), url);
        text.insert(at, "\uFFFC\n");
        text.setSpan(span, at, at + 1, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setSelection(Math.min(text.length(), at + 2));
        AreImageSpan.load(editText, span);
    }
}
