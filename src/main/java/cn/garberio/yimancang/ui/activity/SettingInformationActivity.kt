/*
 * Keeps the user's profile in the shared preferences and sends it through the presenter. onResume
 * loads the nickname, avatar, gender and birthday into the four fields and onto the screen. The
 * birthday picker and onUploadSucceed first save the new value to the preferences and then call
 * editUserInfo with all four current fields. The presenter is attached in onActivityInject, before
 * any screen action can reach it.
 */
package cn.garberio.yimancang.ui.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.SettingInformationMvpView
import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.ShowDialogIntegration

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_setting_information.*

/**
 * The profile: avatar (camera or gallery, uploaded, then saved), nickname and gender (their own
 * screens) and birthday (a date picker). Every change sends all four fields together.
 */
class SettingInformationActivity : BaseActivity(), SettingInformationMvpView {

    @Inject
    lateinit var mPresenter: SettingInformationPresenter

    // These fields hold the last values read in onResume. A birthday of 0 means none is set.
    var nickName = ""
    var avatar = ""
    var gender = ""
    var birthday: Long = 0L

    override fun getContentViewId(): Int = R.layout.activity_setting_information

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        rl_head.setOnClickListener(this)
        rl_nickname.setOnClickListener(this)
        rl_gender.setOnClickListener(this)
        rl_birthday.setOnClickListener(this)
    }

    // Read again on each resume, so changes made on the nickname and gender screens show here.
    override fun onResume() {
        super.onResume()
        nickName = GenApp.preferencesHelper.getStringConfig("user_name").toString()
        avatar = GenApp.preferencesHelper.getStringConfig("user_avatar").toString()
        gender = GenApp.preferencesHelper.getStringConfig("user_gender").toString()
        birthday = GenApp.preferencesHelper.getLongConfig("birthday")
        tv_nickname.text = nickName
        // Any value other than "male" or "female", including an empty one, shows as 保密.
        tv_gender.text = when (gender) {
            "male" -> "男"
            "female" -> "女"
            else -> "保密"
        }
        tv_birthday.text = if (birthday == 0L) "" else DateFormatter.getShortTime2(birthday)
        if (avatar.isNotEmpty()) {
            Glide.with(this).load(avatar).into(iv_user_head)
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_head -> ShowDialogIntegration.showHeadDialog(this, 0)
            rl_nickname -> startActivity(Intent(this, SettingNicknameActivity::class.java))
            rl_gender -> startActivity(Intent(this, SettingGenderActivity::class.java))
            rl_birthday -> {
                val calendar = Calendar.getInstance()
                // With no birthday set, the picker opens on today.
                if (birthday != 0L) calendar.timeInMillis = birthday
                DatePickerDialog(this, { _, year, month, day ->
                    val picked = Calendar.getInstance()
                    // clear() removes the current time of day, so the stored birthday is midnight
                    // of the chosen day in the default time zone. The month comes zero-based from
                    // the picker and goes zero-based into Calendar, so May is 4 in both.
                    picked.clear()
                    picked.set(year, month, day)
                    birthday = picked.timeInMillis
                    // The birthday is saved before the request is sent, so the next onResume shows
                    // it whatever editUserInfo does.
                    GenApp.preferencesHelper.saveConfig("birthday", birthday)
                    tv_birthday.text = DateFormatter.getShortTime2(birthday)
                    mPresenter.editUserInfo(nickName, avatar, gender, birthday)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }

    // The avatar dialog (type 0) returns its picture under request code 3.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 3) {
            // If the selection is empty, the method returns without uploading. Of several
            // pictures, only the first is used.
            val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
            mPresenter.upload(media.path)
        }
    }

    override fun onUploadSucceed(url: String) {
        avatar = url
        // The URL is saved so that onResume keeps the new avatar. The full profile is then sent
        // with it.
        GenApp.preferencesHelper.saveConfig("user_avatar", avatar)
        Glide.with(this).load(avatar).into(iv_user_head)
        mPresenter.editUserInfo(nickName, avatar, gender, birthday)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // The presenter is attached right after injection, before initViews can run any of its
        // calls.
        mPresenter.attachView(this)
    }
}
