/*
 * Same flow as the plain binding screen, but with its own layout. Back closes it, and the bind
 * button opens PhoneLoginActivity with every extra of this screen and then finishes. It reuses
 * WechatBindPhoneMvpView and WechatBindPhonePresenter, attached during onActivityInject.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.WechatBindPhoneMvpView
import cn.garberio.yimancang.ui.presenter.WechatBindPhonePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_wechat_invite_bind_phone.*

/**
 * The same binding step for a WeChat user who came through an invitation: the screen's extras
 * (the WeChat account id "social_id") go on to PhoneLoginActivity, where the binding runs.
 */
class WechatInviteBindPhoneActivity : BaseActivity(), WechatBindPhoneMvpView {

    @Inject
    lateinit var mPresenter: WechatBindPhonePresenter

    override fun getContentViewId(): Int = R.layout.activity_wechat_invite_bind_phone

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_bind_phone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_bind_phone -> {
                val intent = Intent(this, PhoneLoginActivity::class.java)
                // Extras are forwarded whole. A launch without extras gives PhoneLoginActivity
                // none, including no social_id.
                this.intent.extras?.let { intent.putExtras(it) }
                startActivity(intent)
                // Closed after the hand-off, so the back key on PhoneLoginActivity skips this
                // screen.
                finish()
            }
        }
    }

    override fun onActivityInject() {
        // Injection must come first: attachView is called on the lateinit mPresenter, which is
        // unset until inject(this) runs.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
