/*
 * Builds an exchange application for the order from the intent ids and sends it through the
 * injected presenter. It posts a new application, or updates the earlier one passed as data.
 * initViews prefills the form and links imgs to the image adapter. It then asks for the reasons
 * and the default address, which arrive later through callbacks. Each picked image is uploaded on
 * its own, and every returned link is appended to imgs. onClick validates the form and chooses
 * postExchange or updateExchange.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ExchangeForm
import cn.garberio.yimancang.pojo.AddAddressVo
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.pojo.ReturnDetailData
import cn.garberio.yimancang.pojo.ReturnDetailVo
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.ApplyExchangeMvpView
import cn.garberio.yimancang.ui.presenter.ApplyExchangePresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.zcyj.core.ext.chooseSingleList
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.android.synthetic.main.activity_apply_exchange.*
import javax.inject.Inject

/**
 * 申请换货 for the payId/orderId/orderItemId extras: a reason, how many, the wanted spec, a note, up
 * to maxSelectImg pictures, and the replacement goes to the default address. With a "data" extra
 * (the application from its detail) the exchange is changed.
 */
class ApplyExchangeActivity : BaseActivity(), ApplyExchangeMvpView {

    @Inject
    lateinit var mPresenter: ApplyExchangePresenter

    override fun getContentViewId(): Int = R.layout.activity_apply_exchange

    var payId = ""
    var orderId = ""
    var orderItemId = ""
    /**
     * Non-null only when an earlier application is being edited. Its id decides between update and
     * a new post at submit time.
     */
    var data: ReturnDetailData? = null
    /**
     * Stays null until getDefaultAddressSuccess supplies one. Submit is refused while it is null.
     */
    var address: DefaultAddress? = null
    /**
     * Empty until getReasonSuccess replaces it, so the reason picker has nothing to offer before
     * that answer arrives.
     */
    var reasons = arrayListOf<String>()
    var imgs = arrayListOf<String>()        // 已上传的凭证链接
    var maxSelectImg = 3
    lateinit var adapter: SelectImageItemAdapter

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        payId = intent.getStringExtra("payId") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        orderItemId = intent.getStringExtra("orderItemId") ?: ""
        data = intent.getParcelableExtra("data")
        // Default quantity of 1. It is overwritten below when the earlier application has a
        // quantity.
        et_quantity.setText("1")
        data?.let {
            tv_reason.text = it.reason
            it.quantity?.let { quantity -> et_quantity.setText(quantity.toString()) }
            et_buyer_message.setText(it.buyerMessage)
            // Earlier links come as one comma-joined string and empty pieces are dropped. So
            // "a,,b" adds a and b, and an empty string adds nothing.
            it.imgs?.split(",")?.filter { img -> img.isNotEmpty() }?.let { old -> imgs.addAll(old) }
        }
        iv_back.setOnClickListener(this)
        tv_reason.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        select_img_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // imgs is passed by reference. Adding to or removing from it, followed by
        // notifyDataSetChanged, is how the strip stays current.
        adapter = SelectImageItemAdapter(imgs, maxSelectImg, {
            // Only the free slots are offered: with 1 link uploaded and maxSelectImg at 3, up to 2
            // more can be picked. The count goes by finished uploads only, because imgs grows in
            // onUploadSucceed.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectImg - imgs.size)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(2000)
        }, {
            // imgs is not changed here; the entry leaves the list in onDeleteSucceed.
            mPresenter.deleteOss(it)
        }, {
        })
        select_img_recycler.adapter = adapter
        // Both calls need mPresenter to be injected already, or the lateinit access throws.
        mPresenter.getReasons()
        mPresenter.getDefaultAddress()
    }

    override fun getReasonSuccess(reasons: ArrayList<String>) {
        this.reasons = reasons
    }

    override fun getDefaultAddressSuccess(data: AddAddressVo) {
        address = data.data
        address?.let {
            // Shown on two lines: name and phone, then the address parts run together. Any null
            // part is shown as empty.
            tv_address.text = "${it.name ?: ""} ${it.phone ?: ""}\n${it.province ?: ""}${it.city ?: ""}${it.area ?: ""}${it.address ?: ""}"
        }
    }

    override fun postExchangeSuccess(data: ReturnDetailVo) {
        ToastUtil.showShort("提交成功")
        // The new application's detail opens only when the reply carries an id; the screen closes
        // either way.
        data.data?.id?.let {
            startActivity(Intent(this, ExchangeDetailActivity::class.java).putExtra("refund_id", it))
        }
        finish()
    }

    override fun updateExchangeSuccess() {
        ToastUtil.showShort("修改成功")
        finish()
    }

    override fun onUploadSucceed(url: String) {
        imgs.add(url)
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteSucceed(position: Int) {
        imgs.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2000) {
            // Here data is the picker's result Intent, not the application field. From Android Q
            // on, androidQToPath is uploaded instead of path.
            PictureSelector.obtainMultipleResult(data).forEach {
                mPresenter.upload(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath else it.path)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            tv_reason -> chooseSingleList(reasons) { tv_reason.text = it }
            tv_submit -> {
                val reason = tv_reason.text.toString()
                // Empty or unparsable input counts as 0: "" or "two" gives 0 and is refused, while
                // "2" passes.
                val quantity = et_quantity.text.toString().trim().toIntOrNull() ?: 0
                if (reason.isEmpty()) {
                    ToastUtil.showShort("请选择换货原因")
                    return
                }
                if (quantity < 1) {
                    ToastUtil.showShort("请输入换货数量")
                    return
                }
                // Copied to a local val so that the null check smart-casts it for the form below.
                val receiver = address
                if (receiver == null) {
                    ToastUtil.showShort("请先添加收货地址")
                    return
                }
                val form = ExchangeForm(
                    exchangeId = data?.id,
                    orderId = orderId,
                    orderItemId = orderItemId,
                    payId = payId,
                    quantity = quantity,
                    reason = reason,
                    buyerMessage = et_buyer_message.text.toString().trim(),
                    productRemark = et_product_remark.text.toString().trim(),
                    imgs = imgs,
                    receiveAddressId = receiver.id?.toString(),
                    receiveName = receiver.name,
                    receivePhone = receiver.phone,
                    receiveProvince = receiver.province,
                    receiveCity = receiver.city,
                    receiveArea = receiver.area,
                    receiveAddress = receiver.address
                )
                // An id on the earlier application sends the same form as an update; otherwise a
                // new exchange is posted.
                if (data?.id != null) mPresenter.updateExchange(form) else mPresenter.postExchange(form)
            }
        }
    }

    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        // Injection has to come before attachView, since it is what fills the lateinit mPresenter.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
