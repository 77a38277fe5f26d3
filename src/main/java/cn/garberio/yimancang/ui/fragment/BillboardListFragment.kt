/*
 * Shows one invitation ranking chosen by the type argument from newInstance. Type 1 asks the
 * presenter for the manager ranking, and any other value asks for the user ranking. The result
 * replaces the contents of billboardList, which the adapter shares, and the list is redrawn. The
 * ranking is requested once, in initViews.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BillboardData
import cn.garberio.yimancang.ui.adapter.BillboardItemAdapter
import cn.garberio.yimancang.ui.mvpview.BillboardListMvpView
import cn.garberio.yimancang.ui.presenter.BillboardListPresenter

import kotlinx.android.synthetic.main.fragment_billboard_list.*

import javax.inject.Inject

/**
 * 邀请排行榜：type 1 商家（管家）榜，2 个人（用户）榜
 */
class BillboardListFragment : BaseFragment(), BillboardListMvpView {

    @Inject
    lateinit var mPresenter: BillboardListPresenter

    lateinit var adapter: BillboardItemAdapter
    private val billboardList = ArrayList<BillboardData>()
    /**
     * Overwritten in initViews before the request is made.
     */
    private var type = 1

    override fun getContentViewId(): Int = R.layout.fragment_billboard_list

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        // Missing arguments or a missing key both fall back to 1, so the manager ranking is the
        // default.
        type = arguments?.getInt("type", 1) ?: 1
        rv_billboard.ofLoadingArea()
        rv_billboard.layoutManager = LinearLayoutManager(context)
        adapter = BillboardItemAdapter(billboardList)
        rv_billboard.adapter = adapter
        // Only 1 selects the manager ranking; 2 or any other number selects the user ranking.
        if (type == 1) mPresenter.getManagerInviteRank() else mPresenter.getUserInviteRank()
    }

    override fun getInviteRankSuccess(data: List<BillboardData>) {
        billboardList.clear()
        // Cleared and refilled rather than replaced, because the adapter was built on this list.
        billboardList.addAll(data)
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(type: Int): BillboardListFragment {
            val fragment = BillboardListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
