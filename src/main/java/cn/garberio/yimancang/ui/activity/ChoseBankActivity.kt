/*
 * Lists the names in the bank_names string array and returns the tapped one to the caller as the
 * "bankName" extra with RESULT_OK. Leaving with back sets no result, so the caller sees the screen
 * as cancelled. The presenter is injected and attached but is not called here.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.StringItemAdapter
import cn.garberio.yimancang.ui.mvpview.ChoseBankMvpView
import cn.garberio.yimancang.ui.presenter.ChoseBankPresenter

import kotlinx.android.synthetic.main.activity_chose_bank.*

import javax.inject.Inject

/**
 * 选择银行：点选一项，把银行名称（bankName）交回给上一页
 */
class ChoseBankActivity : BaseActivity(), ChoseBankMvpView {

    @Inject
    lateinit var mPresenter: ChoseBankPresenter

    override fun getContentViewId(): Int = R.layout.activity_chose_bank

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Copied into an ArrayList so the adapter and the click handler read the same list.
        val bankList = ArrayList(resources.getStringArray(R.array.bank_names).toList())
        rv_bank.layoutManager = LinearLayoutManager(this)
        rv_bank.adapter = StringItemAdapter(bankList) { position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("bankName", bankList[position]))
            finish()
        }
        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if a null view is ever passed to the click handler.
        when (v!!) {
            iv_back -> finish()
        }
    }
}
