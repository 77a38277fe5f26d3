/*
 * Shows the user's own reviews under two tabs: all reviews, and reviews with pictures. Each tab
 * has its own RecyclerView, and both share one EvaluateAdapter. Dagger injects the presenter in
 * onActivityInject, which attaches this view. initViews then requests the reviews, and each edit
 * callback ends by requesting them again. getMyReviewSuccess refills only the list that matches
 * the tab held in ad and leaves the other empty. Tab clicks restyle the headers, swap which list
 * is visible, set ad and reload.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.MyReviewData
import cn.garberio.yimancang.pojo.MyReviewVo
import cn.garberio.yimancang.ui.adapter.EvaluateAdapter
import cn.garberio.yimancang.ui.mvpview.MyEvaluateMvpView
import cn.garberio.yimancang.ui.presenter.MyEvaluatePresenter

import kotlinx.android.synthetic.main.activity_my_evaluate.*

import javax.inject.Inject

class MyEvaluateActivity : BaseActivity(), MyEvaluateMvpView {

    /**
     * Each edit callback shows a toast and then fetches again, so the list is rebuilt from a fresh
     * result instead of being patched locally.
     */
    override fun updateMyReviewSuccess() {
        ToastUtil.showShort("修改成功")
        mPresenter.getMyReview()
    }

    override fun deleteMyReviewSuccess() {
        ToastUtil.showShort("删除成功")
        mPresenter.getMyReview()
    }

    override fun hideMyReviewSuccess() {
        ToastUtil.showShort("匿名成功")
        mPresenter.getMyReview()
    }

    /**
     * Both lists are cleared, then only the list for the current tab is refilled, so the hidden
     * tab's list stays empty until a tab click starts a new fetch. Example: with ad = 1 and three
     * reviews where one has a non-empty imgUrl, withPicReviewList ends with one item and
     * allReviewList with none. A null data or imgUrl throws at !!.
     */
    override fun getMyReviewSuccess(it: MyReviewVo) {
        allReviewList.clear()
        withPicReviewList.clear()
        when (ad) {
            0 -> {
                allReviewList.addAll(it.data!!)
            }
            1 -> {
                for (data in it.data!!) {
                    if (data.imgUrl!!.isNotEmpty()) {
                        withPicReviewList.add(data)
                    }
                }
            }
        }
        // Both RecyclerViews are attached to this adapter, so a single notify refreshes both.
        evaluateAdapter.notifyDataSetChanged()
    }

    @Inject
    lateinit var mPresenter: MyEvaluatePresenter
    /**
     * The two lists below are only cleared and refilled, never reassigned, so the instances handed
     * to the adapter in initViews stay the ones being updated.
     */
    lateinit var evaluateAdapter: EvaluateAdapter
    var allReviewList: MutableList<MyReviewData> = ArrayList()
    var withPicReviewList: MutableList<MyReviewData> = ArrayList()


    override fun getContentViewId(): Int = R.layout.activity_my_evaluate

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPresenter.getMyReview()

        // A span count of 1 with orientation 1 (vertical) gives a plain single-column list.
        rv_all.layoutManager = StaggeredGridLayoutManager(1, 1)
        rv_pic.layoutManager = StaggeredGridLayoutManager(1, 1)

        evaluateAdapter = EvaluateAdapter(allReviewList, withPicReviewList, mPresenter)
        rv_all.adapter = evaluateAdapter
        rv_pic.adapter = evaluateAdapter

        iv_back.setOnClickListener(this)
        rl_all.setOnClickListener(this)
        rl_pic.setOnClickListener(this)

    }

    // Selected tab: 0 = all reviews, 1 = reviews with pictures
    var ad = 0

    /**
     * Each tab handler sets ad before fetching, because getMyReviewSuccess reads ad to decide
     * which list to fill. A null view throws at !!.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 4
            }
            rl_all -> {
                all.setTextColor(ofColor(this, R.color.red_tab))
                pic.setTextColor(ofColor(this, R.color.black_tab))
                all_line.visibility = View.VISIBLE
                pic_line.visibility = View.INVISIBLE
                rv_all.visibility = View.VISIBLE
                rv_pic.visibility = View.INVISIBLE
                ad = 0
                mPresenter.getMyReview()
            }
            rl_pic -> {
                all.setTextColor(ofColor(this, R.color.black_tab))
                pic.setTextColor(ofColor(this, R.color.red_tab))
                all_line.visibility = View.INVISIBLE
                pic_line.visibility = View.VISIBLE
                rv_all.visibility = View.INVISIBLE
                rv_pic.visibility = View.VISIBLE
                ad = 1
                mPresenter.getMyReview()
            }
        }
    }

    /**
     * Builds the component from the application component to fill mPresenter, then attaches this
     * view so the presenter's results reach the callbacks above.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
