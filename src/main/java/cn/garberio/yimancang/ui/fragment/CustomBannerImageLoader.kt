/*
 * A banner library image loader that draws each banner item through Glide.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/**
 * Loads the image urls of the two new-user banners (iv_new_user_left / iv_new_user_right) of the home page.
 */
class CustomBannerImageLoader : ImageLoader() {
    /**
     * FIT_XY stretches the picture to fill the slot; a null path starts no load and leaves
     * whatever the view already shows.
     */
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        if (null != path) {
            Glide.with(context).load(path).into(imageView)
        }
    }
}
