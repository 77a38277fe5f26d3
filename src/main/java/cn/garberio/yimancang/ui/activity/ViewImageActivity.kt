/*
 * Builds a ViewPager over the image URLs from the intent, with one zoomable PhotoView per page and
 * a "current/total" counter kept in step with the pager.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.yimancang.R

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import kotlinx.android.synthetic.main.activity_view_image.*

/**
 * 查看大图: the pictures of "image_list", opened at "image_index"; a tap on a picture closes it.
 * It has no presenter.
 */
class ViewImageActivity : BaseActivity() {

    private var imageList: ArrayList<String> = arrayListOf()

    override fun getContentViewId(): Int = R.layout.activity_view_image

    override fun onActivityInject() {
    }

    override fun initViews() {
        // A missing extra leaves the list empty, so the pager has no pages and the counter reads
        // "1/0".
        imageList = intent.extras?.getStringArrayList("image_list") ?: arrayListOf()
        val index = intent.extras?.getInt("image_index", 0) ?: 0
        vp_image.adapter = object : PagerAdapter() {
            override fun getCount(): Int = imageList.size

            // instantiateItem returns the PhotoView itself as the page key, so identity is enough
            // to match a page to its view.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                // Glide requests are tied to this activity and end with it.
                Glide.with(this@ViewImageActivity).load(imageList[position]).into(photoView)
                photoView.setOnClickListener { finish() }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        vp_image.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Pages count from 0, so page 2 of 5 shows "3/5".
                tv_index.text = "${position + 1}/${imageList.size}"
            }
        })
        vp_image.currentItem = index
        // The counter is set by hand here because moving to index 0, which is already the current
        // page, fires no onPageSelected.
        tv_index.text = "${index + 1}/${imageList.size}"
    }

    override fun onClick(v: View?) {
    }
}
