/*
 * Collects a name, a phone number and a product name, then sends them as a RecommendMerchantForm
 * through the presenter. On a reply with code 200 it shows a toast and closes. The finish override
 * hides the soft keyboard first, so every exit, by the back icon or after success, leaves no
 * keyboard on screen. Any other reply code leaves the screen open with no message shown.
 */
package cn.garberio.yimancang.ui.activity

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
import cn.garberio.yimancang.ui.mvpview.ApplySupplyChainMvpView
import cn.garberio.yimancang.ui.presenter.ApplySupplyChainPresenter
import cn.garberio.yimancang.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_apply_supply_chain.*

import javax.inject.Inject

/**
 *description 申请加入供应链
 */
class ApplySupplyChainActivity : BaseActivity(), ApplySupplyChainMvpView {
    /**
     * Only code 200 is acted on, and failures give no feedback here.
     */
    override fun recommendMerchantSuccess(it: RecommendMerchantPostVo) {
        if (it.code == 200) {
            ToastUtil.showShort("提交成功")
            finish()
        }
    }

    @Inject
    lateinit var mPresenter: ApplySupplyChainPresenter

    override fun getContentViewId(): Int = R.layout.activity_apply_supply_chain

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    /**
     * Hiding the keyboard here, before super.finish, covers both the back button and the success
     * path.
     */
    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onClick(v: View) {
        if (v == iv_back) {
            finish()
        } else if (v == tv_submit) {
            var name = et_name.text.toString().trim()
            var phone = et_phone.text.toString().trim()
            var productName = et_product_name.text.toString().trim()
            // The values are trimmed first, so input made only of spaces counts as empty and stops
            // the submit.
            if (name.isEmpty() || phone.isEmpty() || productName.isEmpty()) {
                ToastUtil.showShort("请完整填写信息")
                return
            }
            // The form carries GenApp.UID as the user, an empty string in the second position, and
            // the three trimmed inputs.
            var data = RecommendMerchantForm(GenApp.UID, "", name, phone, productName)
            mPresenter.recommendMerchant(data)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }
}
