/*
 * Loads the review data of one order into two parallel lists: productList for display and
 * commentBody for what is submitted. Both are shared with CommentAdapter by reference, and index i
 * of commentBody belongs to row i, which is also the index the upload and delete callbacks use.
 * Submitting sends commentBody as it stands; on success the success screen opens and this one
 * closes.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CommentData
import cn.garberio.yimancang.pojo.ReviewOrderData
import cn.garberio.yimancang.pojo.ReviewOrderVo
import cn.garberio.yimancang.ui.adapter.CommentAdapter
import cn.garberio.yimancang.ui.mvpview.CommentMvpView
import cn.garberio.yimancang.ui.presenter.CommentPresenter
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.activity_comment.*
import javax.inject.Inject

/**
 * 评价订单 ("orderId"): stars, text, anonymity and up to four photos per product; the photo
 * picker answers with the row position as request code.
 */
class CommentActivity : BaseActivity(), CommentMvpView {

    @Inject
    lateinit var mPresenter: CommentPresenter

    /**
     * These instances are handed to CommentAdapter, so they must be cleared and refilled rather
     * than reassigned.
     */
    var productList = mutableListOf<ReviewOrderData>()
    var commentBody = mutableListOf<CommentData>()
    lateinit var commentAdapter: CommentAdapter

    override fun getContentViewId(): Int = R.layout.activity_comment

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        rv_comment.layoutManager = LinearLayoutManager(this)
        // The adapter receives mPresenter, so injection must already have happened at this point.
        commentAdapter = CommentAdapter(productList, commentBody, mPresenter)
        rv_comment.adapter = commentAdapter
        iv_back.setOnClickListener(this)
        tv_btn_submit.setOnClickListener(this)
        // A missing "orderId" is sent as an empty string.
        mPresenter.getReviewOrderInfo(intent.getStringExtra("orderId") ?: "")
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_btn_submit -> mPresenter.reviewOrder(commentBody)
        }
    }

    override fun getReviewOrderInfoSuccess(data: ReviewOrderVo) {
        productList.clear()
        commentBody.clear()
        // The response holds one item, so one row is shown, starting at five stars, not anonymous
        // and with no photos; a null data leaves both lists empty.
        data.data?.let {
            productList.add(it)
            commentBody.add(CommentData(imgUrl = ArrayList(), orderId = it.orderId, orderItemId = it.orderItemId,
                anonymous = false, skuScore = 5, skuId = it.skuId, productAliasId = it.productAliasId))
        }
        commentAdapter.notifyDataSetChanged()
    }

    override fun reviewOrderSuccess() {
        startActivity(Intent(this, CommentSuccessActivity::class.java))
        finish()
    }

    override fun onUploadSucceed(url: String, position: Int) {
        // A new list is built with the URL added last, so photos appear in the order their uploads
        // finish.
        commentBody[position].imgUrl = (commentBody[position].imgUrl ?: emptyList()) + url
        commentAdapter.notifyDataSetChanged()
    }

    override fun onDelteSucceed(position: Int, integer: Int) {
        // Drops the photo at index integer; a null photo list stays null.
        commentBody[position].imgUrl = commentBody[position].imgUrl?.filterIndexed { index, _ -> index != integer }
        commentAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rows use their position as request code, so any code beyond the rows is ignored;
        // resultCode is not checked, and a null intent means nothing came back.
        if (data == null || requestCode >= commentBody.size) return
        PictureSelector.obtainMultipleResult(data).forEach {
            // Each picked photo is uploaded on its own with its row; above API 28 androidQToPath
            // is used.
            mPresenter.upload(if (Build.VERSION.SDK_INT > 28) it.androidQToPath else it.path, requestCode)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
