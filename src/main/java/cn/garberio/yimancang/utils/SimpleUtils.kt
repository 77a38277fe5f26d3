/*
 * A view not yet in a layout has no size, so call layoutView first, for example with exact specs,
 * and then getCacheBitmapFromView.
 */
package cn.garberio.yimancang.utils

import android.graphics.Bitmap
import android.view.View

/**
 * Draws a view into a picture of itself.
 */
object SimpleUtils {

    /**
     * Measures and lays the view out with the given measure specs, at the top left.
     */
    fun layoutView(view: View, widthSpec: Int, heightSpec: Int) {
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * A copy of the view's drawing cache, or null when the view could not be drawn (no size).
     */
    fun getCacheBitmapFromView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        // The cache is copied because switching it off afterwards discards the cache bitmap.
        val bitmap = view.drawingCache?.let { Bitmap.createBitmap(it) }
        view.isDrawingCacheEnabled = false
        return bitmap
    }
}
