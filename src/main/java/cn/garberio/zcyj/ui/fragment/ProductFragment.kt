/*
 * Shows a paged product list with three filter dialogs: a status picker, a three-level category
 * picker and a side panel for tags, brands and a price range. Each filter choice resets page to 0
 * and calls mPresenter.getProducts. The presenter answers through the ProductMvpView callbacks,
 * where getProducts replaces productList when page is 0 and appends to it otherwise. Categories,
 * tags and brands are requested once in initViews and kept in fields that the dialogs later read
 * and change in place. mPresenter is injected and attached in onFragmentInject, which has to have
 * run before initViews calls it.
 */
package cn.garberio.zcyj.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.CatesData
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ProductListData
import cn.garberio.zcyj.pojo.ProductListVo
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.pojo.TagsVo
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity
import cn.garberio.zcyj.ui.adapter.ProductSortAdapter
import cn.garberio.zcyj.ui.adapter.ScreenBrandAdapter
import cn.garberio.zcyj.ui.adapter.ScreenTabAdapter
import cn.garberio.zcyj.ui.adapter.SortFirstAdapter
import cn.garberio.zcyj.ui.adapter.SortSecondAdapter
import cn.garberio.zcyj.ui.adapter.SortThirdAdapter
import cn.garberio.zcyj.ui.mvpview.ProductMvpView
import cn.garberio.zcyj.ui.presenter.ProductPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.dialog_status.view.*
import kotlinx.android.synthetic.main.fragment_product.*
import kotlinx.android.synthetic.main.include_screen.view.*
import javax.inject.Inject

/**
 * Implements ProductMvpView so the presenter can push list, category, tag and brand results back,
 * while the fields below keep dialog state from one opening to the next.
 */
class ProductFragment : BaseFragment(), ProductMvpView {
    override fun getContentViewId(): Int = R.layout.fragment_product
    @Inject
    lateinit var mPresenter: ProductPresenter
    lateinit var adapter: ProductSortAdapter
    /**
     * Starts at 0 and becomes 1 after the first confirm in the screen dialog; from then on each
     * new screen dialog sets the brand adapter's selectPosition to -2.
     */
    var ad: Int = 0
    /**
     * Zero-based page index shared by every query; getProducts reads it when the reply arrives to
     * choose between replacing and appending.
     */
    var page: Int = 0
    var productList: MutableList<ProductListData> = mutableListOf()
    var firstCateList: MutableList<CatesData> = mutableListOf()
    var secondCateList: MutableList<CatesData> = mutableListOf()
    var thirdCateList: MutableList<CatesData> = mutableListOf()
    /**
     * Selected index at each category level, kept so the category dialog reopens on the last
     * choice; the first-level handler sets position2 back to 0.
     */
    var position1: Int = 0
    var position2: Int = 0
    var position3: Int = 0
    var tags: MutableList<TagsData> = mutableListOf()
    var brands: MutableList<BrandData> = mutableListOf()
    /**
     * Index of the chosen status row, in the order rl_all, rl_undo, rl_up, rl_down; it only
     * decides which row is colored blue when the status dialog reopens.
     */
    var status: Int = 0
    override fun initViews() {

        toolbar_title.text = "商品管理"
        toolbar_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // These replies fill firstCateList, tags and brands through the callbacks below; a dialog
        // opened before they arrive shows empty lists.
        mPresenter.getCates()
        mPresenter.getTags()
        mPresenter.getBrands()

        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // list.
        rv_product_sort.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter holds productList itself, so the callbacks that clear and refill it only
        // need to notify.
        adapter = ProductSortAdapter(productList, mPresenter)
        rv_product_sort.adapter = adapter

        // Pull to refresh drops every filter: getProducts gets only the page, and the category
        // label is reset. finishRefresh runs at once, not when the reply comes.
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getProducts(page)
            tv_sort_name.text = "全部分类"
            it.finishRefresh(true)
        }

        // Load more asks for the next page with the filters of the last query.
        refresh.setOnLoadMoreListener {
            // page is raised before the call, so the first load more after a reset asks for page
            // 1.
            page++
            mPresenter.getMoreProducts(page)
            it.finishLoadMore(true)
        }

        //分类点击事件
        ll_all_sort.setOnClickListener {
            showAllSortDialog()
        }

        //商品状态点击事件
        ll_product_status.setOnClickListener {
            showStatusDialog()
        }

        //筛选点击事件
        ll_screen.setOnClickListener {
            showScreenDialog()
        }

