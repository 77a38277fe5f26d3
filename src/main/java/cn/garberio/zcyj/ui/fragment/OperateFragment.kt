/*
 * Shows the shop-operation screen: a bold toolbar title, five entries that each open their own
 * activity, and a list of platform articles. onFragmentInject builds the Dagger component and
 * attaches this fragment to OperatePresenter. initViews then sets up the views and asks the
 * presenter for the week figures and for article page 0. The presenter answers through the
 * OperateMvpView callbacks getNum and initArticle, which fill the text views and the list passed
 * to PlatformNewsAdapter.
 */
package cn.garberio.zcyj.ui.fragment

import android.app.Activity
import android.graphics.Typeface

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.ArticleBean
import cn.garberio.zcyj.pojo.WeekNumBean
import cn.garberio.zcyj.ui.activity.FinancialSettlementActivity
import cn.garberio.zcyj.ui.activity.MarketingManageActivity
import cn.garberio.zcyj.ui.activity.OperateAnalysisActivity
import cn.garberio.zcyj.ui.activity.PropertyCostActivity
import cn.garberio.zcyj.ui.activity.ShopDecorationActivity
import cn.garberio.zcyj.ui.adapter.PlatformNewsAdapter
import cn.garberio.zcyj.ui.mvpview.OperateMvpView
import cn.garberio.zcyj.ui.presenter.OperatePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_operate.*

class OperateFragment : BaseFragment(), OperateMvpView {
    override fun getContentViewId() = R.layout.fragment_operate
    private val list = ArrayList<ArticleBean>()
    lateinit var adapter: PlatformNewsAdapter
    // Page number sent to queryArticle; 0 makes initArticle replace the list instead of appending
    // to it.
    var page = 0

    @Inject lateinit var mPresenter: OperatePresenter

    override fun initViews() {

        toolbar_title.text = getString(R.string.shop_operate)
        toolbar_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // One column laid out vertically, so the articles stack as a plain list.
        rv_platformNews.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = PlatformNewsAdapter(list)
        rv_platformNews.adapter = adapter

        //财务结算
        ll_financial_settlement.setOnClickListener { CommonUtil.startActivity(context as Activity,ll_financial_settlement, FinancialSettlementActivity::class.java) }
        ll_shop_decoration.setOnClickListener { CommonUtil.startActivity(context as Activity,ll_shop_decoration, ShopDecorationActivity::class.java) }
        ll_property_cost.setOnClickListener { CommonUtil.startActivity(context as Activity,ll_property_cost, PropertyCostActivity::class.java) }
        ll_marketing_manage.setOnClickListener { CommonUtil.startActivity(context as Activity,ll_marketing_manage, MarketingManageActivity::class.java) }
        ll_operate_analysis.setOnClickListener { CommonUtil.startActivity(context as Activity,ll_operate_analysis, OperateAnalysisActivity::class.java) }

        // mPresenter is a lateinit set in onFragmentInject, so that must run before initViews or
        // this access throws.
        mPresenter.getWeekNum()
        mPresenter.queryArticle(page)
    }

    override fun getNum(it: WeekNumBean) {
        tv_todayTurnover.text = it.orderNum.toString() //周转订单
        tv_todayOrderNum.text = "¥${it.todayMoney.doubleValue()}" //今日营业额

    }

    override fun initArticle(it: List<ArticleBean>) {
        // Page 0 is a fresh load: with 10 rows shown and 8 arriving, the list ends at 8. Any other
        // page appends, giving 18. The adapter is notified after every batch, even an empty one.
        if (page == 0) {
            list.clear()
        }
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().
                appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)

    }

}
