/*
 * Shows one exchange application and its actions from ExchangeDetailPresenter. resumeViews and
 * every successful action call getExchangeDetail(id). getExchangeDetailSuccess fills the texts and
 * makes each section and button visible or gone based on status and the optional fields. Undo,
 * ship-back and confirm go through ShowDialogIntegration dialogs that receive the presenter.
 * Modify reuses the loaded detail to open ApplyExchangeActivity.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ExchangeDetailVo
import cn.garberio.yimancang.pojo.ReturnDetailData
import cn.garberio.yimancang.ui.mvpview.ExchangeDetailMvpView
import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_exchange_detail.*
import javax.inject.Inject

/**
 * 换货详情 of the "refund_id" extra (the exchange id). Status 0 (applied) can be undone or changed,
 * 1 (agreed) asks for the logistics of the goods sent back, 5 (replacement shipped) is confirmed
 * on arrival, 100 (refused) can be changed and applied again, 10 (done) can be rated. The
 * application is reloaded on each resume.
 */
class ExchangeDetailActivity : BaseActivity(), ExchangeDetailMvpView {

    @Inject
    lateinit var mPresenter: ExchangeDetailPresenter

    override fun getContentViewId(): Int = R.layout.activity_exchange_detail

    /**
     * id stays 0 when the intent has no extras or no "refund_id", and 0 is then used for every
     * request.
     */
    var id = 0L
    /**
     * This is null until the first load succeeds; the modify button reads it.
     */
    var detail: ReturnDetailData? = null

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        id = intent.extras?.getLong("refund_id") ?: 0L
        iv_back.setOnClickListener(this)
        tv_btn_deliver.setOnClickListener(this)
        tv_btn_undo.setOnClickListener(this)
        tv_btn_modify.setOnClickListener(this)
        tv_btn_confirm.setOnClickListener(this)
        tv_btn_assess.setOnClickListener(this)
        ofLoadingArea(ll_content)
    }

    override fun resumeViews() {
        mPresenter.getExchangeDetail(id)
    }

    override fun getExchangeDetailSuccess(data: ExchangeDetailVo) {
        // A response without data returns here, leaving detail and the views as they were.
        val it = data.data ?: return
        detail = it
        Glide.with(this).load(it.productCover).into(iv_cover)
        tv_product_name.text = it.productName
        tv_sku.text = it.skuAttrsName
        // A quantity of 2 shows as "x2".
        tv_quantity.text = "x" + it.quantity
        // Statuses not listed here leave the status text empty.
        tv_status.text = when (it.status) {
            0 -> "等待商家处理"
            1 -> "商家已同意，请寄回商品"
            2 -> "等待商家收货"
            3 -> "等待商家发货"
            5 -> "商家已发货，请确认收货"
            10 -> "换货完成"
            20 -> "已撤销申请"
            100 -> "商家拒绝申请"
            101 -> "商家已拒收"
            else -> ""
        }
        tv_reason.text = "换货原因：${it.reason ?: ""}"
        tv_buyer_message.text = "换货说明：${it.buyerMessage ?: ""}"
        // A missing createAt leaves the time blank after the label.
        tv_create_time.text = "申请时间：" + (it.createAt?.let { time -> DateFormatter.getLongTime2(time) } ?: "")
        tv_refuse_reason.text = "拒绝原因：${it.refuseReason ?: ""}"
        // The refusal reason shows only when it is non-empty, whatever the status.
        tv_refuse_reason.visibility = if (it.refuseReason.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv_merchant_address.text = "寄回地址：${it.merchantName ?: ""} ${it.merchantPhone ?: ""} ${it.merchantAddress ?: ""}"
        // The return address and the logistics form appear only at status 1.
        tv_merchant_address.visibility = if (it.status == 1) View.VISIBLE else View.GONE
        ll_logistics_edit.visibility = if (it.status == 1) View.VISIBLE else View.GONE
        tv_logistics.text = "寄回物流：${it.logisticsCompany ?: ""} ${it.logisticsNumber ?: ""}"
        // This line shows whenever a tracking number exists, so it stays visible after status 1.
        tv_logistics.visibility = if (it.logisticsNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv_btn_undo.visibility = if (it.status == 0) View.VISIBLE else View.GONE
        // Modify is offered at status 0 and again after a refusal at status 100.
        tv_btn_modify.visibility = if (it.status == 0 || it.status == 100) View.VISIBLE else View.GONE
        tv_btn_confirm.visibility = if (it.status == 5) View.VISIBLE else View.GONE
        tv_btn_assess.visibility = if (it.status == 10) View.VISIBLE else View.GONE
    }

    override fun cancelSuccess() {
        ToastUtil.showShort("已撤销申请")
        // Each action reloads the detail, which moves the buttons to match the new status.
        mPresenter.getExchangeDetail(id)
    }

    override fun deliverSuccess() {
        ToastUtil.showShort("已确认寄出")
        mPresenter.getExchangeDetail(id)
    }

    override fun confirmSuccess() {
        ToastUtil.showShort("已确认收货")
        mPresenter.getExchangeDetail(id)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            tv_btn_undo -> ShowDialogIntegration.showUndoApplyDialog(this, id, mPresenter2 = mPresenter)
            tv_btn_deliver -> {
                val company = et_logistics_company.text.toString().trim()
                val number = et_logistics_no.text.toString().trim()
                // Both fields are required before the confirm dialog opens; if either is empty, a
                // toast is shown and nothing else happens.
                if (company.isEmpty() || number.isEmpty()) {
                    ToastUtil.showShort("请填写物流公司和物流单号")
                    return
                }
                ShowDialogIntegration.showConfirmDeliverDialog(this, id, company, number, mPresenter2 = mPresenter)
            }
            tv_btn_confirm -> ShowDialogIntegration.showConfirmExchangeDialog(this, id, mPresenter)
            // Before the first load, detail is null and the tap does nothing.
            tv_btn_modify -> detail?.let {
                // The whole ReturnDetailData goes in the "data" extra, which putExtra accepts only
                // for a Parcelable or Serializable object.
                startActivity(Intent(this, ApplyExchangeActivity::class.java)
                    .putExtra("payId", it.payId)
                    .putExtra("orderId", it.orderId)
                    .putExtra("orderItemId", it.orderItemId)
                    .putExtra("data", it))
            }
            // This passes the same refund_id, with type 1, to AfterSaleAssessActivity.
            tv_btn_assess -> startActivity(Intent(this, AfterSaleAssessActivity::class.java)
                .putExtra("refund_id", id)
                .putExtra("type", 1))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
