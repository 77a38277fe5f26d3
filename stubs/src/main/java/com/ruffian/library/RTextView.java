/* Stand-in for RTextView (com.ruffian.library.RTextView): a TextView with a rounded border in a settable colour. */
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private final GradientDrawable border = new GradientDrawable();

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The corner radius is fixed at 4dp and XML attributes are ignored, unlike RTextView,
        // which reads corners and borders from them.
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
    }

    public RTextView setBorderColorNormal(int color) {
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        setBackground(border);
        return this;
    }
}