        //添加商品点击事件
        iv_add.setOnClickListener {
            // The cast needs the fragment to be attached to an Activity.
            CommonUtil.startActivity(context as Activity, it, ReleaseGoodsActivity::class.java)
        }

    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getProducts(it: ProductListVo) {
        // After a reset page is 0 and the reply replaces the list; after two load-mores page is 2
        // and the reply is appended. data!! throws if the reply has no data.
        if (page == 0) productList.clear()
        productList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun updateSuccess() {
        // autoRefresh fires the refresh listener, so after an update the list reloads from page 0
        // without filters.
        refresh.autoRefresh()
    }

    override fun getCates(it: CatesVo) {
        // Only the first level is stored; the second and third levels are rebuilt from sons each
        // time the category dialog opens.
        firstCateList.clear()
        firstCateList.addAll(it.data!!)
    }

    override fun getTags(it: TagsVo) {
        tags.clear()
        tags.addAll(it.data!!)
    }

    override fun getBrands(it: BrandVo) {
        brands.clear()
        brands.addAll(it.data!!)
    }


    override fun onResume() {
        super.onResume()
        // Each resume reloads the list through the refresh listener, including a return from
        // ReleaseGoodsActivity.
        refresh.autoRefresh()
    }

    /**
     * 展示上方商品状态弹窗
     * */
    private fun showStatusDialog() {
        // A dialog in DialogDownStyle that drops down below the filter bar, shown at full width.
        val productStatusDialog = Dialog(context!!, R.style.DialogDownStyle)
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_status, null)

        productStatusDialog.setCanceledOnTouchOutside(true)
        productStatusDialog.setCancelable(true)
        val window = productStatusDialog.window!!
        window.setGravity(Gravity.TOP)
        val lp = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        productStatusDialog.setContentView(layoutView)
        // With Gravity.TOP, y is an offset from the top, so the dialog starts at the bottom edge
        // of include_product_sort as measured in that view's parent.
        lp.y = include_product_sort.bottom
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        productStatusDialog.show()

        val rlAll = layoutView.rl_all
        val rlUndo = layoutView.rl_undo
        val rlUp = layoutView.rl_up
        val rlDown = layoutView.rl_down
        val tvAll = layoutView.tv_all
        val tvUndo = layoutView.tv_undo
        val tvUp = layoutView.tv_up
        val tvDown = layoutView.tv_down

        // Only the row for the current status is colored blue here; the other rows keep the colors
        // set in the layout.
        when (status) {
            0 -> tvAll.setTextColor(context!!.ofColor(R.color.blue))
            1 -> tvUndo.setTextColor(context!!.ofColor(R.color.blue))
            2 -> tvUp.setTextColor(context!!.ofColor(R.color.blue))
            3 -> tvDown.setTextColor(context!!.ofColor(R.color.blue))
        }

        // Each row recolors all four labels, stores its index in status and resets page and the
        // category label. It then queries with only the last argument set, so any category, brand,
        // tag or price filter is dropped.
        rlAll.setOnClickListener {
            tvAll.setTextColor(context!!.ofColor(R.color.blue))
            tvUndo.setTextColor(context!!.ofColor(R.color.black_text))
            tvUp.setTextColor(context!!.ofColor(R.color.black_text))
            tvDown.setTextColor(context!!.ofColor(R.color.black_text))
            tv_sort_name.text = "全部分类"
            page = 0
            status = 0
            mPresenter.getProducts(page, null, null, null, null, null, null)
            productStatusDialog.dismiss()
        }

        rlUndo.setOnClickListener {
            tvAll.setTextColor(context!!.ofColor(R.color.black_text))
            tvUndo.setTextColor(context!!.ofColor(R.color.blue))
            tvUp.setTextColor(context!!.ofColor(R.color.black_text))
            tvDown.setTextColor(context!!.ofColor(R.color.black_text))
            page = 0
            tv_sort_name.text = "全部分类"
            status = 1
            mPresenter.getProducts(page, null, null, null, null, null, 1)
            productStatusDialog.dismiss()
        }

        rlUp.setOnClickListener {
            tvAll.setTextColor(context!!.ofColor(R.color.black_text))
            tvUndo.setTextColor(context!!.ofColor(R.color.black_text))
            tvUp.setTextColor(context!!.ofColor(R.color.blue))
            tvDown.setTextColor(context!!.ofColor(R.color.black_text))
            page = 0
            tv_sort_name.text = "全部分类"
            status = 2
            mPresenter.getProducts(page, null, null, null, null, null, 2)
            productStatusDialog.dismiss()
        }

        rlDown.setOnClickListener {
            tvAll.setTextColor(context!!.ofColor(R.color.black_text))
            tvUndo.setTextColor(context!!.ofColor(R.color.black_text))
            tvUp.setTextColor(context!!.ofColor(R.color.black_text))
            tvDown.setTextColor(context!!.ofColor(R.color.blue))
            page = 0
            tv_sort_name.text = "全部分类"
            status = 3
            mPresenter.getProducts(page, null, null, null, null, null, 0)
            productStatusDialog.dismiss()
        }
    }

