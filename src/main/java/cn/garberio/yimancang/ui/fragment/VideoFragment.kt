/*
 * Plays a video in a VideoView. newInstance stores the url list, initViews loads its first entry
 * and wires taps, and onPause stops playback when the fragment leaves the foreground. No presenter
 * is attached; onFragmentInject only runs component injection.
 */
package cn.garberio.yimancang.ui.fragment

import android.net.Uri
import android.widget.VideoView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

/**
 * The video page in front of a detail banner's pictures: plays the first url of videoList. The
 * list is held, not copied, because some screens fill it after creating the fragment.
 */
class VideoFragment : BaseFragment() {

    var videoList: List<String> = listOf()

    override fun getContentViewId(): Int = R.layout.fragment_video

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        val videoView = requireView().findViewById<VideoView>(R.id.video_view)
        // With an empty list no source is set, and taps then have nothing to play.
        if (videoList.isNotEmpty()) {
            videoView.setVideoURI(Uri.parse(videoList[0]))
        }
        // A tap starts or pauses the video.
        videoView.setOnClickListener {
            if (videoView.isPlaying) videoView.pause() else videoView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe calls skip the pause when the view is already gone.
        view?.findViewById<VideoView>(R.id.video_view)?.pause()
    }

    companion object {
        fun newInstance(videoList: List<String>): VideoFragment {
            val fragment = VideoFragment()
            fragment.videoList = videoList
            return fragment
        }
    }
}
