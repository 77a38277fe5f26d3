/*
 * Builds and shows the app's popups: bottom sheets for promotions, coupons, guarantees, delivery,
 * SKU choice and payment; centered confirm, share and red packet dialogs; a short-lived tip popup;
 * and WeChat share requests. Most show methods follow one order: create a Dialog with a style,
 * inflate its layout, set the window's gravity, transparent background and padding, set the
 * content view, write width and height back through window.attributes, show it, then look up views
 * and attach handlers. Those handlers call a presenter, a caller's lambda or a listener object,
 * and most of them dismiss the dialog. The SKU pickers keep quantity, price, points and the chosen
 * SKU in Ref boxes handed to the adapter callback and to every button and text listener, so each
 * of them works on the same values. The only object-wide state is mDisposable, the group countdown
 * subscription that interval stores and showNormalGroupDialog disposes when its dialog closes.
 */
package cn.garberio.yimancang.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.pojo.AttrsItem
import cn.garberio.yimancang.pojo.CouponsItem
import cn.garberio.yimancang.pojo.GroupLinkData
import cn.garberio.yimancang.pojo.GroupProductDetailData
import cn.garberio.yimancang.pojo.GroupUserJoinItem
import cn.garberio.yimancang.pojo.GuaranteesItem
import cn.garberio.yimancang.pojo.LogisticsServicesItem
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.PackageSkusItem
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.pojo.ProductDetailData
import cn.garberio.yimancang.pojo.ProductSkusItem
import cn.garberio.yimancang.pojo.RedPackageData
import cn.garberio.yimancang.pojo.RedPackageResultData
import cn.garberio.yimancang.pojo.ShopData
import cn.garberio.yimancang.ui.activity.GroupActivity
import cn.garberio.yimancang.ui.activity.LoginActivity
import cn.garberio.yimancang.ui.activity.MyCutOrderActivity
import cn.garberio.yimancang.ui.adapter.DeliveryAdapter
import cn.garberio.yimancang.ui.adapter.EnableCoupon2Adapter
import cn.garberio.yimancang.ui.adapter.EnableCouponAdapter
import cn.garberio.yimancang.ui.adapter.FlexDataAdapter
import cn.garberio.yimancang.ui.adapter.GroupMemberDialogAdapter
import cn.garberio.yimancang.ui.adapter.GroupNormalDialogAdapter
import cn.garberio.yimancang.ui.adapter.GuaranteeAdapter
import cn.garberio.yimancang.ui.adapter.ProductDetailCouponAdapter
import cn.garberio.yimancang.ui.adapter.PromotionTitleAdapter
import cn.garberio.yimancang.ui.adapter.SkuAdapter
import cn.garberio.yimancang.ui.presenter.AllOrderPresenter
import cn.garberio.yimancang.ui.presenter.CutPresenter
import cn.garberio.yimancang.ui.presenter.CutProductDetailPresenter
import cn.garberio.yimancang.ui.presenter.CuttingPresenter
import cn.garberio.yimancang.ui.presenter.ExchangeDetailPresenter
import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter
import cn.garberio.yimancang.ui.presenter.OrderDetailPresenter
import cn.garberio.yimancang.ui.presenter.ProductDetailPresenter
import cn.garberio.yimancang.ui.presenter.ReturnDetailPresenter
import cn.garberio.yimancang.ui.presenter.UnpaidOrderPresenter
import cn.garberio.yimancang.ui.presenter.UnreceiveOrderPresenter
import cn.garberio.yimancang.ui.presenter.WebPresenter
import cn.garberio.yimancang.ui.mvpview.WebMvpView
import cn.garberio.yimancang.utils.net.MessageDataEvent
import cn.garberio.zcyj.ui.utils.ZXingUtils

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.zxing.BarcodeFormat
import com.ruffian.library.RTextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

/**
 * Apart from mDisposable the object holds nothing between calls: every show method builds its own
 * Dialog, views, adapters and listeners, and these are reachable only from that dialog.
 */
object ShowDialogIntegration {

    //显示促销信息
    fun showPromotionDialog(
        activity: Activity,
        couponList: List<CouponsItem>? = null,
        mPresenter: ProductDetailPresenter? = null,
        day: String? = null,
        type: Int? = null
    ) {
        // Shows a bottom sheet of promotion rows. The first branch that matches picks the adapter
        // input: couponList if given, else day, else type 0, else type as passed. Because of that
        // order, a caller passing both a coupon list and a day gets the coupon rows.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_promotion, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        // lp is the window's attributes object. Changing its width and height does nothing visible
        // until it is assigned back to window.attributes below, and that assignment applies the
        // full-width, content-height size.
        val lp = window.attributes
        // A transparent decor background with zero padding lets the inflated layout reach the
        // screen edges, without the window's default background and padding framing it.
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        // setContentView runs before show, so the first display already lays out dialogWidget. The
        // findViewById calls after show search dialogWidget directly and do not depend on show
        // having run.
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val titleList = dialogWidget.findViewById<RecyclerView>(R.id.rv_promotion_title)
        // The close icon is the only control besides the coupon rows; a tap outside or back also
        // closes, as set above.
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        closeView.setOnClickListener {
            dialog.dismiss()
        }
        if (couponList != null) {
            //绑定数据 ⬇
            val promotionAdapter = PromotionTitleAdapter(couponList)
            // A one-column vertical StaggeredGridLayoutManager lays the rows out as a plain
            // top-to-bottom list; each branch sets the same manager.
            titleList.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            titleList.adapter = promotionAdapter
            promotionAdapter.setOnItemClickListener { _, position ->
                val couponsItem = couponList[position]
                // mPresenter must be non-null whenever couponList is given, or a tap throws. The
                // screen reports the claimed coupon; the dialog closes on the tap.
                mPresenter!!.getCoupon(couponsItem.couponId!!)
                dialog.dismiss()
            }
        } else if (day != null) {
            //绑定数据 ⬇
            val promotionAdapter = PromotionTitleAdapter(null, day)
            // The day branch, like the two below it, registers no item click listener, so its rows
            // can only be looked at; only the coupon branch turns a tap into a call.
            titleList.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            titleList.adapter = promotionAdapter
        } else if (type == 0) {
            // type 0 selects the two-argument constructor. Any other type reaches the
            // three-argument one below, and so does null, which is what arrives when the caller
            // passes no couponList, day or type at all.
            val promotionAdapter = PromotionTitleAdapter(null, null)
            titleList.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            titleList.adapter = promotionAdapter
        } else {
            val promotionAdapter = PromotionTitleAdapter(null, null, type)
            titleList.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            titleList.adapter = promotionAdapter
        }

    }

    //展示优惠券列表
    fun showCouponDialog(
        activity: Activity,
        couponList: List<CouponsItem>,
        mPresenter: ProductDetailPresenter
    ) {
        // Bottom sheet listing coupons to claim. Its window setup matches the promotion sheet
        // except for the height, which is fixed rather than wrapping the content.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_coupon, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is 413 dp turned into pixels by dp2px, so the sheet keeps the same size
        // however many coupons the list holds.
        lp.height = activity.dp2px(413F)
        window.attributes = lp
        //显示对话框
        dialog.show()

        //关闭按钮
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        //优惠券
        val rvCoupon = dialogWidget.findViewById<RecyclerView>(R.id.rv_coupon)
        //绑定数据 ⬇
        val couponAdapter = ProductDetailCouponAdapter(couponList)

        // Closing here only dismisses; nothing is reported to mPresenter.
        closeView.setOnClickListener {
            dialog.dismiss()
        }
        // One column, vertical: the coupons appear as a single list in couponList order.
        rvCoupon.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvCoupon.adapter = couponAdapter

        //领券
        couponAdapter.setOnItemClickListener(object : ProductDetailCouponAdapter.OnItemItemClickListener {
            // position indexes couponList directly, so the adapter must show exactly couponList in
            // the same order. couponId must be non-null, or the !! throws before dismiss runs and
            // the sheet stays open.
            override fun onClick(position: Int) {
            val couponsItem = couponList[position]
            mPresenter.getCoupon(couponsItem.couponId!!)
            dialog.dismiss()
            }
        })

    }

    //展示保障信息
    fun showGuaranteeDialog(activity: Activity, guaranteeList: List<GuaranteesItem>) {
        // Read-only bottom sheet: the adapter lists guaranteeList, and only the close icon, a tap
        // outside or back closes it. Window setup matches the promotion sheet.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_guarantee, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        //关闭按钮
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        //保障列表
        val rvGuarantee = dialogWidget.findViewById<RecyclerView>(R.id.rv_guarantee)
        // Dismiss only; this sheet reports nothing back to the caller.
        closeView.setOnClickListener { dialog.dismiss() }
        rvGuarantee.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        //绑定数据 ⬇
        rvGuarantee.adapter = GuaranteeAdapter(guaranteeList)
    }

    //配送
    fun showDeliveryDialog(
        activity: Activity,
        logisticsServicesList: List<LogisticsServicesItem>
    ) {
        // Read-only bottom sheet for logisticsServicesList, built the same way as the guarantee
        // sheet; nothing is reported back when it closes.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_delivery, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        //关闭按钮
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        //配送内容
        val rvDelivery = dialogWidget.findViewById<RecyclerView>(R.id.rv_delivery)
        closeView.setOnClickListener {
            dialog.dismiss()
        }
        rvDelivery.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        //绑定数据 ⬇
        rvDelivery.adapter = DeliveryAdapter(logisticsServicesList)
    }

