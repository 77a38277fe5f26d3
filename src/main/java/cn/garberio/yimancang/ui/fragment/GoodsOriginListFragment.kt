/*
 * Pages through the products of one origin in a two-column staggered grid. initViews reads the
 * origin argument, wires pull-to-refresh and load-more to GoodsOriginListPresenter, and requests
 * the first page. queryProductsSuccess then replaces or extends productList, depending on page,
 * and notifies HomeGoodsAdapter.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.ui.adapter.HomeGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.GoodsOriginListMvpView
import cn.garberio.yimancang.ui.presenter.GoodsOriginListPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import javax.inject.Inject

/**
 * The products of one origin ("origin"), 20 a page.
 */
class GoodsOriginListFragment : BaseFragment(), GoodsOriginListMvpView {

    @Inject
    lateinit var mPresenter: GoodsOriginListPresenter

    /**
     * An empty origin, the default when no argument is set, is still sent to the presenter as it
     * is.
     */
    var origin = ""
    var page = 0
    private val productList = mutableListOf<ProductsData>()
    private lateinit var adapter: HomeGoodsAdapter

    override fun getContentViewId(): Int = R.layout.fragment_goods_origin_list

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        origin = arguments?.getString("origin") ?: ""
        val rvOrigin = requireView().findViewById<RecyclerView>(R.id.rv_origin)
        rvOrigin.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = HomeGoodsAdapter(0, productList)
        rvOrigin.adapter = adapter
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.setOnRefreshListener {
            // Resetting page to 0 makes the next response clear the list instead of appending to
            // it.
            page = 0
            mPresenter.queryProducts(origin, page)
            // finishRefresh runs as soon as the request is sent; the list changes later, when
            // queryProductsSuccess is called.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // Example: starting from page 0, two load-mores request pages 1 and then 2, and each
            // response is appended, so at 20 a page the list grows to 60.
            page += 1
            mPresenter.queryProducts(origin, page)
            it.finishLoadMore(true)
        }
        mPresenter.queryProducts(origin, page)
    }

    override fun queryProductsSuccess(it: ProductsRecommendVo) {
        if (page == 0) productList.clear()
        productList.addAll(it.data ?: listOf())
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Keeping origin in the arguments Bundle lets the system restore it when it recreates the
         * fragment.
         */
        fun newInstance(origin: String): GoodsOriginListFragment {
            val fragment = GoodsOriginListFragment()
            val bundle = Bundle()
            bundle.putString("origin", origin)
            fragment.arguments = bundle
            return fragment
        }
    }
}