    /**
     * 各类分类弹窗
     * */
    private fun showAllSortDialog() {
        val allSortDialog = Dialog(context!!, R.style.DialogDownStyle)
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_all_sort, null)

        allSortDialog.setCanceledOnTouchOutside(true)
        allSortDialog.setCancelable(true)
        val window = allSortDialog.window!!
        window.setGravity(Gravity.TOP)
        val lp = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        allSortDialog.setContentView(layoutView)
        lp.y = include_product_sort.bottom
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        allSortDialog.show()

        // Lower levels are rebuilt from the saved positions. For example, position1 = 2 and
        // position2 = 1 fill the second level with the sons of the third first-level item and the
        // third level with the sons of the second of those.
        secondCateList.clear()
        thirdCateList.clear()

        if (firstCateList.isNotEmpty())
            secondCateList.addAll(firstCateList[position1].sons ?: arrayListOf())

        if (secondCateList.isNotEmpty())
            thirdCateList.addAll(secondCateList[position2].sons ?: arrayListOf())


        val rvFirstSort = layoutView.findViewById<RecyclerView>(R.id.rv_firstSort)
        val rvSecondSort = layoutView.findViewById<RecyclerView>(R.id.rv_secondSort)
        val rvThirdSort = layoutView.findViewById<RecyclerView>(R.id.rv_thirdSort)

        // This local adapter hides the product list adapter field inside this method. The three
        // adapters hold the field lists themselves, so clearing, refilling and notifying updates
        // the visible columns.
        val adapter = SortFirstAdapter(firstCateList)
        val secondAdapter = SortSecondAdapter(secondCateList)
        val thirdAdapter = SortThirdAdapter(thirdCateList)
        adapter.selectPosition = position1
        secondAdapter.selectPosition = position2
        thirdAdapter.selectPosition = position3


        rvFirstSort.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvFirstSort.adapter = adapter

        // Picking a first-level item resets the second and third selections to 0. Missing sons
        // leave the lower levels empty.
        adapter.mOnItemClick = (object : SortFirstAdapter.OnItemClick {
            override fun onClick(position: Int) {
                position1 = position
                position2 = 0
                secondCateList.clear()
                thirdCateList.clear()
                secondCateList.addAll(firstCateList[position].sons ?: arrayListOf())
                if (secondCateList.isNotEmpty())
                    thirdCateList.addAll(secondCateList[0].sons ?: arrayListOf())
                secondAdapter.selectPosition = 0
                thirdAdapter.selectPosition = 0
                secondAdapter.notifyDataSetChanged()
                thirdAdapter.notifyDataSetChanged()
            }

        })

        rvSecondSort.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvSecondSort.adapter = secondAdapter
        secondAdapter.mOnItemClick = (object : SortSecondAdapter.OnItemClick {
            override fun onClick(position: Int) {
                position2 = position
                thirdCateList.clear()
                // Picking a second-level item resets the third selection to 0. Null sons leave the
                // third level empty.
                thirdCateList.addAll(secondCateList[position].sons ?: arrayListOf())
                thirdAdapter.selectPosition = 0
                thirdAdapter.notifyDataSetChanged()
            }

        })

