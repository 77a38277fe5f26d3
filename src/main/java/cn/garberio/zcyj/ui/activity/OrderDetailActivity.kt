/*
 * Shows the details of one order and lets the user act on it. The order id comes from the
 * launching intent's extras, and the presenter fetches the order on every resume.
 * getOrderDetailSuccess rebuilds the screen from an OrderDetailVo: header and address, product
 * list, latest price adjustment, a status-specific block of payment and shipping lines, and the
 * first review with its pictures. One onClick handles every registered view. It can toggle a
 * section, copy the id, open another screen with lists passed as JSON, or open the ship or reply
 * dialog. Those dialogs call presenter.deliver or presenter.reply, and both success callbacks
 * request the order again. The lists productInfo, adjustDtos and reviewsDtos are filled on each
 * load and read later by the click handlers.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.OrderDetailAdjustDtosItem
import cn.garberio.zcyj.pojo.OrderDetailOrderItems
import cn.garberio.zcyj.pojo.OrderDetailReviewsDtosItem
import cn.garberio.zcyj.pojo.OrderDetailVo
import cn.garberio.zcyj.ui.adapter.OrderDetailProductAdapter
import cn.garberio.zcyj.ui.mvpview.OrderDetailMvpView
import cn.garberio.zcyj.ui.presenter.OrderDetailPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.DateFormatter
import cn.garberio.zcyj.ui.utils.JsonUtil

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_business_order_detail.*
import kotlinx.android.synthetic.main.dialog_confirm.view.*

import javax.inject.Inject

/**
 * Acts as the MVP view. The presenter reports back through getOrderDetailSuccess, deliverSuccess
 * and replySuccess. Every view registered in initViews uses this activity as its click listener,
 * so all clicks arrive in onClick.
 */
class OrderDetailActivity : BaseActivity(), OrderDetailMvpView {

    /**
     * Set by Dagger in onActivityInject. As a lateinit it throws if read before injection, so
     * getOrderDetail in onResume depends on injection having run first.
     */
    @Inject
    lateinit var mPresenter: OrderDetailPresenter
    /**
     * Collapse flag for the settlement section. 0 takes the collapsing branch on the next click
     * and 1 takes the expanding branch, so the first click after launch hides the content.
     */
    var settlementAd = 0
    /**
     * Same collapse flag as settlementAd, but for the user-info section. Only the rl_user_info
     * branch of onClick reads and flips it.
     */
    private var userInfoAd = 0


    override fun getContentViewId() = R.layout.activity_business_order_detail


    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * Holds the id of the displayed order. It is sent to getOrderDetail on each reload, copied to
     * the clipboard and passed to deliver.
     */
    var orderId = ""

