/*
 * The setters only store settings and return the banner for chaining. start() builds the page
 * views once from them, installs an adapter that adds and removes those same views, and posts
 * turnPage. turnPage advances one page and posts itself again. It stops when auto play is off,
 * when there is one page or fewer, or when the banner is detached. After a detach nothing restarts
 * it until start() runs again.
 */
package cn.garberio.yimancang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.youth.banner.loader.ImageLoaderInterface

/**
 * A banner whose first page may be a fragment (a video) ahead of its pictures. Pages are made
 * when start() is called; with auto play on they turn every delay time.
 */
class MBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager(context)
    private val images = ArrayList<Any?>()
    private val pages = ArrayList<View>()
    private var imageLoader: ImageLoaderInterface<View>? = null
    private var fragmentManager: FragmentManager? = null
    private var fragment: Fragment? = null
    private var autoPlay = true
    private var delayTime = 2000L

    private val turnPage = object : Runnable {
        override fun run() {
            if (autoPlay && pages.size > 1) {
                // The index wraps: with three pages, page 2 moves on to page 0.
                viewPager.currentItem = (viewPager.currentItem + 1) % pages.size
                postDelayed(this, delayTime)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setSupportFragmentManager(manager: FragmentManager): MBanner {
        fragmentManager = manager
        return this
    }

    /** The fragment shown as the first page; it needs the fragment manager set before. */
    fun setFragment(fragment: Fragment): MBanner {
        this.fragment = fragment
        return this
    }

    fun setImages(list: List<*>?): MBanner {
        images.clear()
        if (list != null) images.addAll(list)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun setImageLoader(loader: ImageLoaderInterface<*>): MBanner {
        imageLoader = loader as ImageLoaderInterface<View>
        return this
    }

    fun isAutoPlay(autoPlay: Boolean): MBanner {
        this.autoPlay = autoPlay
        return this
    }

    fun start(): MBanner {
        // Cancelling the pending turn first keeps a repeated start() from running two timers at
        // once.
        removeCallbacks(turnPage)
        pages.clear()
        val first = fragment
        val manager = fragmentManager
        // The fragment page exists only when both the fragment and the manager were set; otherwise
        // the banner holds just the pictures.
        if (first != null && manager != null) {
            val container = FrameLayout(context)
            // A generated id lets the fragment transaction find the container in the view
            // hierarchy.
            container.id = View.generateViewId()
            pages.add(container)
            container.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The transaction waits until the container is attached. The isAdded check
                    // keeps a page that the pager removes and adds again from placing the fragment
                    // twice, and commitAllowingStateLoss does not throw after the state was saved.
                    if (!first.isAdded) {
                        manager.beginTransaction().replace(container.id, first).commitAllowingStateLoss()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
        val loader = imageLoader
        if (loader != null) {
            for (image in images) {
                // Each picture gets a view from the loader, filled at once; the loader must accept
                // the view it created, as the unchecked cast assumes.
                val page = loader.createImageView(context)
                loader.displayImage(context, image, page)
                pages.add(page)
            }
        }
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, any: Any): Boolean = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        if (autoPlay && pages.size > 1) {
            postDelayed(turnPage, delayTime)
        }
        return this
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }
}