        rvThirdSort.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvThirdSort.adapter = thirdAdapter
        thirdAdapter.mOnItemClick = (object : SortThirdAdapter.OnItemClick {
            override fun onClick(position: Int) {
                // Only a third-level pick runs a query: the category id goes as the second
                // argument, and the label shows that category's name.
                position3 = position
                page = 0
                mPresenter.getProducts(page, thirdCateList[position].id)
                tv_sort_name.text = thirdCateList[position].name
                allSortDialog.dismiss()
            }

        })

    }


    /**
     * 商品筛选弹窗
     * */
    private fun showScreenDialog() {
        // Gravity.END with MATCH_PARENT height makes a full-height panel on the end side, and
        // FLAG_FULLSCREEN hides the status bar while it shows.
        val screenDialog = Dialog(context!!, R.style.DialogRightStyle)
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.include_screen, null)

        screenDialog.setCanceledOnTouchOutside(true)
        screenDialog.setCancelable(true)
        val window = screenDialog.window!!
        window.setGravity(Gravity.END)
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val lp = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        screenDialog.setContentView(layoutView)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = lp
        screenDialog.show()

        // tabAd and brandAd are 1 while their grids are shown; both grids start shown each time
        // the dialog opens.
        var tabAd = 1
        var brandAd = 1
        val rlProductTab = layoutView.rl_product_tab //标签父布局
        val rlProductBrand = layoutView.rl_product_brand //品牌父布局
        val tvConfirm = layoutView.tv_confirm
        val tvReset = layoutView.tv_reset

        val rvProductTab = layoutView.rv_product_tab
        val rvProductBrand = layoutView.rv_product_brand

        val ivProductTab = layoutView.iv_product_tab
        val ivProductBrand = layoutView.iv_product_brand

        val etLowest = layoutView.et_lowest
        val etHighest = layoutView.et_highest


        // Tag choices live in each TagsData.isSelect, which the reset and confirm handlers clear
        // and read, so they carry over to the next opening.
        val screenTabAdapter = ScreenTabAdapter(tags)
        val screenBrandAdapter = ScreenBrandAdapter(brands)

        if (ad == 1) {
            screenBrandAdapter.selectPosition = -2
        }


        rvProductTab.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rvProductTab.adapter = screenTabAdapter

        rvProductBrand.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rvProductBrand.adapter = screenBrandAdapter

        // Each tap flips the tag grid between shown and gone and swaps the arrow icon to match.
        rlProductTab.setOnClickListener {
            if (tabAd == 0) {
                ivProductTab.setImageResource(R.mipmap.stock_more)
                rvProductTab.visibility = View.VISIBLE
                tabAd = 1
            } else {
                ivProductTab.setImageResource(R.mipmap.right)
                rvProductTab.visibility = View.GONE
                tabAd = 0
            }
        }

        rlProductBrand.setOnClickListener {
            if (brandAd == 0) {
                ivProductBrand.setImageResource(R.mipmap.stock_more)
                rvProductBrand.visibility = View.VISIBLE
                brandAd = 1
            } else {
                ivProductBrand.setImageResource(R.mipmap.right)
                rvProductBrand.visibility = View.GONE
                brandAd = 0
            }
        }

        //重置点击事件
        tvReset.setOnClickListener {
            // Reset clears tags, brand choice and both prices but runs no query; the list changes
            // only on confirm.
            for (data in tags) {
                data.isSelect = false
            }
            screenTabAdapter.notifyDataSetChanged()

            screenBrandAdapter.selectPosition = -1
            screenBrandAdapter.notifyDataSetChanged()
            etLowest.setText(null)
            etHighest.setText(null)
        }

        //确认点击事件
        tvConfirm.setOnClickListener {

            // isSelect!! throws if any brand or tag has no selection flag.
            var brandId: Int? = null
            var tagsId: String = ""
            page = 0
            brands.forEach {
                if (it.isSelect!!) {
                    brandId = it.id!!
                    return@forEach
                }
            }

            // 选中的标签 id 以逗号拼接
            tags.forEach { tagsData ->
                if (tagsData.isSelect!!) {
                    // Selected tag ids 3 and 7 produce "3,7".
                    tagsId += if (tagsId.isEmpty()) "${tagsData.id}" else ",${tagsData.id}"
                }
            }
            // A query with prices needs both to parse. price1 is the highest and price2 the
            // lowest, and the presenter gets the highest first. Lowest 50 with highest 20 shows a
            // toast and sends no query.
            if (etLowest.text.toString().toDoubleOrNull() != null) {
                if (etHighest.text.toString().toDoubleOrNull() != null) {
                    val price1 = etHighest.text.toString().toDouble()
                    val price2 = etLowest.text.toString().toDouble()

                    if (price2 > price1) ToastUtil.showShort("最低价不可低于最高价")
                    else mPresenter.getProducts(page, null, brandId, tagsId, price1, price2)

                } else ToastUtil.showShort("请填写最高价")
            } else {
                // Here the lowest did not parse, so a non-empty highest leads to the toast. With
                // both fields empty, the query goes out without prices.
                if (etHighest.text.toString().isNotEmpty()) {
                    if (etLowest.text.toString().toDoubleOrNull() != null) {
                        val price1 = etHighest.text.toString().toDouble()
                        val price2 = etLowest.text.toString().toDouble()
                        if (price2 > price1) ToastUtil.showShort("最低价不可低于最高价")
                        else mPresenter.getProducts(page, null, brandId, tagsId, price1, price2)
                    } else ToastUtil.showShort("请填写最低价")
                } else {
                    mPresenter.getProducts(page, null, brandId, tagsId)
                }
            }
            // ad becomes 1 and the dialog closes even when a toast rejected the prices.
            ad = 1
            screenDialog.dismiss()
        }


    }

}
