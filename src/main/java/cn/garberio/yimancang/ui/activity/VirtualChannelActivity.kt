/*
 * Shows a paged, pull-to-refresh list of products for one virtual channel, chosen by the id and
 * title passed in the launching intent's extras. initViews reads the extras, picks a header image
 * by title, sets up the list and refresh callbacks, and requests page 0 through the injected
 * presenter, so onActivityInject must have injected and attached the presenter first. Results come
 * back through getVirtualProductSuccess, which clears or extends the shared productList depending
 * on the current page and then refreshes the adapter that wraps that same list.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.ui.adapter.HomeSortGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.GoNewMvpView
import cn.garberio.yimancang.ui.presenter.GoNewPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_go_new.*

import javax.inject.Inject

/**
 *<pre>
 *     <p>新品中心</p>
 *     <P>爆款直降</P>
 *     <p>商场同款</p>
 *     <p>平台推荐</p>
 *
 * </pre>
 **/
@Route(path = "/store/virtual")
class VirtualChannelActivity : BaseActivity(), GoNewMvpView {

    override fun getContentViewId(): Int = R.layout.activity_go_new

    override fun getNewProducts(it: ProductsRecommendVo) {
    }

    override fun getSameProducts(it: ProductsRecommendVo) {
    }
    /**
     * Built over productList itself, so clearing or appending to that list shows up after
     * notifyDataSetChanged.
     */
    lateinit var adapter: HomeSortGoodsAdapter
    @Inject
    lateinit var mPresenter: GoNewPresenter
    /**
     * Zero-based page index shared by refresh, load-more and the success callback, which uses it
     * to choose between replacing and appending.
     */
    var page = 0
    var virtualId: Int = 0
    var productList: ArrayList<VirtualProductData> = ArrayList()
    var virtualTitle = ""
    override fun setUpHWSwitch() {
        setSwitchHW(false)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)

        ofLoadingArea(rl_content)
        intent.extras?.let {
           // Both extras must be present, and virtual_id must be a numeric string, e.g. "12"
           // becomes 12.
           virtualId = it.getString("virtual_id")!!.toInt()
           virtualTitle = it.getString("virtual_title")!!
           txt_title.text = virtualTitle
        }

        // Each of the three listed titles gets its own header image; any other title hides the
        // whole top area instead.
        when (virtualTitle) {
            "爆款直降" -> {
                iv_go_new_logo.setImageResource(R.mipmap.hot_products)
            }
            "平台推荐" -> {
                //平台推荐
                iv_go_new_logo.setImageResource(R.mipmap.platform_recommended)
            }
            "商场同款" -> {
                //商场同款
                iv_go_new_logo.setImageResource(R.mipmap.shopping_same)
            }
            else -> {
                //新品中心
                rl_top.visibility = View.GONE
            }
        }

        // A grid with span count 1 lays items out in a single vertical column.
        rv_new.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        adapter = HomeSortGoodsAdapter(productList)

        rv_new.adapter = adapter

        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 0 makes the success callback clear the list rather than append to
                // it.
                page = 0
                mPresenter.getVirtualProduct(virtualId, page)
            }
        })

        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so the first load-more after the initial load
                // asks for page 1.
                page++

                mPresenter.getVirtualProduct(virtualId, page)
            }
        })

        iv_back.setOnClickListener(this@VirtualChannelActivity)

        onLoading()
        // The first request uses page 0, so its result replaces the list.
        mPresenter.getVirtualProduct(virtualId, page)

    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
            GenApp.position = 0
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

    override fun getVirtualProductSuccess(it: VirtualProductVo) {
        // finishRefresh is called only while a pull-refresh is running, because the first load
        // starts from onLoading rather than from a pull.
        if (page == 0) {//初始
            productList.clear()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {//加载更多
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }

        // On page 0 the list was just cleared, so it now holds only this page; later pages add to
        // what is already shown.
        productList.addAll(it.data!!)

        adapter.notifyDataSetChanged()
        // The empty state appears only when the combined list is empty, e.g. page 0 returning no
        // items; an empty later page leaves earlier items on screen.
        if (productList.isNullOrEmpty()) {
            onPageEmpty()
        }

    }


}
