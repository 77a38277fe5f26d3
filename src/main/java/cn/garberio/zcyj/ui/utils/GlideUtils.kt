/*
 * One call loads a chat picture. loadChatImage builds options with the failed-image art as both
 * placeholder and error, then has Glide load url into imageView.
 */
package cn.garberio.zcyj.ui.utils

import android.content.Context
import android.widget.ImageView

import cn.garberio.zcyj.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Chat pictures: a url or a local path, with the failed-image art while loading or on error. */
object GlideUtils {

    /**
     * JvmStatic so Java callers can write GlideUtils.loadChatImage without INSTANCE.
     */
    @JvmStatic
    fun loadChatImage(context: Context, url: String?, imageView: ImageView) {
        val options = RequestOptions()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
        Glide.with(context).load(url).apply(options).into(imageView)
    }
}
