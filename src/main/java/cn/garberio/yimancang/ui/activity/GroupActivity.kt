/*
 * Shows a paged, refreshable list of group-buy entries that can come from one of two presenter
 * queries. initViews reads the optional "group" boolean extra, which chooses the query that
 * fetchData will call from then on, and then loads page 0 behind a loading state. The activity
 * itself is the refresh layout's refresh and load-more listener, and these adjust mPage before
 * each fetch. getGroupListSuccess reads mPage to decide whether to replace or append, closes
 * whichever refresh animation is running, and reports an empty page when nothing is left.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.ui.adapter.GroupAdapter
import cn.garberio.yimancang.ui.mvpview.GroupMvpView
import cn.garberio.yimancang.ui.presenter.GroupPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_group.*
import javax.inject.Inject

@Route(path = "/app/group")
class GroupActivity : BaseActivity(), GroupMvpView, OnLoadMoreListener, OnRefreshListener {

    override fun getContentViewId(): Int = R.layout.activity_group

    /**
     * Current page. Refresh sets it to 0, load-more adds 1, and getGroupListSuccess uses it to
     * choose between clearing and appending.
     */
    private var mPage = 0

    @Inject
    lateinit var mPresenter: GroupPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage += 1
        fetchData(mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 0
        fetchData(mPage)
    }

    var groupList = mutableListOf<GroupListData>()

    /**
     * On page 0 the list is cleared and a running refresh is closed; on later pages only a running
     * load-more is closed. A null data field throws.
     */
    override fun getGroupListSuccess(it: GroupListVo) {
        if (mPage == 0) {
            groupList.clear()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        groupList.addAll(it.data!!)
        groupAdapter.notifyDataSetChanged()
        // Checks the whole list, not the latest page: a refresh that returns nothing shows the
        // empty page, but an empty load-more after 20 items does not.
        if (groupList.isEmpty()) {
            onPageEmpty()
        }
    }

    lateinit var groupAdapter: GroupAdapter

    /**
     * Defaults to true when the "group" extra is missing, and then selects queryNormalGroupList.
     */
    private var isNormalGroup = true

    override fun setUpHWSwitch() {
        setSwitchHW(false)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)
        toolbar.setNavigationIcon(R.mipmap.back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        ofLoadingArea(rl_content)
        val bundle = intent.extras
        if (bundle != null && intent.hasExtra("group")) {
            isNormalGroup = bundle.getBoolean("group")
        }
        // Both branches set the same title and hide rl_group_hot, so the flag changes only which
        // query runs.
        if (isNormalGroup) {
            txt_page_title.text = "拼团专区"
            rl_group_hot.visibility = View.GONE
        } else {
            txt_page_title.text = "拼团专区"
            rl_group_hot.visibility = View.GONE
        }

        recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        groupAdapter = GroupAdapter(groupList)
        recyclerView.adapter = groupAdapter
        // The adapter reports a position through this callback, and only that row is redrawn.
        groupAdapter.setNotifyItemList(object : GroupAdapter.NotifyItems {
            override fun notifyed(position: Int) {
                groupAdapter.notifyItemChanged(position)
            }
        })
        refresh.setOnLoadMoreListener(this)
        refresh.setOnRefreshListener(this)
        // Shows the loading state over rl_content before the first fetch of page 0.
        onLoading()
        fetchData(mPage)

    }

    /**
     * Routes every fetch, whether initial, refresh or load-more, to the query chosen by
     * isNormalGroup.
     */
    private fun fetchData(page: Int) {
        if (isNormalGroup) mPresenter.queryNormalGroupList(page)
        else mPresenter.queryGroupList(page)
    }

    override fun onClick(v: View?) {

    }


}
