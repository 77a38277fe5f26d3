/*
 * Runs the wallet screen: it shows the account balance or the point total in one text view and
 * fills a list with history rows loaded through MyWalletPresenter. initViews sets up the list and
 * click routing, then asks the presenter for the recharge history and the user info. The presenter
 * answers through getUserInfoSuccess, which stores money and point and shows the balance, and
 * through getTopupHistorySuccess, which replaces the rows in detailList. selectView switches
 * between the balance and point tabs and asks for a new history load each time. onActivityInject
 * must have injected and attached mPresenter before initViews uses it.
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
import kotlinx.android.synthetic.main.activity_my_wallet.*

import java.math.BigDecimal

import javax.inject.Inject

class MyWalletActivity : BaseActivity(), MyWalletMvpView {

    @Inject
    lateinit var mPresenter: MyWalletPresenter

    private var type = 1

    /**
     * Built over detailList itself, so refilling that list in place and notifying is enough to
     * update the rows.
     */
    lateinit var adapter: TopupDetailAdapter

    /**
     * Shared with adapter; it must be changed in place, never reassigned, or the adapter keeps
     * showing the old list.
     */
    var detailList = mutableListOf<IntegralHistoryData>()

    /**
     * Set only in getUserInfoSuccess. The withdrawal click and selectView read it, and see zero
     * until that callback has run.
     */
    private var money: BigDecimal = BigDecimal(0)

    /**
     * Filled at the same time as money and shown without a currency sign on the point tab.
     */
    private var point: BigDecimal = BigDecimal(0)

    var level: Int = 0

    override fun getContentViewId(): Int = R.layout.activity_my_wallet


    override fun getUserInfoSuccess(it: LoginVo) {
        // A null data object or a null money field both fall back to zero.
        money = it.data?.money ?: BigDecimal(0)
        point = it.data?.point ?: BigDecimal(0)
        // Two decimals with a trailing space, e.g. money 12.5 shows "¥12.50 ".
        txt_balance.text = "¥" + String.format("%.2f ", money.toDouble())
        // Unlike money and point, level has no fallback: a null data or level throws here, after
        // the balance text has already been set.
        level=it.data!!.level!!
    }

    override fun getTopupHistorySuccess(it: IntegralHistoryVo) {
        // Clear then addAll replaces the rows rather than appending; data must be non-null or this
        // throws.
        detailList.clear()
        detailList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {



        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        // A staggered grid with one span lays rows out as a plain vertical list.
        rv_topup_detail.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = TopupDetailAdapter(detailList)
        rv_topup_detail.adapter = adapter


        iv_back.setOnClickListener { onBackPressed() }
        tv_transfer.setOnClickListener(this)
        tv_the_detail.setOnClickListener(this)
        btn_topup.setOnClickListener(this)
        btn_withdrawal.setOnClickListener(this)
        rl_more.setOnClickListener(this)
        rl_account_balance.setOnClickListener(this)
        rl_current_integral.setOnClickListener(this)

        mPresenter.getWalletRecharge()
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_transfer -> {//余额转换
                startActivity(Intent(this, BalanceTransferActivity::class.java))
            }
            R.id.tv_the_detail -> {//交易明细
                startActivity(Intent(this, WalletDetailActivity::class.java))
            }
            R.id.rl_account_balance -> {//账户余额
                selectView(1)
            }
            R.id.btn_topup -> {//充值
                val intent = Intent(this, ManagerTopUpActivity::class.java)
                intent.putExtra("type",0)
                startActivity(intent)
            }
            R.id.btn_withdrawal -> {//提现
                val intent = Intent(this, ManagerWithdrawalActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("managerType", 2)
                // Sent as BigDecimal text, e.g. "12.50".
                bundle.putString("enableMoney", money.toString())
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.rl_more -> {//账户流水
                val intent = Intent(this, ManagerBilActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("managerType", 2)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.rl_current_integral -> {
                selectView(2)
            }
        }
    }

    /**
     * Resets both tabs to the unselected colour and hides both underlines before highlighting one;
     * a status other than 1 or 2 leaves both unselected and only records it in type.
     */
    fun selectView(status: Int) {
        type = status
        tv_account_balance.setTextColor(ofColor(this, R.color.black_333))
        v_account_balance.visibility = View.INVISIBLE
        tv_current_integral.setTextColor(ofColor(this, R.color.black_333))
        v_current_integral.visibility = View.INVISIBLE
        when (status) {
            1 -> {
                tv_account_balance.setTextColor(ofColor(this, R.color.red_tab))
                v_account_balance.visibility = View.VISIBLE
                integral.text = "账户余额"
                // Both branches hide the top-up button, and nothing on this screen shows it again.
                btn_topup.visibility = View.GONE
                txt_balance.text = "¥" + String.format("%.2f ", money.toDouble())
                mPresenter.getWalletRecharge()
            }

            2 -> {
                tv_current_integral.setTextColor(ofColor(this, R.color.red_tab))
                v_current_integral.visibility = View.VISIBLE
                integral.text = "当前e米"
                btn_topup.visibility = View.GONE
                txt_balance.text = String.format("%.2f ", point.toDouble())
                mPresenter.getPointHistory()
            }
        }
    }

    override fun onActivityInject() {
        // Injection has to come first, because attachView is called on the injected presenter.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }
}
