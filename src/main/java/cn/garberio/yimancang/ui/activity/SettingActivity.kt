/*
 * Settings hub that shows the app version, user id, name and avatar, and sends each settings row
 * to its own screen. The user id is read from preferences when the object is created and is
 * exposed to the SettingMvpView contract through getUserId. The user-info list arrives as JSON in
 * the launch intent and is passed on to the information screen. Name and avatar are read again in
 * onResume. Logging out goes through a confirmation dialog whose callback notifies the injected
 * SettingPresenter and then wipes local session state.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginRD
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PushDeleteBody
import cn.garberio.yimancang.ui.mvpview.SettingMvpView
import cn.garberio.yimancang.ui.presenter.SettingPresenter
import cn.garberio.yimancang.utils.JsonUtil
import cn.garberio.yimancang.widget.dialog.CommonLogOutDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_setting.*
import javax.inject.Inject

class SettingActivity : BaseActivity() , SettingMvpView{

    @Inject
    lateinit var mPresenter: SettingPresenter

    override fun getContentViewId() = R.layout.activity_setting

    var avatar = ""
    var userName = ""

    /**
     * This runs at construction, before injection or initViews, so GenApp.preferencesHelper must
     * already be usable. setUserId can replace the value later, but the id text set in initViews
     * is not refreshed.
     */
    private var userId = GenApp.preferencesHelper.getIntConfig("user_id")

    var userInfo = listOf<LoginRD>()

    override fun getUserId(): Int {
        return userId
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        // The launching intent must carry extras, or the !! throws. A TypeToken is used because a
        // plain class literal cannot express the generic List<LoginRD> type Gson needs.
        val paramStr = intent.extras!!.getString("userInfo")
        val listType = object : TypeToken<List<LoginRD>>() {}.type
        userInfo = Gson().fromJson(paramStr,listType)

        // Flag 0 asks for the basic PackageInfo of this app, which includes versionName.
        val packageInfo = packageManager.getPackageInfo(packageName,0)
        tv_version.text = String.format(getString(R.string.version_now) ,packageInfo.versionName)
        tv_user_id.text = String.format(getString(R.string.user_id_value), userId)

        tv_btn_exit.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        rl_setting_info.setOnClickListener(this)
        rl_setting_account_and_safe.setOnClickListener(this)
        rl_setting_feed_back.setOnClickListener(this)
        rl_setting_about_us.setOnClickListener(this)
        rl_setting_clear_cache.setOnClickListener(this)
        rl_check_version.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when(v!!){
            iv_back -> {
                finish()
                // finish only schedules the close, so this assignment still runs.
                GenApp.position = 4
            }
            tv_btn_exit -> {
                CommonLogOutDialog(this){
                    // The presenter calls come first, so PushDeleteBody is built while
                    // GenApp.token still holds the session token, before that token is blanked
                    // below.
                    mPresenter.deleteRegistration(
                        PushDeleteBody(
                            Build.BRAND,
                        GenApp.token
                    )
                    )
                    mPresenter.logout()
                    // After the remote calls are issued, local state is wiped: preferences,
                    // GenApp.ad, the token and GenApp.clear. The interceptor is then set to a
                    // fixed default token, so later requests no longer carry the old session's
                    // token.
                    GenApp.preferencesHelper.clear()
                    GenApp.ad = 0
                    GenApp.token = ""
                    GenApp.clear()
                    RetrofitInterceptor.setToken("YOUR_DEFAULT_TOKEN")

                    startActivity(Intent(this,PhoneLoginActivity::class.java))
                }.show()
            }
            rl_setting_info ->{
                val intent = Intent(this, SettingInformationActivity::class.java)
                // The list is serialized back to JSON and passed through JsonUtil.formatJson under
                // the same "userInfo" key this screen reads.
                intent.putExtra("userInfo", JsonUtil.formatJson(Gson().toJson(userInfo)))
                startActivity(intent)
            }
            rl_setting_account_and_safe ->{
                startActivity(Intent(this, SettingAccountActivity::class.java))
            }
            rl_setting_feed_back ->{
                startActivity(Intent(this, FeedBackActivity::class.java).putExtra("userName",userName))
            }
            rl_setting_about_us ->{
                startActivity(Intent(this, AboutUsActivity::class.java))
            }
            rl_setting_clear_cache -> {
                startActivity(Intent(this, ClearCacheActivity::class.java))
            }
            rl_check_version ->{
                ToastUtil.setGravity(Gravity.CENTER, 0, 0)
                // This row only shows a centered toast saying the app is already the latest
                // version.
                ToastUtil.showShort("已经为最新版本")

            }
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
        avatar =  GenApp.preferencesHelper.getStringConfig("user_avatar").toString()
        userName =  GenApp.preferencesHelper.getStringConfig("user_name").toString()

        tv_user_name.text = userName
        // An empty stored avatar URL skips the load and leaves iv_user_head unchanged.
        if (avatar.isNotEmpty()){
            Glide.with(this)
                    .load(avatar)
                    .into(iv_user_head)
        }
    }

    override fun deleteRegistrationSuccess(it: PostVo) {

    }
}
