/*
 * Shows a screen with two lists filled by SnapUpPresenter: a horizontal hot list and a vertical
 * list loaded page by page. initViews binds each RecyclerView to a mutable list held by this
 * activity and then asks for page 0. Pull-to-refresh sets page back to 0 and load-more raises it
 * by one. Each result comes back through querySnapListSuccess, which clears the list when page is
 * 0 and appends otherwise. querySnapHtoListSuccess replaces the hot list wholesale. mPresenter is
 * used in initViews, so it must already be injected and attached by onActivityInject.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.SnapListData
import cn.garberio.yimancang.pojo.SnapListVo
import cn.garberio.yimancang.ui.adapter.HotSnapAdapter
import cn.garberio.yimancang.ui.adapter.SnappingAdapter
import cn.garberio.yimancang.ui.mvpview.SnapUpMvpView
import cn.garberio.yimancang.ui.presenter.SnapUpPresenter
import cn.garberio.yimancang.utils.SpaceItemDecorationHorizonal

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.constant.RefreshState

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_snap_up.*

@Route(path = "/app/snapUp")
class SnapUpActivity : BaseActivity(), SnapUpMvpView {

    // Page index sent to querySnapListV2. querySnapListSuccess reads it to choose between
    // replacing and appending, so it must still hold the page of the request whose result arrives.
    var page: Int = 0
    private val contentViewId: Int = R.layout.activity_snap_up
    override fun getContentViewId(): Int = contentViewId

    @Inject
    lateinit var mPresenter: SnapUpPresenter

    lateinit var snappingAdapter: SnappingAdapter
    lateinit var hotSnapAdater: HotSnapAdapter


    //抢拍列表
    var snappingList: MutableList<SnapListData> = arrayListOf()

    // 热拍列表
    var snappingHotList: MutableList<SnapListData> = arrayListOf()

    override fun setUpHWSwitch() {
        setSwitchHW(false)
    }

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)

        StatusBarUtil.setLightMode(this)

        ARouter.getInstance().inject(this)

        ofLoadingArea(rl_content)

        hotSnapAdater = HotSnapAdapter(snappingHotList)
        rv_hot_snap.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)

        rv_hot_snap.addItemDecoration(
            SpaceItemDecorationHorizonal(
                dp2px(this, 10F),
                4
            )
        )
        rv_hot_snap.adapter = hotSnapAdater

        snappingAdapter = SnappingAdapter(snappingList)

        // When the adapter calls back through NotifyItems, the list reloads from page 0 just as on
        // pull-to-refresh, but with the loading view shown.
        snappingAdapter.setNotifyItemList(object : SnappingAdapter.NotifyItems {
            override fun notifyed() {
                onLoading()
                page = 0
                mPresenter.querySnapListV2(page)
            }
        })

        rv_snapping.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        rv_snapping.adapter = snappingAdapter

        iv_back.setOnClickListener(this)

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.querySnapListV2(page)
        }
        //加载更多
        refresh.setOnLoadMoreListener {
            // The page rises before the request, and querySnapListSuccess treats any page above 0
            // as an append.
            page += 1
            mPresenter.querySnapListV2(page)
        }
        onLoading()
        mPresenter.querySnapListV2(page)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                // After finishing, back also sets the shared GenApp.position to 0.
                GenApp.position = 0
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun resumeViews() {}

    //抢拍列表
    override fun querySnapListSuccess(it: SnapListVo) {

        // On page 0 the list is cleared and the adapter told at once, so the items added below are
        // reported as inserts from index 0. With 10 items kept and page 1 returning 10 more,
        // wasIndex is 10 and inserts 10 to 19 are notified.
        if (page == 0) {
            snappingList.clear()
            snappingAdapter.notifyDataSetChanged()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            // Later pages only close the load-more spinner, and only if it is still running.
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        // data!! throws if the response carries a null list.
        if (it.data!!.isNotEmpty()) {
            val wasIndex = snappingList.size
            snappingList.addAll(it.data!!)
            for (i in wasIndex until snappingList.size) {
                snappingAdapter.notifyItemInserted(i)
            }

        }

        // The empty view shows only when nothing is kept, for example when page 0 returns no
        // items. An empty later page leaves the existing items in place.
        if (snappingList.isEmpty()) {
            onPageEmpty()
        }

    }

    // 热拍
    override fun querySnapHtoListSuccess(it: SnapListVo) {
        // The hot list is not paged: each result fully replaces it and redraws the whole adapter.
        snappingHotList.clear()
        snappingHotList.addAll(it.data!!)
        hotSnapAdater.notifyDataSetChanged()
    }

}
