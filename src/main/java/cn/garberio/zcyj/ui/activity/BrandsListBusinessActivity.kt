/*
 * Shows a paged list of brands in a pull-to-refresh RecyclerView, loaded through an injected
 * presenter. The activity sends queryBrands with the current page, and the presenter answers
 * through getBrandList, which replaces the rows for page 0 and appends them otherwise. The page
 * field is the state that the refresh listeners, onResume and getBrandList share. Tapping a row
 * opens AddBrandsActivity with that row's BrandData, and the confirm button opens it with no
 * extra.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.ui.adapter.BrandsBusinessItemAdapter
import cn.garberio.zcyj.ui.mvpview.BrandsListBusinessMvpView
import cn.garberio.zcyj.ui.presenter.BrandsListBusinessPresenter
import kotlinx.android.synthetic.main.activity_brands_list_business.*
import javax.inject.Inject

class BrandsListBusinessActivity: BaseActivity(),BrandsListBusinessMvpView {
    @Inject
    lateinit var mPresenter: BrandsListBusinessPresenter
    /**
     * Zero-based page index, which getBrandList reads to choose between replacing and appending,
     * so it must be set before each query.
     */
    private var page = 0
    override fun getContentViewId(): Int = R.layout.activity_brands_list_business

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        mPresenter.queryBrands(page)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryBrands(page)
            // Finishes the refresh animation as soon as the request is sent, not when its data
            // arrives.
            it.finishRefresh()

        }
        refresh.setOnLoadMoreListener {
            // Moves forward before querying, for example from 0 to 1, so the result is appended to
            // the list.
            page++
            mPresenter.queryBrands(page)
            it.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen returns, e.g. from
        // AddBrandsActivity.
        page = 0
        mPresenter.queryBrands(page)
    }

    override fun onClick(v: View?) {
        // The not-null assertion throws if the click is dispatched with a null view.
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_confirm) {
            startActivity(Intent(this, AddBrandsActivity::class.java))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Backing list that the adapter holds, changed in place so notifyDataSetChanged shows the new
     * rows.
     */
    private val list = ArrayList<BrandData>()
    /**
     * Built lazily on first use in initViews; the click lambda receives the row position and looks
     * it up in list.
     */
    private val adapter: BrandsBusinessItemAdapter by lazy {
        BrandsBusinessItemAdapter(list) {
            val intent = Intent(this, AddBrandsActivity::class.java)
            intent.putExtra("data", list[it])
            startActivity(intent)
        }
    }

    override fun getBrandList(it: List<BrandData>) {
        // A page-0 result, for example after a refresh that follows pages 0 to 2, drops every
        // older row first.
        if (page == 0) {
            list.clear()
        }
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun addSuccess() {
    }

    override fun onUploadImgSucceed(url: String, type: Int) {
    }

}
