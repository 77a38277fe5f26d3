/*
 * Shows the account transaction list for the manager type and studio given in the "managerType"
 * and "managerStudioId" extras, both 0 when absent. initViews requests the list once, and
 * onBilList refills bilList in place and notifies the adapter that shares it.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ManagerBilData
import cn.garberio.yimancang.pojo.ManagerBilPostVo
import cn.garberio.yimancang.ui.adapter.ManagerBilAdapter
import cn.garberio.yimancang.ui.mvpview.ManagerBilMvpView
import cn.garberio.yimancang.ui.presenter.ManagerBilPresenter

import kotlinx.android.synthetic.main.activity_manager_bil.*

import javax.inject.Inject

/**
 * 账户流水
 */
class ManagerBilActivity : BaseActivity(), ManagerBilMvpView {

    @Inject
    lateinit var mPresenter: ManagerBilPresenter

    private var managerType = 0
    private var managerStudioId = 0
    lateinit var adapter: ManagerBilAdapter
    private val bilList = ArrayList<ManagerBilData>()

    override fun getContentViewId(): Int = R.layout.activity_manager_bil

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        managerType = intent.extras?.getInt("managerType", 0) ?: 0
        managerStudioId = intent.extras?.getInt("managerStudioId", 0) ?: 0
        ofLoadingArea(rv_bil)
        rv_bil.layoutManager = LinearLayoutManager(this)
        adapter = ManagerBilAdapter(bilList)
        rv_bil.adapter = adapter
        iv_back.setOnClickListener(this)
        // Fetched only here, not in resumeViews, so returning to this screen does not reload the
        // list.
        mPresenter.getBilList(managerType, managerStudioId, 0)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
        }
    }

    /**
     * A null data field clears the list instead of keeping old rows.
     */
    override fun onBilList(it: ManagerBilPostVo) {
        bilList.clear()
        it.data?.let { bilList.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
