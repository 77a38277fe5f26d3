/*
 * Shows a user's credit totals and opens the bill and credit-application screens. onActivityInject
 * injects the presenter and attaches this view to it. initViews then asks the presenter for credit
 * data, which comes back through initCredit and fills three text fields. The log, options and
 * result callbacks have empty bodies, and clicks on the back, bill and apply views are handled in
 * onClick.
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
import cn.garberio.yimancang.ui.mvpview.CreditApplicationMvpView
import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter
import cn.garberio.zcyj.pojo.CreditData
import cn.garberio.zcyj.pojo.CreditLogData
import cn.garberio.zcyj.pojo.CreditOptionsData

import kotlinx.android.synthetic.main.activity_credit_application.*

import javax.inject.Inject

class CreditApplicationActivity : BaseActivity(), CreditApplicationMvpView,View.OnClickListener {
    /**
     * A null result leaves the three fields with their current text; otherwise each point value is
     * shown through toString.
     */
    override fun initCredit(it: CreditData?) {
        if(it!=null){
            tv_shell_granted.text = it.creditPoint.toString()
            tv_also_bay.text = it.returnedPoint.toString()
            tv_still_bay.text = it.notReturnedPoint.toString()
        }
    }

    override fun initCreditLog(it: ArrayList<CreditLogData>) {

    }

    override fun initCreditOptions(it: ArrayList<CreditOptionsData>) {

    }

    override fun initResult() {

    }

    override fun getContentViewId(): Int =R.layout.activity_credit_application

    override fun onClick(v: View?) {
        // v is asserted non-null; a view not listed here falls through with no action.
        when(v!!){
            iv_back->finish()
            tv_my_bill->startActivity(Intent(this,MyBillActivity::class.java))
            tv_apply_credit->startActivity(Intent(this,ApplyCreditActivity::class.java))
        }
    }

    @Inject
    lateinit var mPresenter: CreditApplicationPresenter
    /**
     * Builds the Dagger component and injects mPresenter, then attaches this view so presenter
     * callbacks can reach it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPresenter.getCredit()
        iv_back.setOnClickListener(this)
        tv_my_bill.setOnClickListener(this)
        tv_apply_credit.setOnClickListener(this)
    }
}
