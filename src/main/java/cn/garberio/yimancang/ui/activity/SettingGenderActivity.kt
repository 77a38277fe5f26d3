/*
 * Lets the user choose one of three gender options and submits it together with the rest of the
 * stored profile. initViews loads name, avatar, gender and birthday from preferences, registers
 * the activity for clicks and shows the check mark for the stored gender. onClick keeps the choice
 * in gender and shows its mark. The finish button sends all four values through the presenter,
 * saves gender locally and closes. mPresenter is lateinit, so onActivityInject must have run
 * before the finish button is clicked.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.SettingInformationMvpView
import cn.garberio.yimancang.ui.presenter.SettingInformationPresenter

import javax.inject.Inject

class SettingGenderActivity : BaseActivity(), SettingInformationMvpView {
  @Inject
  lateinit var mPresenter: SettingInformationPresenter
  override fun getContentViewId(): Int =
    R.layout.activity_setting_gender

  /**
   * These hold the loaded profile so editUserInfo can resend the unchanged name, avatar and
   * birthday along with the new gender.
   */
  var nickName = ""
  var avatar = ""
  var gender = ""
  var birthday: Long = 0
  override fun initViews() {
    StatusBarViewUtil.setStatusTransparent(this)
    StatusBarUtil.setLightMode(this)
    nickName = GenApp.preferencesHelper.getStringConfig("user_name").toString()
    avatar = GenApp.preferencesHelper.getStringConfig("user_avatar").toString()
    gender = GenApp.preferencesHelper.getStringConfig("user_gender").toString()
    birthday = GenApp.preferencesHelper.getLongConfig("birthday")
    findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    findViewById<RelativeLayout>(R.id.rl_male).setOnClickListener(this)
    findViewById<RelativeLayout>(R.id.rl_female).setOnClickListener(this)
    findViewById<RelativeLayout>(R.id.rl_unknow).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_btn_finish).setOnClickListener(this)
    // Any other stored value, including an empty one, leaves every mark hidden.
    when (gender) {
      "male" -> findViewById<ImageView>(R.id.iv_male).visibility = View.VISIBLE
      "female" -> findViewById<ImageView>(R.id.iv_female).visibility = View.VISIBLE
      "unknow" -> findViewById<ImageView>(R.id.iv_unknow).visibility = View.VISIBLE
    }
  }

  override fun onClick(v: View?) {
    // Each branch matches the clicked view by identity against a fresh lookup of the same id; v!!
    // throws if the view is null.
    if (v!! === findViewById<ImageView>(R.id.iv_back)) {
      finish()
    } else if (v === findViewById<RelativeLayout>(R.id.rl_male)) {
      // Hiding the other two marks keeps exactly one selection visible.
      findViewById<ImageView>(R.id.iv_male).visibility = View.VISIBLE
      findViewById<ImageView>(R.id.iv_female).visibility = View.INVISIBLE
      findViewById<ImageView>(R.id.iv_unknow).visibility = View.INVISIBLE
      gender = "male"
    } else if (v === findViewById<RelativeLayout>(R.id.rl_female)) {
      findViewById<ImageView>(R.id.iv_male).visibility = View.INVISIBLE
      findViewById<ImageView>(R.id.iv_female).visibility = View.VISIBLE
      findViewById<ImageView>(R.id.iv_unknow).visibility = View.INVISIBLE
      gender = "female"
    } else if (v === findViewById<RelativeLayout>(R.id.rl_unknow)) {
      findViewById<ImageView>(R.id.iv_male).visibility = View.INVISIBLE
      findViewById<ImageView>(R.id.iv_female).visibility = View.INVISIBLE
      findViewById<ImageView>(R.id.iv_unknow).visibility = View.VISIBLE
      gender = "unknow"
    } else if (v === findViewById<TextView>(R.id.tv_btn_finish)) {
      mPresenter.editUserInfo(nickName, avatar, gender, birthday)
      // The preference is saved right after the request is made, without waiting for any result.
      GenApp.preferencesHelper.saveConfig("user_gender", gender)
      finish()
    }
  }

  override fun onActivityInject() {
    DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    mPresenter.attachView(this)
  }

  /**
   * Required by SettingInformationMvpView; this screen starts no upload, so it does nothing.
   */
  override fun onUploadSucceed(url: String) {

  }
}
