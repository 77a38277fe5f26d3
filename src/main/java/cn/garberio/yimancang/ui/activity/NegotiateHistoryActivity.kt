/*
 * Shows the refund negotiation history for the record whose id comes in the launching intent.
 * initViews binds a one-column list to historys, reads the id and asks NegotiateHistoryPresenter
 * for the history. The presenter answers through getRefundsHistorySuccess, which appends the rows,
 * refreshes the adapter and shows a toast when there is nothing to show.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.RefundsHistoryData
import cn.garberio.yimancang.pojo.RefundsHistoryVo
import cn.garberio.yimancang.ui.adapter.NegotiateAdapter
import cn.garberio.yimancang.ui.mvpview.NegotiateHistoryMvpView
import cn.garberio.yimancang.ui.presenter.NegotiateHistoryPresenter
import kotlinx.android.synthetic.main.activity_negotiate_history.*

import javax.inject.Inject

class NegotiateHistoryActivity : BaseActivity(), NegotiateHistoryMvpView {

    @Inject
    lateinit var mPresenter: NegotiateHistoryPresenter

    override fun getContentViewId(): Int = R.layout.activity_negotiate_history

    lateinit var negotiateAdapter: NegotiateAdapter
    val historys = mutableListOf<RefundsHistoryData>()
    /**
     * Stays 0 when the intent carries no "id" extra.
     */
    var id = 0L
    override fun getRefundsHistorySuccess(it: RefundsHistoryVo) {
        it.data?.run {
            // Appends without clearing, so each callback adds to the rows already shown.
            historys.addAll(this)
        }
        negotiateAdapter.notifyDataSetChanged()
        // Checked after the append, so the toast appears only when the whole list is still empty,
        // including when data is null.
        if (historys.isEmpty()) {
            ToastUtil.showShort("暂无数据")
        }
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        rv_negotiate_history.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        negotiateAdapter = NegotiateAdapter(historys)
        rv_negotiate_history.adapter = negotiateAdapter
        // With no extras the request below still runs, using id 0.
        intent.extras?.let {
            if (intent.hasExtra("id"))
                id = it.getLong("id")
        }
        mPresenter.getRefundsHistory(id)

        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked View object itself rather than its id.
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }
}
