/*
 * The banner hands each page's path and ImageView to displayImage, which passes path to Glide
 * untouched, whatever its type.
 */
package cn.garberio.zcyj.ui.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** A banner page shows its picture (a url) through Glide. */
object GlideUrlImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
