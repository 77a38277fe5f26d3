/*
 * Shows a post feed with a banner, a flipping notice strip and shortcut buttons, filled by
 * PostPresenter through PostMvpView callbacks. initViews calls mPresenter, so onFragmentInject
 * must have injected and attached it first. initViews then wires the list and fires the first
 * banner, post and notice queries. The shared `page` counter ties requests to responses: refresh
 * resets it, load-more advances it, and initPostList reads it to replace or append. All post
 * results land in `list`, which the adapter holds by reference.
 */
package cn.garberio.yimancang.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.HomeBannerData
import cn.garberio.yimancang.pojo.NoticeData
import cn.garberio.yimancang.pojo.PostItemVo
import cn.garberio.yimancang.ui.activity.ApplySupplyChainActivity
import cn.garberio.yimancang.ui.activity.BillboardActivity
import cn.garberio.yimancang.ui.activity.DirectionsUseActivity
import cn.garberio.yimancang.ui.activity.MutualHelpActivity
import cn.garberio.yimancang.ui.activity.NoticeListActivity
import cn.garberio.yimancang.ui.activity.PostReleaseActivity
import cn.garberio.yimancang.ui.activity.SiteMapActivity
import cn.garberio.yimancang.ui.adapter.PostItemAdapter
import cn.garberio.yimancang.ui.mvpview.PostMvpView
import cn.garberio.yimancang.ui.presenter.PostPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.ItemDivider
import cn.garberio.yimancang.utils.RouterUtil

import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.fragment_post.*

import javax.inject.Inject

class PostFragment : BaseFragment(),PostMvpView {




    @Inject
    lateinit var mPresenter: PostPresenter

    lateinit var adapter: PostItemAdapter

    /**
     * Zero-based index of the last requested post page; initPostList trusts it to match the page
     * of the response it receives.
     */
    private var page: Int = 0

    override fun getContentViewId(): Int {
        return R.layout.fragment_post
    }

    /**
     * The adapter is given this exact instance, so it must be mutated in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    var list: ArrayList<PostItemVo> = ArrayList()

    override fun initViews() {
        refresh.ofLoadingArea()
        rv_post.layoutManager = LinearLayoutManager(getContext())
        rv_post.addItemDecoration(
            ItemDivider(
                getContext(),
                getContext()!!.dp2px(10f),
                Color.parseColor("#F7F7F7"),
                true
            )
        )
        adapter = PostItemAdapter(list)
        rv_post.adapter = adapter


        // click behaviors
        rl_site_map.setOnClickListener {
            // Passes rl_site_map directly instead of `it`; both are the clicked view here.
            CommonUtil.startActivity(getContext() as Activity, rl_site_map, SiteMapActivity::class.java)
        }

        iv_fab_release.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity, it, PostReleaseActivity::class.java)
        }


        tv_apply_supply_chain.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity, it, ApplySupplyChainActivity::class.java)
        }

        tv_directions_use.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity, it, DirectionsUseActivity::class.java)
        }

        iv_billboard.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity, it, BillboardActivity::class.java)
        }

        ll_mutual_help.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity, it, MutualHelpActivity::class.java)
        }

        // Resetting page to 0 makes the next initPostList clear the list before adding, and
        // banners and notices are reloaded alongside.
        refresh.setOnRefreshListener {

            page = 0
            mPresenter.tpostQuery(page)
            mPresenter.getForumBanners()
            mPresenter.queryNotice()
        }

        refresh.setOnLoadMoreListener {
            // Increments before querying, e.g. after the first load (page 0) the first load-more
            // requests page 1 and its posts are appended.
            ++page
            mPresenter.tpostQuery(page)
        }


        mPresenter.getForumBanners()
        mPresenter.tpostQuery(page)
        mPresenter.queryNotice()
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initPostList(posts: List<PostItemVo>) {
        // page 0 replaces the list, later pages append to it
        if (page == 0) {
            list.clear()

            // The state check matters because the initial load also arrives with page 0 while no
            // refresh gesture is running.
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        // An empty result still notifies; page 0 then shows an empty list, later pages leave it
        // unchanged.
        list.addAll(posts)
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the list whatever `page` is and does not finish any refresh or load-more animation.
     */
    override fun initPostListX(posts: List<PostItemVo>) {
        list.clear()
        list.addAll(posts)
        adapter.notifyDataSetChanged()
    }

    override fun initBanner(banners: List<HomeBannerData>) {


        // An empty banner list leaves the banner's visibility and content as they were.
        if (!banners.isEmpty()) {

            post_banner.visibility = View.VISIBLE

            var list:ArrayList<String> = ArrayList<String>()

            for (data in banners){
               // Null image URLs become "" so positions stay aligned with `banners`, which the
               // click listener indexes by position.
               list.add(data.imgUrl?:"")
            }

            // Uses the loader from the utils package, not the nested GlideUrlImageLoader class
            // below.
            post_banner.setImageLoader(cn.garberio.yimancang.utils.GlideUrlImageLoader)
            post_banner.setImages(list)
            post_banner.setBannerStyle(1)
            post_banner.setOnBannerListener {
                // The !! on paths and url throws if either is null for the clicked banner.
                val paths = banners[it].paths!!
                val url = banners[it].url!!
                Log.d("url path,", "url path:" + paths)

                RouterUtil.ofBannerPathRouter(activity!!, paths, url, banners[it].title ?: "")
            }
            post_banner.setDelayTime(5000)
            post_banner.start()
        }
    }

    override fun initNoticeList(notices: List<NoticeData>) {
        setViewFlipper(notices)
    }


    fun setViewFlipper(flippers: List<NoticeData>) {
        // Clearing first keeps repeated notice results, such as after a refresh, from stacking
        // duplicate items.
        view_flipper.removeAllViews()
        for (data in flippers) {
            val view = View.inflate(getContext(), R.layout.item_view_flipper_post, null)
            val itemText: TextView = view.findViewById(R.id.tv_item_flipper)
            itemText.text = data.title.toString()
            view_flipper.addView(view)

        }
        view_flipper.startFlipping()
        rl_notice.setOnClickListener {
            CommonUtil.startActivity(getContext() as Activity,it, NoticeListActivity::class.java)
        }
    }

    fun refreshData() {
        // Requests page+1 without updating `page`, so a later load-more still counts from the old
        // value.
        mPresenter.tpostQueryX(page+1)
    }

    class GlideUrlImageLoader : ImageLoader() {
        /**
         * Center-crops every image; a null path skips loading and leaves whatever the ImageView
         * already shows.
         */
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if(null != path){
                Glide.with(context).load(path).into(imageView)
            }

        }
    }

}
