/*
 * Screen for editing the user's nickname. initViews reads the stored avatar, gender and birthday
 * so they can be resent unchanged, then focuses the input and opens the keyboard. onClick checks
 * the typed name, saves it locally, sends all four fields through the presenter and closes.
 * mPresenter is only set in onActivityInject, which must run before the finish button is used.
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
import cn.garberio.yimancang.ui.mvpview.SettingInformationMvpView
import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter
import cn.garberio.yimancang.utils.ImeUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_setting_nickname.*

class SettingNicknameActivity : BaseActivity(), SettingInformationMvpView {

    @Inject
    lateinit var mPresenter: SettingInformationPresenter

    override fun getContentViewId(): Int {
        return R.layout.activity_setting_nickname
    }

    var nickName = ""
    var avatar = ""
    var gender = ""
    var birthday:Long = 0L

    override fun initViews() {

        //修改状态栏字体颜色
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        avatar= GenApp.preferencesHelper.getStringConfig("user_avatar").toString()
        gender=GenApp.preferencesHelper.getStringConfig("user_gender").toString()
        birthday=GenApp.preferencesHelper.getLongConfig("birthday")

        et_nickname.requestFocus()
        ImeUtil.showSoftKeyboard(et_nickname)
        // The current name is only a hint, so the field starts empty and must be retyped before
        // saving.
        et_nickname.hint= GenApp.preferencesHelper.getStringConfig("user_name")


        iv_back.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        tv_btn_finish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_btn_finish) {
            val nickName=et_nickname.text
            if (et_nickname.text.isEmpty()) {
                ToastUtil.showShort("昵称不能为空")
            } else if (et_nickname.text.length < 4) {
                ToastUtil.showShort("昵称必须大于4个字符")
            } else if(checkName(et_nickname.text.toString())){
                ToastUtil.showShort("昵称不能全为空")
            } else {
                // Saved locally before the edit request is made, so the next visit's hint shows
                // it.
                GenApp.preferencesHelper.saveConfig("user_name",et_nickname.text.toString())
                mPresenter.editUserInfo(et_nickname.text.toString(),avatar,gender,birthday)
                finish()
                ToastUtil.showShort(nickName.toString())
            }
        } else if (v == iv_clear) {
            et_nickname.setText("")
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // Attaching lets the presenter call back into this view.
        mPresenter.attachView(this)
    }

    override fun onUploadSucceed(url: String) {

    }

    // True when the name consists only of spaces
    fun checkName(editName: String): Boolean{
        // Only the plain space counts as blank, so a tab returns false; an empty string returns
        // true.
        for (i in editName){
            if (i.toString() != " "){
                return false
            }
        }
        return true
    }
}
