/*
 * Account-and-security screen that shows the stored user id and a masked phone number, with rows
 * leading to the phone and password edit screens. Both values are read from
 * GenApp.preferencesHelper in onResume, not initViews. They are therefore read again each time the
 * screen returns to the front, including after an edit screen closes. The phone field keeps the
 * last unmasked value.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import kotlinx.android.synthetic.main.activity_setting_account.*

class SettingAccountActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_setting_account

    var phone = ""

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        iv_back.setOnClickListener(this)
        rl_edit_phone.setOnClickListener(this)
        rl_edit_pwd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_edit_phone -> startActivity(Intent(this, EditPhoneActivity::class.java))
            rl_edit_pwd -> startActivity(Intent(this, EditPwdActivity::class.java))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
    }

    override fun onResume() {
        super.onResume()
        tv_user_id.text = GenApp.preferencesHelper.getIntConfig("user_id").toString()
        // The !! throws if nothing is stored under "user_phone".
        phone = GenApp.preferencesHelper.getStringConfig("user_phone")!!
        // Keeps the first three and last two characters around six asterisks, so "13812345678"
        // becomes "138******78".
        tv_user_phone.text = String.format("%s******%s", phone.substring(0, 3), phone.substring(phone.length - 2, phone.length))
    }

}
