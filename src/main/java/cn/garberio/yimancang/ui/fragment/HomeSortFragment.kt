/*
 * Shows one channel's products in a two-column staggered grid through HomeGoods2Adapter. initViews
 * reads virtualId from the arguments and asks HomeSortPresenter for that channel at the current
 * page. getVirtualProductSuccess writes the response into productList, which the adapter reads,
 * and notifies the adapter.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.ui.adapter.HomeGoods2Adapter
import cn.garberio.yimancang.ui.mvpview.HomeSortMvpView
import cn.garberio.yimancang.ui.presenter.HomeSortPresenter

import javax.inject.Inject

/**
 * One channel page of the home page: the products of the channel given as "virtualId".
 */
class HomeSortFragment : BaseFragment(), HomeSortMvpView {

    @Inject
    lateinit var mPresenter: HomeSortPresenter

    /**
     * Defaults to 0 when the fragment was created without arguments.
     */
    var virtualId = 0
    var page = 0
    private val productList = arrayListOf<VirtualProductData>()
    private lateinit var adapter: HomeGoods2Adapter

    override fun getContentViewId(): Int = R.layout.fragment_home_sort

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        virtualId = arguments?.getInt("virtualId") ?: 0
        val rvHomeSort = requireView().findViewById<RecyclerView>(R.id.rv_home_sort)
        rvHomeSort.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = HomeGoods2Adapter(0, productList)
        rvHomeSort.adapter = adapter
        // The request is made once, from initViews; this class does not ask again on resume.
        mPresenter.getVirtualProduct(virtualId, page)
    }

    override fun getVirtualProductSuccess(it: VirtualProductVo) {
        // At page 0 a response replaces the list; at any other page it is appended, so page 1
        // adding 10 items to the 10 shown gives 20.
        if (page == 0) productList.clear()
        productList.addAll(it.data ?: listOf())
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * virtualId goes through the arguments Bundle, so it is restored if the system recreates
         * the fragment.
         */
        fun newInstance(virtualId: Int): HomeSortFragment {
            val fragment = HomeSortFragment()
            val bundle = Bundle()
            bundle.putInt("virtualId", virtualId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
