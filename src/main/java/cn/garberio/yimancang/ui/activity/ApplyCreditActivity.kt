/*
 * Screen that lists credit options, lets the user pick one and submits that choice. mPresenter is
 * injected and attached in onActivityInject, then initViews asks it for options. The presenter
 * answers through initCreditOptions, which refills the shared list behind the adapter. The chosen
 * row lives in adapter.index, and submit reads that index back into list before calling addCredit.
 * initResult then confirms and closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.CreditOptionAdapter
import cn.garberio.yimancang.ui.mvpview.CreditApplicationMvpView
import cn.garberio.yimancang.ui.presenter.CreditApplicationPresenter
import cn.garberio.zcyj.pojo.CreditData
import cn.garberio.zcyj.pojo.CreditLogData
import cn.garberio.zcyj.pojo.CreditOptionsData
import kotlinx.android.synthetic.main.activity_apply_credit.*
import javax.inject.Inject

class ApplyCreditActivity: BaseActivity(), CreditApplicationMvpView {

    @Inject
    lateinit var mPresenter: CreditApplicationPresenter

    private val contentViewId = R.layout.activity_apply_credit

    internal val list = arrayListOf<CreditOptionsData>()
    /**
     * Lazy so the click lambda can refer to the adapter itself. A row tap stores its position and
     * redraws every row so all of them see the new index.
     */
    internal val adapter: CreditOptionAdapter by lazy {
        CreditOptionAdapter(list) { index ->
            adapter.index = index
            adapter.notifyDataSetChanged()
        }
    }

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        mPresenter.getCreditOptions()

        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_advance.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!) {
            iv_back -> {
                finish()
            }

            tv_submit -> {
                // The agreement box is checked before the selection, so an unchecked box is
                // reported even when nothing is picked.
                if (!cb_agreement.isChecked) {
                    ToastUtil.showShort("请勾阅读并同意《申请授权协议》")
                    return
                }
                // An index of -1 is treated as no option chosen.
                if (adapter.index == -1) {
                    ToastUtil.showShort("请选择预借选项")
                    return
                }
                val item = list[adapter.index]
                // An option with a null id is submitted as 0.
                mPresenter.addCredit(item.id?:0)
            }

            tv_advance -> {
                val bundle = Bundle()
                bundle.putString("title", "预借协议")
                bundle.putString("url", "http://api.example/api/pweb/h5/loans")
                // Opens WebActivity with the title and url extras set above.
                startActivity(v, WebActivity::class.java, bundle)
            }
        }
    }

    override fun onActivityInject() {

        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    override fun initCredit(it: CreditData?) {

    }

    override fun initCreditOptions(it: ArrayList<CreditOptionsData>) {
        // Fills in place because the adapter was built on this same list instance, so replacing
        // the reference would leave the adapter on the old list.
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun initCreditLog(it: ArrayList<CreditLogData>) {

    }

    /**
     * Shows a short toast and closes the screen.
     */
    override fun initResult() {
        ToastUtil.showShort("申请成功")
        finish()
    }
}
