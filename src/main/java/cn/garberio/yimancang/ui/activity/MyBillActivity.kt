/*
 * Shows the user's credit bill log. It reuses the credit-application presenter and view contract,
 * and only initCreditLog does anything here. initViews attaches the lazily built adapter over the
 * private list and asks the presenter for the log. Each log result replaces the list's contents
 * and refreshes the adapter.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.CreditBillAdapter
import cn.garberio.yimancang.ui.mvpview.CreditApplicationMvpView
import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter
import cn.garberio.zcyj.pojo.CreditData
import cn.garberio.zcyj.pojo.CreditLogData
import cn.garberio.zcyj.pojo.CreditOptionsData
import kotlinx.android.synthetic.main.activity_my_bill.*
import javax.inject.Inject

/**
 * 账单界面
 */
class MyBillActivity : BaseActivity(), CreditApplicationMvpView {

    @Inject
    lateinit var mPresenter: CreditApplicationPresenter

    private val list = arrayListOf<CreditLogData>()

    /**
     * The item callback passed in is empty, so item events from the adapter are ignored.
     */
    private val adapter: CreditBillAdapter by lazy {
        CreditBillAdapter(list) {
        }
    }

    /**
     * Part of the shared view contract; this screen does not use credit data.
     */
    override fun initCredit(it: CreditData?) {

    }

    /**
     * The whole list is replaced on each result; there is no paging.
     */
    override fun initCreditLog(it: ArrayList<CreditLogData>) {
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun initCreditOptions(it: ArrayList<CreditOptionsData>) {

    }

    override fun initResult() {

    }

    override fun getContentViewId(): Int =
        R.layout.activity_my_bill

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // The log is the only data this screen requests.
        mPresenter.getCreditLog()
        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        if (v!! == iv_back) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attached after inject(), because mPresenter stays unset until the component injects it.
        mPresenter.attachView(this)
    }
}
