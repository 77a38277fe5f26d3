package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.BuildConfig
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.dagger.module.NetworkBusModule
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

import kotlinx.android.synthetic.main.activity_chose_server.*

/**
 * Chooses the backend the app talks to: the release server (END_POINT) or the test server
 * (SE_END_POINT). The choice is kept in the preferences and read when the network client is
 * built, so it counts from the next start of the app.
 */
class ChoseServerActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_chose_server

    override fun initViews() {
        tv_server_now.text = NetworkBusModule.endPoint()
        iv_back.setOnClickListener(this)
        tv_server_release.setOnClickListener(this)
        tv_server_test.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            tv_server_release -> choose(BuildConfig.END_POINT)
            tv_server_test -> choose(BuildConfig.SE_END_POINT.trim())
        }
    }

    private fun choose(endPoint: String) {
        GenApp.preferencesHelper.saveConfig(NetworkBusModule.END_POINT_PROPERTY, endPoint)
        tv_server_now.text = endPoint
        ToastUtil.showShort("重启应用后生效")
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
