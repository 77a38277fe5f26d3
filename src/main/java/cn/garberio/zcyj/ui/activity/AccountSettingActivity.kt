/*
 * Shows the account settings screen, with a masked phone number, a back button and entries that
 * open the phone-change and password-change screens. The base activity supplies the layout through
 * getContentViewId and the setup hooks initStatusBar, initViews and onActivityInject. All three
 * tappable views share the one onClick handler. mPresenter is lateinit, so it can only be used
 * after onActivityInject has injected it and attached this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.AccountSettingMvpView
import cn.garberio.zcyj.ui.presenter.AccountSettingPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_account_setting.*

import javax.inject.Inject

/**
 * 功能：账户设置界面
 */
class AccountSettingActivity : BaseActivity(), AccountSettingMvpView, View.OnClickListener {

     /**
     * 注入Presenter
     */
     @Inject
     lateinit var mPresenter: AccountSettingPresenter

     /**
     * 获取布局资源ID
     */
    override fun getContentViewId(): Int =
        R.layout.activity_account_setting

     /**
     * 初始化状态栏
     */
    override fun initStatusBar() {
        // Paints the status bar with the core library's black background colour and switches it to
        // dark mode.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

     /**
     * 初始化页面
     */
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = "${getString(R.string.account_setting)}"
        // The masked number shown next keeps the first three characters and everything from index
        // 7 on, so GenApp.phone must have at least 7 characters; for example 13812345678 is shown
        // as 138****5678.
        tb_back.setImageResource(R.mipmap.back_white)
        // 手机号中间四位以 **** 显示
        tv_phone.text = "${GenApp.phone.substring(0, 3)}****${GenApp.phone.substring(7, GenApp.phone.length)}"

        tb_back.setOnClickListener(this)

        rl_edit_phone.setOnClickListener(this)

        rl_edit_pwd.setOnClickListener(this)

    }

    /**
     * 点击监听
     */
    override fun onClick(v: View?) {
        // Views are matched by equality against the synthetic view references; a tap from any
        // other view falls through and does nothing.
        when (v!!) {
            tb_back -> {
                finish()
                // Before leaving, 4 is stored in the shared GenApp.position, where other code can
                // read it.
                GenApp.position = 4
            }
            rl_edit_phone -> {
                CommonUtil.startActivity(this, rl_edit_phone, ChangePhoneActivity::class.java)
            }
            rl_edit_pwd -> {
                CommonUtil.startActivity(this, rl_edit_pwd, ChangePwdActivity::class.java)
            }
        }
    }

    /**
     * 注入Activity
     */
    override fun onActivityInject() {
        // Builds the view component from the application-wide App.appComponent and injects
        // mPresenter; attachView must come after inject, because the lateinit field is unset until
        // then.
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

}
