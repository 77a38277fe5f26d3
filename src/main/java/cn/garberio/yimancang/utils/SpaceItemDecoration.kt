/*
 * Every item gets the same offsets, with none on top. A horizontalSpace of 10 gives 5 on each
 * side, so neighbours stand 10 apart and the outer edges 5; an odd 9 gives 4 and 4.
 */
package cn.garberio.yimancang.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list or grid: horizontalSpace is shared out between the left and right
 * sides of each item, verticalSpace goes under each item.
 */
class SpaceItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace / 2
        outRect.right = horizontalSpace / 2
        outRect.bottom = verticalSpace
    }
}
