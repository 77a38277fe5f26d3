/*
 * Fills the release-goods screen's cover slot from a product detail: stores the cover URL on the
 * activity, has Glide load it into the cover image with the given options, then shows the cover
 * delete button.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.widget.ImageView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ProductDetailData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal class GetDetailCoverRunnable(
        private val detail: ProductDetailData,
        private val options: RequestOptions, private val activity: ReleaseGoodsActivity)
    :Runnable {

    override fun run() {
        // A null cover is stored as an empty string, and the delete button is still shown.
        activity.coverUrl = detail.cover?:""
        Glide.with(activity).load(activity.coverUrl).apply(options)
                .into(activity.findViewById<ImageView>(R.id.iv_good_cover))
        val imageView = activity.findViewById<ImageView>(R.id.iv_cover_delete)
        imageView.visibility = View.VISIBLE
    }
}
