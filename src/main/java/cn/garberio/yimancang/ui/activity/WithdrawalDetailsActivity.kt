/*
 * Shows the details of one withdrawal. initViews reads managerType and withdraw_id from the intent
 * extras, puts rl_content into its loading state and picks one of three presenter requests by
 * managerType. The presenter answers through onWithdrawDetail, which fills in the amount, the bank
 * line, the bill id and the creation time, and colors a three-step progress indicator by status.
 * The presenter is injected and attached in onActivityInject, and initViews relies on it being
 * set.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.QueryManagerWithdrawData
import cn.garberio.yimancang.ui.mvpview.WithdrawalDetailsMvpView
import cn.garberio.yimancang.ui.presenter.WithdrawalDetailsPresenter
import cn.garberio.yimancang.utils.DateFormatter

import javax.inject.Inject

class WithdrawalDetailsActivity : BaseActivity(), WithdrawalDetailsMvpView {

    @Inject
    lateinit var mPresenter: WithdrawalDetailsPresenter
    /**
     * Default 0 selects fetchWithdrawDetail when the extra is absent.
     */
    private var managerType = 0
    /**
     * Stays 0 when the extra is absent, and then no request is sent.
     */
    private var withdrawId = 0 //提现id

    override fun getContentViewId(): Int = R.layout.activity_withdrawal_details
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.progress_bg_grey))
        StatusBarUtil.setLightMode(this)
    }
    /**
     * No view here uses this listener; back navigation goes through the toolbar instead.
     */
    override fun onClick(v: View?) {
    }

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        findViewById<TextView>(R.id.txt_page_title).text="提现详情"
        // Registers rl_content as the area that onLoading switches into its loading state.
        ofLoadingArea(findViewById<RelativeLayout>(R.id.rl_content))
        val bundle=intent.extras
        // Both extras are optional, and each falls back to 0 when it is missing.
        if(bundle!=null){
            if(intent.hasExtra("managerType")){
                managerType=bundle.getInt("managerType",0)
            }
            if(intent.hasExtra("withdraw_id")){
                withdrawId= bundle.getInt("withdraw_id",0)
            }

        }
        onLoading()
        if(withdrawId>0){
            // For example, managerType 1 with withdraw_id 15 calls
            // getManagerStudioWithdrawByWithdrawId(15). A value of 0 calls fetchWithdrawDetail,
            // and any other value, such as 2, calls fetchUserWithdrawDetail.
            when(managerType){
                0->mPresenter.fetchWithdrawDetail(withdrawId)
                1->mPresenter.getManagerStudioWithdrawByWithdrawId(withdrawId)
                else->{
                    mPresenter.fetchUserWithdrawDetail(withdrawId)
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onWithdrawDetail(withdrawalDetails: QueryManagerWithdrawData) {
        findViewById<TextView>(R.id.tv_withdrawal_details_money).text = "￥" + withdrawalDetails.money
        // Bank name and branch are joined with no separator, followed by the account number in
        // parentheses, so "X", "Y" and "123" give "XY(123)".
        findViewById<TextView>(R.id.tv_withdrawal_details_name).text = withdrawalDetails.bankName + withdrawalDetails.branchName + "(" + withdrawalDetails.bankNum + ")"
        findViewById<TextView>(R.id.tv_withdrawal_details_billid).text = withdrawalDetails.billId
        // createAt must be non-null here, or the !! assertion throws.
        findViewById<TextView>(R.id.tv_createTime).text = DateFormatter.getLongTime(withdrawalDetails.createAt!!)
        // The indicator runs point1, view_1, point2, view_2 and then point3. Statuses 0 and 2
        // color the first two points and both lines red and leave point3 grey. Status 1 colors all
        // three points red. Status 2 also sets tv_status, and any other status leaves the
        // indicator and status text as the layout defines them.
        when(withdrawalDetails.status){
            0->{
                findViewById<TextView>(R.id.tv_withdrawal_details_status).text = "平台待审核"
                findViewById<TextView>(R.id.point1).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_1).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point2).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_2).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point3).background = getDrawable(R.drawable.grey_point)
            }
            1->{
                findViewById<TextView>(R.id.tv_withdrawal_details_status).text = "已提现"
                findViewById<TextView>(R.id.point1).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_1).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point2).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_2).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point3).background = getDrawable(R.drawable.red_point)
            }
            2->{
                findViewById<TextView>(R.id.tv_withdrawal_details_status).text = "审核未通过"
                findViewById<TextView>(R.id.point1).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_1).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point2).background = getDrawable(R.drawable.red_point)
                findViewById<View>(R.id.view_2).background = getDrawable(R.color.red_line)
                findViewById<TextView>(R.id.point3).background = getDrawable(R.drawable.grey_point)
                findViewById<TextView>(R.id.tv_status).text = "审核未通过"
            }
        }

    }


}
