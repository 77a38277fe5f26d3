/*
 * Gives a rounded-rectangle outline matching the view's current width and height, with a corner
 * radius of dp2px of 8.
 */
package cn.garberio.yimancang.ui.fragment

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import cn.garberio.appcore.extention.dp2px

/**
 * Rounds the corners of the home top banner, which clips itself to this outline.
 */
class HomeBannerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dp2px(view.context, 8f).toFloat())
    }
}
