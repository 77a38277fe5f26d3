/*
 * Keeps one set of search fields (name, categoryId, sort, page, min, max, brandIds) that every
 * control edits before calling query, which hands them all to the presenter in one request.
 * initViews reads the intent, builds the product and brand grids, then sends the first product
 * query and the brand request. Pull-to-refresh, the sort tabs, the filter's confirm button and the
 * keyboard's search key all set page back to 0, while load-more raises it by one. Results come
 * back through queryProductsSuccess and getBrandsSuccess, which refill the lists the two adapters
 * already hold.
 */
package cn.garberio.yimancang.ui.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.ui.adapter.BrandAdapter
import cn.garberio.yimancang.ui.adapter.HomeGoodsAdapter
import cn.garberio.yimancang.ui.mvpview.SearchResultsMvpView
import cn.garberio.yimancang.ui.presenter.SearchResultsPresenter
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.BrandVo

import kotlinx.android.synthetic.main.activity_search_results.*

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Products by keyword ("name") or by category ("categoryId"), 20 a page. The tabs sort by sales
 * (sort 1) or by price (2 rising, 3 falling, a second tap turns it round); the filter panel
 * narrows the list to chosen brands and a price range.
 */
class SearchResultsActivity : BaseActivity(), SearchResultsMvpView, TextView.OnEditorActionListener {

    @Inject
    lateinit var mPresenter: SearchResultsPresenter

    var name: String? = null
    /**
     * Stays null unless the intent carries a category, and null is passed on as it is to both the
     * product and brand requests.
     */
    var categoryId: Int? = null
    var entranceAd = 0
    /**
     * Null until a tab is tapped, so the first queries go out with no sort.
     */
    var sort: Int? = null
    /**
     * Zero-based; queryProductsSuccess clears the list only when this is 0, so every new search
     * must reset it before calling query.
     */
    var page = 0
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    val brandIds = arrayListOf<Int?>()

    val productList = mutableListOf<ProductsData>()
    val brandList = mutableListOf<BrandData>()
    lateinit var adapter: HomeGoodsAdapter
    lateinit var brandAdapter: BrandAdapter

    override fun getContentViewId(): Int = R.layout.activity_search_results

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ofLoadingArea(rv_results)
        name = intent.getStringExtra("name")
        entranceAd = intent.getIntExtra("entranceAd", 0)
        // Checked first because getIntExtra would turn a missing extra into 0, and categoryId must
        // stay null in that case.
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getIntExtra("categoryId", 0)
        }
        et_search.setText(name ?: "")
        et_search.setOnEditorActionListener(this)

        rv_results.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        adapter = HomeGoodsAdapter(0, productList)
        rv_results.adapter = adapter

        rv_brand.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        brandAdapter = BrandAdapter(brandList)
        brandAdapter.setOnItemClickListener(object : BrandAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                // The reset button writes 1 under this same key; any brand tap sets it back to 0.
                GenApp.preferencesHelper.saveConfig("brandClear", 0)
                val id = brandList[position].id
                // Because the list holds Int?, remove takes the id as a value, not as an index;
                // tapping the brand with id 5 twice leaves the list as it was.
                if (brandIds.contains(id)) brandIds.remove(id) else brandIds.add(id)
            }
        })
        rv_brand.adapter = brandAdapter

        refresh.setOnRefreshListener {
            page = 0
            query()
            // The spinner closes as soon as the request is sent, not when its data arrives.
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            query()
            it.finishLoadMore(true)
        }

        iv_back.setOnClickListener(this)
        tv_sort_sales.setOnClickListener(this)
        tv_sort_price.setOnClickListener(this)
        tv_filter.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        // Both requests read categoryId, so they must come after the intent is read above.
        query()
        mPresenter.getBrands(categoryId)
    }

    private fun query() {
        // An empty brand list goes out as null, meaning no brand filter; max is passed before min
        // in this call.
        mPresenter.queryProducts(name, null, sort, if (brandIds.isEmpty()) null else brandIds, max, min, page, categoryId)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_sort_sales -> {
                sort = 1
                selectTab(tv_sort_sales)
                page = 0
                query()
            }
            tv_sort_price -> {
                // Price order flips on each tap: from null or 1 it becomes 2, from 2 it becomes 3,
                // and from 3 it is 2 again.
                sort = if (sort == 2) 3 else 2
                selectTab(tv_sort_price)
                page = 0
                query()
            }
            tv_filter -> {
                ll_filter.visibility = if (ll_filter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Reset only clears the filter state; the list keeps its old results until confirm
            // sends a new query.
            tv_reset -> {
                brandIds.clear()
                et_min_price.setText("")
                et_max_price.setText("")
                min = null
                max = null
                GenApp.preferencesHelper.saveConfig("brandClear", 1)
                brandAdapter.notifyDataSetChanged()
            }
            tv_confirm -> {
                // A blank or non-numeric field gives null and so no bound on that side; "12.5"
                // gives 12.5.
                min = et_min_price.text.toString().toBigDecimalOrNull()
                max = et_max_price.text.toString().toBigDecimalOrNull()
                ll_filter.visibility = View.GONE
                page = 0
                query()
            }
        }
    }

    private fun selectTab(tab: TextView) {
        tv_sort_sales.setTextColor(ofColor(this, R.color.black_333))
        tv_sort_price.setTextColor(ofColor(this, R.color.black_333))
        tab.setTextColor(ofColor(this, R.color.red_tab))
    }

    /**
     * Returns true for every editor action, so the keyboard's own handling never runs; only the
     * search action starts a query, using the trimmed text, which may be empty.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            name = et_search.text.toString().trim()
            page = 0
            query()
        }
        return true
    }

    /**
     * Page 0 replaces the list, later pages append; an empty first page shows the empty state.
     */
    override fun queryProductsSuccess(data: ProductsRecommendVo) {
        if (page == 0) productList.clear()
        // A null data field counts as an empty page.
        productList.addAll(data.data ?: listOf())
        adapter.notifyDataSetChanged()
        if (productList.isEmpty()) {
            onPageEmpty()
        }
    }

    override fun getBrandsSuccess(data: BrandVo) {
        // The brand list is replaced whole; brandIds is left as it is.
        brandList.clear()
        brandList.addAll(data.data ?: listOf())
        brandAdapter.notifyDataSetChanged()
    }
}
