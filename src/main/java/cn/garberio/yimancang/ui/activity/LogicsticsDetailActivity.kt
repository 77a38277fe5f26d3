/*
 * Shows a shipment's carrier and tracking number above a list of its tracking events. initViews
 * installs an inline adapter over the traces list, then asks the presenter for logistics using the
 * "logistics_code" and "order_id" extras, either of which may be null. The presenter answers
 * through one of two callbacks. onLogisticsData refills traces and notifies the adapter.
 * onLogisticsError shows a message in place of the tracking number. The adapter reads traces
 * directly, so any change to the list must be followed by a notify call.
 */
package cn.garberio.yimancang.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LogisticsData
import cn.garberio.yimancang.pojo.LogisticsVo
import cn.garberio.yimancang.pojo.TracesItem
import cn.garberio.yimancang.ui.mvpview.LogicsticsDetailMvpView
import cn.garberio.yimancang.ui.presenter.LogicsticsDetailPresenter
import kotlinx.android.synthetic.main.activity_logicstics_detail.*
import javax.inject.Inject

/**
 * 物流详情 for the "logistics_code"/"order_id" extras (neither: the latest logistics); newest
 * trace first.
 */
class LogicsticsDetailActivity : BaseActivity(), LogicsticsDetailMvpView {

    @Inject
    lateinit var mPresenter: LogicsticsDetailPresenter

    /**
     * Backing list of the adapter. onLogisticsData replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    var traces = mutableListOf<TracesItem>()

    override fun getContentViewId(): Int = R.layout.activity_logicstics_detail

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        rv_logistics.layoutManager = LinearLayoutManager(this)
        rv_logistics.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The holder is anonymous and keeps no view references, so onBindViewHolder looks up
            // both text views on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_notice_logistic, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val trace = traces[position]
                holder.itemView.findViewById<TextView>(R.id.txt_content).text = trace.acceptStation
                holder.itemView.findViewById<TextView>(R.id.txt_time).text = trace.acceptTime
            }

            override fun getItemCount() = traces.size
        }
        iv_back.setOnClickListener(this)
        mPresenter.fetchLogistics(intent.getStringExtra("logistics_code"), intent.getStringExtra("order_id"))
    }

    override fun onClick(v: View?) {
        if (v == iv_back) finish()
    }

    override fun onLogisticsData(logisticsData: LogisticsData) {
        tv_logistic_code.text = logisticsData.shipperCode + " " + logisticsData.logisticCode
        traces.clear()
        // Reverses the order received, so traces [A, B, C] are shown as C, B, A. A null traces
        // field leaves the list empty.
        traces.addAll((logisticsData.traces ?: emptyList()).reversed())
        rv_logistics.adapter?.notifyDataSetChanged()
    }

    override fun onLogisticsError(data: LogisticsVo?) {
        // Falls back to 物流信息未更新 when there is no reply object or it has no message. The trace list
        // is left as it was.
        tv_logistic_code.text = data?.message ?: "物流信息未更新"
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
