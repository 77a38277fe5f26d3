/*
 * Builds a refund application for the order from the intent ids and sends it through the injected
 * presenter. It posts a new application, or updates the earlier one passed as data. initViews
 * prefills the form, links imgs to the image adapter and requests the reasons. When an order item
 * is given, it also requests the refundable maximum. The answers come back through the callbacks,
 * and uploaded image links collect in imgs.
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
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PreRefundsPostVo
import cn.garberio.yimancang.pojo.RefundBody
import cn.garberio.yimancang.pojo.ReturnDetailData
import cn.garberio.yimancang.pojo.ReturnDetailVo
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.ApplyRefundMvpView
import cn.garberio.yimancang.ui.presenter.ApplyRefundPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.zcyj.core.ext.chooseSingleList
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.android.synthetic.main.activity_apply_refund.*
import javax.inject.Inject

/**
 * 申请退款 (money only, the order not yet shipped) for the payId/orderId/orderItemId extras: a
 * reason, the amount (at most what the server allows back), a note and up to maxSelectImg
 * pictures. With a "data" extra (the application from its detail) the application is changed.
 */
class ApplyRefundActivity : BaseActivity(), ApplyRefundMvpView {

    @Inject
    lateinit var mPresenter: ApplyRefundPresenter

    override fun getContentViewId(): Int = R.layout.activity_apply_refund

    var payId = ""
    var orderId = ""
    var orderItemId = ""
    /**
     * Set only when editing. A non-null id sends the submit to updateRefund.
     */
    var data: ReturnDetailData? = null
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
        // Prefills from the earlier application. A null refundedPrice leaves the amount field
        // empty.
        data?.let {
            tv_reason.text = it.reason
            et_refund_price.setText(it.refundedPrice?.toString())
            et_buyer_message.setText(it.buyerMessage)
            // Stored links are one comma-joined string, and empty pieces are skipped.
            it.imgs?.split(",")?.filter { img -> img.isNotEmpty() }?.let { old -> imgs.addAll(old) }
        }
        iv_back.setOnClickListener(this)
        tv_reason.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        select_img_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = SelectImageItemAdapter(imgs, maxSelectImg, {
            // Only the free slots are offered: with maxSelectImg at 3 and 2 links uploaded, 1 more
            // can be picked.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectImg - imgs.size)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(2000)
        }, {
            // imgs is left as it is here; the entry is removed in onDeleteSucceed.
            mPresenter.deleteOss(it)
        }, {
        })
        select_img_recycler.adapter = adapter
        mPresenter.fetchRefundReason()
        // Without an orderItemId the maximum is never asked for, so the hint and the prefill below
        // stay unset.
        if (orderItemId.isNotEmpty()) mPresenter.preRefunds(orderItemId)
    }

    override fun initRefundReason(reasons: ArrayList<String>) {
        this.reasons = reasons
    }

    override fun getPreRefundsSucceed(data: PreRefundsPostVo) {
        data.data?.refundPrice?.let {
            tv_max_price.text = "最多可退￥$it"
            // Prefilled only for a new application, so editing keeps the amount taken from data.
            // toPlainString avoids exponent form, so 1E+2 shows as 100.
            if (this.data == null) et_refund_price.setText(it.toPlainString())
        }
    }

    override fun onRefundSucceed(data: ReturnDetailVo) {
        ToastUtil.showShort("提交成功")
        // The detail opens only if the reply has an id; finish runs in either case.
        data.data?.id?.let {
            startActivity(Intent(this, ReturnDetailActivity::class.java).putExtra("refund_id", it))
        }
        finish()
    }

    override fun updateRefundSuccess(data: PostVo) {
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
            // Here data is the picker's result Intent. Each image is uploaded on its own, using
            // androidQToPath on Android Q and later.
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
                val price = et_refund_price.text.toString().trim()
                val message = et_buyer_message.text.toString().trim()
                if (reason.isEmpty()) {
                    ToastUtil.showShort("请选择退款原因")
                    return
                }
                // Only emptiness is checked here, and the amount text is passed on as typed, for
                // example "12.50".
                if (price.isEmpty()) {
                    ToastUtil.showShort("请输入退款金额")
                    return
                }
                // The local copy keeps the id check and the update call on the same object.
                val old = data
                if (old?.id != null) {
                    mPresenter.updateRefund(old.id, reason, price, message, imgs)
                } else {
                    // A new refund carries all the order ids, while an update needs only the
                    // earlier application's id.
                    mPresenter.postRefund(RefundBody(reason, price, imgs, message, orderId, orderItemId, payId))
                }
            }
        }
    }

    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // inject fills the lateinit mPresenter, so it must run before attachView.
        mPresenter.attachView(this)
    }
}
