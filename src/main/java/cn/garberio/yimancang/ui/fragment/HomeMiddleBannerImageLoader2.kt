/*
 * A separate loader class with the same drawing logic as HomeMiddleBannerImageLoader.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/**
 * Loads the image urls of the second middle banner (bn_row6) of the home page.
 */
class HomeMiddleBannerImageLoader2 : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Glide.with(context) ties the load to that context's lifecycle; a null path skips loading
        // altogether.
        if (null != path) {
            Glide.with(context).load(path).into(imageView)
        }
    }
}
