/*
 * getItemOffsets makes a gap under each row that qualifies, and onDraw paints the band into that
 * same gap, so both use hasDivider to agree on which rows get one. The band runs between the
 * list's left and right padding, from the row's bottom edge down by dividerHeight.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A band of dividerHeight pixels in the given colour between the rows of a vertical list; with
 * drawLast the last row gets one under it too.
 */
class ItemDivider(
    context: Context?,
    private val dividerHeight: Int,
    color: Int = Color.TRANSPARENT,
    private val drawLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 pass, and position 4 passes only with drawLast; a row
        // being removed has position -1 and passes while the list has items.
        return drawLast || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
