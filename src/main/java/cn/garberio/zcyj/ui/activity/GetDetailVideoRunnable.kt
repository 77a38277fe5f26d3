/*
 * Shows the activity's current videoUrl in the video slot: Glide loads that URL into the video
 * image view with the given options, then the video delete button becomes visible.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.widget.ImageView

import cn.garberio.zcyj.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal class GetDetailVideoRunnable(private val options: RequestOptions, private val activity: ReleaseGoodsActivity) :Runnable {
    override fun run() {
        activity.videoUrl =  activity.videoUrl
        Glide.with(activity).load(activity.videoUrl).apply(options).into(activity.findViewById<ImageView>(R.id.iv_good_video))
        val imageView = activity.findViewById<ImageView>(R.id.iv_video_delete)
        imageView.visibility = View.VISIBLE
    }
}
