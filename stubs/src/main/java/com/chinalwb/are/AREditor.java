/*
 * Stand-in for AREditor (com.chinalwb.are.AREditor): a rich text editor box around an AREditText that reads and
 * writes HTML. It has no formatting toolbar, so the toolbar settings change nothing.
 */
package com.chinalwb.are;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AREditor extends LinearLayout {
    public enum ExpandMode {
        FULL, MIN
    }

    public enum ToolbarAlignment {
        TOP, BOTTOM
    }

    private final AREditText editText;

    public AREditor(Context context) {
        this(context, null);
    }

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new AREditText(context);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** FULL: the text fills the editor; MIN: it takes what it needs. */
    public void setExpandMode(ExpandMode mode) {
        LayoutParams lp = (LayoutParams) editText.getLayoutParams();
        lp.height = mode == ExpandMode.FULL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        editText.setLayoutParams(lp);
    }

    public void setHideToolbar(boolean hide) {
    }

    public void setToolbarAlignment(ToolbarAlignment alignment) {
    }

    public void fromHtml(String html) {
        editText.fromHtml(html);
    }

    public String getHtml() {
        return editText.getHtml();
    }
}
