/*
 * Lists one merchant's goods in a two-column staggered grid and asks the presenter for them by
 * merchant and page number. The refresh listener, the load-more listener and the reply callback
 * share the page counter: page 0 replaces the list and any later page appends to it. The presenter
 * must be injected and attached before initViews, which sends the first request.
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
import cn.garberio.yimancang.ui.mvpview.ShopGoodsMvpView
import cn.garberio.yimancang.ui.presenter.ShopGoodsPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import javax.inject.Inject

/**
 * All goods of the shop merchantId, 20 a page.
 */
class ShopGoodsFragment(var merchantId: Int) : BaseFragment(), ShopGoodsMvpView {
    // The system recreates a fragment through a constructor without arguments and hands it back
    // the arguments kept here.
    constructor() : this(0)

    init {
        // initViews reads merchantId back from these arguments, so the id outlives recreation
        // through the kept bundle.
        arguments = Bundle().apply { putInt("merchantId", merchantId) }
    }

    @Inject
    lateinit var mPresenter: ShopGoodsPresenter

    /**
     * Zero-based; read again when a reply arrives to choose between replacing and appending.
     */
    var page = 0
    /**
     * The same list instance the adapter draws from, so a change needs only a notify.
     */
    var productList: MutableList<ProductsData> = mutableListOf()
    lateinit var adapter: HomeGoodsAdapter

    override fun getContentViewId() = R.layout.fragment_shop_goods

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        merchantId = requireArguments().getInt("merchantId")
        val rvShopGoods = requireView().findViewById<RecyclerView>(R.id.rv_shop_goods)
        rvShopGoods.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = HomeGoodsAdapter(0, productList)
        rvShopGoods.adapter = adapter
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getShopGoodsList(merchantId, page)
            // The spinner closes as soon as the request is sent, not when the reply comes.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getShopGoodsList(merchantId, page)
            it.finishLoadMore(true)
        }
        mPresenter.getShopGoodsList(merchantId, page)
    }

    /**
     * Example: page 0 brings 20 goods and the list holds 20; load more asks for page 1 and 20 more
     * make 40. A null data adds nothing, though on page 0 the list is still emptied.
     */
    override fun getShopGoodsList(it: ProductsRecommendVo) {
        if (page == 0) productList.clear()
        productList.addAll(it.data ?: listOf())
        adapter.notifyDataSetChanged()
    }
}
