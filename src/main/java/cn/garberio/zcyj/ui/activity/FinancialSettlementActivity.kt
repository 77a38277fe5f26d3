/*
 * Shows a financial summary screen with three money totals, a line chart whose right axis runs
 * from 0 to 5000, and a list of bill history rows. onActivityInject supplies the presenter through
 * Dagger and attaches this activity as its view. initViews then configures the widgets and asks
 * the presenter for statistics and bill history. The MvpView callbacks initStatisticsInfo and
 * initBillHistoryInfo receive the responses and update the screen only when the response code is
 * 200. Taps on the back button and four entry views either finish the screen or open another
 * activity through CommonUtil.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BillHistoryData
import cn.garberio.zcyj.pojo.BillHistoryVo
import cn.garberio.zcyj.pojo.StatisticsVo
import cn.garberio.zcyj.ui.adapter.HistoryBillAdapter
import cn.garberio.zcyj.ui.mvpview.FinancialSettlementMvpView
import cn.garberio.zcyj.ui.presenter.FinancialSettlementPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import kotlinx.android.synthetic.main.activity_financial_settlement.*

import javax.inject.Inject

class FinancialSettlementActivity : BaseActivity(), FinancialSettlementMvpView {

    @Inject
    lateinit var mPresenter : FinancialSettlementPresenter
    override fun getContentViewId(): Int = R.layout.activity_financial_settlement
    lateinit var historyBillAdapter : HistoryBillAdapter
    /**
     * This object is the one passed to HistoryBillAdapter, so it is refilled in place rather than
     * replaced.
     */
    private val list : ArrayList<BillHistoryData> = ArrayList()

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,ofColor(this,cn.garberio.appcore.R.color.black_background))

        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.financial_settlement)
        tb_back.setImageResource(R.mipmap.back_white)
        val leftVerticalAxis = lineChart.leftVerticalAxis
        val horizontalAxis = lineChart.horizontalAxis
        val rightVerticalAxis = lineChart.rightVerticalAxis
        // The right axis is pinned to the range 0 to 5000 and starts at zero.
        rightVerticalAxis.isStartZero = true
        rightVerticalAxis.maxValue = 5000.00
        rightVerticalAxis.minValue = 0.00
        leftVerticalAxis.axisDirection = 3
        horizontalAxis.axisDirection = 2
        horizontalAxis.isDrawGrid = true

        // A staggered grid with one span acts as a single vertical column.
        rv_historyBill.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        historyBillAdapter = HistoryBillAdapter(list)
        rv_historyBill.adapter = historyBillAdapter

        tb_back.setOnClickListener(this)
        include_financial_history_bill.setOnClickListener(this)
        rl_shopTurnover.setOnClickListener(this)
        rl_supplierWallet.setOnClickListener(this)
        include_financial_flow.setOnClickListener(this)

        // This needs mPresenter to be already injected and attached by onActivityInject, or the
        // lateinit access throws.
        mPresenter.queryStatistics()
        mPresenter.queryBillHistory()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        // Attaching comes after inject, since mPresenter is only set once inject(this) has run.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // The view is asserted non-null, and the branches compare it by equality against the
        // synthetic view references; other views do nothing.
        when(v!!) {
            tb_back -> {
                this.finish()
                GenApp.position = 3
            }
            include_financial_history_bill ->  CommonUtil.startActivity(this,include_financial_history_bill, HistoryBillActivity::class.java)
            rl_shopTurnover -> CommonUtil.startActivity(this,rl_shopTurnover, ShopTurnoverActivity::class.java)
            rl_supplierWallet -> CommonUtil.startActivity(this,rl_supplierWallet, SupplierWalletActivity::class.java)
            include_financial_flow -> CommonUtil.startActivity(this,include_financial_flow, FinancialWaterActivity::class.java)
        }
    }

    /**
     * If the code is not 200 or data is null, the three texts keep their previous values. Each
     * amount is shown with a ¥ prefix.
     */
    override fun initStatisticsInfo(it: StatisticsVo) {
        if (it.code == 200) {
            val data = it.data
            if (data != null) {
                tv_todayTurnover.text = "¥${data.totalMoney.doubleValue()}"
                tv_shopTurnover.text = "¥${data.todayMoney.doubleValue()}"
                tv_supplierWallet.text = "¥${data.tradeMoney.doubleValue()}"
            }
        }
    }

    override fun initBillHistoryInfo(it: BillHistoryVo) {
        if (it.code == 200) {
            list.clear()
            // A null data list becomes empty, so the rows are cleared instead of left stale. A
            // non-200 response leaves the old rows in place.
            val data = it.data ?: ArrayList()
            list.addAll(data)
            historyBillAdapter.notifyDataSetChanged()
        }
    }
}
