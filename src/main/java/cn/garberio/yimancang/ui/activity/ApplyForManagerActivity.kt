/*
 * Loads the signed-in user's profile through the presenter and copies its id, gender, birthday and
 * phone into an ApplyForManagerForm, keeping the user's level apart. Tapping the apply button
 * either shows a dialog when level is 0, or forwards the completed form to FillManagerActivity and
 * closes this screen. A result with request code 125 brings back an edited form, which is then
 * submitted through the presenter. A reply with code 200 opens BecomeManagerActivity. getUserInfo
 * runs in initViews and depends on onActivityInject having already injected and attached
 * mPresenter.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ApplyForManagerForm
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.ApplyForManagerMvpView
import cn.garberio.yimancang.ui.presenter.ApplyForManagerPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import kotlinx.android.synthetic.main.activity_applyfor_manager.*

import javax.inject.Inject

class ApplyForManagerActivity : BaseActivity(), ApplyForManagerMvpView {

    /**
     * Only level is read in this file; it stays 0 until the profile reply sets it.
     */
    var status = 0
    var level = 0
    override fun getUserInfoSuccess(it: LoginVo) {
        it.data?.let {
            // The profile reply must carry a non-null id and level, because the !! here and on
            // level throw otherwise.
            applyManagerData.userId = it.id!!.toLong()
            applyManagerData.gender = it.gender
            applyManagerData.birthday = it.birthday
            applyManagerData.phone = it.phone
            level = it.level!!
        }
    }

    /**
     * The two checks are independent, so a reply that matches both would navigate and also show
     * the dialog.
     */
    override fun applyForManagerSuccess(it: PostVo) {
        if (it.code == 200) {
            startActivity(Intent(this, BecomeManagerActivity::class.java))
            finish()
        }
        // Compared as an exact string, so any change in the server's wording skips the dialog.
        if (it.message.equals("只有消费者合作社成员才能申请成为商家!")) {
            ShowDialogIntegration.showGoToDialog(this)
        }
    }

    @Inject
    lateinit var mPresenter: ApplyForManagerPresenter

    override fun getContentViewId(): Int = R.layout.activity_applyfor_manager

    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * This is replaced as a whole in onActivityResult, so later submits send the returned form
     * rather than the profile copy.
     */
    var applyManagerData = ApplyForManagerForm()

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPresenter.getUserInfo()
        iv_back.setOnClickListener(this)
        tv_btn_applyfor_manager.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_btn_applyfor_manager) {
            // A level of 0 covers both a profile that has not loaded yet and a user whose reported
            // level is 0.
            if (level != 0) {

                // If any of the four profile fields is missing, the tap does nothing and no
                // message is shown.
                if (applyManagerData.userId != null && !applyManagerData.gender.isNullOrEmpty() && applyManagerData.birthday != null && !applyManagerData.phone.isNullOrEmpty()
                ) {
                    var intent = Intent(this, FillManagerActivity::class.java)
                    var bundle = Bundle()
                    bundle.putParcelable("applyManagerData", applyManagerData)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            } else {
                ShowDialogIntegration.showGoToDialog(this)
            }
        }
    }

    /**
     * Runs only when request code 125 returns RESULT_OK, and the extras must hold the form under
     * "applyManagerData" or the !! and the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 125) {
            val fm = data!!.extras!!.getParcelable<Parcelable>("applyManagerData") as ApplyForManagerForm
            applyManagerData = fm
            mPresenter.applyForManager(applyManagerData)
        }
    }
}
