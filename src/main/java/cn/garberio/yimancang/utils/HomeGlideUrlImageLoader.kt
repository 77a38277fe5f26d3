/*
 * The crop is set on every call, and a null path skips the Glide request and leaves the view as it
 * was.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/**
 * Loads the image urls of the home page's top banner.
 */
object HomeGlideUrlImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (null != path) {
            Glide.with(context).load(path).into(imageView)
        }
    }
}
