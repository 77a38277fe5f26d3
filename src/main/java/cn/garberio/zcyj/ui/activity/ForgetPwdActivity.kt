/*
 * Lets a user reset a password with a phone number and a verification code, sending validated
 * input to ForgetPwdPresenter and reacting to its callbacks. onActivityInject builds the Dagger
 * component and attaches this view to the presenter. Clicks go through onClick: the code button
 * checks the phone number and requests a code, and the commit button validates all four fields
 * before submitting. The presenter then calls sendCodeSuccess, which starts a countdown that locks
 * the code button, or forgetPwdSuccess, which opens LoginActivity and closes this screen.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.ForgetPwdMvpView
import cn.garberio.zcyj.ui.presenter.ForgetPwdPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivity(), ForgetPwdMvpView {


    override fun getContentViewId(): Int =
        R.layout.activity_forget_pwd

    // Countdown length and tick interval in milliseconds, so the code button shows about 60 ticks,
    // one per second.
    private val totalTime = 60000
    private val spaceTime = 1000

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)

    }

    @Inject
    lateinit var mPresenter: ForgetPwdPresenter

    override fun forgetPwdSuccess() {
        ToastUtil.showShort("修改成功！请重新登录")
        CommonUtil.startActivity(this,tv_commit,LoginActivity::class.java)
        finish()
    }

    override fun sendCodeSuccess() {
        startTimer()
        ToastUtil.showShort("发送成功")
        et_code.requestFocus()
    }

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,R.color.white))
        toolbar1.setBackgroundColor(ofColor(this,R.color.white))
        tb_back.setImageResource(R.mipmap.back_black)
        toolbar_title.text = getString(R.string.find_pwd)
        toolbar_title.setTextColor(ofColor(this,R.color.black))
        toolbar_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        et_phone.requestFocus()

        tb_back.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
        // The code button lives inside the included input_code layout, so it is looked up by id
        // here and again in onClick and the timer.
        input_code.findViewById<TextView>(R.id.tv_accept_code).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here; a view matching no branch is ignored.
        when(v!!){
            tb_back ->{
                finish()
            }
            // Compared by identity with the same looked-up TextView that got this listener in
            // initViews.
            input_code.findViewById<TextView>(R.id.tv_accept_code) ->{
                val phone = et_phone.text.toString().trim()
                if (!CommonUtil.isPhoneNumber(phone)){
                    ToastUtil.showShort("请输入正确的手机号")
                }
                else{
                    mPresenter.sendCode(phone)
                }
            }
            tv_commit ->{
                val phone = et_phone.text.toString().trim()
                val code = et_code.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                val confirm = et_confirm_pwd.text.toString().trim()
                // Only the first failing check shows a toast. The password rule is checked before
                // equality, so a mismatched pair that also breaks the rule reports the rule.
                if (phone.isEmpty()){
                    ToastUtil.showShort("请输入手机号")
                }else if (code.isEmpty()){
                    ToastUtil.showShort("请输入验证码")
                }else if (pwd.isEmpty()){
                    ToastUtil.showShort("请输入密码")
                }else if (confirm.isEmpty()){
                    ToastUtil.showShort("请确认密码")
                }else if (!CommonUtil.stringFilter(pwd)){
                    ToastUtil.showShort("密码不符合要求")
                }else if (pwd != confirm){
                    ToastUtil.showShort("两次密码不一致")
                }
                else{
                    // The confirmation is sent as well, although it already equals pwd here.
                    mPresenter.forgetPwd(phone,code, pwd, confirm)
                }
            }
        }

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Attaching after injection matters because mPresenter is lateinit and unset until inject
        // runs.
        mPresenter.attachView(this)
    }

    private var timeCount: TimeCount? = null
    private fun startTimer() {
        // One timer is created lazily and reused, so each later sendCodeSuccess starts that same
        // instance again.
        if (timeCount==null)
            timeCount =  TimeCount(totalTime.toLong(),spaceTime.toLong())
        timeCount!!.start()

    }

    // Countdown shown on the verification code button while it is disabled
    inner class TimeCount(millisInFuture:Long, countDownInterval: Long) : CountDownTimer(millisInFuture,countDownInterval){
        override fun onTick(millisUntilFinished: Long) {
            input_code.findViewById<TextView>(R.id.tv_accept_code).isClickable = false
            // Integer division truncates, so 59400 ms left shows "59s".
            input_code.findViewById<TextView>(R.id.tv_accept_code).text = "${millisUntilFinished/1000}s"
            input_code.findViewById<TextView>(R.id.tv_accept_code).setTextColor(ofColor(this@ForgetPwdActivity,R.color.white))
            input_code.findViewById<TextView>(R.id.tv_accept_code).setBackgroundResource(R.drawable.blue_solid_gradient_rectangle)
        }

        /**
         * Clickability and text are restored, but the colour and background set in onTick stay as
         * they are.
         */
        override fun onFinish() {
            input_code.findViewById<TextView>(R.id.tv_accept_code).isClickable = true
            input_code.findViewById<TextView>(R.id.tv_accept_code).text = "重新获取"
        }
    }
}
