/*
 * Binds a list of exchange and return after-sale records into RecyclerView cards, and shows one
 * placeholder row when the list is empty. For each card, bind fills in the order, recipient, price
 * and coupon fields. It then hides every action button and, based on the record's type (1 or 2)
 * and status code, sets a status label and reveals only the buttons that state allows. Those
 * buttons open modal dialogs built by the view holder. Confirming a dialog sends the order id and
 * any entered text to one of the two optional presenters: rejection, agreement and receipt go to
 * mPresenter1, shipping goes to mPresenter2, and the refund confirmation falls back to mPresenter2
 * when mPresenter1 is null. Because holders are recycled, bind must restore default colors and
 * visibility before applying the changes for each status.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ExchangeListData
import cn.garberio.zcyj.ui.presenter.AuditedPresenter
import cn.garberio.zcyj.ui.presenter.ToAuditFragmentPresenter
import cn.garberio.zcyj.ui.utils.DateFormatter

import com.blankj.utilcode.util.SizeUtils

import kotlinx.android.synthetic.main.item_refund_order.view.*

class RefundAdapter(
        var refundList: List<ExchangeListData>,
        var mPresenter1: ToAuditFragmentPresenter? = null,
        var mPresenter2: AuditedPresenter? = null) : RecyclerView.Adapter<RefundAdapter.RecyclerViewHolder>() {

    // Binding is skipped when the list is empty, because the single placeholder row has no record
    // to read and its layout is left exactly as inflated.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (refundList.size > 0) {
            holder.bind(position)
        }
    }

    // The view type is the list size (see getItemViewType). Any nonzero value means there are real
    // records and gets the order card; 0 happens only on an empty list and gets the no_order
    // layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = if (viewType != 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_refund_order, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.no_order, parent, false)
        }
        return RecyclerViewHolder(view)
    }

    // An empty list still reports one item so the placeholder row appears. For example, 0 records
    // gives a count of 1, while 4 records gives 4.
    override fun getItemCount(): Int = if (refundList.size > 0) refundList.size else 1

    // Every row reports the same type, the current list size, so the type is 0 only when the list
    // is empty. For example, with 3 records every row has type 3 and inflates the order card.
    override fun getItemViewType(position: Int): Int {
        return refundList.size
    }

    // Holder for one card. It reads refundList and the two presenters from the enclosing adapter.
    // Its dialogs receive the order id as an argument instead of looking it up by position, so
    // each dialog acts on the record it was opened for.
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gives code that holds only a holder a way to reach the enclosing adapter and its list.
         */
        val adapter: RefundAdapter get() = this@RefundAdapter
        /**
         * First read in bind before any setTextColor call, so it captures the layout's original
         * status colors. Each later bind restores them, because a recycled card may still carry a
         * previous record's blue or grey.
         */
        private val defaultStatusColors by lazy { itemView.tv_order_status.textColors }
        /**
         * Fills the card for refundList[position]. Inside with(itemView), the synthetic view ids
         * and context resolve against this card. createAt, orderItems, couponDto, both discount
         * prices, logisticsPrice and buyerMessage must be non-null, or the !! operators throw
         * NullPointerException partway through filling the card.
         */
        fun bind(position: Int) = with(itemView) {
            val data = refundList[position]
            //包含的物流信息
            include_exchange_order_logisitic.setOnClickListener {
                // performClick resolves to the card itself, the receiver of with, so tapping the
                // logistics block runs the same detail-opening listener as tapping the card.
                performClick()
            }

            // Tapping anywhere on the card opens the after-sale detail.
            itemView.setOnClickListener(OpenRefundDetailListener(itemView, data, this@RecyclerViewHolder, position))

            //复制订单编号
            tv_order_no.text = String.format(context.getString(R.string.order_no_value), data.orderId)
            // Copies the bare order id under the clip label "text_copy", not the formatted text
            // shown in tv_order_no, and then confirms with a long toast.
            ll_copy.setOnClickListener {
                (context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("text_copy", data.orderId))
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show()
            }
            iv_call.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the recipient's number already entered.
                // The user still places the call, so the app needs no call permission.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.receivePhone}")))
            }
            iv_message.setOnClickListener {
            }
            tv_receiver.text = String.format(context.getString(R.string.receiver_value), data.receiveName)
            tv_phone_to.text = String.format(context.getString(R.string.phone_to_value), data.receivePhone)
            tv_deliver_method.text = String.format(context.getString(R.string.deliver_method_value), "物流配送")
            tv_receiver_address.visibility = View.VISIBLE
            // Province, city, area and street are joined with single spaces. A null part would
            // appear as the text "null", because string templates print null that way.
            tv_receiver_address.text = String.format(context.getString(R.string.receiver_address_value), "${data.receiveProvince} ${data.receiveCity} ${data.receiveArea} ${data.receiveAddress}")
            // createAt is converted to display text by DateFormatter.getLongTime2. A null createAt
            // throws here, before the product list and prices are filled.
            tv_place_order_time.text = String.format(context.getString(R.string.place_order_time_value), DateFormatter.getLongTime2(data.createAt!!))

            //显示商品列表item
            rv_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            // Each bind installs a new single-column product adapter built from this order's
            // items, so a recycled card never keeps the previous order's products.
            rv_product.adapter = ExchangeOrderProductAdapter(data.orderItems!!)
            //物流费大于0时显示物流费用
            if (data.orderItems.logisticsPrice!! > 0) {
                // The postage row is shown only for a positive logistics price. For example, a
                // price of 8 shows "￥8", while 0 hides the row.
                rl_postage.visibility = View.VISIBLE
                tv_postage.text = "￥${data.orderItems.logisticsPrice}"
            } else {
                rl_postage.visibility = View.GONE
            }
            //显示商品总价
            tv_order_totalPrice.text = "￥${data.orderItems.totalPrice}"
            //使用了平台优惠券时，显示平台优惠券金额
            if (data.orderItems.couponDto!!.platformDiscountPrice!! > 0) {
                // Forcing couponDto non-null in the condition above lets the later lines use it
                // without !!. For example, a platform discount of 5 shows "-￥5", and 0 hides the
                // row.
                rl_platCoupon.visibility = View.VISIBLE
                tv_platCoupon.text = "-￥${data.orderItems.couponDto.platformDiscountPrice}"
            } else {
                rl_platCoupon.visibility = View.GONE
            }
            //使用了店铺优惠券时，显示店铺优惠券金额
            if (data.orderItems.couponDto.merchantDiscountPrice!! > 0) {
                // The merchant discount follows the same rule: only a positive amount shows the
                // row, prefixed with a minus sign.
                rl_shopCoupon.visibility = View.VISIBLE
                tv_shopCoupon.text = "-￥${data.orderItems.couponDto.merchantDiscountPrice}"
            } else {
                rl_shopCoupon.visibility = View.GONE
            }
            //实付款
            tv_realPay.text = "￥${data.orderItems.payPrice}"
            // quantity is shown as a plain number, with no unit or format string.
            tv_product_totalAmount.text = data.orderItems.quantity.toString()
            tv_refund_reason.text = String.format(context.getString(R.string.refund_reason), data.reason)
            // An empty buyer message is replaced by a placeholder word, so the tip line never ends
            // blank. A null message throws instead.
            if (data.buyerMessage!!.isNotEmpty()) {
                tv_refund_tip.text = String.format(context.getString(R.string.refund_tip_value), data.buyerMessage)
            } else {
                tv_refund_tip.text = String.format(context.getString(R.string.refund_tip_value), "无")
            }
            // Everything this block resets can be changed by some branch below. The branches then
            // only reveal or recolor what their state needs.
            tv_order_status.setTextColor(defaultStatusColors)
            rl_bottom.visibility = View.GONE
            btn_agree_apply.visibility = View.GONE
            btn_reject_apply.visibility = View.GONE
            btn_deliver.visibility = View.GONE
            btn_confirm_receive.visibility = View.GONE
            btn_reject_receive.visibility = View.GONE
            btn_agree_refund.visibility = View.GONE
            // Types 1 and 2 use the same status codes but different label texts. A null type, or
            // any other value, gets no status-specific label or buttons.
            if (data.type != null && data.type == 1) {
                when (data.status) {
                    // Status 0 reveals both the agree and reject buttons. It passes dialog mode 0,
                    // so confirming calls agree or reject on mPresenter1.
                    0 -> {
                        tv_order_status.text = "换货申请"
                        rl_bottom.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.VISIBLE
                        btn_reject_apply.visibility = View.VISIBLE
                        btn_agree_apply.setOnClickListener {
                            showConfirmDialog(0, data.type!!, data.orderId.toString())
                        }
                        btn_reject_apply.setOnClickListener {
                            showRejectDialog(0, data.type!!, data.orderId.toString())
                        }
                    }
                    // Status 1 only relabels the card in blue and hides the logistics block; no
                    // action buttons are shown.
                    1 -> {
                        tv_order_status.text = "换货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        include_exchange_order_logisitic.visibility = View.GONE
                    }
                    // For type 1, status 3 is the only state that shows the deliver button. Its
                    // dialog sends the shipment through mPresenter2, not mPresenter1.
                    3 -> {
                        tv_order_status.text = "换货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        rl_bottom.visibility = View.VISIBLE
                        btn_deliver.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                        include_exchange_order_logisitic.visibility = View.GONE
                        //去发货
                        btn_deliver.setOnClickListener {
                            showDeliverDialog(data.orderId.toString())
                        }
                    }
                    // Status 2 reveals the confirm-receipt and reject-receipt buttons with dialog
                    // mode 1, so confirming calls confirmReceive or rejectReceive.
                    2 -> {
                        tv_order_status.text = "换货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        rl_bottom.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                        btn_confirm_receive.visibility = View.VISIBLE
                        btn_reject_receive.visibility = View.VISIBLE
                        include_exchange_order_logisitic.visibility = View.GONE
                        btn_confirm_receive.setOnClickListener {
                            showConfirmDialog(1, data.type!!, data.orderId.toString())
                        }
                        btn_reject_receive.setOnClickListener {
                            showRejectDialog(1, data.type!!, data.orderId.toString())
                        }
                    }
                    // Status 101 replaces the refund reason and tip rows with the reject-reason
                    // row, filled from refuseProductReason.
                    101 -> {
                        tv_order_status.text = "拒绝收货"
                        include_reject_reason.visibility = View.VISIBLE
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        tv_reject_reason.text = String.format(context.getString(R.string.reject_reason_value), data.refuseProductReason)
                    }
                    // Status 100 shows the same reject-reason row but fills it from refuseReason
                    // instead of refuseProductReason.
                    100 -> {
                        tv_order_status.text = "拒绝申请"
                        include_reject_reason.visibility = View.VISIBLE
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        tv_reject_reason.text = String.format(context.getString(R.string.reject_reason_value), data.refuseReason)
                    }
                    // Status 5 changes only the label and its color. Setting rl_bottom to GONE
                    // repeats the earlier reset.
                    5 -> {
                        tv_order_status.text = "换货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        rl_bottom.visibility = View.GONE
                    }
                    // Status 10 greys the label and hides the refund reason, tip and reject-reason
                    // sections together.
                    10 -> {
                        tv_order_status.text = "换货成功"
                        tv_order_status.setTextColor(context.ofColor(R.color.black_999))
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        include_reject_reason.visibility = View.GONE
                    }
                    // Status 20 only changes the label and greys it; no sections change
                    // visibility.
                    20 -> {
                        tv_order_status.text = "已取消"
                        tv_order_status.setTextColor(context.ofColor(R.color.black_999))
                    }
                }
            } else if (data.type != null && data.type == 2) {
                // The return branch mirrors the exchange branch. The differences are that statuses
                // 1 and 2 rename the logistics title, and status 3 offers the agree-refund button
                // instead of the deliver button.
                when (data.status) {
                    0 -> {
                        tv_order_status.text = "退货申请"
                        rl_bottom.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.VISIBLE
                        btn_reject_apply.visibility = View.VISIBLE
                        btn_agree_apply.setOnClickListener {
                            showConfirmDialog(0, data.type!!, data.orderId.toString())
                        }
                        btn_reject_apply.setOnClickListener {
                            showRejectDialog(0, data.type!!, data.orderId.toString())
                        }
                    }
                    1 -> {
                        tv_order_status.text = "退货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        include_exchange_order_logisitic.visibility = View.GONE
                        // The logistics title is rewritten to the return-logistics text in
                        // statuses 1 and 2 only.
                        tv_logistic_title.text = "退货物流"
                    }
                    2 -> {
                        tv_order_status.text = "退货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        rl_bottom.visibility = View.VISIBLE
                        btn_agree_apply.visibility = View.GONE
                        btn_reject_apply.visibility = View.GONE
                        btn_confirm_receive.visibility = View.VISIBLE
                        btn_reject_receive.visibility = View.VISIBLE
                        include_exchange_order_logisitic.visibility = View.GONE
                        tv_logistic_title.text = "退货物流"
                        btn_confirm_receive.setOnClickListener {
                            showConfirmDialog(1, data.type!!, data.orderId.toString())
                        }
                        btn_reject_receive.setOnClickListener {
                            showRejectDialog(1, data.type!!, data.orderId.toString())
                        }
                    }
                    // For type 2, status 3 reveals only the agree-refund button. It opens the
                    // confirm dialog in mode 3, which works with either presenter.
                    3 -> {
                        tv_order_status.text = "退货中"
                        tv_order_status.setTextColor(context.ofColor(R.color.blue))
                        include_exchange_order_logisitic.visibility = View.GONE
                        rl_bottom.visibility = View.VISIBLE
                        btn_confirm_receive.visibility = View.GONE
                        btn_reject_receive.visibility = View.GONE
                        btn_agree_refund.visibility = View.VISIBLE
                        btn_agree_refund.setOnClickListener {
                            showConfirmDialog(3, data.type!!, data.orderId.toString())
                        }
                    }
                    // Status 10 hides the bottom bar along with the three reason and tip sections.
                    10 -> {
                        tv_order_status.text = "退货成功"
                        tv_order_status.setTextColor(context.ofColor(R.color.black_999))
                        rl_bottom.visibility = View.GONE
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        include_reject_reason.visibility = View.GONE
                    }
                    20 -> {
                        tv_order_status.text = "已取消"
                        tv_order_status.setTextColor(context.ofColor(R.color.black_999))
                    }
                    // Status 100 and status 101 differ only in the label text and in which refusal
                    // field fills the reject-reason row.
                    100 -> {
                        tv_order_status.text = "拒绝申请"
                        include_reject_reason.visibility = View.VISIBLE
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        tv_reject_reason.text = String.format(context.getString(R.string.reject_reason_value), data.refuseReason)
                    }
                    101 -> {
                        tv_order_status.text = "拒绝收货"
                        include_reject_reason.visibility = View.VISIBLE
                        include_refund_reason.visibility = View.GONE
                        include_refund_tip.visibility = View.GONE
                        tv_reject_reason.text = String.format(context.getString(R.string.reject_reason_value), data.refuseProductReason)
                    }
                }
            }
        }

        /**
         * Shows the rejection dialog. type is the mode: 0 for rejecting an application, 1 for
         * rejecting receipt. refundType is the record's type and s is the order id. For any other
         * mode, the confirm area gets no click listener.
         */
        fun showRejectDialog(type: Int, refundType: Int, s: String) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            // The view is inflated without a parent, so its root layout parameters are dropped.
            // Its size comes from the window attributes set below.
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_reject, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            // A transparent decor view with 48dp side padding makes the MATCH_PARENT width leave a
            // 48dp margin on each side of the dialog.
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            window.decorView.setPadding(SizeUtils.dp2px(48f), 0, SizeUtils.dp2px(48f), 0)

            dialog.setContentView(view)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // lp is the window's own attributes object, changed after setContentView. Assigning it
            // back is what applies the full width and wrapped height.
            window.attributes = lp
            dialog.show()

            //验证输入的字数
            val num = 0
            // Holds the latest text reported by onTextChanged, so afterTextChanged can test its
            // length against maxNum.
            var temp: CharSequence? = null
            val maxNum = 200//最大字数
            var selectionStart = 0
            var selectionEnd = 0

            val tvClear = view.findViewById<TextView>(R.id.tv_clear)
            val etReasonReason = view.findViewById<EditText>(R.id.et_reject_reason)
            val tvWordsCount = view.findViewById<TextView>(R.id.tv_words_count)
            val title = view.findViewById<TextView>(R.id.title)
            val rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
            val rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)

            etReasonReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    temp = s
                }

                override fun afterTextChanged(s: Editable?) {
                    // num is 0, so number is just the current length. For example, 150 characters
                    // shows 50 remaining.
                    val number = num + (s?.length ?: 0)
                    tvWordsCount.text = "您还可以填写${maxNum - number}个字"
                    selectionStart = etReasonReason.selectionStart
                    selectionEnd = etReasonReason.selectionEnd
                    // 超出最大字数时删掉刚输入的字符
                    if ((temp?.length ?: 0) > maxNum && selectionStart > 0) {
                        // Example: typing a 201st character at the end leaves the cursor at 201,
                        // and delete(200, 201) removes it. That edit re-enters this watcher, which
                        // sees 200 characters and writes 0 remaining, and the cursor is then set
                        // to 200. An overflowing paste at the end shrinks by one character per
                        // nested pass until it reaches 200.
                        s?.delete(selectionStart - 1, selectionEnd)
                        etReasonReason.setSelection(selectionStart - 1)
                    }
                }
            })
            // Clearing the text triggers the watcher too, which writes the same full count of 200
            // shown here.
            tvClear.setOnClickListener {
                etReasonReason.text.clear()
                tvWordsCount.text = "您还可以填写200个字"
            }

            rlThinkAgain.setOnClickListener {
                dialog.dismiss()
            }

            // Both modes require mPresenter1; confirming with it null throws. The reason is sent
            // exactly as typed, with no emptiness check here, and the dialog closes right after
            // the call.
            when (type) {
                0 -> {
                    title.text = "请填写拒绝理由："
                    rlConfirm.setOnClickListener {
                        //拒绝申请
                        mPresenter1!!.reject(refundType, s, etReasonReason.text.toString())
                        dialog.dismiss()
                    }
                }
                1 -> {
                    title.text = "请填写拒收理由："
                    rlConfirm.setOnClickListener {
                        //拒绝收货
                        mPresenter1!!.rejectReceive(refundType, s, etReasonReason.text.toString())
                        dialog.dismiss()
                    }
                }
            }
        }

        /**
         * Shows the confirmation dialog. It builds its window the same way as the rejection dialog
         * but has no input field. The mode selects the title and the presenter call, and an
         * unknown mode leaves confirm without a listener.
         */
        fun showConfirmDialog(type: Int, refundType: Int, s: String) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_confirm, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            window.decorView.setPadding(SizeUtils.dp2px(48f), 0, SizeUtils.dp2px(48f), 0)

            dialog.setContentView(view)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
              window.attributes = lp
            dialog.show()

            val title = view.findViewById<TextView>(R.id.title)
            val rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
            val rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)

            rlThinkAgain.setOnClickListener {
                dialog.dismiss()
            }

            // Modes 0 and 1 call mPresenter1 and throw if it is null. Only mode 3 can run without
            // mPresenter1.
            when (type) {
                0 -> {
                    title.text = "确认同意申请"

                    rlConfirm.setOnClickListener {
                        mPresenter1!!.agree(refundType, s)
                        dialog.dismiss()
                    }
                }
                1 -> {
                    title.text = "是否确认收货"
                    rlConfirm.setOnClickListener {
                        mPresenter1!!.confirmReceive(refundType, s)
                        dialog.dismiss()
                    }
                }
                3 -> {
                    title.text = "确认同意退款"
                    rlConfirm.setOnClickListener {
                        // Mode 3 is opened only from return status 3, where refundType is 2, so
                        // the fixed 2 matches the caller.
                        // From the audited list (no mPresenter1) the refund is completed.
                        mPresenter1?.confirmReceive(2, s) ?: mPresenter2!!.completeRefund(s)
                        dialog.dismiss()
                    }
                }
            }
        }

        /**
         * Shows the shipping dialog, opened only from type 1 status 3. Its 20dp side padding makes
         * it wider than the other two dialogs.
         */
        fun showDeliverDialog(s: String) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_deliver, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            window.decorView.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)

            dialog.setContentView(view)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            dialog.show()

            val mCancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
            val mConfirm = view.findViewById<TextView>(R.id.btn_confirm)
            val mExpressNo = view.findViewById<EditText>(R.id.et_express_no)
            // The spinner holds the display names. Position 0 is a prompt entry that confirm
            // refuses.
            val spinner: Spinner = view.findViewById(R.id.spinner)
            /**
             * ShipCode的配置
             * shunfeng	顺丰速运
             * shentong	申通快递
             * zhongtong	中通快递
             * yuantong	圆通速递
             * yunda	韵达速递
             * jt	极兔速递
             * huitong	百世快递
             * tiantian	天天快递
             * emsen	EMS
             * bgpyghx	中国邮政
             * yousu	优速快递
             * debang	德邦快递/物流
             */
            //物流公司列表Text
            val expressCompanyList1 = mutableListOf("请选择快递公司", "顺丰速运", "申通快递", "中通快递",
                    "圆通速递", "韵达速递", "极兔速递", "百世快递", "天天快递", "EMS", "中国邮政", "UC优速快递", "德邦快递/物流")
            //物流公司列表Code
            val expressCompanyList2 = mutableListOf("请选择快递公司", "shunfeng", "shentong", "zhongtong",
                    "yuantong", "yunda", "jt", "huitong", "tiantian", "emsen", "bgpyghx", "yousu", "debang")

            // Both lists are indexed by the same spinner position, so they must stay the same
            // length and in matching order. Adding a courier means adding it to both lists at the
            // same index.
            val adapter = ArrayAdapter<String>(itemView.context, R.layout.item_spinner, expressCompanyList1)
            spinner.adapter = adapter

            // Cancel dismisses the dialog and empties the tracking-number field. No data is sent.
            mCancel.setOnClickListener {
                dialog.dismiss()
                mExpressNo.text.clear()
            }

            // Confirm requires a real courier (position not 0) and a non-empty tracking number.
            // Otherwise it shows a short toast and the dialog stays open. mPresenter2 must be
            // non-null, or the call throws.
            mConfirm.setOnClickListener {
                //发货
                if (spinner.selectedItemPosition != 0 && mExpressNo.text.isNotEmpty()) {
                    // The name shown in the spinner goes with the company code from the parallel
                    // list.
                    mPresenter2!!.deliver(s, expressCompanyList1[spinner.selectedItemPosition], expressCompanyList2[spinner.selectedItemPosition], mExpressNo.text.toString())
                    dialog.dismiss()
                } else {
                    Toast.makeText(itemView.context, "请输入完整快递信息", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