    override fun initViews() {
        //透明状态栏
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.order_detail)
        tb_back.setImageResource(R.mipmap.back_white)
        val bundle = intent.extras
        // Fails with a NullPointerException if the activity was started without extras. The string
        // template turns a missing "orderId" value into the text "null" rather than failing.
        orderId = "${bundle!!.getString("orderId")}"
        // Every listener below is this activity, so onClick must tell the views apart by comparing
        // the clicked view with each synthetic property.
        tb_back.setOnClickListener(this)
        ll_copy.setOnClickListener(this)
        rl_user_info.setOnClickListener(this)
        rl_settlement.setOnClickListener(this)
        rl_edit_price.setOnClickListener(this)
        rl_logistics_info.setOnClickListener(this)
        btn_edit_price.setOnClickListener(this)
        btn_deliver.setOnClickListener(this)
        btn_send.setOnClickListener(this)

    }

    /**
     * The comparisons are View equality, which is identity because View does not override equals.
     * The first matching branch wins.
     */
    override fun onClick(v: View?) {
        if (v!! == tb_back) {
            finish()
            // Runs after finish() is requested. finish only schedules the activity to close, so
            // this assignment still executes.
            GenApp.position = 0
        } else if (v == ll_copy) {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
// 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("text", orderId)
// 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            // Confirms the copy. The clip holds only the order id, not any formatted label.
            ToastUtil.showShort("复制成功")

        } else if (v == rl_user_info) {
            // Toggles the user-info section. Collapsing uses GONE for the content and INVISIBLE
            // for the divider line, so the line keeps its space. Expanding restores all four views
            // and resets the flag to 0.
            if (userInfoAd == 0) {
                userInfoAd = 1
                ll_userinfo_content.visibility = View.GONE
                tv_user_info.text = "展开"
                iv_user_info.setImageResource(R.mipmap.stock_more)
                userinfo_line.visibility = View.INVISIBLE
            } else {
                userInfoAd = 0
                ll_userinfo_content.visibility = View.VISIBLE
                tv_user_info.text = "收起"
                iv_user_info.setImageResource(R.mipmap.up)
                userinfo_line.visibility = View.VISIBLE
            }
        } else if (v == rl_settlement) {
            // Same toggle as the user-info branch, applied to the settlement views and
            // settlementAd.
            if (settlementAd == 0) {
                settlementAd = 1
                ll_settlement_content.visibility = View.GONE
                tv_settlement.text = "展开"
                iv_settlement.setImageResource(R.mipmap.stock_more)
                settlement_line.visibility = View.INVISIBLE
            } else {
                settlementAd = 0
                ll_settlement_content.visibility = View.VISIBLE
                tv_settlement.text = "收起"
                iv_settlement.setImageResource(R.mipmap.up)
                settlement_line.visibility = View.VISIBLE
            }
        } else if (v == rl_edit_price) {
            // Opens the price-edit history screen with type 1. The lists are serialized with Gson
            // and passed through JsonUtil.formatJson. They hold whatever the last successful load
            // stored, so before any load they serialize as empty JSON arrays.
            val bundle = Bundle()
            bundle.putString("adjustDtos", JsonUtil.formatJson(Gson().toJson(adjustDtos)))
            bundle.putString("productInfo", JsonUtil.formatJson(Gson().toJson(productInfo)))
            bundle.putInt("type", 1)
            CommonUtil.startActivity(
                this,
                rl_edit_price,
                EditPriceHistoryActivity::class.java,
                bundle
            )
        } else if (v == rl_logistics_info) {
            // Opens the logistics screen. The bundle is created but receives no extras here.
            val bundle = Bundle()
            CommonUtil.startActivity(
                this,
                rl_logistics_info,
                LogisticDetailActivity::class.java,
                bundle
            )
        } else if (v == btn_edit_price) {
            // Opens the product-choosing screen with type 0 and only the product list. The
            // edit-history branch above sends type 1 with both lists.
            val bundle = Bundle()
            bundle.putString("productInfo", JsonUtil.formatJson(Gson().toJson(productInfo)))
            bundle.putInt("type", 0)
            CommonUtil.startActivity(
                this,
                btn_edit_price,
                ChoseProductActivity::class.java,
                bundle
            )
        } else if (v == btn_deliver) {
            // The ship dialog only collects input. The request is sent from its confirm listener.
            showDeliverDialog()
        } else if (v == btn_send) {
            // The reply text is read from et_reply on the screen itself. The dialog only asks for
            // confirmation.
            showConfirmSend()
        }
    }

    override fun onActivityInject() {
        // Builds the view component from the application component and injects this activity.
        // Attaching must come after injection, because mPresenter is lateinit.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Reloads on every resume, so returning from the price or product screens shows fresh data.
     * This relies on orderId having been set in initViews.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getOrderDetail(orderId)
    }

    /**
     * Builds a centered confirmation dialog. Its decor view gets 48dp left and right padding and a
     * width of MATCH_PARENT, so the visible card is the screen width minus 96dp.
     */
    private fun showConfirmSend() {
        val dialog = Dialog(this@OrderDetailActivity, R.style.DialogStyle)
        val view = LayoutInflater.from(this@OrderDetailActivity)
            .inflate(R.layout.dialog_confirm, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        // Dialog.window is non-null for a dialog built this way. The !! only unwraps the platform
        // type.
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView
            .setBackgroundColor(this@OrderDetailActivity.resources.getColor(R.color.transparent))
        window.decorView.setPadding(
            SizeUtils.dp2px(48f),
            0,
            SizeUtils.dp2px(48f),
            0
        )
        // The content view is set first. The layout params are then edited on the attributes
        // object and written back.
        dialog.setContentView(view)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        // Reassigning window.attributes is what applies the changed width and height. Editing lp
        // alone does not take effect.
        window.attributes = lp
        dialog.show()

        // The dialog layout is reached through synthetic properties on the inflated view
        // (dialog_confirm.view.*).
        view.title.text = "是否确认发送"


        view.rl_think_again.setOnClickListener { dialog.dismiss() }
        // An empty reply box only shows a toast and leaves the dialog open. Otherwise the first
        // review's id and the trimmed text are sent. btn_send is made visible only when
        // reviewsDtos is non-empty, so index 0 exists whenever this dialog can open.
        view.rl_confirm.setOnClickListener {
            if (et_reply.text.isEmpty()) {
                ToastUtil.showShort("请输入回复内容")
            } else {
                mPresenter.reply(
                    reviewsDtos[0].id!!,
                    et_reply.text.toString().trim()
                )
                dialog.dismiss()
            }
        }

    }

    /**
     * Builds the shipping dialog the same way as showConfirmSend, but with 20dp side padding. It
     * asks for a courier from a spinner and a tracking number.
     */
    private fun showDeliverDialog() {
        val dialog = Dialog(this@OrderDetailActivity, R.style.DialogStyle)
        val view =
            LayoutInflater.from(this@OrderDetailActivity).inflate(R.layout.dialog_deliver, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView
            .setBackgroundColor(this@OrderDetailActivity.resources.getColor(R.color.transparent))
        window.decorView.setPadding(
            SizeUtils.dp2px(20f),
            0,
            SizeUtils.dp2px(20f),
            0
        )
        dialog.setContentView(view)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window.attributes = lp
        dialog.show()

        // This layout has no synthetic import here, so its views are looked up by id.
        val rl_cancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
        val btn_confirm = view.findViewById<TextView>(R.id.btn_confirm)
        val et_express_no = view.findViewById<EditText>(R.id.et_express_no)

        // The spinner shows display names, and codesItems holds matching codes at the same
        // indexes. Both lists must stay the same length and order, with the placeholder at index
        // 0.
        val spinner: Spinner = view.findViewById(R.id.spinner)
        //准备选择项的数据
        val items = listOf(
            "请选择快递公司",
            "顺丰速运",
            "申通快递",
            "中通快递",
            "圆通速递",
            "韵达速递",
            "极兔速递",
            "百世快递",
            "天天快递",
            "EMS",
            "中国邮政",
            "UC优速快递",
            "德邦快递/物流"
        ).toMutableList()

        // Position-matched codes for the names above. For example, selecting position 2 sends
        // items[2] as the name and codesItems[2] as the code.
        val codesItems = listOf(
            "请选择快递公司",
            "shunfeng",
            "shentong",
            "zhongtong",
            "yuantong",
            "yunda",
            "jt",
            "huitong",
            "tiantian",
            "emsen",
            "bgpyghx",
            "yousu",
            "debang"
        ).toMutableList()

        //适配器
        val adapter = ArrayAdapter(this@OrderDetailActivity, R.layout.item_spinner, items)
        //加载适配器
        spinner.adapter = adapter

        // Cancel only dismisses. Nothing is sent and no state changes.
        rl_cancel.setOnClickListener { dialog.dismiss() }
        btn_confirm.setOnClickListener {
            // selectedItem is the String from items, so comparing it with the placeholder text
            // detects position 0. A missing courier is checked before an empty tracking number,
            // and either failure keeps the dialog open.
            if (spinner.selectedItem == "请选择快递公司") {
                ToastUtil.showShort("请选择快递公司")
            } else if (et_express_no.text.isEmpty()) {
                ToastUtil.showShort("请输入物流单号")
            } else {
                // Sends the order id, the courier name, its code from the same position, and the
                // trimmed tracking number. Success comes back through deliverSuccess.
                mPresenter.deliver(
                    orderId,
                    spinner.selectedItem.toString(),
                    codesItems[spinner.selectedItemPosition],
                    et_express_no.text.toString().trim()
                )
                dialog.dismiss()
            }
        }
    }

    /**
     * Sets only the label text of the logistics row. No other view is touched.
     */
    fun initLogistic() {
        tv_logistic_name.text = "物流信息："
    }

    /**
     * Rebuilds the screen from a fresh response. The whole body runs inside a try block. A missing
     * required field makes a !! throw, and the catch then shows the exception text. Views updated
     * before that point keep their new values.
     */
    override fun getOrderDetailSuccess(it: OrderDetailVo) {
        try {
            // The lists are cleared first so repeated reloads do not append duplicates. All action
            // buttons are hidden so that only the current status branch can show one.
            productInfo.clear()
            reviewsDtos.clear()
            adjustDtos.clear()
            rl_bottom.visibility = View.GONE
            btn_edit_price.visibility = View.GONE
            btn_deliver.visibility = View.GONE
            btn_send.visibility = View.GONE
            // data and orderItems are required. A null in either jumps to the catch before any
            // text is set.
            productInfo.addAll(it.data!!.orderItems!!)
            tv_order_no.text = String.format(getString(R.string.order_no_value), it.data.id)
            tv_receiver.text = String.format(getString(R.string.receiver_value), it.data.receiveName)
            tv_place_order_time.text = String.format(
                getString(R.string.place_order_time_value),
                DateFormatter.getLongTime2((it.data.createAt!!))
            )

            tv_user_name.text = String.format(getString(R.string.receiver_value), it.data.receiveName)
            tv_user_phone.text = String.format(getString(R.string.phone_value), it.data.receivePhone)
            tv_receiver_address.text = String.format(
                getString(R.string.receiver_address_value),
                it.data.receiveProvince + " " + it.data.receiveCity + " " + it.data.receiveArea + " " + it.data.receiveAddress
            )

            // A logisticsType of 0 is labelled as logistics delivery. Any other value gets the
            // pickup label.
            if (it.data.logisticsType != 0) {
                tv_deliver_method.text = String.format(getString(R.string.deliver_method_value), "自提")
            } else {
                tv_deliver_method.text = String.format(getString(R.string.deliver_method_value), "物流配送")
            }

            // A null buyerMessage throws. An empty one shows a placeholder instead of blank text.
            if (it.data.buyerMessage!!.isNotEmpty()) {
                tv_order_tip.text =
                    String.format(getString(R.string.order_tip_value), it.data.buyerMessage)
            } else {
                tv_order_tip.text = String.format(getString(R.string.order_tip_value), "暂无")
            }

            // A one-column vertical staggered grid, which lays items out as a plain list. A new
            // adapter is created on every load around the same productInfo list.
            rv_product.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            rv_product.adapter = OrderDetailProductAdapter(productInfo)
            tv_product_totalAmount.text = it.data.quantity.toString()
            // The postage row is made visible only when the price is above zero. Nothing here
            // hides it again on later reloads.
            if (it.data.logisticsPrice!! > 0) {
                rl_postage.visibility = View.VISIBLE
                tv_postage.text = "￥" + it.data.logisticsPrice
            }
            tv_order_totalPrice.text = "￥" + it.data.totalPrice
            tv_realPay.text = "￥" + it.data.payPrice

            // Only the first adjustment is shown inline. The full list goes to the history screen
            // from rl_edit_price.
            if (it.data.adjustDtos!!.isNotEmpty()) {
                item_edit_price_history.visibility = View.VISIBLE
                adjustDtos.addAll(it.data.adjustDtos)
                tv_price.text = adjustDtos[0].oldPrice.toString()
                tv_edit_price.text = adjustDtos[0].changePrice.toString()
                tv_edit_reason.text = adjustDtos[0].reason
                tv_editor.text = adjustDtos[0].merchantAdminName
                tv_edit_time.text = DateFormatter.getLongTime4((adjustDtos[0].updateAt!!))
            } else {
                item_edit_price_history.visibility = View.GONE
            }


            // Chooses the status-specific lines. The handled codes are 0, 1, 2, 10 or 11, 100 and
            // 20. Any other status sets none of these views, so they keep their previous text.
            when (it.data.status) {
                // Status 0 means awaiting payment. Every payment and shipping line shows a waiting
                // placeholder, and no payDto fields are read. This is the only branch that shows
                // btn_edit_price.
                0 -> {
                    tv_order_status.text = "待付款"
                    tv_pay_time.text =
                        String.format(getString(R.string.pay_time_value), "等待买家付款")
                    tv_pay_method.text =
                        String.format(getString(R.string.pay_method_value), "等待买家付款")
                    tv_pay_no.text =
                        String.format(getString(R.string.pay_no_value), "等待买家付款")
                    tv_deliver_time_user.text =
                        String.format(getString(R.string.deliver_time_value), "等待买家付款")
                    tv_receive_time_user.text =
                        String.format(getString(R.string.receive_time_value), "等待买家付款")
                    include_order_detail_editprice_history.visibility = View.VISIBLE
                    rl_bottom.visibility = View.VISIBLE
                    btn_edit_price.visibility = View.VISIBLE
                }
                // Status 1 means paid. The label and color depend on logisticsType. payDto and
                // payAt are required, and the bottom bar shows the ship button.
                1 -> {
                    if (it.data.logisticsType != 0) {
                        tv_order_status.text = "待提货"
                        tv_order_status.setTextColor(ofColor(this, R.color.black_999))
                    } else {
                        tv_order_status.text = "待发货"
                        tv_order_status.setTextColor(ofColor(this, R.color.blue))
                    }
                    tv_pay_time.text = String.format(
                        getString(R.string.pay_time_value),
                        DateFormatter.getLongTime2((it.data.payDto!!.payAt!!))
                    )

                    // payType 0 to 3 each map to a method label. Any other value leaves
                    // tv_pay_method unchanged from the previous load. Statuses 2, 10/11 and 20
                    // repeat this same mapping.
                    when (it.data.payDto.payType) {
                        0 -> {
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "e米支付")
                        }
                        1 ->
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "支付宝支付")
                        2 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "微信支付")
                        3 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "银联")
                    }

                    tv_pay_no.text = String.format(getString(R.string.pay_no_value), it.data.payDto.id)

                    tv_deliver_time_user.text =
                        String.format(getString(R.string.deliver_time_value), "等待卖家发货")
                    tv_receive_time_user.text =
                        String.format(getString(R.string.receive_time_value), "等待卖家发货")
                    rl_bottom.visibility = View.VISIBLE
                    btn_deliver.visibility = View.VISIBLE
                }
                // Status 2 means in delivery. payDto, payAt and consignAt are required, and the
                // receive line still shows a waiting text.
                2 -> {
                    tv_order_status.text = "配送中"
                    tv_order_status.setTextColor(ofColor(this, R.color.black_999))
                    tv_pay_time.text = String.format(
                        getString(R.string.pay_time_value),
                        DateFormatter.getLongTime2((it.data.payDto!!.payAt!!))
                    )
                    tv_deliver_time.visibility = View.VISIBLE
                    tv_deliver_time.text = String.format(
                        getString(R.string.deliver_time_value),
                        DateFormatter.getLongTime2((it.data.consignAt!!))
                    )

                    when (it.data.payDto.payType) {
                        0 -> {
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "e米支付")
                        }
                        1 ->
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "支付宝支付")
                        2 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "微信支付")
                        3 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "银联")
                    }

                    tv_pay_no.text = String.format(getString(R.string.pay_no_value), it.data.payDto.id)

                    // consignAt was already forced non-null above, so this call gets the same
                    // value without another !!.
                    tv_deliver_time_user.text = String.format(
                        getString(R.string.deliver_time_value),
                        DateFormatter.getLongTime2((it.data.consignAt))
                    )

                    tv_receive_time_user.text =
                        String.format(getString(R.string.receive_time_value), "等待买家收货")
                }

                // Codes 10 and 11 are handled alike. The ship-time line appears only for logistics
                // orders (type 0). signAt and payDto are always required here.
                10, 11 -> {
                    if (it.data.logisticsType != 0) {
                        tv_order_status.text = "已自提"
                        tv_order_status.setTextColor(ofColor(this, R.color.black_999))

                    } else {
                        tv_order_status.text = "已签收"
                        tv_order_status.setTextColor(ofColor(this, R.color.black_999))
                        tv_deliver_time.visibility = View.VISIBLE
                        tv_deliver_time.text = String.format(
                            getString(R.string.deliver_time_value),
                            DateFormatter.getLongTime2((it.data.consignAt!!))
                        )
                    }
                    tv_pay_time.text = String.format(
                        getString(R.string.pay_time_value),
                        DateFormatter.getLongTime2((it.data.payDto!!.payAt!!))
                    )
                    tv_deal_time.visibility = View.VISIBLE
                    tv_deal_time.text = String.format(
                        getString(R.string.deal_time_value),
                        DateFormatter.getLongTime2((it.data.signAt!!))
                    )

                    when (it.data.payDto.payType) {
                        0 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "e米支付")
                        1 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "支付宝支付")
                        2 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "微信支付")
                        3 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "银联")
                    }

                    tv_pay_no.text = String.format(getString(R.string.pay_no_value), it.data.payDto.id)

                    // consignAt may be absent here, for example for pickup orders that never took
                    // the branch above. A missing value is shown as a "none" placeholder instead
                    // of throwing.
                    if (it.data.consignAt != null) {
                        tv_deliver_time_user.text = String.format(
                            getString(R.string.deliver_time_value), DateFormatter.getLongTime2((it.data.consignAt))
                        )
                    } else {
                        tv_deliver_time_user.text = String.format(getString(R.string.deliver_time_value), "无")
                    }

                    tv_receive_time_user.text = String.format(
                        getString(R.string.receive_time_value), DateFormatter.getLongTime2((it.data.signAt))
                    )
                }
                // Status 100 means cancelled. It reads no payment fields, so a cancelled order
                // without payDto still renders.
                100 -> {
                    tv_order_status.text = "已取消"
                    tv_order_status.setTextColor(ofColor(this, R.color.black_999))
                    tv_pay_time.text = String.format(getString(R.string.pay_time_value), "订单已取消")
                    tv_pay_method.text = String.format(getString(R.string.pay_method_value), "无")
                    tv_pay_no.text = String.format(getString(R.string.pay_no_value), "订单已取消")
                    tv_deliver_time_user.text = String.format(getString(R.string.deliver_time_value), "订单已取消")
                    tv_receive_time_user.text = String.format(getString(R.string.receive_time_value), "订单已取消")

                }
                // Status 20 means the group order is still forming. It needs payDto and payAt like
                // the paid statuses, and both time lines show a waiting text.
                20 -> {
                    tv_order_status.text = "拼团中"
                    tv_order_status.setTextColor(ofColor(this, R.color.black_999))
                    tv_pay_time.text = String.format(
                        getString(R.string.pay_time_value),
                        DateFormatter.getLongTime2((it.data.payDto!!.payAt!!))
                    )

                    when (it.data.payDto.payType) {
                        0 -> {
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "e米支付")
                        }
                        1 ->
                            tv_pay_method.text = String.format(getString(R.string.pay_method_value), "支付宝支付")
                        2 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "微信支付")
                        3 -> tv_pay_method.text = String.format(getString(R.string.pay_method_value), "银联")
                    }

                    tv_pay_no.text = String.format(getString(R.string.pay_no_value), it.data.payDto.id)

                    tv_deliver_time_user.text =
                        String.format(getString(R.string.deliver_time_value), "等待成团")
                    tv_receive_time_user.text =
                        String.format(getString(R.string.receive_time_value), "等待成团")

                }
            }

            // Only the first review is displayed. The full list is kept in reviewsDtos for the
            // reply dialog. A null reply throws. An existing reply fills et_reply and makes it
            // non-focusable. An empty reply shows btn_send instead.
            if (it.data.reviewsDtos!!.isNotEmpty()) {
                reviewsDtos.addAll(it.data.reviewsDtos)
                if (it.data.reviewsDtos[0].reply!!.isNotEmpty()) {
                    et_reply.setText(it.data.reviewsDtos[0].reply)
                    et_reply.setFocusable(false)
                    et_reply.setFocusableInTouchMode(false)
                } else btn_send.visibility = View.VISIBLE
                include_user_evaluate.visibility = View.VISIBLE
                // The head image is loaded from the same imgUrl field that is split into review
                // pictures below.
                Glide.with(this)
                    .load(it.data.reviewsDtos[0].imgUrl)
                    .into(iv_user_head)
                tv_name.text = it.data.reviewsDtos[0].uname
                // skuScore picks the level: 2 or less is bad, exactly 3 is medium, above 3 is
                // good. For example, a score of 4 yields the good label.
                ratingbar.setStar(it.data.reviewsDtos[0].skuScore!!.toFloat())
                if (it.data.reviewsDtos[0].skuScore!! <= 2) {
                    tv_comment_level.text = "差评"
                } else if (it.data.reviewsDtos[0].skuScore!! == 3) {
                    tv_comment_level.text = "中评"
                } else if (it.data.reviewsDtos[0].skuScore!! > 3) {
                    tv_comment_level.text = "好评"
                }

                tv_comment_time.text = DateFormatter.getShortTime2((it.data.reviewsDtos[0].updateAt!!))
                tv_context.text = it.data.reviewsDtos[0].des

                // imageList is rebuilt by splitting imgUrl on commas. For example, "a,b" gives
                // ["a","b"] and selects the two-picture group. An empty imgUrl still splits into
                // one empty element, so the size is never 0.
                imageList.clear()
                for (i in 0 until it.data.reviewsDtos[0].imgUrl!!.split(",").size) {
                    imageList.add(it.data.reviewsDtos[0].imgUrl!!.split(",")[i])
                }
                // All four picture groups are hidden first, then at most one is shown for a count
                // of 1 to 4. More than four URLs show none.
                rl_pic1.visibility = View.GONE
                rl_pic2.visibility = View.GONE
                rl_pic3.visibility = View.GONE
                rl_pic4.visibility = View.GONE

                when (imageList.size) {
                    1 -> {
                        val imageList = ArrayList<String>()
                        for (i in 0 until it.data.reviewsDtos[0].imgUrl!!.split(",").size) {
                            imageList.add(it.data.reviewsDtos[0].imgUrl!!.split(",")[i])
                        }
                        // A count of 1 can come from an empty imgUrl, so pic1 is shown only when
                        // the single entry is non-empty.
                        if (this.imageList[0] != "") {
                            rl_pic1.visibility = View.VISIBLE
                            Glide.with(this)
                                .load(this.imageList[0])
                                .into(pic1)
                        }
                    }
                    2 -> {
                        val imageList = ArrayList<String>()
                        for (i in 0 until it.data.reviewsDtos[0].imgUrl!!.split(",").size) {
                            imageList.add(it.data.reviewsDtos[0].imgUrl!!.split(",")[i])
                        }

                        // Two URLs fill the two-picture group. The loads read this.imageList, the
                        // field built above.
                        rl_pic2.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(this.imageList[0])
                            .into(pic2_1)
                        Glide.with(this)
                            .load(this.imageList[1])
                            .into(pic2_2)

                    }
                    3 -> {
                        val imageList = ArrayList<String>()
                        for (i in 0 until it.data.reviewsDtos[0].imgUrl!!.split(",").size) {
                            imageList.add(it.data.reviewsDtos[0].imgUrl!!.split(",")[i])
                        }

                        // Three URLs fill the three-picture group, in split order.
                        rl_pic3.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(this.imageList[0])
                            .into(pic3_1)
                        Glide.with(this)
                            .load(this.imageList[1])
                            .into(pic3_2)
                        Glide.with(this)
                            .load(this.imageList[2])
                            .into(pic3_3)
                    }
                    4 -> {
                        val imageList = ArrayList<String>()
                        for (i in 0 until it.data.reviewsDtos[0].imgUrl!!.split(",").size) {
                            imageList.add(it.data.reviewsDtos[0].imgUrl!!.split(",")[i])
                        }
                        // Four URLs fill the four-picture group, in split order.
                        rl_pic4.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(this.imageList[0])
                            .into(pic4_1)
                        Glide.with(this)
                            .load(this.imageList[1])
                            .into(pic4_2)
                        Glide.with(this)
                            .load(this.imageList[2])
                            .into(pic4_3)
                        Glide.with(this)
                            .load(this.imageList[3])
                            .into(pic4_4)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception inside the rebuild ends up here. The screen is left partly updated,
            // and the user sees the exception text.
            ToastUtil.showShort(e.toString())
        }
    }

    /**
     * Filled from orderItems on each load. The adapter displays it, and the price and product
     * screens receive it as JSON.
     */
    var productInfo = mutableListOf<OrderDetailOrderItems>()

    /**
     * Reloads after shipping, so the status moves on and the bottom buttons match the new state.
     */
    override fun deliverSuccess() {
        ToastUtil.showShort("发货成功")
        mPresenter.getOrderDetail(orderId)
    }

    /**
     * Reloads after replying. The next render finds a non-empty reply, fills et_reply as read-only
     * and leaves btn_send hidden.
     */
    override fun replySuccess() {
        ToastUtil.showShort("评论成功")
        mPresenter.getOrderDetail(orderId)
    }

    /**
     * Holds the price adjustments from the last load. The first entry is shown inline, and the
     * list is sent whole to the history screen.
     */
    var adjustDtos = mutableListOf<OrderDetailAdjustDtosItem>()
    /**
     * Holds the reviews from the last load. showConfirmSend replies to the first entry's id.
     */
    var reviewsDtos = mutableListOf<OrderDetailReviewsDtosItem>()
    /**
     * Holds the review picture URLs split from imgUrl. Its size decides which picture group is
     * shown.
     */
    var imageList = mutableListOf<String>()
}
