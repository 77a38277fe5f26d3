/*
 * Shows a financial screen with three tabbed lists: order water details, withdrawals and fee
 * records. Each list is a single-column vertical RecyclerView with its own adapter, created empty
 * in initViews. Clicking a tab header highlights that tab and shows its container while hiding the
 * other two. The presenter is injected and given this activity as its view in onActivityInject,
 * before it can be used.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.FinancialWaterAdapter
import cn.garberio.zcyj.ui.adapter.PayRecordAdapter
import cn.garberio.zcyj.ui.adapter.WithdrawAdapter
import cn.garberio.zcyj.ui.mvpview.FinancialWaterMvpView
import cn.garberio.zcyj.ui.presenter.FinancialWaterPresenter

import javax.inject.Inject

/**
 * Implementing FinancialWaterMvpView is what lets attachView(this) hand this activity to the
 * presenter as its view.
 */
class FinancialWaterActivity : BaseActivity(), FinancialWaterMvpView {

    override fun getContentViewId(): Int = R.layout.activity_financial_water

    override fun initStatusBar() {
        // Paints the status bar with the appcore black background colour, without translucency,
        // and switches its icons to dark mode.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }
    /**
     * Assigned by the Dagger inject call in onActivityInject; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: FinancialWaterPresenter
    /**
     * These three adapters are assigned only in initViews, so touching them before it runs throws.
     */
    lateinit var adapter: FinancialWaterAdapter
    lateinit var withdrawAdapter: WithdrawAdapter
    lateinit var payRecordAdapter: PayRecordAdapter

    override fun onActivityInject() {
        // Injection must come first, because attachView on the next line dereferences the lateinit
        // mPresenter.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.financial_water)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.search)


        // 流水明细
        findViewById<RecyclerView>(R.id.rv_water).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // A staggered grid with span count 1 lays items out as a plain vertical list, one item per
        // row.
        adapter = FinancialWaterAdapter()
        findViewById<RecyclerView>(R.id.rv_water).adapter = adapter;

        // 提现管理
        findViewById<RecyclerView>(R.id.rv_withdraw).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        withdrawAdapter = WithdrawAdapter()
        // The withdrawal RecyclerView sits inside ll_withdraw, and that container, not the list
        // itself, is what the tabs toggle.
        findViewById<RecyclerView>(R.id.rv_withdraw).adapter = withdrawAdapter;

        // 缴费记录
        findViewById<RecyclerView>(R.id.rv_fee).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        payRecordAdapter = PayRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_fee).adapter = payRecordAdapter;


        // onClick is overridden here, so the activity itself handles clicks for the back button
        // and the three tab headers.
        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_orderWater).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_withdraw).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_propertyFee).setOnClickListener(this)

    }

    /**
     * Matches the clicked view by comparing it with fresh findViewById lookups. A null v throws at
     * the !! check, and views other than these four fall through unchanged.
     */
    override fun onClick(v: View?) {
        if (v!! == findViewById<ImageView>(R.id.tb_back)) {
            finish()
        } else if (v == findViewById<RelativeLayout>(R.id.rl_orderWater)) {
            // Each tab branch sets all three labels, underlines and containers, so exactly one tab
            // ends up active. For example, tapping rl_withdraw turns withdraw blue and shows
            // withdrawLine and ll_withdraw, while the other labels go black_666 and their lines
            // and containers go GONE. Adding a tab means updating every branch.
            findViewById<TextView>(R.id.orderWater).setTextColor(ofColor(this, R.color.blue))
            findViewById<TextView>(R.id.withdraw).setTextColor(ofColor(this, R.color.black_666))
            findViewById<TextView>(R.id.propertyFee).setTextColor(ofColor(this, R.color.black_666))
            findViewById<View>(R.id.orderWaterLine).visibility = View.VISIBLE
            findViewById<View>(R.id.withdrawLine).visibility = View.GONE
            findViewById<View>(R.id.propertyFeeLine).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_water).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_withdraw).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_fee).visibility = View.GONE
        } else if (v == findViewById<RelativeLayout>(R.id.rl_withdraw)) {
            findViewById<TextView>(R.id.orderWater).setTextColor(ofColor(this, R.color.black_666))
            findViewById<TextView>(R.id.withdraw).setTextColor(ofColor(this, R.color.blue))
            findViewById<TextView>(R.id.propertyFee).setTextColor(ofColor(this, R.color.black_666))
            findViewById<View>(R.id.orderWaterLine).visibility = View.GONE
            findViewById<View>(R.id.withdrawLine).visibility = View.VISIBLE
            findViewById<View>(R.id.propertyFeeLine).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_water).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_withdraw).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_fee).visibility = View.GONE
        } else if (v == findViewById<RelativeLayout>(R.id.rl_propertyFee)) {
            findViewById<TextView>(R.id.orderWater).setTextColor(ofColor(this, R.color.black_666))
            findViewById<TextView>(R.id.withdraw).setTextColor(ofColor(this, R.color.black_666))
            findViewById<TextView>(R.id.propertyFee).setTextColor(ofColor(this, R.color.blue))
            findViewById<View>(R.id.orderWaterLine).visibility = View.GONE
            findViewById<View>(R.id.withdrawLine).visibility = View.GONE
            findViewById<View>(R.id.propertyFeeLine).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_water).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_withdraw).visibility = View.GONE
            // The fee tab shows the ll_fee wrapper, which holds rv_fee, rather than toggling
            // rv_fee directly.
            findViewById<LinearLayout>(R.id.ll_fee).visibility = View.VISIBLE
        }
    }
}
