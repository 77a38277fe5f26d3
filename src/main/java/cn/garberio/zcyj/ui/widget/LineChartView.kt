/*
 * onDraw lays out a plot rectangle inside the padding. It leaves room at the right for value
 * labels and at the bottom for one text line. It then draws grid lines and labels at scaleParts +
 * 1 levels, and finally the three axis lines. Each axis is read only in part: the right axis gives
 * the scale and label side, the horizontal axis only whether to draw grids, and the left axis only
 * its maxValue for the label width.
 */
package cn.garberio.zcyj.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The settlement chart's frame: a left and a right value axis and a horizontal axis, with grid
 * lines across from the horizontal axis when it asks for them and the value scale of the right
 * axis (minValue to maxValue, from 0 when isStartZero) written beside it.
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    /**
     * One axis. axisDirection is the side of the line its ticks and labels are on: LEFT, BOTTOM,
     * RIGHT or TOP.
     */
    class Axis(var axisDirection: Int) {
        var isStartZero = false
        var maxValue = 0.0
        var minValue = 0.0
        var isDrawGrid = false

        companion object {
            const val LEFT = 1
            const val BOTTOM = 2
            const val RIGHT = 3
            const val TOP = 4
        }
    }

    val leftVerticalAxis = Axis(Axis.LEFT)
    val horizontalAxis = Axis(Axis.BOTTOM)
    val rightVerticalAxis = Axis(Axis.RIGHT)

    /** Parts the value scale is cut into: scaleParts + 1 labels and grid lines. */
    private val scaleParts = 5

    private val density = resources.displayMetrics.density
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = density / 2
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 10 * density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Label room is measured from the larger maxValue, so the widest label fits beside the
        // plot.
        val labelWidth = labelPaint.measureText(String.format("%.0f", maxOf(rightVerticalAxis.maxValue, leftVerticalAxis.maxValue)))
        val padding = 8 * density
        val left = paddingLeft + padding
        val right = width - paddingRight - padding - labelWidth
        val top = paddingTop + padding
        val bottom = height - paddingBottom - padding - labelPaint.textSize
        // A view too small for the label room and padding draws nothing.
        if (right <= left || bottom <= top) {
            return
        }
        val min = if (rightVerticalAxis.isStartZero) 0.0 else rightVerticalAxis.minValue
        val max = rightVerticalAxis.maxValue
        for (i in 0..scaleParts) {
            // y runs from the bottom up; with 5 parts and a 100-pixel tall plot, i = 2 lands 40
            // pixels above bottom.
            val y = bottom - (bottom - top) * i / scaleParts
            // i = 0 is skipped because the horizontal axis line is drawn there.
            if (horizontalAxis.isDrawGrid && i > 0) {
                canvas.drawLine(left, y, right, y, gridPaint)
            }
            // No labels when the scale is empty or inverted, e.g. maxValue 0 with isStartZero.
            if (max > min) {
                val value = min + (max - min) * i / scaleParts
                // A right axis set to LEFT puts its labels inside the plot, left of the right
                // line.
                val labelX = if (rightVerticalAxis.axisDirection == Axis.LEFT) right - labelWidth - padding else right + padding / 2
                // Moving the baseline down by a third of the text size roughly centres the digits
                // on the grid line.
                canvas.drawText(String.format("%.0f", value), labelX, y + labelPaint.textSize / 3, labelPaint)
            }
        }
        canvas.drawLine(left, top, left, bottom, axisPaint)
        canvas.drawLine(right, top, right, bottom, axisPaint)
        canvas.drawLine(left, bottom, right, bottom, axisPaint)
    }
}
