/*
 * Shows one banner image in a fragment whose URL travels in its arguments bundle.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle
import android.widget.ImageView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

import com.bumptech.glide.Glide

/**
 * One banner picture, given as "imgUrl".
 */
class BannerFragment : BaseFragment() {

    override fun getContentViewId(): Int = R.layout.fragment_banner

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        // Reading from arguments rather than a field lets the URL survive the fragment being
        // recreated by its manager.
        val imgUrl = arguments?.getString("imgUrl")
        // A null or empty URL leaves the image view as it is.
        if (!imgUrl.isNullOrEmpty()) {
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(imgUrl).into(requireView().findViewById<ImageView>(R.id.iv_banner))
        }
    }

    companion object {
        fun newInstance(imgUrl: String): BannerFragment {
            val fragment = BannerFragment()
            val bundle = Bundle()
            bundle.putString("imgUrl", imgUrl)
            fragment.arguments = bundle
            return fragment
        }
    }
}
