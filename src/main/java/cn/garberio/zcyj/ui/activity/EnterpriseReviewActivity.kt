/*
 * Shows a merchant's review status screen. After injection attaches the presenter, initViews
 * styles a white toolbar and reads "status" and "merchantId" from the launching Intent's extras.
 * When status is 3 it swaps the in-progress panel for the failure panel. A single-column list is
 * bound to a new adapter. Clicks route through the activity itself: back closes the screen, and
 * the edit button opens the registration screen with the same merchant id, then finishes this one.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.EnterpriseReviewAdapter
import cn.garberio.zcyj.ui.mvpview.EnterpriseReviewMvpView
import cn.garberio.zcyj.ui.presenter.EnterpriseReviewPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_enterprise_review.*

import javax.inject.Inject

class EnterpriseReviewActivity : BaseActivity(), EnterpriseReviewMvpView {

    lateinit var adapter: EnterpriseReviewAdapter
    /**
     * Review state read from the Intent; only the value 3 changes the layout, showing the failure
     * panel and the result title.
     */
    var status: Int = 0
    var merchantId: Int = 0
    @Inject
    lateinit var mPresenter: EnterpriseReviewPresenter

    override fun getContentViewId(): Int = R.layout.activity_enterprise_review

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        // Sets the status bar to white so it blends with the white toolbar styled below.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
        toolbar1.setBackgroundColor(ofColor(this, R.color.white))
        tb_back.setImageResource(R.mipmap.back_black)
        toolbar_title.text = getString(R.string.review_progress)
        toolbar_title.setTextColor(ofColor(this,R.color.black))
        toolbar_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        // The extras are asserted non-null, so launching without a Bundle throws; a missing key
        // reads as 0, which keeps the in-progress panel.
        status=intent.extras!!.getInt("status")
        intent.extras!!.getInt("merchantId")
        merchantId = intent.extras!!.getInt("merchantId")
        if (status==3){
            rl_progressing.visibility=View.GONE
            toolbar_title.text=getString(R.string.review_result)
            rl_review_fail.visibility=View.VISIBLE
        }

        // A staggered grid with one span and vertical orientation lays items out as a plain
        // vertical list.
        rv_enterprise_review.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = EnterpriseReviewAdapter()
        rv_enterprise_review.adapter = adapter
        tb_back.setOnClickListener(this)
        tv_edit_apply.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if onClick gets null; any view other than the two registered below falls
        // through with no action.
        when(v!!){
            tb_back ->finish()
            tv_edit_apply->{
                val bundle =Bundle()
                bundle.putInt("merchantId",merchantId)
                // Passes merchantId on under the same key it was received with.
                CommonUtil.startActivity(this,tv_edit_apply,EnterpriseRegisterActivity::class.java,bundle)
                finish()
            }
        }
    }

    override fun onActivityInject() {
        // The component must fill mPresenter before attachView runs, since the field is lateinit.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
