/*
 * Shows the user's balance and points with a history list beneath. initViews sets up the list and
 * click handlers, then asks the presenter for point history and user info. The presenter answers
 * through getUserInfoSuccess, which stores money, point and level, and through
 * getTopupHistorySuccess, which refills detailList, the list the adapter draws. selectView
 * switches between the balance and points tabs: it restyles the headers, redraws the amount from
 * the stored money or point, and asks for the matching history. mPresenter must be injected and
 * attached in onActivityInject before initViews uses it.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.pojo.IntegralHistoryVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.ui.adapter.TopupDetailAdapter
import cn.garberio.yimancang.ui.mvpview.MyWalletMvpView
import cn.garberio.yimancang.ui.presenter.MyWalletPresenter

import kotlinx.android.synthetic.main.activity_my_point.*

import java.math.BigDecimal

import javax.inject.Inject

class MyPointActivity :BaseActivity(), MyWalletMvpView {

    /**
     * Copies balance and points from the response, each defaulting to zero when absent, and shows
     * points to two decimals, e.g. 12.5 becomes "¥12.50 ".
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        money = it.data?.money?: BigDecimal(0)
        point = it.data?.point?:BigDecimal(0)
        txt_balance.text = "¥" + "%.2f ".format(point.toDouble())
         level=it.data!!.level!!
    }
    /**
     * Set in getUserInfoSuccess. selectView and the withdrawal click read it, and see zero
     * until that callback has run.
     */
    private var money:BigDecimal = BigDecimal(0)
    /**
     * Points total, set together with money; selectView(2) shows it without another request.
     */
    private var point:BigDecimal = BigDecimal(0)
    /**
     * Refills the list in place instead of assigning a new one, because the adapter holds this
     * same detailList instance from initViews.
     */
    override fun getTopupHistorySuccess(it: IntegralHistoryVo) {
        detailList.clear()
        detailList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }
    override fun getContentViewId(): Int = R.layout.activity_my_point

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        // A one-column staggered grid lays the items out as a single vertical list.
        rv_topup_detail.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = TopupDetailAdapter(detailList)
        rv_topup_detail.adapter = adapter
        iv_back.setOnClickListener {
            onBackPressed()
        }
        btn_topup.setOnClickListener(this)
        //提现
        btn_withdrawal.setOnClickListener(this)
        //更多
        rl_more.setOnClickListener (this)

        rl_account_balance.setOnClickListener(this)
        rl_current_integral.setOnClickListener(this)

        tv_transfer.setOnClickListener(this)

        // Both requests go out together, and their results come back through the two success
        // callbacks in whatever order the presenter delivers them.
        mPresenter.getPointHistory()
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_topup ->{
                Intent(this,ManagerTopUpActivity::class.java).apply {
                    putExtra("type",1)
                    startActivity(this)
                }
            }
            R.id.btn_withdrawal ->{

                Intent(this, ManagerWithdrawalActivity::class.java).apply {
                    val b = Bundle()
                    b.putInt("managerType",2)
                    // Passed as the BigDecimal's string form, so a value such as 10.50 arrives as
                    // "10.50" with its scale kept.
                    b.putString("enableMoney", money.toString())
                    putExtras(b)
                    startActivity(this)
                }
            }
        R.id.rl_account_balance ->{
                selectView(1)
        }
        R.id.rl_current_integral ->{
                selectView(2)
        }
            R.id.rl_more->{
                startActivity(Intent(this, IntegralDetailActivity::class.java))
            }
            R.id.tv_transfer->{
                startActivity(Intent(this, TransferActivity::class.java))
            }

    }
    }


    private var type = 1 //1 余额   2 积分
    /**
     * Resets both tab headers to the unselected colour and hides both underlines first, then
     * highlights only the tab for status; a value other than 1 or 2 leaves both unselected and
     * keeps the old amount, though type still records it.
     */
    fun selectView(status:Int){
        type = status
        tv_account_balance.setTextColor(ofColor(R.color.black_333))
        v_account_balance.visibility = View.INVISIBLE
        tv_current_integral.setTextColor(ofColor(R.color.black_333))
        v_current_integral.visibility = View.INVISIBLE

        when(status){
            1 ->{
                tv_account_balance.setTextColor(ofColor(R.color.red_tab))
                v_account_balance.visibility = View.VISIBLE
                integral.text = "账户余额"
                btn_topup.visibility  = View.GONE
                txt_balance.text = "¥" + "%.2f ".format(money.toDouble())
                mPresenter.getWalletRecharge()
            }
            2 ->{
                tv_current_integral.setTextColor(ofColor(R.color.red_tab))
                v_current_integral.visibility = View.VISIBLE
                integral.text = "当前e米"
                btn_topup.visibility  = View.GONE
                txt_balance.text = "%.2f ".format(point.toDouble())
                // Point history results come back through getTopupHistorySuccess, which replaces
                // detailList.
                mPresenter.getPointHistory()
            }

        }

    }


    @Inject
    lateinit var mPresenter: MyWalletPresenter
    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching lets the presenter call this activity's MyWalletMvpView methods.
        mPresenter.attachView(this)
    }
    lateinit var adapter:TopupDetailAdapter
    /**
     * The adapter holds this instance, so callbacks must change its contents rather than replace
     * it.
     */
    var detailList : MutableList<IntegralHistoryData> =  ArrayList()
    var level = 0
}
