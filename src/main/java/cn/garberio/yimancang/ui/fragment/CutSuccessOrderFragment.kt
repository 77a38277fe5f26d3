/*
 * Lists the bargains the user has joined, filtered to one status, using the CutOrderAdapter it
 * shares with CuttingOrderFragment. CuttingPresenter fetches the whole joined list on each resume
 * and after a bargain starts. The success callback refills joinList in place and notifies whatever
 * adapter the RecyclerView holds.
 */
package cn.garberio.yimancang.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainUserJoinData
import cn.garberio.yimancang.pojo.JoinBargainVo
import cn.garberio.yimancang.ui.mvpview.CuttingMvpView
import cn.garberio.yimancang.ui.presenter.CuttingPresenter

import javax.inject.Inject

/**
 * 砍价成功: the user's bargains that reached their price (status 1), ready to be bought.
 */
class CutSuccessOrderFragment : BaseFragment(), CuttingMvpView {

    @Inject
    lateinit var mPresenter: CuttingPresenter

    val joinList = mutableListOf<BargainUserJoinData>()

    override fun getContentViewId(): Int = R.layout.fragment_cut_order

    override fun onFragmentInject() {
        // mPresenter is lateinit, so the component must inject it before attachView reads it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        val rvCutOrder = requireView().findViewById<RecyclerView>(R.id.rv_cut_order)
        rvCutOrder.layoutManager = LinearLayoutManager(context)
        // The adapter keeps a reference to joinList, which is why the list is cleared and refilled
        // instead of swapped.
        rvCutOrder.adapter = CutOrderAdapter(joinList)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.queryUserJoinBargainList()
    }

    override fun queryUserJoinBargainListSuccess(it: JoinBargainVo) {
        joinList.clear()
        // Example: with statuses 0, 1 and 1 returned, two rows stay.
        joinList.addAll((it.data ?: listOf()).filter { data -> data.status == 1 })
        requireView().findViewById<RecyclerView>(R.id.rv_cut_order).adapter?.notifyDataSetChanged()
    }

    override fun startBargainSuccess(it: BargainSuccessVo) {
        mPresenter.queryUserJoinBargainList()
    }
}
