/*
 * Each banner page gets its scale type set before loading, and a null path starts no Glide
 * request, so the view keeps whatever it already showed.
 */
package cn.garberio.yimancang.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/**
 * The banners' image loader: each page shows its URL through Glide, cropped to fill the page.
 */
object GlideUrlImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (path != null) {
            Glide.with(context).load(path).into(imageView)
        }
    }
}
