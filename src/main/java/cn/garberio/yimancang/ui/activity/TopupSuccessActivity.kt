/*
 * Shows the member level and points after a top-up. initViews asks the presenter for the user
 * info, and getUserInfoSuccess writes both values into the header texts. Either button only
 * finishes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.ui.mvpview.TopupSuccessMvpView
import cn.garberio.yimancang.ui.presenter.TopupSuccessPresenter

import kotlinx.android.synthetic.main.activity_topup_success.*

import javax.inject.Inject

/**
 * 充值成功：显示充值后的会员等级和e米
 */
class TopupSuccessActivity : BaseActivity(), TopupSuccessMvpView {

    @Inject
    lateinit var mPresenter: TopupSuccessPresenter

    override fun getContentViewId(): Int = R.layout.activity_topup_success

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_btn_finish.setOnClickListener(this)
        mPresenter.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back, tv_btn_finish -> finish()
        }
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        // Missing data or level falls back to 0, so level 3 reads "VIP3" and an empty response
        // reads "VIP0".
        tv_level.text = "VIP${it.data?.level ?: 0}"
        // The point value, 0 when absent, fills the placeholder of the my_integral_num string
        // resource.
        tv_point.text = String.format(getString(R.string.my_integral_num), it.data?.point ?: 0)
    }
}
