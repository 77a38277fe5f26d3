/*
 * Login screen that checks the account and password fields, passes them to an injected presenter,
 * and, when the presenter reports success, stores the returned user data and opens a screen chosen
 * by merchant status. onActivityInject must run before any login attempt, because it supplies the
 * presenter and attaches this activity as its view. A login can start from a click on tv_login or
 * from the keyboard's done action on the password field. Only the click path saves the account to
 * preferences. On success, token, user and merchant values are copied into GenApp statics and
 * preferences before navigation.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.ui.mvpview.LoginMvpView
import cn.garberio.zcyj.ui.presenter.LoginPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

/**
 * 登录界面
 */
class LoginActivity : BaseActivity(), LoginMvpView, TextView.OnEditorActionListener {

    // 密码是否可见：0 隐藏，1 显示
    var ad = 0

    /**
     * Lateinit, so reading it before onActivityInject has run throws instead of returning null.
     */
    @Inject
    lateinit var mPresenter: LoginPresenter

    /**
     * 获取布局ID
     */
    private val contentViewId: Int = R.layout.activity_login

    /**
     * Returns true for every action id, so the event is consumed even when it is not
     * IME_ACTION_DONE. It runs the same checks as the tv_login click but does not save the
     * account.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Trimming makes whitespace-only input count as empty, so "   " triggers the prompt
            // and no request is sent.
            val account = et_account.text.toString().trim()
            val password = et_pwd.text.toString().trim()
            if (account.isEmpty()) {
                ToastUtil.showShort("请输入账号")
                return true
            }
            if (password.isEmpty()) {
                ToastUtil.showShort("请输入密码")
                return true
            }
            mPresenter.login(account, password)
        }
        return true
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * function：登录成功
     */
    override fun LoginSuccess(userVo: UserVo) {
        // Each !! throws when a field is missing. The catch only logs the exception, so every
        // assignment after the failing one is skipped and those GenApp fields keep their earlier
        // values.
        try {
            RetrofitInterceptor.token = userVo.data!!.token!!
            GenApp.MID = userVo.data!!.id!!
            GenApp.merchantId = userVo.data!!.merchant!!.id!!
            GenApp.merchantName = userVo.data!!.merchant!!.merchantName!!
            GenApp.mqttUserName = userVo.data!!.mqttUserDto?.username!!
            GenApp.businessToken = userVo.data!!.token!!
            GenApp.preferencesHelper.saveConfig("user_id", userVo.data!!.id!!)
            GenApp.preferencesHelper.saveConfig("user_token", userVo.data!!.token)
            GenApp.preferencesHelper.saveConfig("merchant_Id ", GenApp.merchantId)
            GenApp.phone = userVo.data!!.phone!!
            GenApp.avatar = userVo.data!!.merchant!!.logoUrl!!
            GenApp.username = userVo.data!!.username!!
        } catch (e: Exception) {
            Log.d("Error", e.toString())
        } finally {
            // Runs in finally, so navigation happens even when the copying above failed. If data
            // or merchant is null, the status is null, no branch matches, and the user stays on
            // this screen.
            when (userVo.data?.merchant?.status) {
                0 -> {
                    ToastUtil.showShort("请先进行企业资质申请!")
                    val bundle = Bundle()
                    bundle.putInt("merchantId", userVo.data!!.merchant!!.id!!)
                    CommonUtil.startActivity(
                        this,
                        tv_login,
                        EnterpriseRegisterActivity::class.java,
                        bundle
                    )
                }
                1 -> {
                    ToastUtil.showShort("账号还在审核中请耐心等待!")
                    val bundle = Bundle()
                    bundle.putInt("status", 1)
                    CommonUtil.startActivity(
                        this,
                        tv_login,
                        EnterpriseReviewActivity::class.java,
                        bundle
                    )
                }
                // Only this branch calls finish(), so for the other statuses the login screen
                // stays on the back stack underneath.
                2 -> {
                    GenApp.position = 0
                    CommonUtil.startActivity(
                        this,
                        tv_login,
                        MerchantMainActivity::class.java
                    )
                    finish()
                }
                3 -> {
                    ToastUtil.showShort("账号审核失败!请重新提交申请!")
                    val bundle = Bundle()
                    bundle.putInt("status", 3)
                    bundle.putInt("merchantId", userVo.data!!.merchant!!.id!!)
                    CommonUtil.startActivity(
                        this,
                        tv_login,
                        EnterpriseReviewActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * function：获取布局ID
     */
    override fun getContentViewId(): Int = contentViewId

    /**
     * Prefills the saved account and password and masks the password with the cursor at the end.
     * It also registers this activity as the click listener, so all four views are handled by
     * onClick.
     */
    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
        toolbar1.setBackgroundColor(ofColor(this, R.color.white))
        toolbar_title.text = getString(R.string.app_name)
        toolbar_title.setTextColor(ofColor(this, R.color.black))
        toolbar_title.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
        et_account.setText(GenApp.preferencesHelper.getStringConfig("account"))
        et_pwd.setText(GenApp.preferencesHelper.getStringConfig("pwd"))
        et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        et_pwd.setSelection(et_pwd.text.length)
        et_account.setSelection(et_account.text.length)
        et_account.clearFocus()
        et_pwd.setOnEditorActionListener(this)
        iv_eye.setOnClickListener(this)
        tv_find_pwd.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_login.setOnClickListener(this)
    }

    /**
     * The !! throws if a null view is passed. Views are compared by identity against the synthetic
     * layout references.
     */
    override fun onClick(v: View?) {
        if (v!! == iv_eye) {
            // ad is 0 while the password is hidden and 1 while it is shown. Each branch swaps the
            // icon and the transformation, then puts the cursor back at the end of the text.
            if (ad == 0) {
                ad = 1
                iv_eye.setImageResource(R.mipmap.eye_open)
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                et_pwd.setSelection(et_pwd.text.length)
            } else {
                ad = 0
                iv_eye.setImageResource(R.mipmap.eye_close)
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                et_pwd.setSelection(et_pwd.text.length)
            }
        } else if (v == tv_find_pwd) {
            CommonUtil.startActivity(
                this,
                tv_find_pwd,
                ForgetPwdActivity::class.java
            )
        } else if (v == tv_register) {
            CommonUtil.startActivity(
                this,
                tv_register,
                RegisterActivity::class.java
            )
        } else if (v == tv_login) {
            val account = et_account.text.toString().trim()
            val password = et_pwd.text.toString().trim()
            if (account.isEmpty()) {
                ToastUtil.showShort("请输入账号")
                return
            }
            if (password.isEmpty()) {
                ToastUtil.showShort("请输入密码")
                return
            }
            // The account is saved before the presenter returns any result, so it is kept for
            // prefilling even if the login fails.
            GenApp.preferencesHelper.saveConfig("account", account)
            mPresenter.login(account, password)
        }
    }

    /**
     * Back presses go to CommonUtil.exit instead of the default finish.
     */
    override fun onBackPressed() {
        CommonUtil.exit()
    }

    /**
     * Injection has to come before attachView, because mPresenter is only assigned by
     * inject(this).
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }
}
