/*
 * Shows the manager settings screen: a back button and an exit row that opens ManagerExitActivity.
 * Dagger injects the presenter, and this activity is then attached to it as its view. initViews
 * reads the "status" extra from the launching intent.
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
import cn.garberio.yimancang.ui.mvpview.ManagerSettingMvpView
import cn.garberio.yimancang.ui.presenter.ManagerSettingPresenter

import kotlinx.android.synthetic.main.activity_manager_setting.*

import javax.inject.Inject

class ManagerSettingActivity : BaseActivity(),ManagerSettingMvpView{
    override fun getContentViewId(): Int = R.layout.activity_manager_setting
    @Inject
    lateinit var mPresenter: ManagerSettingPresenter
    /**
     * Starts at 3. initViews replaces it with the "status" extra, which also falls back to 3.
     */
    var status: Int = 3

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // extras!! throws when the activity is started with no extras bundle at all.
        status = intent.extras!!.getInt("status",3)
        iv_back.setOnClickListener(this)
        rl_exitmanager.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!) {
            iv_back -> finish()
            rl_exitmanager -> {
                val it = Intent(this, ManagerExitActivity::class.java)
                startActivity(it)
            }
        }

    }

}
