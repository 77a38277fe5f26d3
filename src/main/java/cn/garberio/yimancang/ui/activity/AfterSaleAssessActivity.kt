/*
 * Collects a star rating and a short text and sends them as an after-sales review through the
 * injected presenter. initViews reads the record id and the type from the intent extras. onClick
 * checks the score and then picks the exchange call or the refund call by type. Either success
 * callback shows a toast and closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ExchangesReviewForm
import cn.garberio.yimancang.model.form.RefundsReviewForm
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.AfterSaleAssessMvpView
import cn.garberio.yimancang.ui.presenter.AfterSaleAssessPresenter
import cn.garberio.yimancang.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_after_sale_assess.*
import javax.inject.Inject

/**
 * 售后评价: a score and a few words on the after-sales service of the "refund_id" extra; "type" 0
 * rates a refund or return, 1 an exchange (as RouterUtil's returnedDetail types).
 */
class AfterSaleAssessActivity : BaseActivity(), AfterSaleAssessMvpView {

    @Inject
    lateinit var mPresenter: AfterSaleAssessPresenter

    override fun getContentViewId(): Int = R.layout.activity_after_sale_assess

    var id = 0L
    var type = 0

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // A missing extras bundle or a missing key gives 0 for both id and type, so such a screen
        // takes the refund branch.
        id = intent.extras?.getLong("refund_id") ?: 0L
        type = intent.extras?.getInt("type") ?: 0
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    override fun refundsReviewSuccess(data: PostVo, type: Int) {
        ToastUtil.showShort("评价成功")
        finish()
    }

    override fun exchangesReviewSuccess(data: PostVo, type: Int) {
        ToastUtil.showShort("评价成功")
        finish()
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            tv_submit -> {
                // toInt truncates the float rating, so 3.5 stars sends 3. A half star becomes 0
                // and is turned away just below.
                val score = rating_bar.rating.toInt()
                val content = et_content.text.toString().trim()
                if (score < 1) {
                    ToastUtil.showShort("请选择评分")
                    return
                }
                // Any type other than 1, including the default 0, goes to refundsReview.
                if (type == 1) {
                    mPresenter.exchangesReview(ExchangesReviewForm(id, score, content), type)
                } else {
                    mPresenter.refundsReview(RefundsReviewForm(id, score, content), type)
                }
            }
        }
    }

    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        // inject must run before attachView, because mPresenter is a lateinit that only the
        // injection sets.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
