/*
 * Shows frequently asked questions in two lists: a horizontal strip of categories and a vertical
 * list of questions. After onActivityInject injects and attaches the presenter, initViews requests
 * categories and binds each adapter to one of the activity's mutable lists, so each success
 * callback changes that list and notifies its adapter. When categories arrive, the questions of
 * the first category are requested; tapping a category resets page to 0 and requests that
 * category's questions. With page at 0, each question response replaces the previous questions
 * instead of appending to them.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CateData
import cn.garberio.yimancang.pojo.CateVo
import cn.garberio.yimancang.pojo.FaqsData
import cn.garberio.yimancang.pojo.FaqsVo
import cn.garberio.yimancang.ui.adapter.CateAdapter
import cn.garberio.yimancang.ui.adapter.ProblemAdapter
import cn.garberio.yimancang.ui.mvpview.NormalProblemMvpView
import cn.garberio.yimancang.ui.presenter.NormalProblemPresenter
import kotlinx.android.synthetic.main.activity_normal_problem.*
import javax.inject.Inject

/**
 * Description:常见问题
 *
 */
class NormalProblemActivity : BaseActivity(), NormalProblemMvpView {

    override fun getContentViewId(): Int {
        return R.layout.activity_normal_problem
    }

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        mPresenter.getCate()

        // A staggered grid with one span and horizontal orientation lays the categories out as a
        // single scrolling row.
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        this.rv_tab.layoutManager = manager

        cateAdapter = CateAdapter(cateList)
        this.rv_tab.adapter = cateAdapter
        cateAdapter.setOnItemClickListener(object : CateAdapter.OnItemItemClickListener{
                override fun onClick(cateId: Int) {
                    // Setting page back to 0 before the request makes getFaqsSuccess clear the
                    // previous category's questions rather than append to them.
                    page = 0
                    this@NormalProblemActivity.cateId = cateId
                    mPresenter.getFaqs(page,this@NormalProblemActivity.cateId)
                }

            })

        // The same single-span grid, vertical this time, behaves as a plain top-to-bottom list of
        // questions.
        val manager2 = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        this.rv_problem.layoutManager = manager2

        problemAdapter = ProblemAdapter(faqsList)
        this.rv_problem.adapter = problemAdapter

        // Both pull-to-refresh and load-more are switched off, so no code in this class moves page
        // away from 0.
        this.refresh.setEnableRefresh(false);
        this.refresh.setEnableLoadMore(false);


        iv_back.setOnClickListener(this)
    }

    /**
     * The adapters keep these same list objects, so they must be changed in place and not
     * reassigned, or notifyDataSetChanged would redraw stale data.
     */
    var cateList = mutableListOf<CateData>()
    var faqsList = mutableListOf<FaqsData>()
    var cateId = 0
    var page = 0

    lateinit var cateAdapter: CateAdapter
    lateinit var problemAdapter: ProblemAdapter

    @Inject
    lateinit var mPresenter: NormalProblemPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 2
            }
        }

    }

    override fun getCateSuccess(it: CateVo) {
        cateList.clear()
        // The category list is replaced as a whole, so a repeated response does not duplicate
        // entries.
        cateList.addAll(it.data!!)

        // The first category is loaded by default, when there is one. This local shadows
        // the cateId property, which keeps its earlier value.
        if (it.data.isNotEmpty()) {
            val cateId = it.data[0].id
            mPresenter.getFaqs(page, cateId!!)
        }

        cateAdapter.notifyDataSetChanged();

    }

    override fun getFaqsSuccess(it: FaqsVo) {

        // At page 0 the list is cleared first. For example, switching from a category with 5
        // questions to one with 3 leaves exactly 3 questions shown.
        if (page == 0) {
            faqsList.clear()
        }

        faqsList.addAll(it.data!!)
        problemAdapter.notifyDataSetChanged();
    }


}
