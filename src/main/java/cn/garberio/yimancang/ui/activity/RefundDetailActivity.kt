/*
 * Shows the refund detail screen: initViews makes the status bar transparent with light mode and
 * routes clicks on the back icon, two negotiation-history panels and the undo button to a single
 * onClick handler. Back finishes the activity, either history panel opens
 * NegotiateHistoryActivity, and the undo button shows the undo-apply dialog, while
 * onActivityInject supplies and attaches the presenter.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.RefundDetailMvpView
import cn.garberio.yimancang.ui.presenter.RefundDetailPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import kotlinx.android.synthetic.main.activity_refund_detail.*

import javax.inject.Inject

class RefundDetailActivity : BaseActivity(),RefundDetailMvpView{
    @Inject
    lateinit var mPresenter: RefundDetailPresenter

    override fun getContentViewId(): Int
            = R.layout.activity_refund_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this);
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        include_negotiate_history.setOnClickListener(this)
        include_negotiate_history2.setOnClickListener(this)
        tv_btn_undo_return.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The v!! throws if a null view arrives; each branch matches by identity against the views
        // bound from the layout.
        if (v!! == iv_back) finish() else if (v==include_negotiate_history){
            startActivity(Intent(this,NegotiateHistoryActivity::class.java))
        }else if (v==include_negotiate_history2){
            startActivity(Intent(this,NegotiateHistoryActivity::class.java))
        }else if (v==tv_btn_undo_return){
            ShowDialogIntegration.showUndoApplyDialog(this)
        }

    }

    /**
     * Injection has to run before attachView, because reading the lateinit mPresenter before it is
     * assigned throws.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
