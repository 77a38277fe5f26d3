/*
 * Shows a single-column list of ReviewsDtosItem entries that EvaluationMangePresenter loads page
 * by page and returns through getReviewSuccess. Pull-to-refresh resets page to 0 and load-more
 * increments it. A response clears the list only when page is 0, so later pages are appended. The
 * same presenter is handed to EvaluateAdapter, and replySuccess both reloads this list and posts a
 * bus event that ExchangeManageFragment listens for.
 */
package cn.garberio.zcyj.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ReviewListVo
import cn.garberio.zcyj.pojo.ReviewsDtosItem
import cn.garberio.zcyj.ui.adapter.EvaluateAdapter
import cn.garberio.zcyj.ui.mvpview.EvaluationMangeMvpView
import cn.garberio.zcyj.ui.presenter.EvaluationMangePresenter
import cn.garberio.yimancang.utils.net.MessageDataEvent

import kotlinx.android.synthetic.main.fragment_evaluation_mange.*

import javax.inject.Inject

class EvaluationMangeFragment : BaseFragment(),EvaluationMangeMvpView {
    @Inject
    lateinit var mPresenter: EvaluationMangePresenter
    private val contentViewId = R.layout.fragment_evaluation_mange
    lateinit var adapter : EvaluateAdapter
    private val evaluateList = mutableListOf<ReviewsDtosItem>()

    var page=0
    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {
        //退换货评价
       rv_evaluate.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter is built on evaluateList itself, so the screen changes only when that list
        // is mutated and notifyDataSetChanged is then called.
        adapter = EvaluateAdapter(evaluateList,mPresenter)
        rv_evaluate.adapter  = adapter

        refresh.setOnRefreshListener {
            page=0
            mPresenter.getReviews(page)
            it.finishRefresh(true)

        }
        refresh.setOnLoadMoreListener {
            page++
            mPresenter.getReviews(page)
            it.finishLoadMore(true)
        }


    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    /**
     * Each entry in data carries its own reviewsDtos list, and these are flattened in order: two
     * entries holding 3 and 2 reviews add 5 items. A null data or reviewsDtos throws.
     */
    override fun getReviewSuccess(it: ReviewListVo) {
        if (page==0){
            evaluateList.clear()
        }
        for (i in it.data!!.indices){
            evaluateList.addAll(it.data!![i].reviewsDtos!!)
        }

        adapter.notifyDataSetChanged()
      
    }

    /**
     * Reloads page 0, then sends the msg/data pair that ExchangeManageFragment.message matches, so
     * its other child pages refresh as well.
     */
    override fun replySuccess() {
        refresh.autoRefresh()
        GenApp.bus.post(MessageDataEvent("退换货","刷新"))
    }

    override fun onResume() {
        super.onResume()
        refresh.autoRefresh()
    }

}
