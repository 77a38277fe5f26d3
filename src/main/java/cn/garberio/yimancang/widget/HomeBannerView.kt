/*
 * Draws a grey filled shape whose upper edge is a downward quadratic curve, so an arc is cut out
 * of the view's bottom. The paint is reused across draws and set up again in every onDraw.
 */
package cn.garberio.yimancang.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import cn.garberio.yimancang.R

class HomeBannerView: View {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    val paint = Paint()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        //定义控制点
        val CON_Y = (height + 35).toFloat() //定义曲线控制点的Y坐标
        // With the control point at height+35 and both ends at height-35, the curve's midpoint
        // reaches y = ((h-35)+2(h+35)+(h-35))/4 = h; for h=200 and w=400 it runs from (0,165)
        // through (200,200) to (400,165).
        val CON_X = (width / 2).toFloat() //定义曲线控制点的X坐标

        val point = PointF()
        point.x = CON_X
        point.y = CON_Y

        //定义绘制二阶贝塞尔曲线的路径
        val path = Path()

        //初始化画笔
        paint.style = Paint.Style.FILL
        paint.color = resources.getColor(R.color.grey_100)
        paint.strokeWidth = 1f
        paint.isAntiAlias = true //抗锯齿

        //设置曲线的起点
        path.moveTo(0f, (height - 35).toFloat())

        //调用贝塞尔曲线函数
        path.quadTo(point.x, point.y, width.toFloat(), (height - 35).toFloat())

        //添加顶点
        path.lineTo(width.toFloat() + 10, height.toFloat() + 10)
        path.lineTo(0f, height.toFloat() + 10)

        //封闭图形
        path.close()
        //绘制路径
        canvas.drawPath(path, paint)

    }
}
