/*
 * Shows the detail of one exchange or return request and lets the user act on it. initViews reads
 * the request kind and id from the launching intent and asks the injected presenter for the
 * detail. The presenter answers through getRefundDetail, which fills the page and picks the status
 * text, progress and action buttons from the request's status. Action buttons open confirm or
 * reject dialogs whose confirm handlers call presenter methods with the id that matches the
 * activity's type, and agreeSuccess and rejectSuccess request the detail again. A pending
 * application starts a repeating timer, held in mDisposable, that counts down a seven-day window;
 * getRefundDetail and onDestroy stop it through cancel.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderDetailAdjustDtosItem
import cn.garberio.zcyj.pojo.RefundDetailVo
import cn.garberio.zcyj.ui.adapter.OrderDetailProductAdapter
import cn.garberio.zcyj.ui.mvpview.RefundDetailMvpView
import cn.garberio.zcyj.ui.presenter.RefundDetailPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.DateFormatter
import cn.garberio.zcyj.ui.utils.JsonUtil

import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_business_refund_detail.*

/**
 * 售后详情页面
 */
class RefundDetailActivity : BaseActivity(), RefundDetailMvpView {

    // Subscription of the countdown started by interval. A new interval call overwrites it without
    // disposing the old one, so getRefundDetail calls cancel before it may start another.
    var mDisposable:Disposable?=null

    // Filled in onActivityInject. initViews calls it straight away, so if initViews ran before
    // injection this lateinit property would throw UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: RefundDetailPresenter

