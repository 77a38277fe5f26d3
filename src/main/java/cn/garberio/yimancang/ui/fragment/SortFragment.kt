/*
 * Shows a two-pane category browser. Top-level categories appear on the left, and the children of
 * the selected one appear on the right. Once categories load, getCategoriesSuccess fills mTabTile
 * and builds a map from each category's index to its children. A left-side click stores the chosen
 * index and rebuilds the right adapter from that map. The search icon opens SearchActivity with
 * entranceAd set to 1.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Intent

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CategoriesChildren
import cn.garberio.yimancang.pojo.CategoriesData
import cn.garberio.yimancang.pojo.CategoriesVo
import cn.garberio.yimancang.ui.activity.SearchActivity
import cn.garberio.yimancang.ui.adapter.SortFirstAdapter
import cn.garberio.yimancang.ui.adapter.SortSecondAdapter
import cn.garberio.yimancang.ui.mvpview.SortMvpView
import cn.garberio.yimancang.ui.presenter.SortPresenter

import kotlinx.android.synthetic.main.fragment_sort.*

import javax.inject.Inject

class SortFragment : BaseFragment(), SortMvpView {

    lateinit var firstAdapter:SortFirstAdapter
    @Inject
    lateinit var mPresenter: SortPresenter
    override fun getContentViewId() = R.layout.fragment_sort
    var mTabTile: MutableList<CategoriesData> = mutableListOf()
    /**
     * Keys are positions in mTabTile, so they match the left adapter's item positions.
     */
    var secondList: HashMap<Int, List<CategoriesChildren>> = hashMapOf()
    /**
     * The selected left index starts at 0, so the first category's children show after loading.
     */
    var position = 0

    lateinit var secondAdapter: SortSecondAdapter

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarUtil.setLightMode(activity)
        rv_left.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        firstAdapter = SortFirstAdapter(mTabTile)
        rv_left.adapter = firstAdapter
        firstAdapter.setOnItemClickListener(object : SortFirstAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                // The qualifier writes the fragment's field rather than the parameter of the same
                // name.
                this@SortFragment.position = position
                rv_right.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
                // A new adapter is built on each click because the selected index is given only
                // through its constructor.
                secondAdapter = SortSecondAdapter(secondList,position)
                rv_right.adapter  = secondAdapter
            }
        })
        iv_search.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java).putExtra("entranceAd",1))
        }
        // The request comes last because its callback notifies firstAdapter, which must already be
        // initialised.
        mPresenter.getCategories()
    }

    override fun getCategoriesSuccess(it: CategoriesVo) {
        mTabTile.clear()
        secondList.clear()
        mTabTile.addAll(it.data!!)
        // Example: three categories give keys 0, 1 and 2. A category whose children are null
        // throws here.
        for (i in 0 until mTabTile.size) {
            var listSecond = it.data!![i].children!!
            secondList[i] = listSecond
        }
        firstAdapter.notifyDataSetChanged()
        rv_right.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
    // The right pane is rebuilt with the stored position, so a reload keeps the current selection.
    secondAdapter = SortSecondAdapter(secondList, position)
    rv_right.adapter = secondAdapter
    }
}