    //加入购物车弹窗
    fun showAddCartDialog(
        activity: Activity,
        productSkus: ArrayList<ProductSkusItem>,
        attrs: ArrayList<AttrsItem>,
        result: ArrayList<ArrayList<Int>>,
        add: ArrayList<ArrayList<Int>>,
        priceMap: HashMap<ArrayList<Int>, Double>,
        imageMap: HashMap<ArrayList<Int>, String>,
        quantityMap: HashMap<ArrayList<Int>, Int>,
        skuIdMap: HashMap<ArrayList<Int>, Int>,
        showPrice: String,
        mPresenter: ProductDetailPresenter,
        productDetail: ProductDetailData,
        shopData: ShopData,
        buyLimitNum: Int? = null
    ) {
        // SKU picker for adding to the cart. The Ref boxes below are handed to the adapter
        // callback, the text watcher and the plus, minus and confirm listeners. A plain local val
        // could not be reassigned from inside those objects, but a shared box lets each of them
        // see what the others wrote. productSkus must hold at least one item, since index 0 is
        // read before any emptiness check.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_chose_sku, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        //记录该商品的购买数量
        val skuQuantity = Ref.IntRef().apply { element = 1 }
        // skuPrice and skuPoint start at 0.0, the default of a DoubleRef, and keep it until one of
        // the objects they are passed to writes them.
        val skuPrice = Ref.DoubleRef()
        val skuPoint = Ref.DoubleRef()
        // The chosen SKU id starts at -1; only the callback and listeners it is passed to can
        // change it.
        val chooseSkuId = Ref.IntRef().apply { element = -1 }
        // skuName starts empty and is filled, if at all, by the objects it is passed to; confirm
        // receives whatever it holds when tapped.
        val skuName = Ref.ObjectRef<String>().apply { element = "" }


        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        val skuList = dialogWidget.findViewById<RecyclerView>(R.id.rv_sku)
        val increaseView = dialogWidget.findViewById<ImageView>(R.id.iv_increase)
        val decreaseView = dialogWidget.findViewById<ImageView>(R.id.iv_decrease)
        val skuImage = dialogWidget.findViewById<ImageView>(R.id.iv_chose_sku_goods_image)
        val skuPriceView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_price)
        val skuPointView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_point)
        val quantityView = dialogWidget.findViewById<TextView>(R.id.tv_quantity)

        val skuInventory = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_inventory)
        val confirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        val create = dialogWidget.findViewById<RTextView>(R.id.tv_create)
        // The box, not its current list, goes to the image listener, so a list stored into the box
        // later is what the listener sees when the image is tapped.
        val skuIdList = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }

        // showPrice fills the header until a SKU choice replaces it; the points and stock lines
        // come from the first SKU, whatever the default selection turns out to be.
        skuPriceView.text = "￥$showPrice"

        skuPointView.text = "+" + productSkus[0].point.toString() + "e米"
        skuInventory.text = "库存" + productSkus[0].stockQuantity + "件"
        quantityView.text = skuQuantity.element.toString()
        // The watcher is attached after the text is set to 1, so that starting value does not pass
        // through it; only later edits and the plus and minus taps do.
        quantityView.addTextChangedListener(AddCartAmountWatcher(skuQuantity, skuInventory, quantityView, buyLimitNum, skuPriceView, skuPrice, skuPointView, skuPoint))

        // The first SKU's imgUrl must be non-null or the !! throws. An empty URL falls back to the
        // product cover and leaves the image without an enlarge handler.
        if (productSkus.isNotEmpty() && productSkus[0].imgUrl!!.isNotEmpty()) {
            Glide.with(activity).load(productSkus[0].imgUrl).into(skuImage)
            skuImage.setOnClickListener(AddCartPrepareClickListener(skuIdList, window, imageMap))
        } else {
            skuImage.isClickable = false
            Glide.with(activity).load(productDetail.cover).into(skuImage)
        }

        //展示商品功能
        if (result.isNotEmpty()) {
            //与上一参数一致
            val addData = ArrayList<Int>()
            // addData gets one entry per inner list of add, the product of its numbers, with 1 for
            // an empty list. For example, add = [[2, 3], [3], []] gives addData = [6, 3, 1]. When
            // result is empty none of this runs, no SKU list is built, and the boxes keep their
            // starting values.
            for (i in add.indices) {
                var num = 1
                for (j in add[i].indices) {
                    num *= add[i][j]
                }
                addData.add(num)
            }
            //绑定数据 ⬇
            val skuAdapter = FlexDataAdapter(
                activity, skuPriceView,
                skuInventory,
                skuImage,
                showPrice,
                productDetail.cover,
                productSkus[0].stockQuantity
            )
            // The attribute groups stack vertically; each group's own layout comes from
            // FlexDataAdapter.
            skuList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            skuAdapter.setResultData(addData)
            // The last argument, the discount id map, is null on the cart path; the buy and
            // bargain pickers pass theirs.
            skuAdapter.setData(result, attrs, priceMap, imageMap, quantityMap, skuIdMap, null)
            // The callback gets the same boxes as the buttons, plus the quantity and points views
            // and the create button, so a new SKU choice can update what they show.
            skuAdapter.setCallBackMethod(AddCartSkuCallback(skuPrice, chooseSkuId, skuName, skuIdList, skuQuantity, quantityView, create, skuPoint, productSkus, skuPointView))
            // The adapter goes on the list before the default check at index 0, and after the
            // callback is registered, so any callback that the default selection fires reaches the
            // boxes above.
            skuList.adapter = skuAdapter
            //设置默认选择
            skuAdapter.setDefaultCheck(0)
        }

        // Closing drops the selection; nothing is written back to the product screen.
        closeView.setOnClickListener(AddCartDismissClickListener(dialog))
        increaseView.setOnClickListener(AddCartIncreaseClickListener(skuQuantity, quantityView, chooseSkuId, skuInventory, buyLimitNum, skuPriceView, skuPrice, skuPointView, skuPoint))
        decreaseView.setOnClickListener(AddCartDecreaseClickListener(skuQuantity, quantityView, chooseSkuId, skuPriceView, skuPrice, skuPointView, skuPoint))
        // Confirm is handed every box it needs to build the cart entry: the chosen id, name, price
        // and quantity, along with the presenter, the product and the shop.
        confirm.setOnClickListener(AddCartConfirmClickListener(chooseSkuId, dialog, mPresenter, productDetail, shopData, skuName, skuPrice, skuQuantity))

    }

    //直接购买弹窗
    fun showBuyDialog(
        activity: Activity,
        productSkus: ArrayList<ProductSkusItem>,
        attrs: ArrayList<AttrsItem>,
        result: ArrayList<ArrayList<Int>>,
        add: ArrayList<ArrayList<Int>>,
        priceMap: HashMap<ArrayList<Int>, Double>,
        imageMap: HashMap<ArrayList<Int>, String>,
        quantityMap: HashMap<ArrayList<Int>, Int>,
        skuIdMap: HashMap<ArrayList<Int>, Int>,
        showPrice: String,
        shopData: ShopData,
        productDetail: ProductDetailData,
        type: Int? = null,
        flashSaleId: Int? = null,
        discountIdMap: HashMap<ArrayList<Int>, Int>? = null,
        buyLimitNum: Int? = null
    ) {
        // SKU picker for buying at once. It builds the same layout and boxes as the cart picker,
        // and also tracks discountId, the activity id of the chosen SKU. It passes type,
        // buyLimitNum and the activity to the confirm listener instead of a presenter. productSkus
        // must hold at least one item.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(activity).inflate(R.layout.dialog_chose_sku, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        //记录该商品的购买数量
        val skuQuantity = Ref.IntRef().apply { element = 1 }
        // Price and points start at 0.0 and the selected index at -1 until the adapter callback or
        // the listeners write them.
        val skuPrice = Ref.DoubleRef()
        val skuPoint = Ref.DoubleRef()
        val selectIndex = Ref.IntRef().apply { element = -1 }
        //该sku的活动id
        val discountId = Ref.IntRef()
        val skuName = Ref.ObjectRef<String>().apply { element = "" }

        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        val skuList = dialogWidget.findViewById<RecyclerView>(R.id.rv_sku)
        val increaseView = dialogWidget.findViewById<ImageView>(R.id.iv_increase)
        val decreaseView = dialogWidget.findViewById<ImageView>(R.id.iv_decrease)
        val skuImage = dialogWidget.findViewById<ImageView>(R.id.iv_chose_sku_goods_image)
        val skuPriceView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_price)
        val skuPointView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_point)
        val quantityView = dialogWidget.findViewById<TextView>(R.id.tv_quantity)

        val skuInventory = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_inventory)
        val confirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        // The id list goes in a box so that the enlarge listener reads the current selection when
        // tapped, not the empty list present here.
        val skuIdList = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }

        // The tip line is blanked further down when there are no SKU combinations to choose from.
        val skuTip = dialogWidget.findViewById<TextView>(R.id.txt_sku_tip)
        val create = dialogWidget.findViewById<RTextView>(R.id.tv_create)

        skuPriceView.text = "￥$showPrice"
        skuPointView.text = "+" + productSkus[0].point.toString() + "e米"
        skuInventory.text = "库存" + productSkus[0].stockQuantity + "件"
        quantityView.text = skuQuantity.element.toString()

        // Attached after the quantity text is set to 1, so the watcher sees only later changes; it
        // gets the inventory view to compare against.
        quantityView.addTextChangedListener(BuyQuantityTextWatcher(skuQuantity, buyLimitNum, quantityView, skuPriceView, skuPrice, skuPointView, skuPoint, skuInventory))
        // The first SKU's imgUrl must be non-null. An empty URL shows the product cover and leaves
        // the image without a tap handler.
        if (productSkus.isNotEmpty() && productSkus[0].imgUrl!!.isNotEmpty()) {
            Glide.with(activity).load(productSkus[0].imgUrl).into(skuImage)
            skuImage.setOnClickListener(BuyPreparePicClickListener(skuIdList, window, imageMap))
        } else {
            skuImage.isClickable = false
            Glide.with(activity).load(productDetail.cover).into(skuImage)
        }
        //展示商品功能
        if (result.isNotEmpty()) {
            //与上一参数一致
            val addData = ArrayList<Int>()
            // Same product-per-row step as the cart picker: each inner list of add becomes the
            // product of its numbers, 1 if empty. For example, [[4], [2, 2]] gives [4, 4].
            for (i in add.indices) {
                var num = 1
                for (j in add[i].indices) {
                    num *= add[i][j]
                }
                addData.add(num)
            }
            //绑定数据 ⬇
            val skuAdapter = FlexDataAdapter(
                activity,
                skuPriceView,
                skuInventory,
                skuImage,
                showPrice,
                productDetail.cover,
                productSkus[0].stockQuantity
            )
            skuList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            skuAdapter.setResultData(addData)
            // discountIdMap may be null; when it is, the adapter gets null, just as on the cart
            // path.
            skuAdapter.setData(
                result,
                attrs,
                priceMap,
                imageMap,
                quantityMap,
                skuIdMap,
                discountIdMap
            )
            // The callback also gets the discountId box, so the activity id of the chosen
            // combination reaches the confirm listener.
            skuAdapter.setCallBackMethod(BuySkuSelectCallback(skuPrice, selectIndex, skuName, skuQuantity, discountId, skuIdList, quantityView, create, skuPoint, productSkus, skuPointView))
            skuList.adapter = skuAdapter
            //设置默认选择
            skuAdapter.setDefaultCheck(0)
        } else {
            // Without SKU combinations there is nothing to pick, so the prompt text is cleared and
            // only quantity and confirm remain useful.
            skuTip.text = ""
        }

        closeView.setOnClickListener(BuyDialogDismissClickListener(dialog))
        // The plus listener gets type and buyLimitNum, so how far the quantity can rise may depend
        // on the purchase type and the limit.
        increaseView.setOnClickListener(BuyQuantityIncreaseClickListener(skuQuantity, quantityView, selectIndex, type, skuInventory, buyLimitNum, skuPriceView, skuPrice, skuPointView, skuPoint))
        decreaseView.setOnClickListener(BuyDialogMinusClickListener(skuQuantity, quantityView, selectIndex, skuPriceView, skuPrice, skuPointView, skuPoint))
        // Confirm gets the inventory view, the boxes, product, shop, discountId, activity, type,
        // buyLimitNum and the dialog, so it can check stock and limit before it acts.
        confirm.setOnClickListener(BuyDialogConfirmClickListener(selectIndex, skuInventory, skuName, skuQuantity, skuPrice, productDetail, skuPoint, shopData, discountId, activity, type, buyLimitNum, dialog))
    }

    //设置分享商品图片布局
    fun showShareProductDialog(activity: Activity) {
        // Share sheet for a product. Each share row only shows a toast naming its target and
        // closes the sheet; neither row calls shareWX.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(activity).inflate(R.layout.dialog_share_product, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        // The comments after each lookup name the row: cancel, WeChat friends and WeChat moments.
        val cancel = dialogWidget.findViewById<RelativeLayout>(R.id.rl_cancel)//取消按钮
        val wechat = dialogWidget.findViewById<LinearLayout>(R.id.ll_wechat)//微信好友
        val pyq = dialogWidget.findViewById<LinearLayout>(R.id.ll_pyq)//朋友圈

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        wechat.setOnClickListener {
            ToastUtil.showToast(activity, "跳转微信好友")
            dialog.dismiss()
        }
        pyq.setOnClickListener {
            ToastUtil.showToast(dialog.context, "跳转朋友圈")
            dialog.dismiss()
        }

    }

    /**
     * Holds the group countdown subscription last started by interval. It is a public var shared
     * by every caller; showNormalGroupDialog copies it right after starting a countdown so that it
     * can dispose that countdown on dismiss.
     */
    var mDisposable: Disposable? = null

    //显示转动的积分弹窗
    fun showIntegralPopUpWindow(activity: Activity, v: View) {
        // Shows a tip popup centered above v and dismisses it after two seconds.
        val view = LayoutInflater.from(v.context).inflate(R.layout.dialog_integral_tip, null)
        // measure(0, 0) passes UNSPECIFIED for both sides, so measuredWidth and measuredHeight are
        // the view's natural size before it is shown; the position math below needs them.
        view.measure(0, 0)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        val pop = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val location = IntArray(2)
        v.getLocationOnScreen(location)

        // x centers the popup over the anchor and y puts its bottom edge on the anchor's top. For
        // example, an anchor at (100, 500) that is 60 px wide, with a 120 x 40 popup, gives x =
        // 100 + 30 - 60 = 70 and y = 500 - 40 = 460.
        pop.showAtLocation(v,Gravity.NO_GRAVITY, location[0] + v.width / 2 - measuredWidth / 2 ,location[1] - measuredHeight)
        //两秒后自动关闭
        val timer = object : CountDownTimer(2000, 10) {
            // With a 10 ms interval over 2000 ms the popup is refreshed through update about every
            // 10 ms until the timer ends.
            override fun onTick(millisUntilFinished: Long) {
                pop.update()
            }

            // The dismiss after two seconds is the only way this popup closes; no outside-touch or
            // back handling is set on it.
            override fun onFinish() {
                pop.dismiss()
            }
        }
        timer.start()

        // The text is filled after the popup is already shown; the string resource supplies the
        // format.
        val tvIntegral = view.findViewById<TextView>(R.id.tv_this_order_return_integral_value)
        val format = String.format(
            activity.getString(R.string.this_order_return_integral_value),
            8
        )
        tvIntegral.text = format
    }



    //店铺优惠券弹窗
    fun showShopCouponDialog(
        context: Context, shopCoupons: List<MerchantCouponItem>? = null, textView: TextView,
        onClick: (id: Int, price: Double) -> Unit
    ) {
        // Single-choice bottom sheet of shop coupons. On confirm it writes the chosen title, or
        // "不使用优惠券", into textView and passes id and amount to onClick. shopCoupons may be null,
        // which is treated as an empty list.
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_shop_coupon, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        // rvEnableCoupon holds the coupon rows and the "no coupon" row after them; tvConfirm
        // reports the selection.
        val rvEnableCoupon = dialogWidget.findViewById<RecyclerView>(R.id.rv_enable_coupon)
        val tvConfirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)

        // Shop coupons go in the adapter's first list slot with mode 0; the platform dialogs use
        // the second slot with mode 1. toMutableList copies the list, but the copy holds the same
        // item objects, so check flags set on shopCoupons are on the items the adapter holds.
        val enableCouponAdapter = EnableCouponAdapter(shopCoupons?.toMutableList(), null, 0)
        // The selection starts at 0, the first coupon. With 3 coupons, positions 0 to 2 are
        // coupons and 3 is "no coupon". With an empty or null list, 0 equals the size, so
        // confirming without a tap reports no coupon.
        var selectPosition = 0

        // The dialog is dismissed before textView and onClick are touched, so the caller's
        // callback runs with the sheet already closed.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The row after the last coupon reports id 0 and price 0.0 to the caller, meaning no
            // coupon is used.
            if (selectPosition == (shopCoupons?.size ?: 0)) {
                //不使用优惠券
                textView.text = "不使用优惠券"
                // id 0 with price 0.0 is the only "no coupon" signal the caller receives.
                onClick(0, 0.0)
            } else {
                // The chosen coupon must have non-null couponId and reduceMoney.
                textView.text = shopCoupons?.get(selectPosition)?.title
                onClick(
                    shopCoupons?.get(selectPosition)?.couponId!!,
                    shopCoupons[selectPosition].reduceMoney!!.toDouble()
                )
            }
        }

        // Span count 1 with orientation 1, which is VERTICAL for StaggeredGridLayoutManager, makes
        // a plain vertical list.
        rvEnableCoupon.layoutManager = StaggeredGridLayoutManager(1, 1)
        rvEnableCoupon.adapter = enableCouponAdapter

        // Adapter position p stands for shopCoupons[p], and the position after the last coupon
        // for "no coupon". Only the item at p stays checked; tapping "no coupon" unchecks every
        // coupon.
        enableCouponAdapter.setOnItemClickListener(object : EnableCouponAdapter.OnItemItemClickListener {
            // A tap only records the position and rewrites the check flags; nothing is reported
            // until confirm is tapped, and closing by back or outside touch reports nothing.
            override fun onClick(position: Int) {
            selectPosition = position
            shopCoupons?.forEachIndexed { index, any ->
                any.check = position == index
            }
            }
        })


    }


    //平台优惠券弹窗
    fun showPlatformCouponDialog(
        activity: Activity, platCoupons: List<PlatCouponItem>? = null, textView: TextView,
        onClick: (id: Int, price: Double) -> Unit
    ) {
        // Single-choice bottom sheet for platform coupons. It works like the shop coupon sheet,
        // including the extra "no coupon" position after the last coupon, but uses the platform
        // layout and adapter mode 1.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(activity).inflate(R.layout.dialog_platform_coupon, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val rvEnableCoupon = dialogWidget.findViewById<RecyclerView>(R.id.rv_enable_coupon)
        val tvConfirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        // The platform list goes in the adapter's second slot; the copied list holds the same
        // PlatCouponItem objects whose check flags the tap handler sets.
        val enableCouponAdapter = EnableCouponAdapter(null, platCoupons?.toMutableList(), 1)
        // Position 0 is preselected, so confirming with no tap reports the first coupon when the
        // list has any.
        var selectPosition = 0

        // As in the shop sheet, dismiss runs first and the caller's onClick runs after the sheet
        // is closed.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The position is compared with the list's size. For example, with 2 coupons, position
            // 2 is "no coupon" and reports id 0 and price 0.0.
            if (selectPosition == platCoupons?.size) {
                //不使用优惠券
                textView.text = "不使用优惠券"
                onClick(0, 0.0)
            } else {
                // The chosen coupon must have a non-null couponId and reduceMoney, or the !!
                // throws after the dialog has been dismissed.
                textView.text = platCoupons?.get(selectPosition)?.title
                onClick(
                    platCoupons?.get(selectPosition)?.couponId!!,
                    platCoupons[selectPosition].reduceMoney!!.toDouble()
                )
            }

        }

        // Span count 1, orientation VERTICAL: one coupon per row.
        rvEnableCoupon.layoutManager = StaggeredGridLayoutManager(1, 1)
        rvEnableCoupon.adapter = enableCouponAdapter

        // This uses the same position mapping as the shop coupon dialog: p is platCoupons[p] and
        // the position after the last coupon is "no coupon".
        enableCouponAdapter.setOnItemClickListener(object : EnableCouponAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
            selectPosition = position
            platCoupons?.forEachIndexed { index, any ->
                any.check = position == index
            }
            }
        })


    }


    //平台优惠券多选弹窗
    fun showPlatformCouponDialog2(
        activity: Activity, platCoupons: List<PlatCouponItem>? = null, textView: TextView,
        onClick: (list: ArrayList<PlatCouponItem>) -> Unit
    ) {
        // Multi-select bottom sheet for platform coupons. Any number of coupons can be checked,
        // and confirm hands the checked ones to onClick as a new list.
        val dialog = Dialog(activity, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(activity).inflate(R.layout.dialog_platform_coupon, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val rvEnableCoupon = dialogWidget.findViewById<RecyclerView>(R.id.rv_enable_coupon)
        val tvConfirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        // Unlike the single-choice dialogs, EnableCoupon2Adapter gets platCoupons itself rather
        // than a copy.
        val enableCouponAdapter = EnableCoupon2Adapter(null, platCoupons, 1)


        // The confirm handler reads the check flags from platCoupons, which the adapter flips on
        // each tap.
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The label shows "已选优惠券" when at least one item has check == true and "不使用优惠券"
            // otherwise; a null list counts as zero checked.
            textView.text =
                if ((platCoupons?.filter { it.check == true }?.size ?: 0) != 0) "已选优惠券" else "不使用优惠券"

            // The list passed to onClick is new, so the caller can keep it. A null or empty
            // platCoupons gives an empty list, and otherwise only items with check == true are
            // included, in list order.
            onClick(
                if (platCoupons.isNullOrEmpty()) arrayListOf() else ArrayList(platCoupons.filter { it.check == true })
            )

        }

        // One column, vertical, as in the single-choice sheets.
        rvEnableCoupon.layoutManager = StaggeredGridLayoutManager(1, 1)
        rvEnableCoupon.adapter = enableCouponAdapter

        // In this multi-select dialog, each tap flips only the tapped item's check flag, and
        // other selections stay as they are; the adapter does the flip before it calls back.
        // There is no "no coupon" row here: position equals list index.
        enableCouponAdapter.setOnItemClickListener(object : EnableCoupon2Adapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
            }
        })


    }

    //选择照片弹窗
    fun showSelectPicDialog(context: Context, pos: Int) {
        // Bottom sheet offering camera or gallery. pos is passed unchanged to createCameraDir or
        // createGalleryDir, and the sheet closes after either call.
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        // The transparent background comes from resources.getColor here rather than ofColor; the
        // result is the same full-width bottom sheet.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        val camera = dialogWidget.findViewById<RelativeLayout>(R.id.rl_camera)//相机
        val local = dialogWidget.findViewById<RelativeLayout>(R.id.rl_local)//本地

        dialogWidget.findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            dialog.dismiss()
        }
        // The Context extension runs before dismiss, while the sheet is still showing.
        camera.setOnClickListener {
            context.createCameraDir(pos)
            dialog.dismiss()
        }
        local.setOnClickListener {
            context.createGalleryDir(pos)
            dialog.dismiss()
        }

    }

    //开始砍价弹窗(正常规格)
    fun showStartCutDialog(
        context: Context,
        cover: String,
        productSkus: ArrayList<ProductSkusItem>,
        attrs: ArrayList<AttrsItem>,
        result: ArrayList<ArrayList<Int>>,
        add: ArrayList<ArrayList<Int>>,
        priceMap: HashMap<ArrayList<Int>, Double>,
        imageMap: HashMap<ArrayList<Int>, String>,
        quantityMap: HashMap<ArrayList<Int>, Int>,
        skuIdMap: HashMap<ArrayList<Int>, Int>,
        showPrice: String,
        discountIdMap: HashMap<ArrayList<Int>, Int>? = null,
        mPresenter1: CutPresenter? = null,
        mPresenter2: CutProductDetailPresenter? = null,
        mPresenter3: CuttingPresenter? = null,
        aliasId: String? = null,
        buyLimitNum: Int? = null
    ) {
        // SKU picker that starts a bargain. It shares the cart picker's layout, but has no points
        // line, uses QuantityTextWatcher and the shared plus and minus listeners, and reports
        // through StartCutClickListener. productSkus must hold at least one item.
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_chose_sku, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        //记录该商品的购买数量
        val skuQuantity = Ref.IntRef().apply { element = 1 }
        // skuPrice starts at 0.0 and selectIndex at -1 until the adapter callback writes them.
        val skuPrice = Ref.DoubleRef()
        val selectIndex = Ref.IntRef().apply { element = -1 }
        //该sku的活动id
        val discountId = Ref.IntRef()
        val skuName = Ref.ObjectRef<String>().apply { element = "" }

        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        val skuList = dialogWidget.findViewById<RecyclerView>(R.id.rv_sku)
        val increaseView = dialogWidget.findViewById<ImageView>(R.id.iv_increase)
        val decreaseView = dialogWidget.findViewById<ImageView>(R.id.iv_decrease)
        val skuImage = dialogWidget.findViewById<ImageView>(R.id.iv_chose_sku_goods_image)
        val skuPriceView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_price)
        val quantityView = dialogWidget.findViewById<TextView>(R.id.tv_quantity)

        val skuInventory = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_inventory)
        val confirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        // The box lets the enlarge listener read the selection made after this line.
        val skuIdList = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }

        skuPriceView.text = "￥$showPrice"
        skuInventory.text = "库存" + productSkus[0].stockQuantity + "件"
        quantityView.text = skuQuantity.element.toString()

        // Attached after the text is set to 1, so only later edits reach the watcher, which checks
        // against buyLimitNum and the inventory view.
        quantityView.addTextChangedListener(QuantityTextWatcher(skuQuantity, buyLimitNum, quantityView, skuInventory))

        // The first SKU's imgUrl must be non-null. An empty URL shows the cover passed in by the
        // caller.
        if (productSkus.isNotEmpty() && productSkus[0].imgUrl!!.isNotEmpty()) {
            Glide.with(context).load(productSkus[0].imgUrl).into(skuImage)
        } else {
            Glide.with(context).load(cover).into(skuImage)
        }


        //展示商品功能
        if (result.isNotEmpty()) {
            //与上一参数一致
            val addData = ArrayList<Int>()
            // Each inner list of add becomes the product of its numbers, 1 if empty; for example,
            // [[2, 5]] gives [10].
            for (i in add.indices) {
                var num = 1
                for (j in add[i].indices) {
                    num *= add[i][j]
                }
                addData.add(num)
            }
            //绑定数据 ⬇
            val stockQuantity = productSkus[0].stockQuantity
            val skuAdapter = FlexDataAdapter(
                context,
                skuPriceView,
                skuInventory,
                skuImage,
                showPrice,
                cover,
                stockQuantity
            )
            skuList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            skuAdapter.setResultData(addData)
            skuAdapter.setData(
                result,
                attrs,
                priceMap,
                imageMap,
                quantityMap,
                skuIdMap,
                discountIdMap
            )
            // SkuSelectCallback takes the boxes and the quantity view; the cart and buy pickers
            // use their own callbacks instead.
            skuAdapter.setCallBackMethod(SkuSelectCallback(skuPrice, selectIndex, skuName, skuQuantity, discountId, skuIdList, quantityView))
            skuList.adapter = skuAdapter
            //设置默认选择
            skuAdapter.setDefaultCheck(0)
        }

        // Unlike the cart and buy pickers, the enlarge listener is set even when the image is the
        // cover; showPreparePicDialog closes itself when no image matches the selection.
        skuImage.setOnClickListener(ShowPreparePicClickListener(skuIdList, window, imageMap))

        closeView.setOnClickListener {
            dialog.dismiss()
        }
        increaseView.setOnClickListener(IncreaseClickListener(selectIndex, buyLimitNum, skuQuantity, quantityView, skuPriceView, skuPrice))
        decreaseView.setOnClickListener(DecreaseClickListener(selectIndex, skuQuantity, quantityView, skuPriceView, skuPrice))
        // All three presenters and aliasId may be null; the confirm listener gets them all, along
        // with selectIndex, discountId and the quantity view.
        confirm.setOnClickListener(StartCutClickListener(selectIndex, mPresenter1, discountId, quantityView, aliasId, mPresenter2, mPresenter3, dialog))

    }

    //首次砍价后分享弹窗
    fun showFirstCutDialog(context: Context, bargainedPrice: Double, bargainTargetPrice: Double) {
        // Centered dialog shown after a first bargain, with a progress bar. No cancel settings are
        // made here, so back and outside touches follow the Dialog defaults and the style.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_first_cut, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        // Padding is in raw pixels, not dp, so the side margins change with screen density.
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val alreadyCut = dialogWidget.findViewById<TextView>(R.id.tv_already_cut_num)
        val progressBar =
            dialogWidget.findViewById<ZzHorizontalProgressBar>(R.id.progressBar)
        val ivWechat = dialogWidget.findViewById<LinearLayout>(R.id.ll_wechat)//微信分享
        val ivUrl = dialogWidget.findViewById<LinearLayout>(R.id.ll_pyq)//分享链接
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)


        // The amount is printed with Double's own toString: 12.5 gives "12.5元" and 12.0 gives
        // "12.0元".
        alreadyCut.text = "$bargainedPrice" + "元"
        // Progress is the share of the target already bargained, as a percentage cut toward zero
        // by toInt. For example, 12.5 of 50 gives 1250 / 50 = 25. A target of 0 gives Infinity or
        // NaN, which toInt turns into Int.MAX_VALUE or 0.
        progressBar.progress =
            ((bargainedPrice * 100) / bargainTargetPrice).toInt()

        // The close icon is the only handler set in this dialog.
        closeView.setOnClickListener {
            dialog.dismiss()
        }
    }

    //邀请好友弹窗
    fun showShareCutDialog(context: Context, code: String) {
        // Centered dialog whose invite button shares code as plain text through the system
        // chooser.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_share_cut, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(68, 0, 68, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val invite = dialogWidget.findViewById<ImageView>(R.id.iv_btn_invite)
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)

        invite.setOnClickListener {
            // The chooser is created with a null title; the ACTION_SEND intent carries code as
            // EXTRA_TEXT with type text/plain, so any app that accepts shared text is offered.
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code), null))
            dialog.dismiss()
        }

        closeView.setOnClickListener {
            dialog.dismiss()
        }
    }

    //团员名单弹窗
    fun showGroupMemberDialog(context: Context, groupList: GroupProductDetailData) {
        // Centered dialog showing the group's members in a five-column grid built from groupList
        // by GroupMemberDialogAdapter.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_group_member, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(32, 0, 32, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val rvGroupMember = dialogWidget.findViewById<RecyclerView>(R.id.rv_dialog_group_member)

        dialogWidget.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        rvGroupMember.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        // The decoration gets 15 dp converted to pixels and 0.
        rvGroupMember.addItemDecoration(SpaceItemDecoration(context.dp2px(15F),0))
        rvGroupMember.adapter = GroupMemberDialogAdapter(groupList)
    }

    //普通拼团弹窗
    fun showNormalGroupDialog(
        context: Context,
        needNumber: String, //拼团还需人数
        offerEndTime: Long,//拼团剩余时间
        groupLinkData: GroupLinkData,
        mPresenter: GroupProductDetailPresenter,
        groupId: Int,
        groupUserJoin: GroupUserJoinItem
    ) {
        // Centered dialog for joining another user's group. It shows how many members are still
        // needed, a live countdown of the remaining time and the current members; the join button
        // goes to NormalGroupJoinClickListener.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_group_normal, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(32, 0, 32, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val rvGroupMember =
            dialogWidget.findViewById<RecyclerView>(R.id.rv_dialog_group_member)
        val groupNum = dialogWidget.findViewById<TextView>(R.id.tv_group_num)
        val rightTime = dialogWidget.findViewById<TextView>(R.id.tv_group_time)
        val pGName = dialogWidget.findViewById<TextView>(R.id.tv_join_mygroup)
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        // The heading names the group's starter from groupUserJoin.nickname.
        pGName.text = "参与${groupUserJoin.nickname}的拼团"
        val joinGroup = dialogWidget.findViewById<TextView>(R.id.tv_btn_join_normal_group)
        groupNum.text = needNumber
        // The countdown starts when the dialog opens. It is disposed when the dialog is
        // dismissed.
        interval(offerEndTime, rightTime)
        // interval leaves mDisposable untouched when offerEndTime is 0, so the field could still
        // hold a countdown from an earlier dialog. Taking null in that case keeps this dialog from
        // disposing a subscription it did not start.
        val countdown = if (offerEndTime == 0L) null else mDisposable
        // Dismiss by any route (close icon, back or outside touch) stops this dialog's countdown
        // and its updates to rightTime.
        dialog.setOnDismissListener { countdown?.dispose() }

        closeView.setOnClickListener(NormalGroupDismissClickListener(dialog))
        val groupRecordList = groupUserJoin.groupRecordList
        //创建团员列表
        rvGroupMember.layoutManager =
            GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        rvGroupMember.addItemDecoration(
            SpaceItemDecoration(
                context.dp2px(15F),
                0
            )
        )
        // groupRecordList must be non-null or the !! throws while the dialog is already showing.
        rvGroupMember.adapter = GroupNormalDialogAdapter(groupRecordList!!)
        //参加拼团点击事件
        joinGroup.setOnClickListener(NormalGroupJoinClickListener(context, groupLinkData, mPresenter, groupId, groupUserJoin))

    }

    //拼团倒计时
    fun interval(offerEndTime: Long, textView: TextView) {
        // An end time of 0 means no countdown is started. An end time already past shows as
        // expired.
        if (offerEndTime == 0L) return else {
            // mDisposable is a single field on this object. Each call replaces the held
            // subscription with the new one; on a stream error the countdown is started again.
            mDisposable = Observable.interval(
                10,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IntervalTickConsumer<Long>(offerEndTime, textView), IntervalErrorConsumer<Long>(offerEndTime, textView))
        }
    }


    /**
     * SKU picker for a group purchase, built like the bargain picker. It reports through
     * ConfirmOrderClickListener, which gets the boxes, product, shop, context, buyLimitNum, flag,
     * userJoinId, discountId and the dialog. productSkus must hold at least one item.
     */
    fun showJoinGroupDialog(
        context: Context,
        productSkus: ArrayList<ProductSkusItem>,
        productDetail: GroupProductDetailData,
        shopData: ShopData,
        attrs: ArrayList<AttrsItem>,
        result: ArrayList<ArrayList<Int>>,
        add: ArrayList<ArrayList<Int>>,
        priceMap: HashMap<ArrayList<Int>, Double>,
        imageMap: HashMap<ArrayList<Int>, String>,
        quantityMap: HashMap<ArrayList<Int>, Int>,
        skuIdMap: HashMap<ArrayList<Int>, Int>,
        showPrice: String,
        discountIdMap: HashMap<ArrayList<Int>, Int>? = null,
        type: Int,
        flag: Int? = null,
        mPresenter: GroupProductDetailPresenter? = null,
        groupSkuId: Int? = null,
        userJoinId: Int? = null,
        buyLimitNum: Int? = null
    ) {
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_chose_sku, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        //记录该商品的购买数量
        val skuQuantity = Ref.IntRef().apply { element = 1 }
        // Price starts at 0.0 and the selected index at -1 until the adapter callback writes them.
        val skuPrice = Ref.DoubleRef()
        val selectIndex = Ref.IntRef().apply { element = -1 }
        //该sku的活动id
        val discountId = Ref.IntRef()
        val skuName = Ref.ObjectRef<String>().apply { element = "" }

        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)
        val skuList = dialogWidget.findViewById<RecyclerView>(R.id.rv_sku)
        val increaseView = dialogWidget.findViewById<ImageView>(R.id.iv_increase)
        val decreaseView = dialogWidget.findViewById<ImageView>(R.id.iv_decrease)
        val skuImage = dialogWidget.findViewById<ImageView>(R.id.iv_chose_sku_goods_image)
        val skuPriceView = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_price)
        val quantityView = dialogWidget.findViewById<TextView>(R.id.tv_quantity)

        val skuInventory = dialogWidget.findViewById<TextView>(R.id.tv_chose_sku_goods_inventory)
        val confirm = dialogWidget.findViewById<TextView>(R.id.tv_confirm)
        val skuIdList = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }

        skuPriceView.text = "￥$showPrice"
        skuInventory.text = "库存" + productSkus[0].stockQuantity + "件"
        quantityView.text = skuQuantity.element.toString()

        // Added after the quantity text is set to 1, so the watcher sees only later changes.
        quantityView.addTextChangedListener(QuantityTextWatcher(skuQuantity, buyLimitNum, quantityView, skuInventory))

        // The first SKU's imgUrl must be non-null. An empty URL shows the product cover.
        if (productSkus.isNotEmpty() && productSkus[0].imgUrl!!.isNotEmpty()) {
            Glide.with(context).load(productSkus[0].imgUrl).into(skuImage)
        } else {
            Glide.with(context).load(productDetail.cover).into(skuImage)
        }


        //展示商品功能
        if (result.isNotEmpty()) {
            //与上一参数一致
            val addData = ArrayList<Int>()
            // Each inner list of add becomes the product of its numbers, 1 if empty.
            for (i in add.indices) {
                var num = 1
                for (j in add[i].indices) {
                    num *= add[i][j]
                }
                addData.add(num)
            }
            //绑定数据 ⬇
            val cover = productDetail.cover
            val stockQuantity = productSkus[0].stockQuantity
            val skuAdapter = FlexDataAdapter(
                context,
                skuPriceView,
                skuInventory,
                skuImage,
                showPrice,
                cover,
                stockQuantity
            )
            skuList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            skuAdapter.setResultData(addData)
            skuAdapter.setData(
                result,
                attrs,
                priceMap,
                imageMap,
                quantityMap,
                skuIdMap,
                discountIdMap
            )
            // The same SkuSelectCallback as the bargain picker, with the same boxes.
            skuAdapter.setCallBackMethod(SkuSelectCallback(skuPrice, selectIndex, skuName, skuQuantity, discountId, skuIdList, quantityView))
            skuList.adapter = skuAdapter
            //设置默认选择
            skuAdapter.setDefaultCheck(0)
        }

        // Always set, like the bargain picker. The enlarge dialog closes itself when the selection
        // has no image.
        skuImage.setOnClickListener(ShowPreparePicClickListener(skuIdList, window, imageMap))

        closeView.setOnClickListener(JoinGroupDismissClickListener(dialog))
        increaseView.setOnClickListener(IncreaseClickListener(selectIndex, buyLimitNum, skuQuantity, quantityView, skuPriceView, skuPrice))
        decreaseView.setOnClickListener(DecreaseClickListener(selectIndex, skuQuantity, quantityView, skuPriceView, skuPrice))
        // flag and userJoinId go to the confirm listener unchanged and may be null.
        confirm.setOnClickListener(ConfirmOrderClickListener(selectIndex, skuName, skuQuantity, skuPrice, productDetail, shopData, context, buyLimitNum, flag, userJoinId, discountId, dialog))


    }

    /**
     * Camera-or-gallery bottom sheet that reuses the avatar layout but calls the document variants
     * createDocCameraDir and createDocGalleryDir, without a position.
     */
    fun showSelectDocDialog(context: Context) {
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()
        val camera = dialogWidget.findViewById<RelativeLayout>(R.id.rl_camera)//相机
        val local = dialogWidget.findViewById<RelativeLayout>(R.id.rl_local)//本地

        dialogWidget.findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            dialog.dismiss()
        }
        camera.setOnClickListener {
            context.createDocCameraDir()
            dialog.dismiss()
        }
        local.setOnClickListener {
            context.createDocGalleryDir()
            dialog.dismiss()
        }
    }

    /**
     * Centered confirm dialog for withdrawing an application. Confirm hands id and both optional
     * presenters to UndoApplyConfirmListener along with the dialog, and "think again" only closes.
     */
    fun showUndoApplyDialog(
        context: Context, id: Long? = null,
        mPresenter1: ReturnDetailPresenter? = null,
        mPresenter2: ExchangeDetailPresenter? = null
    ) {
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_undo_apply, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain = dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener(UndoApplyCloseListener(dialog))
        confirm.setOnClickListener(UndoApplyConfirmListener(mPresenter1, id, mPresenter2, dialog))
    }

    /**
     * Centered confirm dialog for shipping back goods. The optional id, logistics company and
     * number, and both presenters go to ConfirmDeliverConfirmListener unchanged.
     */
    fun showConfirmDeliverDialog(
        context: Context,
        id: Long? = null,
        logisticsCompany: String? = null,
        logisticsNo: String? = null,
        mPresenter1: ReturnDetailPresenter? = null,
        mPresenter2: ExchangeDetailPresenter? = null
    ) {
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_deliver, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener(ConfirmDeliverDismissListener(dialog))
        confirm.setOnClickListener(ConfirmDeliverConfirmListener(mPresenter1, id, logisticsCompany, logisticsNo, mPresenter2, dialog))

    }

    /**
     * Centered confirm dialog. Confirm passes exchangeId to mPresenter.confirmReceive and then
     * dismisses; "think again" only dismisses.
     */
    fun showConfirmExchangeDialog(
        context: Context,
        exchangeId: Long,
        mPresenter: ExchangeDetailPresenter
    ) {
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_exchange, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            mPresenter.confirmReceive(exchangeId)
            dialog.dismiss()
        }

    }

    //选择详细规格弹窗
    fun showChoseValueDialog(
        context: Context,
        tv_value: TextView,
        skus: MutableList<PackageSkusItem>,
        pic: String,
        skuSelect: Int,
        onClick: (valueId: Int) -> Unit
    ) {
        // SKU value picker built on the shared SKU layout. Tapping a value goes to
        // ChoseValueItemClickListener, which gets the price view, skus, tv_value and the selectSku
        // box. Confirm reports the box's value through onClick.
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_chose_sku, null)

        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        // The selection box starts at -1 even when skuSelect preselects a row; only the item
        // listener writes it.
        val selectSku = Ref.IntRef().apply { element = -1 }
        val closeView: ImageView = dialogWidget.findViewById(R.id.iv_close)//关闭
        val confirm: TextView = dialogWidget.findViewById(R.id.tv_confirm)//确定
        val decrease: ImageView = dialogWidget.findViewById(R.id.iv_decrease)//减少
        val increase: ImageView = dialogWidget.findViewById(R.id.iv_increase)//增加

        val skuImage: ImageView = dialogWidget.findViewById(R.id.iv_chose_sku_goods_image)//封面图
        val rvSku: RecyclerView = dialogWidget.findViewById(R.id.rv_sku)//规格列表
        val skuPrice: TextView = dialogWidget.findViewById(R.id.tv_chose_sku_goods_price)//价格

        // The adapter gets skuSelect, so the preselected row can be marked; -1 means none.
        val adapter = SkuAdapter(skus, skuSelect)

        // With a preselected row the price shown is price plus discount of that SKU; both must be
        // non-null. For example, 90 and 10 give a sum of 100.
        if(skuSelect!=-1){
            skuPrice.text = "￥${skus[skuSelect].price!!+skus[skuSelect].discount!!}"
        }

        //加载图片
        Glide.with(context).load(pic).into(skuImage)

        //布局管理器
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // Rows run left to right, wrap onto new lines when full, and stay aligned to the start, so
        // values of different widths pack like tags.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW//设置主轴方向
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP//设置是否换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START//设置子项目在主轴上的对齐方式
        rvSku.layoutManager = flexboxLayoutManager
        rvSku.adapter = adapter

        adapter.setOnItemClickListener(ChoseValueItemClickListener(skuPrice, skus, tv_value, selectSku))

        decrease.setOnClickListener {

        }
        increase.setOnClickListener {

        }

        closeView.setOnClickListener(ChoseValueDismissListener(dialog))

        // Confirm gets the same selectSku box the item listener writes, so it reports the last
        // tapped value.
        confirm.setOnClickListener(ChoseValueConfirmListener(selectSku, onClick, dialog))


    }

    //取消订单弹窗(订单详情)
    fun showCancelOrderDetailDialog(
        context: Context,
        mPresenter: OrderDetailPresenter,
        payId: String
    ) {
        // Centered confirm dialog for cancelling an order from its detail screen. payId,
        // mPresenter and the dialog go to CancelOrderDetailConfirmListener.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        // 48 px side padding with MATCH_PARENT width leaves a fixed pixel margin on both sides.
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener(CancelOrderDetailDismissListener(dialog))
        confirm.setOnClickListener(CancelOrderDetailConfirmListener(mPresenter, payId, dialog))
    }
    //确认收货弹窗(订单详情)
    fun showConfirmProductOrderDetailDialog(
        context: Context,
        mPresenter: OrderDetailPresenter,
        orderId : String
    ) {
        // Centered confirm dialog for receipt on the detail screen. Confirm passes orderId to
        // mPresenter.confirmReceive and then dismisses.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_product, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            mPresenter.confirmReceive(orderId)
            dialog.dismiss()
        }
    }
    //取消订单弹窗(待付款订单)
    fun showCancelUnpaidOrderListDialog(
        context: Context,
        mPresenter: UnpaidOrderPresenter,
        position: Int,
        unpaidOrderList: List<OrderListData>
    ) {
        // Centered confirm dialog for cancelling an unpaid order from a list. The list and
        // position go to CancelUnpaidConfirmListener, so position must be a valid index into
        // unpaidOrderList.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener(CancelUnpaidDismissListener(dialog))
        confirm.setOnClickListener(CancelUnpaidConfirmListener(unpaidOrderList, position, mPresenter, dialog))
    }
    //确认收货弹窗(待收货)
    fun showConfirmProductUnreceiveOrderDialog(
        context: Context,
        mPresenter: UnreceiveOrderPresenter,
        orderId : String
    ) {
        // Same receipt dialog as on the detail screen, calling
        // UnreceiveOrderPresenter.confirmReceive with orderId.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_product, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            mPresenter.confirmReceive(orderId)
            dialog.dismiss()
        }
    }

    //取消订单弹窗(全部订单)
    fun showCancelAllOrderListDialog(
        context: Context,
        mPresenter: AllOrderPresenter,
        position: Int,
        unpaidOrderList: List<OrderListData>
    ) {
        // Same cancel dialog as the unpaid list, for the all-orders list.
        // CancelAllOrderConfirmListener gets the list, the position and the AllOrderPresenter.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener(CancelAllOrderDismissListener(dialog))
        confirm.setOnClickListener(CancelAllOrderConfirmListener(unpaidOrderList, position, mPresenter, dialog))
    }
    //确认收货弹窗(全部订单)
    fun showConfirmProductAllOrderDialog(
        context: Context,
        mPresenter: AllOrderPresenter,
        orderId : String
    ) {
        // Receipt dialog for the all-orders list. Unlike the other receipt dialogs it calls
        // confirmProduct rather than confirmReceive.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_product, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//确认

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            mPresenter.confirmProduct(orderId)
            dialog.dismiss()
        }
    }

    //确认支付弹窗
    fun showConfirmCheckPayDialog(
        context: Context,
        block: (pay: Boolean) -> Unit
    ) {
        // Centered dialog asking whether payment went through. Both buttons hand block and the
        // dialog to their listener objects, which report the answer through block.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_confirm_paycheck, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val payNo =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_pay_no)//未支付
        val payYes = dialogWidget.findViewById<RelativeLayout>(R.id.rl_pay_yes)//已支付

        payNo.setOnClickListener(CheckPayCancelListener(block, dialog))
        payYes.setOnClickListener(CheckPayConfirmListener(block, dialog))
    }

    //选择支付方式弹窗
    fun showToPayOrderDialog(
        context: Context,
        payId: String,
        totalPrice : String,
        userMoeny : BigDecimal,
        block: (payType: String, payWay: Int) -> Unit
    ) {
        // Bottom sheet for choosing how to pay. The four rows write the chosen code into
        // selectPay, and confirm hands block, payId, selectPay and the dialog to
        // ConfirmPayListener.
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_chose_pay_type, null)

        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        // The pay codes are 0 points, 1 Alipay, 2 WeChat and 3 union pay. The type starts at 1,
        // the Alipay box checked, and changes only when a row is tapped. Confirm reports the type.
        val selectPay = Ref.IntRef().apply { element = 1 }

        // Each row has a matching CheckBox; the row, not the box, carries the click listener.
        val closeView: ImageView = dialogWidget.findViewById(R.id.iv_close)//关闭
        val rlIntegral: RelativeLayout = dialogWidget.findViewById(R.id.rl_integral)//积分支付
        val rlZfb: RelativeLayout = dialogWidget.findViewById(R.id.rl_zfb)//支付宝支付
        val rlWechat: RelativeLayout = dialogWidget.findViewById(R.id.rl_wechat)//微信支付
        val rlUnion: RelativeLayout = dialogWidget.findViewById(R.id.rl_union)//银联支付
        val confirm: TextView = dialogWidget.findViewById(R.id.tv_confirm)//确定
        val tvTotalPrice: TextView = dialogWidget.findViewById(R.id.tv_pay_price)//价格
        val tvUserMoney: TextView = dialogWidget.findViewById(R.id.tv_integral_balance_value)//账户余额
        val integral: CheckBox = dialogWidget.findViewById(R.id.cb_integral)
        val zfb: CheckBox = dialogWidget.findViewById(R.id.cb_zfb)
        val wechat: CheckBox = dialogWidget.findViewById(R.id.cb_wechat)
        val union: CheckBox = dialogWidget.findViewById(R.id.cb_union)

        // This checked box must agree with the starting value of selectPay; changing one without
        // the other shows one method but reports another.
        zfb.isChecked = true//默认选中

        // totalPrice is shown as given, after "￥"; userMoeny is printed with BigDecimal's
        // toString.
        tvTotalPrice.text = "￥$totalPrice"
        tvUserMoney.text = "购物卡：$userMoeny"


        closeView.setOnClickListener(PayOrderCloseListener(dialog))
        // Each row listener gets all four boxes and selectPay, so one tap can update the checks
        // and the stored code together.
        rlIntegral.setOnClickListener(SelectIntegralListener(integral, zfb, wechat, union, selectPay))
        rlZfb.setOnClickListener(SelectZfbListener(integral, zfb, wechat, union, selectPay))
        rlWechat.setOnClickListener(SelectWechatListener(integral, zfb, wechat, union, selectPay))
        rlUnion.setOnClickListener(SelectUnionListener(integral, zfb, wechat, union, selectPay))
        confirm.setOnClickListener(ConfirmPayListener(block, payId, selectPay, dialog))
    }
    //微信分享
    fun shareWX(context: Context,toFriends: Boolean,url:String,api: IWXAPI){
        // Sends url to WeChat as a web page card with a fixed title, description and the app icon
        // as thumbnail. toFriends picks a chat when true and moments when false.
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = url
        val msg = WXMediaMessage(wxWebpageObject).apply {

            title = "易满仓-分享"
            // The icon is decoded again on every call; the thumbnail is set from that bitmap.
            setThumbImage(BitmapFactory.decodeResource(context.resources,R.mipmap.ic_app_icon))
            description = "易满仓APP邀请您下载"
        }

        val req = SendMessageToWX.Req().apply {
            // The transaction is the current time in milliseconds as a string, so two requests
            // made within the same millisecond carry the same value.
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = if (toFriends){
                SendMessageToWX.Req.WXSceneSession
            }else {
                SendMessageToWX.Req.WXSceneTimeline
            }
        }

        // sendReq only hands the request to the WeChat API object; the share result is not
        // observed here.
        api.sendReq(req)
    }
    //微信文本分享
    fun shareTxt2WX(context: Context,toFriends: Boolean,txt:String,api: IWXAPI){
        // Sends txt to WeChat as a text message, with the same text as description, to a chat or
        // to moments chosen by toFriends.
        val wxTxtObject = WXTextObject()
        wxTxtObject.text = txt
        val msg = WXMediaMessage(wxTxtObject).apply {
            description = txt
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = if (toFriends){
                SendMessageToWX.Req.WXSceneSession
            }else {
                SendMessageToWX.Req.WXSceneTimeline
            }
        }

        api.sendReq(req)
    }

    //微信图片分享
    fun shareBitmapWX(context: Context,toFriends: Boolean,bitmap:Bitmap,api: IWXAPI){
        // Sends bitmap to WeChat as an image with an 80 x 80 thumbnail. The source bitmap is
        // recycled here, so callers must not draw or reuse it after this call.
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = imgObj
            // The thumbnail is scaled with filtering before the recycle below; it must be created
            // first, since a recycled bitmap cannot be read.
            val th = Bitmap.createScaledBitmap(bitmap, 80, 80, true)
            bitmap.recycle()
            // The scaled thumbnail becomes the message's thumbData bytes; the true argument is
            // passed to BitmapUtil.bmptoByteArray.
            thumbData = BitmapUtil.bmptoByteArray(th, true)
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg

            scene = if (toFriends){
                SendMessageToWX.Req.WXSceneSession
            }else {
                SendMessageToWX.Req.WXSceneTimeline
            }
        }

        api.sendReq(req)
    }


    //邀请好友弹窗
    fun showInviteUsersDialog(context: Context,url:String,api: IWXAPI){
        // Centered invite dialog. The two share rows send url as a web page card, to a chat or to
        // moments, and then close.
        val dialog = Dialog(context,R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_invite_users, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val closeView: ImageView = dialogWidget.findViewById(R.id.iv_close)//关闭
        val ivWX: View = dialogWidget.findViewById(R.id.ll_wechat)//微信好友
        val ivPYQ: View = dialogWidget.findViewById(R.id.ll_pyq)//朋友圈
        ivWX.setOnClickListener {
            // true shares to a chat; the moments row below passes false.
            shareWX(context,true,url,api)
            dialog.dismiss()
        }
        ivPYQ.setOnClickListener {
            shareWX(context,false,url,api)
            dialog.dismiss()
        }
        closeView.setOnClickListener {
            dialog.dismiss()
        }
    }

    //微信分享邀请码弹窗
    fun showShareWxDialog(context: Context, code: String, api: IWXAPI, tip:String = ""){
        // Centered dialog that shares a promo code as text. The message is the share_promo_code
        // string followed by code, sent to a chat or to moments.
        val dialog = Dialog(context,R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_invite_users, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val closeView: ImageView = dialogWidget.findViewById(R.id.iv_close)//关闭
        val ivWX: View = dialogWidget.findViewById(R.id.ll_wechat)//微信好友
        val ivPYQ: View = dialogWidget.findViewById(R.id.ll_pyq)//朋友圈

        // The tip view is looked up through the R class of cn.garberio.zcyj, so that id must
        // exist in the inflated layout.
        val tipView = dialogWidget.findViewById<TextView>(cn.garberio.zcyj.R.id.txt_tip)
        if(tip.isNotEmpty()){
            tipView.text = tip
        }
        ivWX.setOnClickListener {
            // The prefix comes from this app's string resources and is joined to code without a
            // separator.
            shareTxt2WX(context,true,context.getString(R.string.share_promo_code) + code,api)
            dialog.dismiss()
        }
        ivPYQ.setOnClickListener {
            shareTxt2WX(context,false,context.getString(R.string.share_promo_code) + code,api)
            dialog.dismiss()
        }
        closeView.setOnClickListener {
            dialog.dismiss()
        }
    }
    //微信分享图片弹窗
    fun showBitmapWxDialog(context: Context,  api: IWXAPI,  bitmap: Bitmap,  tip:String = ""){
        // Same share dialog with an image. The buttons hand the dialog, context, bitmap and api to
        // listener objects, and an empty tip keeps the layout's text.
        val dialog = Dialog(context,R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_invite_users, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val closeView: ImageView = dialogWidget.findViewById(R.id.iv_close)//关闭
        val ivWX: View = dialogWidget.findViewById(R.id.ll_wechat)//微信好友
        val ivPYQ: View = dialogWidget.findViewById(R.id.ll_pyq)//朋友圈

        val tipView = dialogWidget.findViewById<TextView>(cn.garberio.zcyj.R.id.txt_tip)
        if(tip.isNotEmpty()){
            tipView.text = tip
        }
        ivWX.setOnClickListener(BitmapWxShareTrueClickListener(dialog, context, bitmap, api))
        ivPYQ.setOnClickListener(BitmapWxShareFalseClickListener(dialog, context, bitmap, api))
        closeView.setOnClickListener(BitmapWxDismissClickListener(dialog))

    }

    //查看规格大图弹窗
    fun showPreparePicDialog(context: Context,imageMap:HashMap<ArrayList<Int> , String>,selectIdList: ArrayList<Int>?){
        // Full-screen image view for the selected SKU combination. The image is found by looking
        // up the selected value ids in imageMap, and a tap on it closes the dialog.
        val dialog = Dialog(context,R.style.DialogPicStyle)
        //加载布局
        val dialogWidget = LayoutInflater.from(context).inflate(R.layout.dialog_image_product_prepare, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // A black background behind a full-screen window, unlike the transparent backgrounds of
        // the other dialogs.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.black))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val iv : PhotoView = dialogWidget.findViewById(R.id.pv)//大图,点击关闭
        iv.setOnClickListener { dialog.dismiss() }
        // A copy is sorted so the caller's list keeps its order. selectIdList must be non-null or
        // the !! throws after the dialog is shown.
        val list = ArrayList<Int>().apply {
            addAll(selectIdList!!)
        }
        // ArrayList equality depends on order, so sorting turns [5, 2] into [2, 5]; the lookup
        // only succeeds when the keys in imageMap are stored in ascending order too.
        Collections.sort(list)

        // When no image matches, or its URL is empty, the dialog is dismissed right after showing,
        // so the tap appears to do nothing.
        if (imageMap[list].isNullOrEmpty()) {
            dialog.dismiss()
        } else {
            Glide.with(context).load(imageMap[list]).into(iv)
        }


    }

    //解析订单详情显示商品弹窗
    fun showShareCodeProductDetailDialog(
        context: Context,
        postVo: ParsingCodePostVo
    ) {
        // Centered preview of shared content: image, avatar, user name, price, title and a type
        // label. "Go and look" opens LoginActivity with a shareCode extra chosen by type.
        // postVo.data must be non-null, as it is read with !! throughout.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_sharepasing_order, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        // type drives both the label below and the extra sent on the button.
        val type = postVo.data!!.type
        val content = dialogWidget.findViewById<TextView>(R.id.tv_btn_product_content)//去看看
        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)//关闭
        val image = dialogWidget.findViewById<ImageView>(R.id.iv_product_img)//商品图片
        val userImage = dialogWidget.findViewById<ImageView>(R.id.iv_user_img)//用户头像
        val userName = dialogWidget.findViewById<TextView>(R.id.tv_user_name)//发布用户
        val productStatus = dialogWidget.findViewById<TextView>(R.id.tv_product_status)//商品状况
        val productName = dialogWidget.findViewById<TextView>(R.id.tv_product_name)//商品描述
        val productPrice = dialogWidget.findViewById<TextView>(R.id.tv_product_price)//商品价格

        //商品图片
        postVo.data!!.targetImg?.let {
            // A null image URL leaves the view empty; the avatar below shows the user_head
            // placeholder while loading.
            Glide.with(context).load(it).into(image)
        }
        //用户头像
        postVo.data!!.avatar?.let {
            Glide.with(context).load(it).placeholder(R.mipmap.user_head).into(userImage)
        }
        // A null price is printed as "¥null" by string templating; a null title or name is set as
        // it is.
        productPrice.text = "¥${postVo.data!!.price}"
        productName.text = postVo.data!!.targetTitle
        userName.text = postVo.data!!.nickname

        // Types 0 to 5 each set a bracketed label; 3 and any unknown type set an empty label.
        when (type) {
            0 -> {
                productStatus.text = "【拼团】"
            }
            1 -> {
                productStatus.text = "【砍单】"
            }
            2 -> {
                productStatus.text = "【秒杀】"
            }
            3 -> {
                productStatus.text = ""
            }
            4 -> {
                productStatus.text = "【砍单】"
            }
            5 -> {
                productStatus.text = "【团购】"
            }
            else -> {
                productStatus.text = ""
            }
        }

        closeView.setOnClickListener {
            dialog.dismiss()
        }
        content.setOnClickListener {
            // Types 0 and 4 send shareCodePassingOrder, and 1, 2, 3 and 5 send
            // shareCodePassingProductDetail. Any other type only shows a toast, but the dialog
            // still closes below.
            when (type) {
                0 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingOrder"
                    )
                }
                1 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingProductDetail"
                    )
                }
                2 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingProductDetail"
                    )
                }
                3 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingProductDetail"
                    )
                }
                4 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingOrder"
                    )
                }
                5 -> {
                    context.gotoActivity(
                        LoginActivity::class.java,
                        "shareCode",
                        "shareCodePassingProductDetail"
                    )
                }
                else -> {
                    ToastUtil.showToast(context, "商品类型错误")
                }
            }
            // The dismiss runs after the branch, so the dialog closes whether or not an activity
            // was started.
            dialog.dismiss()
        }

    }


    //获取头像图片弹窗
    // Opens cls with one text extra.
    private fun Context.gotoActivity(cls: Class<*>, key: String, value: String) =
        startActivity(Intent(this, cls).putExtra(key, value))

    /**
     * Camera-or-gallery bottom sheet for a picture. Type 0 passes 3 and type 1 passes 2 to
     * createCameraDir or createGalleryDir; any other type attaches no handler to either row. All
     * handlers are wired before show, which runs last.
     */
    fun showHeadDialog(context: Activity, type: Int) {
        val dialog = Dialog(context, R.style.DialogStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //设置cancelable=false后back键就不能将dialog取消了。
        dialog.setCancelable(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp


        val camera = dialogWidget.findViewById<RelativeLayout>(R.id.rl_camera)//相机
        val local = dialogWidget.findViewById<RelativeLayout>(R.id.rl_local)//本地

        dialogWidget.findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            dialog.dismiss()
        }


        // Only the number passed on differs between the two branches; each row still dismisses
        // after its call.
        when (type) {
            0 -> {
                camera.setOnClickListener {
                    context.createCameraDir(3)
                    dialog.dismiss()
                }
                local.setOnClickListener {
                    context.createGalleryDir(3)
                    dialog.dismiss()
                }
            }
            1 -> {
                camera.setOnClickListener {
                    context.createCameraDir(2)
                    dialog.dismiss()
                }
                local.setOnClickListener {
                    context.createGalleryDir(2)
                    dialog.dismiss()
                }
            }
        }

        //显示对话框
        dialog.show()

    }

    //跳转砍单提示弹窗
    fun showGoToDialog(context: Context) {
        // Centered prompt that, on confirm, closes and opens MyCutOrderActivity for a result with
        // request code 500. context must be an Activity, or the cast throws on tap.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_goto, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        dialog.setContentView(dialogWidget)
        // Unlike most centered dialogs here, this one wraps its content in both directions and
        // sets no side padding.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//去看看

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            // Dismiss runs before the launch. The slide-in transition must follow
            // startActivityForResult so that it applies to that launch.
            dialog.dismiss()
            (context as Activity).startActivityForResult(
                Intent(
                    context,
                    MyCutOrderActivity::class.java
                ), 500
            )
            context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

    }

    //拼团过期提示弹窗
    fun showGroupStateDialog(context: Context) {
        // Centered prompt whose confirm opens GroupActivity for a result with request code 500.
        // context must be an Activity or the cast throws.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_group_state_fail, null)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val thinkAgain =
            dialogWidget.findViewById<RelativeLayout>(R.id.rl_think_again)//再想想
        val confirm = dialogWidget.findViewById<RelativeLayout>(R.id.rl_confirm)//去看看

        thinkAgain.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            (context as Activity).startActivityForResult(
                Intent(
                    context,
                    GroupActivity::class.java
                ), 500
            )
            // Called right after the launch so that the push-left animation applies to it.
            context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    //开始红包领取
    fun showRedPackages(context: Context, data: RedPackageData, payId: String) {
        // Red packet dialog that only the close icon or the start button can close. Starting joins
        // the red packet for payId and, on success, shows the result and posts a refresh event on
        // the app bus.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_red_package, null)
        //禁止触摸外部及返回键取消对话框
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_close)//关闭
        val startView = dialogWidget.findViewById<ImageView>(R.id.img_start_red_package)//开始领取

        closeView.setOnClickListener {
            dialog.dismiss()
        }

        startView.setOnClickListener {
            // Disabling the button first stops a second tap from sending another join before the
            // dialog is gone.
            startView.isEnabled = false
            dialog.dismiss()
            // A new WebPresenter is created for each claim; nothing else holds it. It joins the
            // red packet for this payment and hands the won coupon to the view below.
            val mPresenter = WebPresenter(App.appComponent.httpApi())
            mPresenter.attachView(object : WebMvpView {
                override fun onRedPackageJoined(t: RedPackageResultData?) {
                    // The result dialog opens only after the claim succeeds.
                    if (t == null) return
                    showRedPackageResults(context, t)
                    GenApp.bus.post(MessageDataEvent(
                        context.getString(R.string.str_bus_red_package_refresh),
                        payId
                    ))
                }
            })
            // data.redEnvelopeRestLogId must be non-null, or the !! throws after the dialog has
            // already been dismissed.
            mPresenter.joinRedPackage(payId, data.redEnvelopeRestLogId!!)
        }

    }

    //红包领取结果弹窗
    fun showRedPackageResults(context: Context, data: RedPackageResultData) {
        // Shows the won coupon's amount, threshold and validity. Back cannot close it, and confirm
        // closes it and posts a list refresh event with "success".
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_red_package_result, null)
        //禁止返回键取消对话框
        dialog.setCancelable(false)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val confirm = dialogWidget.findViewById<TextView>(R.id.txt_confirm)//确定
        val price = dialogWidget.findViewById<TextView>(R.id.txt_price)//优惠券额度
        val priceHint = dialogWidget.findViewById<TextView>(R.id.txt_price_hint)//使用门槛
        val time = dialogWidget.findViewById<TextView>(R.id.txt_time)//有效期
        // reduceMoney and fullMoney are inserted by string templates, so a null value appears as
        // "null" in the text.
        price.text = "获得${data.reduceMoney}元优惠券"

        priceHint.text = "满${data.fullMoney}元可使用"

        // Both validity times must be non-null; each is turned into text by
        // DateFormatter.getLongTime.
        time.text = "有效时间:" + DateFormatter.getLongTime(data.effectiveStartTime!!) + " - " + DateFormatter.getLongTime(data.effectiveEndTime!!)
        confirm.setOnClickListener {
            dialog.dismiss()
            // The event is posted after dismiss, using the string resource as its key, so
            // subscribers can refresh the red packet list.
            GenApp.bus.post(MessageDataEvent(context.getString(R.string.str_bus_red_package_list_refresh), "success"))
        }
    }


    //显示二维码分享弹窗
    fun showShareShop(context: Context , codeStr : String , invaildTimeL : Long , api : IWXAPI) {
        // Centered dialog showing a QR code for codeStr with its expiry time. Save writes the code
        // image to the album and closes.
        val dialog = Dialog(context, R.style.DialogHeadStyle)
        //加载布局
        val dialogWidget =
            LayoutInflater.from(context).inflate(R.layout.dialog_share_shop, null)
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true)
        //获取dialog布局
        val window = dialog.window
        //设置dialog布局的位置
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(dialogWidget)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //显示对话框
        dialog.show()

        val closeView = dialogWidget.findViewById<ImageView>(R.id.iv_share_shop_close)//关闭
        val image = dialogWidget.findViewById<ImageView>(R.id.iv_share_shop_code)//二维码
        val save = dialogWidget.findViewById<TextView>(R.id.tv_btn_save_code)//保存
        val invaildTime = dialogWidget.findViewById<TextView>(R.id.tv_invaildTime)//有效期

        // invaildTimeL is in seconds; multiplying by 1000 gives milliseconds for DateFormatter.
        // For example, 1000 becomes 1000000.
        invaildTime.text =
            DateFormatter.getShortTime5(invaildTimeL * 1000L) + "前有效"
        // The code is drawn from codeStr with the app icon passed as a second bitmap; the bitmap
        // is built once and reused for both display and save.
        val bitmap = ZXingUtils.createCode(
            codeStr,
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_app_icon, null),
            39,
            BarcodeFormat.QR_CODE
        )
        image.setImageBitmap(bitmap)

        save.setOnClickListener {
            // The file name is the expiry in seconds plus ".JPEG", so saving the same code twice
            // uses the same name.
            context.saveBitmap2Album(bitmap , invaildTimeL.toString() + ".JPEG")
            dialog.dismiss()
        }
        closeView.setOnClickListener {
            dialog.dismiss()
        }

    }


}