    override fun getContentViewId() = R.layout.activity_business_refund_detail

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    // onClick reads this before flipping it: at 0 a click hides ll_userinfo_content and stores 1,
    // and at 1 a click shows it again and stores 0.
    private var userInfoAd = 0 //0展开;1收起
    // Same two-state toggle as userInfoAd, applied to ll_settlement_content and its arrow, label
    // and divider.
    var settlementAd = 0 //0展开;1收起
     var type = 0;//1换货;2退货
    // initViews fills only one of refundId and exchangeId, chosen by type. Every presenter call in
    // the dialogs picks the one that matches type, except deliver and completeRefund, which each
    // use a fixed one.
    var refundId = ""
    var exchangeId = ""
    // Set by getRefundDetail and put on the clipboard by ll_copy. Until the first detail arrives
    // it is empty, so copying then places an empty string.
    var orderId = ""
    // Price adjustments of the current detail. getRefundDetail clears and refills it, and the
    // edit-price click serializes it for EditPriceHistoryActivity.
    var adjustDtos: MutableList<OrderDetailAdjustDtosItem>  = ArrayList()

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.refund_detail)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)
        // extras!! throws if the activity was started without extras. getInt returns 0 for a
        // missing key, and 0 matches neither branch below, so then no detail is requested.
        type = intent.extras!!.getInt("type")

        when(type){
            1->{
                // getString can return null, and calling toString on a null String? gives the text
                // "null", which would then be sent as the id.
                exchangeId = intent.extras!!.getString("exchangeId").toString()
                mPresenter.getRefundDetail(type, exchangeId)
            }
            2->{
                refundId = intent.extras!!.getString("refundId").toString()
                mPresenter.getRefundDetail(type, refundId)
            }
        }
        // The activity itself is the click listener for every control below, so each one is routed
        // through the single when in onClick.
        tb_back.setOnClickListener(this)
        include_exchange_logsitic.setOnClickListener(this)
        include_return_logistic.setOnClickListener(this)
        rl_user_info.setOnClickListener(this)
        rl_settlement.setOnClickListener(this)
        rl_edit_price.setOnClickListener(this)
        ll_copy.setOnClickListener(this)

        btn_agree_apply.setOnClickListener(this)
        btn_reject_apply.setOnClickListener(this)
        btn_confirm_receive.setOnClickListener(this)
        btn_reject_receive.setOnClickListener(this)
        btn_agree_refund.setOnClickListener(this)
        btn_deliver.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. Each branch compares v by equality with the synthetic view
        // properties of the activity layout.
        when (v!!) {
            tb_back -> finish()
            // Both logistic rows start the same LogisticDetailActivity with no extras, whichever
            // one was tapped.
            include_exchange_logsitic,include_return_logistic-> CommonUtil.startActivity(this, include_exchange_logsitic, LogisticDetailActivity::class.java)
            rl_user_info,rl_settlement->{
                if (v == rl_user_info){
                    if (userInfoAd == 0){
                        userInfoAd = 1
                        ll_userinfo_content.visibility = View.GONE
                        tv_user_info.text = "展开"
                        iv_user_info.setImageResource(R.mipmap.stock_more)
                        userinfo_line.visibility = View.INVISIBLE
                    }else{
                        userInfoAd = 0
                        ll_userinfo_content.visibility = View.VISIBLE
                        tv_user_info.text = "收起"
                        iv_user_info.setImageResource(R.mipmap.up)
                        userinfo_line.visibility = View.VISIBLE
                    }
                }else if (v == rl_settlement){
                    if (settlementAd == 0){
                        settlementAd = 1
                        ll_settlement_content.visibility = View.GONE
                        tv_settlement.text = "展开"
                        iv_settlement.setImageResource(R.mipmap.stock_more)
                        settlement_line.visibility = View.INVISIBLE
                    }else{
                        settlementAd = 0
                        ll_settlement_content.visibility = View.VISIBLE
                        tv_settlement.text = "收起"
                        iv_settlement.setImageResource(R.mipmap.up)
                        settlement_line.visibility = View.VISIBLE
                    }
                }
            }
            rl_edit_price->{
                val map = Bundle()
                // Gson turns the current adjustment list into JSON, which JsonUtil formats before
                // it is passed as a string extra. Before any detail loads the list is empty and
                // serializes as "[]". The extra "type" is always 0 here.
                val json = Gson().toJson(adjustDtos)//转化成json字符串
                map.putString("adjustDtos", JsonUtil.formatJson(json))
                map.putInt("type", 0)
                CommonUtil.startActivity(this, rl_edit_price, EditPriceHistoryActivity::class.java, map)
            }
            // Copies orderId as plain text under the label "text", then confirms with a short
            // toast.
            ll_copy->{
                //获取剪贴板管理器：
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("text", orderId)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtil.showShort("复制成功")
            }
            // Confirm dialog codes are 0 agree to application, 1 confirm receipt, 2 deliver and 3
            // agree to refund; reject dialog codes are 0 reject application and 1 reject receipt.
            btn_agree_apply -> showConfirmDialog(0)
            btn_confirm_receive-> showConfirmDialog(1)
            btn_deliver-> showConfirmDialog(2)
            btn_reject_apply -> showRejectDialog(0)
            btn_reject_receive -> showRejectDialog(1)
            // This branch compares v with tv_clear looked up in the activity's own layout. The
            // reject dialog wires its own tv_clear inside showRejectDialog.
            findViewById<TextView>(R.id.tv_clear)->{
                findViewById<EditText>(R.id.et_reject_reason).setText(null)
                findViewById<TextView>(R.id.tv_words_count).text = "0/200"
            }
            btn_agree_refund -> showConfirmDialog(3)
        }
    }

    override fun onActivityInject() {
        // Builds the view component from App.appComponent and injects this activity's fields. It
        // then attaches this activity so the presenter can deliver results through the
        // RefundDetailMvpView callbacks.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * 拒绝弹窗
     */
    private fun showRejectDialog(type:Int) {
        // Dialog setup here and in showConfirmDialog is identical apart from the inflated layout.
        val dialog = Dialog(this, R.style.DialogStyle)
        //填充对话框的布局
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reject, null)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialogWindow.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        // With 48 dp padding on each side and a MATCH_PARENT width, the content is the screen
        // width minus 96 dp, for example 264 dp on a 360 dp wide screen.
        dialogWindow.decorView.setPadding(SizeUtils.dp2px(48f), 0, SizeUtils.dp2px(48f), 0)
        dialog.setContentView(dialogView)

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back so the width and height changes take effect on the
        // shown window.
        dialogWindow.attributes = lp
        dialog.show()

        // temp keeps the text passed to onTextChanged, which runs before afterTextChanged for the
        // same edit. Because num stays 0, the counter shows s.length against maxNum.
        var temp: CharSequence? = null
        var selectionStart = 0
        var selectionEnd = 0
        val num = 0
        val maxNum = 200

        val tv_clear = dialogView.findViewById<TextView>(R.id.tv_clear)
        val et_reject_reason = dialogView.findViewById<EditText>(R.id.et_reject_reason)
        val tv_words_count = dialogView.findViewById<TextView>(R.id.tv_words_count)
        val tv_title = dialogView.findViewById<TextView>(R.id.title)
        val rl_think_again = dialogView.findViewById<RelativeLayout>(R.id.rl_think_again)
        val rl_confirm = dialogView.findViewById<RelativeLayout>(R.id.rl_confirm)
        //设置监听事件
        et_reject_reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun afterTextChanged(s: Editable) {
                // For example, typing the 12th character makes number 12, and the counter reads
                // "12/200".
                val number = num + s.length
                tv_words_count.text = "$number/$maxNum"
                selectionStart = et_reject_reason.selectionStart
                selectionEnd = et_reject_reason.selectionEnd
                val current = temp
                // 超出字数上限时删除刚输入的字符
                if (current != null && current.length > maxNum && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd)
                }
            }
        })
        // setText(null) also fires the watcher, which writes 0/200 as well, so the explicit
        // assignment repeats the same value.
        tv_clear.setOnClickListener {
            et_reject_reason.setText(null)
            tv_words_count.text = "0/200"
        }
        rl_think_again.setOnClickListener { dialog.dismiss() }

        when(type){
            0->{
                tv_title.text = "请填写拒绝理由："
                rl_confirm.setOnClickListener {
                    // Only an empty field is refused. A reason made only of spaces passes and is
                    // sent as typed.
                    if (et_reject_reason.text.isNullOrEmpty()){
                        ToastUtil.showShort("请填写拒绝理由")
                    }else{
                        when (this@RefundDetailActivity.type) {
                            1 -> {
//                                换货
                                mPresenter.reject(this@RefundDetailActivity.type,exchangeId,et_reject_reason.text.toString())
                            }
                            2 -> {
//                                退货
                                mPresenter.reject(this@RefundDetailActivity.type,refundId,et_reject_reason.text.toString())
                            }
                        }
                        // The dialog closes right after the presenter call, without waiting for
                        // the request. It also closes if type is neither 1 nor 2, in which case
                        // nothing was sent.
                        dialog.dismiss()
                    }
                }
            }
            //拒收
            1->{
                tv_title.text = "请填写拒收理由："
                rl_confirm.setOnClickListener {
                    if (et_reject_reason.text.isNullOrEmpty()){
                        ToastUtil.showShort("请填写拒绝理由")
                    }else{
                        // Same id choice as the reject branch above, but this branch calls
                        // rejectReceive for a refused receipt.
                        when (this@RefundDetailActivity.type) {
                            1 -> {
//                                换货
                                mPresenter.rejectReceive(this@RefundDetailActivity.type,exchangeId,et_reject_reason.text.toString())
                            }
                            2 -> {
//                                退货
                                mPresenter.rejectReceive(this@RefundDetailActivity.type,refundId,et_reject_reason.text.toString())
                            }
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 确认弹窗
     */
    private fun showConfirmDialog(type:Int) {
        val dialog = Dialog(this, R.style.DialogStyle)
        //填充对话框的布局
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes

        dialogWindow.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        dialogWindow.decorView.setPadding(SizeUtils.dp2px(48f), 0, SizeUtils.dp2px(48f), 0)
        dialog.setContentView(dialogView)

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialog.show()

        val tv_title = dialogView.findViewById<TextView>(R.id.title)
        val rl_think_again = dialogView.findViewById<RelativeLayout>(R.id.rl_think_again)
        val rl_confirm = dialogView.findViewById<RelativeLayout>(R.id.rl_confirm)
        //设置监听事件
        rl_think_again.setOnClickListener { dialog.dismiss() }

        // Codes are set by onClick. Each branch sets the title and a confirm handler, and the
        // handler dismisses the dialog right after its presenter call.
        when(type){
            0->{
                tv_title.text = "确认同意申请"
                rl_confirm.setOnClickListener {
                    when (this@RefundDetailActivity.type) {
                        1 -> {
//                            换货
                            mPresenter.agree(this@RefundDetailActivity.type,exchangeId)
                        }
                        2 -> {
//                            退货
                            mPresenter.agree(this@RefundDetailActivity.type,refundId)
                        }
                    }
                    dialog.dismiss()
                }
            }
            //确认收货
            1->{
                tv_title.text = "是否确认收货"
                rl_confirm.setOnClickListener {
                    when (this@RefundDetailActivity.type) {
                        1 -> {
//                            换货
                            mPresenter.confirmReceive(this@RefundDetailActivity.type,exchangeId)
                        }
                        2 -> {
//                            退货
                            mPresenter.confirmReceive(this@RefundDetailActivity.type,refundId)
                        }
                    }
                    dialog.dismiss()
                }
            }

            //发货
            2->{
                tv_title.text = "是否确认发货"
                rl_confirm.setOnClickListener {
                    // Both fields are looked up in the activity's own layout rather than in
                    // dialogView. A blank-looking value made of spaces passes isEmpty, but the
                    // trimmed text is what gets sent.
                    val express_name = findViewById<EditText>(R.id.et_express_name)
                    val express_no = findViewById<EditText>(R.id.et_express_no)
                    when {
                        express_name.text.isEmpty() -> ToastUtil.showShort("请填写物流公司")
                        express_no.text.isEmpty() -> ToastUtil.showShort("请填写物流单号")
                        else -> {
                            // Always uses exchangeId, because btn_deliver is made visible only for
                            // an exchange at status 3. The third argument is always null.
                            mPresenter.deliver(exchangeId,express_name.text.toString().trim(),null,express_no.text.toString().trim())

                            dialog.dismiss()
                        }
                    }
                }
            }

            //同意退款
            3->{
                tv_title.text = "确认同意退款"
                rl_confirm.setOnClickListener {
                    // Always uses refundId, because btn_agree_refund is made visible only for a
                    // return at status 3.
                    mPresenter.completeRefund(refundId)
                    dialog.dismiss()
                }
            }
        }
    }

    override fun getRefundDetail(it: RefundDetailVo) {
        // Clearing first keeps a reload from duplicating adjustment entries. cancel stops any
        // countdown from an earlier load before status 0 may start a new one.
        adjustDtos.clear()
        cancel()
        // data, createAt, orderAllDto and its list fields are unwrapped with !!, so a null in any
        // of them throws NullPointerException and the page is left half filled.
        orderId = it.data!!.orderId.toString()
        tv_order_no.text = String.format(getString(R.string.order_no_value),it.data.orderId)
        tv_apply_time.text = String.format(getString(R.string.apply_time_value),DateFormatter.getLongTime2(it.data.createAt!!))
        tv_refund_id.text = String.format(getString(R.string.refund_id_value),it.data.id)
        tv_refund_reason.text = String.format(getString(R.string.refund_reason),it.data.reason)
        tv_refund_tip.text = String.format(getString(R.string.refund_tip_value),it.data.buyerMessage)
        tv_refund_address.text = String.format(
            getString(R.string.refund_address_value),
            "${it.data.orderAllDto!!.receiveProvince} ${it.data.orderAllDto!!.receiveCity} ${it.data.orderAllDto!!.receiveArea} ${it.data.orderAllDto!!.receiveAddress}"
        )
        tv_user_name.text = String.format(getString(R.string.receiver_value),it.data.orderAllDto!!.receiveName)
        tv_user_phone.text = String.format(getString(R.string.phone_value),it.data.orderAllDto!!.receivePhone)
        tv_receiver_address.text = String.format(getString(R.string.receiver_address_value),
            "${it.data.orderAllDto!!.receiveProvince} ${it.data.orderAllDto!!.receiveCity} ${it.data.orderAllDto!!.receiveArea} ${it.data.orderAllDto!!.receiveAddress}")
        // These four delivery-related views are hidden on every load.
        tv_deliver_method.visibility = View.GONE
        tv_delivery_time.visibility = View.GONE
        tv_deliver_time_user.visibility = View.GONE
        tv_receive_time_user.visibility = View.GONE

        val orders = it.data.orderAllDto!!.orderItems
        // A one-span vertical staggered grid lays the order items out as a single column. A new
        // adapter is set on each load.
        rv_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_product.adapter = OrderDetailProductAdapter(orders!!)
        tv_product_totalAmount.text = it.data.quantity.toString()
        //运费
        if (it.data.orderAllDto!!.logisticsPrice!! > 0) {
            rl_postage.visibility = View.VISIBLE
            tv_postage.text = "￥"+it.data.orderAllDto!!.logisticsPrice.toString()
        }
        tv_order_totalPrice.text = "￥"+it.data.orderAllDto!!.totalPrice.toString()
        tv_realPay.text = "￥"+it.data.orderAllDto!!.payPrice.toString()
        val adjustDto = it.data.orderAllDto!!.adjustDtos
        // Only the first adjustment, at index 0, is shown on the page. The whole list is kept for
        // the edit-price history screen.
        if (adjustDto!!.isNotEmpty()) {
//            有调价
            item_edit_price_history.visibility = View.VISIBLE
            adjustDtos.addAll(adjustDto)
            tv_price.text = adjustDtos[0].oldPrice.toString()
            tv_edit_price.text = adjustDtos[0].changePrice.toString()
            tv_edit_reason.text = adjustDtos[0].reason
            tv_editor.text = adjustDtos[0].merchantAdminName
            val updateAt = adjustDtos[0].updateAt
            tv_edit_time.text = DateFormatter.getLongTime4(updateAt!!)

        } else {
            item_edit_price_history.visibility = View.GONE
        }

        // type comes from the intent, and the status code picks a branch. Each branch sets only
        // the views it names, and every other view keeps its earlier state. A status with no
        // branch changes nothing below.
        when(type){
            1->{
                settlement.text = "换货商品"
                when(it.data.status){
                    0->{
                        tv_order_status.text = "换货申请"
                        iv_refund_detail_baseInfo.setImageResource(R.mipmap.review_icon_countdown)
                        // The last factor is Long, so the product is a Long: 7 × 24 × 3600 =
                        // 604,800, times 1000 gives 604,800,000 ms. For example, a createAt of
                        // 1,000,000,000,000 gives an end time of 1,000,604,800,000.
                        val endTime = it.data.createAt+7*24*3600*1000L
                        interval(endTime,tv_refund_detail_baseInfo_tile)
                        // Progress per status is 25 for 0, 1, 20 and 100, then 50 for 2 and 101,
                        // 75 for 3, 89 for 5 and 100 for 10. The dot images mark the same stages
                        // one by one.
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.VISIBLE
                        btn_reject_apply.visibility = View.VISIBLE
                    }
                    1->{
                        tv_order_status.text = "同意申请"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待卖家寄回"
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.GONE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                    }
                    2->{
                        tv_order_status.text = "待收货"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待商家收货"
                        progressBar.setProgress(50)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.VISIBLE
                        btn_reject_receive.visibility = View.VISIBLE
                    }
                    3->{
                        tv_order_status.text = "待发货"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待商家处理"
                        progressBar.setProgress(75)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        dot4.setImageResource(R.mipmap.review_progress_completed)
                        // At exchange status 3 the logistics entry area is shown together with
                        // btn_deliver, whose dialog reads et_express_name and et_express_no from
                        // the activity layout.
                        include_exchange_logistic_edit.visibility = View.VISIBLE
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                        btn_deliver.visibility = View.VISIBLE
                    }
                    // Status 5 exists only in the exchange branch. It hides btn_deliver and the
                    // logistics rows but leaves rl_button's visibility unchanged.
                    5->{
                        tv_order_status.text = "待收货"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待买家收货"
                        progressBar.setProgress(89)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        dot4.setImageResource(R.mipmap.review_progress_completed)
                        include_exchange_logistic_edit.visibility = View.GONE
                        include_exchange_logsitic.visibility = View.GONE
                        include_return_logistic.visibility = View.GONE
                        btn_deliver.visibility = View.GONE
                    }
                    10->{
                        tv_order_status.text = "已完成"
                        tv_order_status.setTextColor(ofColor(this,R.color.black_999))
                        tv_refund_detail_baseInfo_tile.text = "买家已确认收货"
                        progressBar.setProgress(100)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        dot4.setImageResource(R.mipmap.review_progress_completed)
                        dot5.setImageResource(R.mipmap.review_progress_completed)
                        include_exchange_logsitic.visibility = View.GONE
                        include_return_logistic.visibility = View.GONE
                    }
                    // A cancelled request hides rl_top and only marks the first dot.
                    20->{
                        tv_order_status.text = "已取消"
                        tv_order_status.setTextColor(ofColor(this,R.color.black_999))
                        rl_top.visibility = View.GONE
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                    }
                    // Status 100 shows refuseReason for a refused application. Status 101 below
                    // shows refuseProductReason for refused goods.
                    100->{
                        tv_order_status.text = "拒绝申请"
                        iv_refund_detail_baseInfo.visibility = View.GONE
                        tv_refund_detail_baseInfo_tile.visibility = View.GONE
                        tv_reject_reason.visibility = View.VISIBLE
                        tv_reject_reason.text = String.format(getString(R.string.reject_reason_value),it.data.refuseReason)
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.GONE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                    }
                    101->{
                        tv_order_status.text = "已拒收"
                        iv_refund_detail_baseInfo.visibility = View.GONE
                        tv_refund_detail_baseInfo_tile.visibility = View.GONE
                        tv_reject_reason.visibility = View.VISIBLE
                        tv_reject_reason.text = String.format(getString(R.string.reject_reason_value),it.data.refuseProductReason)
                        progressBar.setProgress(50)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.GONE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                    }
                }

            }
            // Return statuses mirror the exchange ones, except that there is no status 5, status 3
            // offers btn_agree_refund instead of btn_deliver, and status 10 reports that the
            // seller confirmed receipt.
            2->{
                settlement.text = "退货商品"
                when(it.data.status){
                    0->{
                        tv_order_status.text = "退货申请"
                        iv_refund_detail_baseInfo.setImageResource(R.mipmap.review_icon_countdown)
                        val endTime = it.data.createAt+7*24*3600*1000L
                        interval(endTime,tv_refund_detail_baseInfo_tile)
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.VISIBLE
                        btn_reject_apply.visibility = View.VISIBLE
                    }
                    1->{
                        tv_order_status.text = "同意申请"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待卖家寄回"
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.GONE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                    }
                    2->{
                        tv_order_status.text = "待收货"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待商家收货"
                        progressBar.setProgress(50)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.VISIBLE
                        btn_reject_receive.visibility = View.VISIBLE
                    }
                    // Shows btn_agree_refund, whose dialog calls completeRefund with refundId.
                    3->{
                        tv_order_status.text = "待发货"
                        tv_order_status.setTextColor(ofColor(this,R.color.blue))
                        tv_refund_detail_baseInfo_tile.text = "等待商家处理"
                        progressBar.setProgress(75)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        dot4.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.VISIBLE
                        btn_agree_refund.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                    }
                    10->{
                        tv_order_status.text = "已完成"
                        tv_order_status.setTextColor(ofColor(this,R.color.black_999))
                        tv_refund_detail_baseInfo_tile.text = "商家已确认收货"
                        progressBar.setProgress(100)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        dot4.setImageResource(R.mipmap.review_progress_completed)
                        dot5.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        btn_agree_refund.visibility = View.GONE
                    }
                    20->{
                        tv_order_status.text = "已取消"
                        tv_order_status.setTextColor(ofColor(this,R.color.black_999))
                        rl_top.visibility = View.GONE
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                    }
                    100->{
                        tv_order_status.text = "拒绝申请"
                        iv_refund_detail_baseInfo.visibility = View.GONE
                        tv_refund_detail_baseInfo_tile.visibility = View.GONE
                        tv_reject_reason.visibility = View.VISIBLE
                        tv_reject_reason.text = String.format(getString(R.string.reject_reason_value),it.data.refuseReason)
                        progressBar.setProgress(25)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        rl_button.visibility = View.GONE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                    }
                    101->{
                        tv_order_status.text = "已拒收"
                        iv_refund_detail_baseInfo.visibility = View.GONE
                        tv_refund_detail_baseInfo_tile.visibility = View.GONE
                        tv_reject_reason.visibility = View.VISIBLE
                        tv_reject_reason.text = String.format(getString(R.string.reject_reason_value),it.data.refuseProductReason)
                        progressBar.setProgress(50)
                        dot1.setImageResource(R.mipmap.review_progress_completed)
                        dot2.setImageResource(R.mipmap.review_progress_completed)
                        dot3.setImageResource(R.mipmap.review_progress_completed)
                        include_return_logistic.visibility = View.GONE
                        rl_button.visibility = View.GONE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Both branches make the same call. The id received is sent back with the unchanged type, so
    // the page reloads through getRefundDetail. A type other than 1 or 2 does nothing.
    override fun agreeSuccess(id: String) {
        when(type){
            1 -> {
//                            换货
                mPresenter.getRefundDetail(type,id)
            }
            2 -> {
//                            退货
                mPresenter.getRefundDetail(type,id)
            }
        }
    }

    // Same reload as agreeSuccess, keyed on the id handed to this callback.
    override fun rejectSuccess(id: String) {
        when(type){
            1 -> {
//                            换货
                mPresenter.getRefundDetail(type,id)
            }
            2 -> {
//                            退货
                mPresenter.getRefundDetail(type,id)
            }
        }
    }

    // Runs a countdown to offerEndTime, given in epoch milliseconds, and writes the remaining
    // days, hours, minutes and seconds into view.
    private fun interval(offerEndTime:Long,view: TextView) {
        // An end time of 0 means there is no countdown: any running timer is stopped and none is
        // started.
        if (offerEndTime==0L){
            cancel()
            return
        }
        // Ticks every 10 ms and handles each tick on the main thread. Text changes only while
        // leftTime is above 0, so at expiry the last value stays shown while ticks go on until
        // cancel. On error the handler calls interval again, which replaces mDisposable with a new
        // subscription.
        mDisposable = Observable.interval(10,
            TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // 倒计时显示剩余处理时间
                val leftTime = offerEndTime - System.currentTimeMillis()
                if (leftTime > 0) {
                    // For example, leftTime 90,061,000 ms gives 1 day, 25 % 24 = 1 hour, 1,501 %
                    // 60 = 1 minute and 90,061 % 60 = 1 second, shown as 1天1时1分1秒.
                    val day = leftTime / (24 * 3600 * 1000L)
                    val hour = leftTime / (3600 * 1000L) % 24
                    val minute = leftTime / (60 * 1000L) % 60
                    val second = leftTime / 1000L % 60
                    view.text = "${day}天${hour}时${minute}分${second}秒"
                }
            }, Consumer<Throwable> { interval(offerEndTime,view) })
    }

    // Disposes only a subscription that exists and is still active, so repeated calls, or a call
    // before any timer started, do nothing.
    private fun cancel() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
            Log.e("mDisposable", "---定时器取消---")
        }
    }

    // Stops the 10 ms ticks so they no longer write into the view once the activity is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
