/*
 * Shows a paged, refreshable single-column list of new products. initViews asks the injected
 * presenter for page 0 and wires the list, its spacing and the refresh controls. Each
 * getNewProducts callback replaces the list on page 0 or appends on later pages, then redraws.
 * Pull-to-refresh resets page to 0 and load-more advances it, and both request that page again.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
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
import cn.garberio.yimancang.utils.SpaceItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_go_new.*
import javax.inject.Inject

@Route(path = "/app/goNew")
class GoNewActivity : BaseActivity(), GoNewMvpView {
    override fun getContentViewId(): Int = R.layout.activity_go_new

    @Inject
    lateinit var mPresenter: GoNewPresenter

    lateinit var adapter: HomeGoodsAdapter

    /**
     * Backing list handed to the adapter in initViews; only getNewProducts changes it.
     */
    var productList: MutableList<ProductsData> = arrayListOf()

    /**
     * Zero-based page number sent to the presenter; the refresh listeners reset it and load-more
     * increments it.
     */
    var page = 0

    /**
     * Page 0 replaces the list and later pages append, so refresh then load-more gives pages 0, 1,
     * … in order; a null data field throws here.
     */
    override fun getNewProducts(it: ProductsRecommendVo) {
        if (page == 0) productList.clear()
        productList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPresenter.getNewProducts(page)
        ARouter.getInstance().inject(this)

        // A grid with a span count of 1 lays items out as a single vertical column.
        rv_new.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        adapter = HomeGoodsAdapter(0, productList, 1)
        // Adds the 10dp spacing only when no decoration sits at index 0, so spacing does not stack
        // up if initViews runs again.
        if (rv_new.itemDecorationCount > 0) {
            val decoration = rv_new.getItemDecorationAt(0)
            if (decoration == null) {
                rv_new.addItemDecoration(SpaceItemDecoration(
                        dp2px(this, 10f),
                        dp2px(this, 10f)))
            }
        } else {
            rv_new.addItemDecoration(SpaceItemDecoration(
                    dp2px(this, 10f),
                    dp2px(this, 10f)))
        }
        rv_new.adapter = adapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getNewProducts(page)
            // The refresh indicator is closed as soon as the request is sent, not when
            // getNewProducts arrives; the same holds for load-more below.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getNewProducts(page)
            it.finishLoadMore(true)
        }
        iv_back.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // The view is force-unwrapped, so a null view throws before any branch is chosen.
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 0
            }

        }
    }

    /**
     * Injects mPresenter and attaches this view; initViews uses mPresenter, so this has to run
     * first.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun getSameProducts(it: ProductsRecommendVo) {}

    override fun getVirtualProductSuccess(it: VirtualProductVo) {}

}
