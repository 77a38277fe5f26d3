/*
 * Shows a paged list of mutual-help items that an injected presenter fetches, with pull-to-refresh
 * and load-more. onActivityInject builds the Dagger component and attaches this view. initViews
 * then asks for page 0 and wires up the RecyclerView and the refresh control. The presenter hands
 * each page back through getMutualList, which refills mutualList, the same list the adapter reads.
 * Page 0 replaces the list's contents, while any later page is appended.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.DataItem
import cn.garberio.yimancang.pojo.MutualQueryVo
import cn.garberio.yimancang.ui.adapter.MutualHelpItemAdapter
import cn.garberio.yimancang.ui.mvpview.MutualHelpMvpView
import cn.garberio.yimancang.ui.presenter.MutualHelpPresenter
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_mutual_help.*
import javax.inject.Inject

class MutualHelpActivity : BaseActivity(), MutualHelpMvpView {
    @Inject
    lateinit var mPresenter: MutualHelpPresenter
    /**
     * Index of the page last requested; 0 means the next result replaces the list instead of being
     * appended.
     */
    var page = 0
    /**
     * Lazy, so the adapter is built on first use, after mutualList below has been initialized; it
     * holds that same list instance.
     */
    val adapter: MutualHelpItemAdapter by lazy {
        MutualHelpItemAdapter(mutualList)
    }
    val mutualList = mutableListOf<DataItem>()

    /**
     * Example: after pull-to-refresh sets page to 0, the old items are cleared before the new data
     * is added; after two load-mores page is 2, so the new items are appended.
     */
    override fun getMutualList(it: MutualQueryVo) {
        if (page == 0) {
            mutualList.clear()
            if (refresh.state == RefreshState.Refreshing)
                refresh.finishRefresh()

        } else {
            if (refresh.state == RefreshState.Loading)
                refresh.finishLoadMore()
        }
        // A null data field throws here.
        mutualList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewId(): Int =
        R.layout.activity_mutual_help

    override fun initViews() {
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        mPresenter.getMutualList(page)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        refresh.setOnRefreshListener {
            // Resetting to 0 makes getMutualList clear the list when the result arrives.
            page = 0
            mPresenter.getMutualList(page)
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // The page is advanced before the request, so the presenter receives the index of the
            // next page.
            page++
            mPresenter.getMutualList(page)
            it.finishLoadMore(true)

        }
    }

    override fun onClick(v: View) {
        if (v == iv_back) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build()
            .inject(this)
        // Attaching comes after inject(), since mPresenter is lateinit and is unset until then.
        mPresenter.attachView(this)
    }
}
