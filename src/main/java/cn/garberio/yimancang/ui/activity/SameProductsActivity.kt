/*
 * Lists the same-style products on the new-arrivals layout, reusing GoNewPresenter and its view
 * interface. Only the getSameProducts callback does anything here. page is the shared state: the
 * first load and a refresh use 0, and load-more increments it. getSameProducts merges each reply
 * according to the page value at the moment the reply arrives.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.ui.adapter.HomeGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.GoNewMvpView
import cn.garberio.yimancang.ui.presenter.GoNewPresenter

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.activity_go_new.*

import javax.inject.Inject

/**
 * 商场同款: the same-style marketing products, 20 a page, on the new-arrivals layout.
 */
@Route(path = "/app/sameProducts")
class SameProductsActivity : BaseActivity(), GoNewMvpView {
    override fun getContentViewId(): Int = R.layout.activity_go_new

    @Inject
    lateinit var mPresenter: GoNewPresenter

    lateinit var adapter: HomeGoodsAdapter

    var productList: MutableList<ProductsData> = arrayListOf()

    var page = 0

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        txt_title.text = "商场同款"
        iv_go_new_logo.setImageResource(R.mipmap.shopping_same)

        rv_new.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        // productList is handed to the adapter, so it is changed in place and the adapter is
        // notified after each change.
        adapter = HomeGoodsAdapter(0, productList, 1)
        rv_new.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getSameProducts(page)
            // The refresh indicator is closed right after the request is sent, not when the reply
            // arrives. Load-more below does the same.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // Starting from page 0, the first load-more requests page 1.
            page += 1
            mPresenter.getSameProducts(page)
            it.finishLoadMore(true)
        }
        iv_back.setOnClickListener(this)
        mPresenter.getSameProducts(page)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                // In this class, only the on-screen back button resets GenApp.position.
                GenApp.position = 0
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Page 0 replaces the list and any later page appends to it.
     */
    override fun getSameProducts(it: ProductsRecommendVo) {
        // A null data field adds nothing, but on page 0 the list is still cleared, which leaves it
        // empty.
        if (page == 0) productList.clear()
        productList.addAll(it.data ?: listOf())
        adapter.notifyDataSetChanged()
    }

    /**
     * Required by GoNewMvpView. This screen never requests new or virtual products, so both
     * callbacks are empty.
     */
    override fun getNewProducts(it: ProductsRecommendVo) {}

    override fun getVirtualProductSuccess(it: VirtualProductVo) {}
}
