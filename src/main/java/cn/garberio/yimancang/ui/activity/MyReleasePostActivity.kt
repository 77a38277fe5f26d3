/*
 * Lists the current user's posts with pull-to-refresh and paging. initViews registers on the event
 * bus, binds the adapter to list and asks for page 0. Refresh resets page to 0 and load-more
 * increments it, and both query the presenter. initPostList clears the list on page 0 and appends
 * otherwise, finishing whichever animation is running. A matching bus event starts a separate
 * query whose result replaces the whole list through initPostListX.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.PostItemVo
import cn.garberio.yimancang.ui.adapter.PostItemAdapter
import cn.garberio.yimancang.ui.mvpview.MyReleasePostMvpView
import cn.garberio.yimancang.ui.presenter.MyReleasePostPresenter
import cn.garberio.yimancang.utils.ItemDivider
import cn.garberio.yimancang.utils.net.MessageEvent

import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.activity_my_release_post.*

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class MyReleasePostActivity : BaseActivity(), MyReleasePostMvpView {
    var list = arrayListOf<PostItemVo>()

    override fun initPostList(it: List<PostItemVo>) {
        // Page 0 means a first load or a refresh, so old items are dropped; after load-more sets
        // page to 1, results are appended to the existing items.
        if (page == 0) {
            list.clear()
            // Checks the state first, since the initial page-0 load runs with no refresh in
            // progress.
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {

            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }
    /**
     * Replaces the list whatever the page, and leaves the refresh layout's state untouched.
     */
    override fun initPostListX(it: List<PostItemVo>){
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewId(): Int = R.layout.activity_my_release_post

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Registering is what delivers onMessageEvent; onDestroy undoes it.
        GenApp.bus.register(this)

        ofLoadingArea(refresh)

        iv_back.setOnClickListener(this)

        rv_post.layoutManager = LinearLayoutManager(this)
        // Adds a 10dp separator between posts.
        rv_post.addItemDecoration(ItemDivider(this, dp2px(10f), Color.parseColor("#F7F7F7"), true))
        adapter = PostItemAdapter(list)
        rv_post.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.tpostQuery(GenApp.UID.toLong(), page)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.tpostQuery(GenApp.UID.toLong(), page)
        }

        mPresenter.tpostQuery(GenApp.UID.toLong(), page)

    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> {
                finish()
            }
        }
    }

    fun refreshData() {
        // Asks for page+1 without updating page, e.g. with page 0 it requests page 1, and
        // initPostListX then replaces the list with that result.
        mPresenter.tpostQueryX(GenApp.UID.toLong(), page+1)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Only this exact message string triggers a reload; any other event is ignored.
        if (event.msg == "帖子_刷新") {
            refreshData()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    lateinit var adapter: PostItemAdapter

    private var page = 0
    /**
     * Banner image loader that center-crops and loads the path with Glide; a null path leaves the
     * ImageView as it was.
     */
    class GlideUrlImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (null != path) {
                Glide.with(context).load(path).into(imageView)
            }

        }
    }
    @Inject
    lateinit var mPresenter: MyReleasePostPresenter
    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching lets the presenter deliver results to initPostList and initPostListX.
        mPresenter.attachView(this)
    }
}
