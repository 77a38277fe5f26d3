/*
 * Lists stock items with a name filter, paging and per-item stock-in and stock-out actions. Every
 * query goes through mPresenter.queryStocks with the current name and page; setting page to 0
 * before a query makes initList replace the list, while a higher page makes it append. The
 * adapter's two callbacks open StocksInOutDialog in mode 0 or 1 for the tapped row and pass the
 * entered id, number and reason to stocksIn or stocksOut. The success callbacks reload from page 0
 * so the changed stock shows.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.StocksBean
import cn.garberio.zcyj.ui.adapter.InventoryItemAdapter
import cn.garberio.zcyj.ui.mvpview.InventoryManageMvpView
import cn.garberio.zcyj.ui.presenter.InventoryManagePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.widget.StocksInOutDialog

import kotlinx.android.synthetic.main.activity_inventory_manage.*

import javax.inject.Inject

class InventoryManageActivity : BaseActivity(), InventoryManageMvpView {

    @Inject
    lateinit var mPresenter: InventoryManagePresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getContentViewId() = R.layout.activity_inventory_manage

    private var page = 0

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background));
        StatusBarUtil.setDarkMode(this);
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = "库存管理"
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)

        // Refresh keeps the current name filter and restarts from page 0 so the reply replaces the
        // list.
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.queryStocks(name, page)
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // page is raised first, e.g. 0 to 1, so the reply for the next page is appended.
            ++page
            mPresenter.queryStocks(name, page)
            it.finishLoadMore()
        }

        // The listener returns true for every action, but only the search action starts a query.
        et_name.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName()
            }
            true
        }

        recycler.layoutManager = LinearLayoutManager(this)
        // Reading adapter here builds the lazy adapter around list; its callbacks index list[it],
        // so the position they receive must belong to this same list.
        recycler.adapter = adapter
    }

    /**
     * This runs on every resume, including the first show, so initViews sends no query of its own.
     * It reuses the current filter and starts again from page 0.
     */
    override fun onResume() {
        super.onResume()
        page = 0
        mPresenter.queryStocks(name, page)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> finish()
            tv_search -> searchName()
        }
    }

    /**
     * Shared with the adapter and filled by initList; it is changed in place and never replaced,
     * so the adapter keeps seeing it.
     */
    internal val list = arrayListOf<StocksBean>()

    /**
     * Trims the typed text, e.g. "  bolt " becomes "bolt", and stores it as the filter that later
     * refresh, load-more, resume and success reloads reuse, then restarts from page 0.
     */
    fun searchName() {
        name = et_name.text.toString().trim()
        page = 0
        mPresenter.queryStocks(name, page)
        CommonUtil.closeKeyboard(this)
    }

    private val adapter by lazy {
        InventoryItemAdapter(list, {
            // 入库
            StocksInOutDialog(this, 0, list[it]) { stocksId, number, reason ->
                mPresenter.stocksIn(stocksId, number, reason)
            }.show()
        }, {
            // 出库
            StocksInOutDialog(this, 1, list[it]) { stocksId, number, reason ->
                mPresenter.stocksOut(stocksId, number, reason)
            }.show()
        })
    }

    /**
     * Filter kept between queries; only searchName changes it.
     */
    private var name = ""

    /**
     * No status check is made here: a page-0 reply clears the list first, so an empty first page
     * shows no rows, and later pages are appended.
     */
    override fun initList(it: List<StocksBean>) {
        if (page == 0) {
            list.clear()
        }
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads from page 0 with the current filter so the list shows the changed quantity.
     */
    override fun stockInSuccess() {
        ToastUtil.showShort("入库成功")
        page = 0
        mPresenter.queryStocks(name, page)
    }

    override fun stockOutSuccess() {
        // Same reload as after a stock-in, so the list reflects the removed stock.
        ToastUtil.showShort("出库成功")
        page = 0
        mPresenter.queryStocks(name, page)
    }

}
