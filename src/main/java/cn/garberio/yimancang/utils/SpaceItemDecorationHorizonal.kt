/*
 * Integer division sets the top and bottom gaps, so a space of 20 with a count of 4 gives 5 each,
 * and count must not be zero or the division throws.
 */
package cn.garberio.yimancang.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cards of a sideways list: space to the right of every card, and a quarter
 * of it ("count" parts of space) above and below.
 */
class SpaceItemDecorationHorizonal(private val space: Int, private val count: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
        outRect.top = space / count
        outRect.bottom = space / count
    }
}
