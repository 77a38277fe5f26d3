/*
 * Shows the bulletin list in a single-column vertical recycler and pages it through the injected
 * BulletinPresenter, which reports back through getBulletinSuccess. Pull-to-refresh and onResume
 * reset page to 0, while load-more increments it before requesting. The callback reads that shared
 * page value to decide whether to replace or extend bulletinList and which refresh indicator to
 * finish. After Dagger injection, the presenter is attached to this activity as its view.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BulletinData
import cn.garberio.yimancang.pojo.BulletinVo
import cn.garberio.yimancang.ui.adapter.BulletinAdapter
import cn.garberio.yimancang.ui.mvpview.BulletinMvpView
import cn.garberio.yimancang.ui.presenter.BulletinPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_bulletin.*

import javax.inject.Inject

/**
 * 公告页面
 */
@Route(path = "/app/bulletin")
class BulletinActivity : BaseActivity(), BulletinMvpView {

    @Inject
    lateinit var mPresenter: BulletinPresenter

    /**
     * Backing list owned by the adapter; it is mutated in place and never reassigned, so the
     * adapter keeps seeing the same instance.
     */
    var bulletinList: MutableList<BulletinData> = mutableListOf()
    lateinit var adapter: BulletinAdapter
    /**
     * Zero-based page index shared by the listeners and getBulletinSuccess; it must be set before
     * each request because the callback reads it.
     */
    private var page = 0

    override fun getContentViewId() = R.layout.activity_bulletin

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        ARouter.getInstance().inject(this)
        rv_bulletin.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = BulletinAdapter(bulletinList)
        rv_bulletin.adapter = adapter

        iv_back.setOnClickListener(this)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getBulletin(page)
        }

        refresh.setOnLoadMoreListener {
            // The page is advanced before the request so the callback sees the new value and
            // appends instead of clearing.
            ++page
            mPresenter.getBulletin(page)
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 0
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0 on every resume, replacing the list.
        page = 0
        mPresenter.getBulletin(page)
    }

    override fun getBulletinSuccess(it: BulletinVo) {
        // A page shorter than 20 items is treated as the last one: 7 items disables load-more, 20
        // enables it, and null data counts as 0.
        if ((it.data ?: ArrayList()).size < 20) {
            refresh.setEnableLoadMore(false)
        }else{
            refresh.setEnableLoadMore(true)
        }
        // Page 0 means a refresh or resume, so the old list is dropped before the new items are
        // added.
        if (page == 0) {
            bulletinList.clear()
            // The indicator is finished only if it is active, since onResume loads page 0 without
            // any refresh gesture.
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        bulletinList.addAll(it.data ?: ArrayList())
        adapter.notifyDataSetChanged()
    }

}
