/*
 * Renders a list of merchant orders, one card per order, with a single placeholder card when the
 * list is empty. RecyclerView asks for a count and a view type, inflates either the placeholder
 * layout or the order card, then calls bind, which fills every field and picks the buttons from
 * the order's status and delivery type. The only action that reaches the network goes through the
 * delivery dialog. Its confirm button hands the order id, courier name, courier code and tracking
 * number to whichever presenter was supplied.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.toDouble2
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.OrderListData
import cn.garberio.zcyj.pojo.OrderListItems
import cn.garberio.zcyj.ui.activity.OrderDetailActivity
import cn.garberio.zcyj.ui.presenter.AllOrderPresenter
import cn.garberio.zcyj.ui.presenter.UnDeliverOrderPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.DateFormatter

import com.blankj.utilcode.util.SizeUtils

/**
 * Neither presenter is used while binding; one of them must be non-null before the delivery
 * dialog's confirm button is pressed, or the call there throws.
 */
class OrderAdapter(
    var orderList: List<OrderListData>,
    var unDeliverPresenter: UnDeliverOrderPresenter? = null,
    var allPresenter: AllOrderPresenter? = null
) : RecyclerView.Adapter<OrderAdapter.RecyclerViewHolder>() {

    /**
     * For an empty list getItemCount still reports one row, the placeholder, so the guard skips
     * bind for it; without it orderList[0] would throw on an empty list.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if(orderList.isNotEmpty())
        holder.bind(position)
    }

    /**
     * View type 0 gives the placeholder layout and type 1 the order card; getItemViewType only
     * ever returns these two values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        lateinit var view: View

        when (viewType) {
            0->{
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.no_order, parent, false)
            }
            1->{
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_business_order, parent, false)
            }
        }
        return RecyclerViewHolder(view)
    }

    /**
     * An empty list still yields one row so the placeholder is shown, e.g. 0 orders gives 1 row
     * and 3 orders give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (orderList.isNotEmpty()) orderList.size else 1
    }

    /**
     * Every row shares one type, decided by the whole list rather than the position: 1 when any
     * orders exist and 0 for the single placeholder row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (orderList.isNotEmpty()) 1 else 0
    }

    /**
     * Inner so that bind and the dialog can read the adapter's list and presenters directly.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Position indexes orderList directly, because the placeholder row never reaches bind.
            val data = orderList[position]

            //订单号
            itemView.findViewById<TextView>(R.id.tv_order_no).text =
                String.format(itemView.context.getString(R.string.order_no_value), data.orderId)

            //收货人
            itemView.findViewById<TextView>(R.id.tv_receiver).text =
                String.format(
                    itemView.context.getString(R.string.receiver_value),
                    data.receiveName
                )

            //收货人电话
            itemView.findViewById<TextView>(R.id.tv_phone_to).text =
                String.format(
                    itemView.context.getString(R.string.phone_to_value),
                    data.receivePhone
                )

            //发货方式
            when (data.logisticsType) {
                // Only logisticsType 0 counts as courier delivery; every other value, null
                // included, falls to the self-pickup branch.
                0 -> {//物流配送
                    itemView.findViewById<TextView>(R.id.tv_deliver_method).text =
                        String.format(
                            itemView.context.getString(R.string.deliver_method_value),
                            "物流配送"
                        )
                    // Visibility is set in both branches because a recycled card may still carry
                    // the state of the order it showed before.
                    itemView.findViewById<TextView>(R.id.tv_receiver_address).visibility =
                        View.VISIBLE
                    // The address is province, city, area and street joined with single spaces,
                    // e.g. four parts A, B, C, D give "A B C D".
                    itemView.findViewById<TextView>(R.id.tv_receiver_address).text =
                        String.format(
                            itemView.context.getString(R.string.receiver_address_value),
                            data.receiveProvince +
                                    " " + data.receiveCity + " "
                                    + data.receiveArea + " "
                                    + data.receiveAddress
                        )
                }
                else -> {//到店自提
                    itemView.findViewById<TextView>(R.id.tv_deliver_method).text =
                        String.format(
                            itemView.context.getString(R.string.deliver_method_value),
                            "自提"
                        )
                    // Self-pickup orders have no shipping address, so the line is removed from the
                    // layout rather than left blank.
                    itemView.findViewById<TextView>(R.id.tv_receiver_address).visibility =
                        View.GONE
                }
            }

            //下单时间
            itemView.findViewById<TextView>(R.id.tv_place_order_time).text =
                String.format(
                    itemView.context.getString(R.string.place_order_time_value),
                    DateFormatter.getLongTime2(data.createAt!!)
                )

            //打电话
            itemView.findViewById<ImageView>(R.id.iv_call).setOnClickListener {
                CommonUtil.callPhone(data.receivePhone, itemView.context)
            }

            //发消息
            itemView.findViewById<ImageView>(R.id.iv_message).setOnClickListener {
            }

            //复制订单号
            itemView.findViewById<LinearLayout>(R.id.ll_copy).setOnClickListener {
                // The order id goes onto the system clipboard as plain text with the label "text",
                // replacing whatever was there before.
                val manager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本内容放到系统剪贴板里。
                manager.setPrimaryClip(ClipData.newPlainText("text",data.orderId))
                ToastUtil.showShort("复制成功")
            }

            //商品列表
            itemView.findViewById<RecyclerView>(R.id.rv_product).apply {
                // One span in the vertical direction lays the products out as a single column.
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                // A new product adapter is built on every bind; the order must carry a non-null
                // item list or this line throws.
                adapter = OrderProductAdapter(data.orderItems!!)
            }

            //金额
            //商品金额=积分+钱
            itemView.findViewById<TextView>(R.id.tv_amount_goods_price).text =
                "${data.totalPoint.toDouble2()}e米+¥${data.totalPrice.toDouble2()}"
            //手续费
            itemView.findViewById<TextView>(R.id.tv_service_fee).text =
                "¥${data.adjustPrice.toDouble2()}"
            //运费
            itemView.findViewById<TextView>(R.id.tv_freight).text =
                "¥${data.logisticsPrice.toDouble2()}"
            //订单金额
            itemView.findViewById<TextView>(R.id.tv_order_price).text =
                "¥${data.payPrice.toDouble2()}"
            //米币
            itemView.findViewById<TextView>(R.id.tv_meter_deduction).text =
                "-${data.pointPrice.toDouble2()}e米"
            //米钱
            itemView.findViewById<TextView>(R.id.tv_meter_balance).text =
                "-${data.walletPrice.toDouble2()}元"
            //平台优惠券
            itemView.findViewById<TextView>(R.id.tv_platform_coupons).text =
                "-¥${data.platformDiscountPrice.toDouble2()}"
            //实付款
            itemView.findViewById<TextView>(R.id.tv_payment).text =
                "¥${data.payPrice.toDouble2()}"

            //购买数量
            itemView.findViewById<TextView>(R.id.tv_num).text =
                data.quantity.toString()

            //判断是否使用代金券
            for (i in 0 until  data.orderItems!!.size){
                // Each item's coupon values are read through a chain of non-null assertions. A
                // null anywhere along that chain raises NullPointerException, which is caught, so
                // that item is passed over and the loop goes on.
                try {
                    if((data.orderItems!![i] as OrderListItems).couponDto?.let { it!!.platformDiscountPrice }!! > 0) (data.orderItems!![i] as OrderListItems).couponDto?.platformDiscountPrice!!
                    if((data.orderItems!![i] as OrderListItems).couponDto?.let { it!!.merchantDiscountPrice }!! > 0) (data.orderItems!![i] as OrderListItems).couponDto?.merchantDiscountPrice!!
                } catch (e:NullPointerException) {
                }
            }
            //判断是否有留言
            if(data.buyerMessage!!.isNotEmpty()){
                // The message section is shown only for a non-empty message. An empty string hides
                // it, and a null message throws at the !! check above.
                itemView.findViewById<View>(R.id.include_order_bottom_context).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_buyMessage).text= String.format(
                    itemView.context.getString(R.string.buyer_left_message_value),data.buyerMessage)
            }else{
                itemView.findViewById<View>(R.id.include_order_bottom_context).visibility = View.GONE
            }


            //状态
            itemView.findViewById<View>(R.id.include_order_bottom_time).visibility = View.GONE
            // The bottom-time block was hidden just above, and only statuses 10, 11 and 100 turn
            // it back on. Each branch sets rl_button itself, and only status 1 shows it.
            when (data.status) {
                0 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_order_status).text =
                        "待付款"
                }
                // Status 1 is the only state with actions; the delivery type decides which button
                // appears.
                1 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.VISIBLE

                    //按配送方式显示
                    when (data.logisticsType) {
                        0 -> {//物流配送
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "待发货"
                            // Status 1 with courier delivery is the only case that colours the
                            // status text blue.
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.blue))
                            itemView.findViewById<View>(R.id.btn_deliver).visibility = View.VISIBLE

                            // The order id must be non-null here, because it is asserted before
                            // being passed to the dialog.
                            itemView.findViewById<View>(R.id.btn_deliver).setOnClickListener {
                                showDeliverDialog(data.orderId!!)
                            }

                        }
                        else -> {//到店自提
                            // For self-pickup both buttons are hidden, so only the status text is
                            // shown inside the button row.
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "待提货"
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                            itemView.findViewById<View>(R.id.btn_commit_lift).visibility = View.GONE
                            itemView.findViewById<View>(R.id.btn_deliver).visibility = View.GONE
                            itemView.findViewById<View>(R.id.btn_commit_lift).setOnClickListener {
                            }
                        }
                    }

                }
                2 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_order_status).text =
                        "配送中"
                    itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                }
                // Statuses 10 and 11 show the same text and time, the signing time taken from
                // signAt, which must be non-null for these states.
                10 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    when (data.logisticsType) {
                        0 -> {//物流配送
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "已签收"
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                        }
                        else -> {//到店自提
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "已自提"
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                        }
                    }

                    //显示交易时间
                    itemView.findViewById<View>(R.id.include_order_bottom_time).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_order_bottom_time).text =
                        String.format(
                            itemView.context.getString(R.string.deal_time_value),
                            DateFormatter.getLongTime2(data.signAt!!)
                        )
                }
                // Identical to status 10: the text depends only on the delivery type, and the time
                // comes from signAt.
                11 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    when (data.logisticsType) {
                        0 -> {//物流配送
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "已签收"
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                        }
                        else -> {//到店自提
                            itemView.findViewById<TextView>(R.id.tv_order_status).text =
                                "已自提"
                            itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))
                        }
                    }

                    //显示交易时间
                    itemView.findViewById<View>(R.id.include_order_bottom_time).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_order_bottom_time).text =
                        String.format(
                            itemView.context.getString(R.string.deal_time_value),
                            DateFormatter.getLongTime2(data.signAt!!)
                        )
                }
                // Status 20 shows only a status text, with no buttons and no time line.
                20 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_order_status).text =
                        "拼团中"
                    itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))

                }
                // Cancelled orders show the cancel time from closeAt, which must be non-null for
                // this status.
                100 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_button).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_order_status).text =
                        "已取消"
                    itemView.findViewById<TextView>(R.id.tv_order_status).setTextColor(itemView.context.ofColor(R.color.black_999))

                    //显示取消时间
                    itemView.findViewById<View>(R.id.include_order_bottom_time).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_order_bottom_time).text =
                        String.format(
                            itemView.context.getString(R.string.cancel_time_value),
                            DateFormatter.getLongTime2(data.closeAt!!)
                        )
                }
            }

            //点击事件
            itemView.setOnClickListener {
                // The detail screen receives the order id under the key "orderId"; the card's
                // context must be an Activity, or the cast below throws.
                val bundle = Bundle()
                bundle.putString("orderId", data.orderId)
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    itemView,
                    OrderDetailActivity::class.java,
                    bundle
                )
            }

            // The product list gets the same listener, so a tap aimed at it also opens the detail
            // screen for this order.
            itemView.findViewById<RecyclerView>(R.id.rv_product).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId", data.orderId)
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    itemView,
                    OrderDetailActivity::class.java,
                    bundle
                )
            }
        }

        /**
         * Builds and shows a modal dialog where the merchant picks a courier and types a tracking
         * number, then hands both to a presenter.
         */
        private fun showDeliverDialog(orderId: String) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_deliver, null)
            // Tapping outside the dialog or pressing back both dismiss it without sending
            // anything.
            dialog.setCanceledOnTouchOutside(true) // 外部点击取消
            dialog.setCancelable(true)


            val window = dialog.window

            // The window is asserted non-null; a Dialog created from a context normally has one.
            window!!.setGravity(Gravity.CENTER)
            val lp = window.attributes
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            // The window fills the screen width, and the 20 dp padding on each side of the decor
            // view leaves a margin around the content.
            window.decorView.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
            dialog.setContentView(view)
            // These layout values only take effect once the changed attributes are written back to
            // the window two lines below.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp

            // The dialog is shown before its controls are looked up. That works because they come
            // from the view inflated above, not from the window.
            dialog.show()

            val rl_cancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
            val btn_confirm = view.findViewById<TextView>(R.id.btn_confirm)
            val et_express_no = view.findViewById<EditText>(R.id.et_express_no)

            val spinner = view.findViewById<Spinner>(R.id.spinner)
            // The display names fill the spinner; index 0 is a prompt entry that the confirm
            // handler rejects.
            val arr = mutableListOf("请选择快递公司","顺丰速运","申通快递","中通快递","圆通速递","韵达速递","极兔速递","百世快递","天天快递",
            "EMS","中国邮政","UC优速快递","德邦快递/物流")

            // This list must stay the same length and order as the one above, because a code is
            // picked by the spinner's position. For example, the entry at position 3 of the names
            // is sent with the code at arr1[3].
            val arr1 = mutableListOf("请选择快递公司","shunfeng","shentong","zhongtong","yuantong","yunda","jt","huitong","tiantian",
            "emsen","bgpyghx","yousu","debang")

            val adapter = ArrayAdapter(itemView.context,R.layout.item_spinner,arr)
            spinner.adapter = adapter

            rl_cancel.setOnClickListener {
                dialog.dismiss()
            }
            btn_confirm.setOnClickListener {
                // The selected item is compared with the prompt string by value, so position 0 is
                // refused even though arr1 also has an entry there.
                if(spinner.selectedItem=="请选择快递公司"){
                    ToastUtil.showShort("请选择快递公司")
                }else if(et_express_no.text.isEmpty()){
                    ToastUtil.showShort("请输入物流单号")
                }else{
                    // The presenter for not-yet-delivered orders wins whenever it is set;
                    // otherwise the all-orders presenter must be present.
                    if(unDeliverPresenter==null){
                        allPresenter!!.deliver(orderId,spinner.selectedItem.toString(),arr1[spinner.selectedItemPosition],et_express_no.text.toString().trim())
                    }else{
                        unDeliverPresenter!!.deliver(orderId,spinner.selectedItem.toString(),arr1[spinner.selectedItemPosition],et_express_no.text.toString().trim())
                    }
                    // The dialog closes as soon as the request is handed off, whatever the
                    // presenter later reports; the card itself is not re-bound here.
                    dialog.dismiss()
                }
            }
        }
    }
}
