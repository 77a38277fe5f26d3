/*
 * Collects a merchant recommendation from four text fields and sends it through the presenter. The
 * screen closes when the presenter reports success. The history link opens
 * RecommendHistoryActivity on its merchant tab. finish is overridden to hide the keyboard first,
 * so every exit through finish, the success callback included, closes the keyboard.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.RecommendMerchantForm
import cn.garberio.yimancang.pojo.RecommendMerchantPostVo
import cn.garberio.yimancang.ui.mvpview.RecommendMerchantMvpView
import cn.garberio.yimancang.ui.presenter.RecommendMerchantPresenter
import cn.garberio.yimancang.utils.CommonUtil

import kotlinx.android.synthetic.main.activity_recommend_merchant.*

import javax.inject.Inject

/**
 * 推荐商家: the merchant, its contact, phone and products; tv_history lists what was recommended.
 */
class RecommendMerchantActivity : BaseActivity(), RecommendMerchantMvpView {

    @Inject
    lateinit var mPresenter: RecommendMerchantPresenter

    override fun getContentViewId(): Int = R.layout.activity_recommend_merchant

    override fun recommendMerchantSuccess(it: RecommendMerchantPostVo) {
        ToastUtil.showShort("推荐成功")
        finish()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_history.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_history -> {
                val intent = Intent(this, RecommendHistoryActivity::class.java)
                val bundle = Bundle()
                // Type 0 makes RecommendHistoryActivity open on the merchant tab and query
                // merchants first.
                bundle.putInt("type", 0)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            tv_submit -> {
                // Each field is trimmed, so input made only of spaces counts as empty.
                val merchantName = et_merchant_name.text.toString().trim()
                val name = et_name.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                val productName = et_product_name.text.toString().trim()
                // Any blank field stops the submission before the presenter is called. The phone
                // is checked only for being non-empty, not for its format.
                if (merchantName.isEmpty() || name.isEmpty() || phone.isEmpty() || productName.isEmpty()) {
                    ToastUtil.showShort("请完整填写信息")
                    return
                }
                // The trimmed values are sent, not the raw text, together with GenApp.UID as the
                // first form value.
                mPresenter.recommendMerchant(RecommendMerchantForm(GenApp.UID, merchantName, name, phone, productName))
            }
        }
    }

    override fun finish() {
        // Runs before super.finish, for both the back button and a successful submission.
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // The presenter can be attached only after inject has set mPresenter.
        mPresenter.attachView(this)
    }
}
