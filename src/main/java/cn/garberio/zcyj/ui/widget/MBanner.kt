/*
 * setBannerPosition moves the banner's viewPager straight to a page, with smoothScroll false so
 * there is no slide through the pages between.
 */
package cn.garberio.zcyj.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.youth.banner.Banner

/**
 * A banner that can open on any of its pictures, e.g. the one tapped in a review's picture row.
 */
class MBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        Banner(context, attrs, defStyle) {

    /** Shows page position; call after start(), once the pages exist. */
    fun setBannerPosition(position: Int) {
        viewPager.setCurrentItem(position, false)
    }
}
