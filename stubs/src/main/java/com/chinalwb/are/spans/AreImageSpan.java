/*
 * Stand-in for AREditor (com.chinalwb.are.spans.AreImageSpan): a picture in the rich text, kept as
 * <img src="url"> in its HTML. It shows a grey box until Glide has loaded the picture, scaled to the text's width.
 */
package com.chinalwb.are.spans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AreImageSpan extends ImageSpan {
    public enum ImageType {
        URL
    }

    public AreImageSpan(Drawable drawable, String url) {
        super(drawable, url);
    }

    /** A span that shows a grey box for now. */
    public static AreImageSpan placeholder(Context context, String url) {
        int side = (int) (120 * context.getResources().getDisplayMetrics().density);
        Drawable box = new ColorDrawable(0xFFE0E0E0);
        box.setBounds(0, 0, side, side);
        return new AreImageSpan(box, url);
    }

    /** Loads the span's picture and puts it in the span's place in the editor's text. */
    public static void load(final EditText editText, final AreImageSpan span) {
        Glide.with(editText.getContext()).asBitmap().load(span.getSource()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Editable text = editText.getEditableText();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                if (start < 0) {
                    return;
                }
                int maxWidth = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
                int width = maxWidth > 0 ? Math.min(maxWidth, bitmap.getWidth()) : bitmap.getWidth();
                int height = bitmap.getWidth() == 0 ? 0 : bitmap.getHeight() * width / bitmap.getWidth();
                Drawable picture = new BitmapDrawable(editText.getResources(), bitmap);
                picture.setBounds(0, 0, width, height);
                text.removeSpan(span);
                text.setSpan(new AreImageSpan(picture, span.getSource()), start, end, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
