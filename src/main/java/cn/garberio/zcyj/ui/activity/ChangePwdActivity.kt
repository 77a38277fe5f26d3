/*
 * Lets a signed-in user change their password: initViews wires the back and commit buttons to
 * onClick, which checks the three text fields and only then passes them to the injected
 * ChangePwdPresenter. The presenter reports back through forgetPwdSuccess, which sends the user to
 * the login screen. onActivityInject must run before any click, since it both fills mPresenter and
 * attaches this view to it.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.ChangePwdMvpView
import cn.garberio.zcyj.ui.presenter.ChangePwdPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_change_pwd.*

import javax.inject.Inject

class ChangePwdActivity : BaseActivity() ,ChangePwdMvpView{

    @Inject
    lateinit var mPresenter: ChangePwdPresenter

    private val contentViewId: Int = R.layout.activity_change_pwd

    /**
     * LoginActivity is started before this screen finishes, so pressing back from the login screen
     * does not return to the password form.
     */
    override fun forgetPwdSuccess() {
        ToastUtil.showShort("修改成功！请重新登录")
        CommonUtil.startActivity(this, btn_commit, LoginActivity::class.java)
        finish()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(
            this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.change_pwd)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: each field empty,
     * then the new password against CommonUtil.stringFilter, then the match with the confirmation.
     * Because fields are trimmed, a field holding only spaces counts as empty. The confirmation is
     * not filtered on its own because it must equal the new password.
     */
    override fun onClick(v: View?) {
        when(v!!){
            tb_back ->{
                finish()
            }
            btn_commit ->{
                val oldPwd = et_input_old_pwd.text.toString().trim()
                val newPwd = et_input_new_pwd.text.toString().trim()
                val confirmPwd = et_confirm_new_pwd.text.toString().trim()
                when {
                    oldPwd.isEmpty() -> {
                        ToastUtil.showShort("请输入原密码")
                        return
                    }
                    newPwd.isEmpty() -> {
                        ToastUtil.showShort("请输入新密码")
                        return
                    }
                    confirmPwd.isEmpty() -> {
                        ToastUtil.showShort("请确认密码")
                        return
                    }
                    !CommonUtil.stringFilter(newPwd) ->{
                        ToastUtil.showShort("密码不符合要求")
                        return
                    }
                    newPwd != confirmPwd -> {
                        ToastUtil.showShort("两次密码不一致")
                        return
                    }
                    else -> {
                        mPresenter.changePwd(oldPwd,newPwd,confirmPwd)
                    }
                }

            }
        }
    }

    override fun onActivityInject() {
        // Injection has to come before attachView, because reading the lateinit mPresenter before
        // it is set throws.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
