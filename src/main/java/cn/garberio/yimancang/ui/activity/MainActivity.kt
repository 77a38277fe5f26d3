/*
 * Hosts the app's five-tab main screen. Bottom-bar views switch between home, sort, post, cart and
 * mine fragments, which the support FragmentManager keeps under the tags "0" to "4". On every
 * resume the injected MainPresenter asks for config, version, user and manager data, and its
 * results return through the Success overrides. Those overrides write into GenApp's shared static
 * fields and open follow-up screens. initViews registers this activity on GenApp.bus and connects
 * MQTT, and onDestroy releases the bus subscription and MQTT client resources. Navigation can also
 * arrive from launch extras, push bodies, bus PageEvents and share codes read from the clipboard.
 */
package cn.garberio.yimancang.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.net.NetworkStateReceiver
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.mqtt.Connections
import cn.garberio.mqtt.Mqtt
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.event.CheckEvent
import cn.garberio.yimancang.event.PageEvent
import cn.garberio.yimancang.pojo.GetPushBody
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.pojo.VersionVo
import cn.garberio.yimancang.ui.fragment.CartFragment
import cn.garberio.yimancang.ui.fragment.HomeFragment
import cn.garberio.yimancang.ui.fragment.MineFragment
import cn.garberio.yimancang.ui.fragment.PostFragment
import cn.garberio.yimancang.ui.fragment.SortFragment
import cn.garberio.yimancang.ui.mvpview.MainMvpView
import cn.garberio.yimancang.ui.presenter.MainPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.RouterUtil
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.utils.net.MessageEvent
import cn.garberio.yimancang.widget.dialog.FirstLoginDialog
import cn.garberio.yimancang.widget.dialog.RegisterPopupDialog
import cn.garberio.yimancang.widget.dialog.UpdateApkDialog
import cn.garberio.zcyj.pojo.UserData
import cn.garberio.zcyj.ui.activity.ReleaseGoodsActivity

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe

/**
 * Implements MainMvpView so that MainPresenter can hand its network results back through the
 * override methods below.
 */
class MainActivity : BaseActivity(), MainMvpView {

    /**
     * These fragment references are set when a tab first opens or when restoring from saved state;
     * onSaveInstanceState writes each non-null one back under its tab tag.
     */
    private var cartFragment: CartFragment? = null
    /**
     * Kept so that startUpdate creates at most one update dialog; nothing in this class resets it
     * to null.
     */
    private var dialog: UpdateApkDialog? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown treats a
     * second press within 2000 ms as exit.
     */
    var exitTime: Long = 0
    private var homeFragment: HomeFragment? = null
    /**
     * mCurrentTab is the tab index, 0 to 4, being shown; mLastTab is the previous one, which
     * tabSwitch hides and restores to its idle icon.
     */
    private var mCurrentTab: Int = 0
    private var mLastTab: Int = 0
    @Inject
    lateinit var mPresenter: MainPresenter
    private var mineFragment: MineFragment? = null
    private var postFragment: PostFragment? = null
    private var sortFragment: SortFragment? = null
    /**
     * Shows the shared-product dialog only when another user shared the code; a code whose uid
     * equals GenApp.UID is ignored.
     */
    override fun parsingProductShareCodeSuccess(it: ParsingCodePostVo) {
        if (it.data!!.uid != GenApp.UID) {
            ShowDialogIntegration.showShareCodeProductDetailDialog(this,it)
        }
    }

    /**
     * Arrives after loginMerchant and caches the merchant id, name, MQTT user name and MID in
     * GenApp, so later add-goods taps skip the login and open ReleaseGoodsActivity directly. A
     * missing MQTT user becomes an empty name; the other fields throw if null.
     */
    override fun getMerchantInfoSuccess(it: UserData) {
        GenApp.merchantId = it.merchant!!.id!!
        GenApp.merchantName = it.merchant!!.merchantName!!
        GenApp.mqttUserName = it.mqttUserDto?.username ?: ""
        GenApp.MID = it.id!!
        startActivity(Intent(this@MainActivity, ReleaseGoodsActivity::class.java))

    }

    /**
     * Copies the courier flag (0 when absent), the manager shop status and the credentials into
     * GenApp; the add-goods button later checks managerShopStatus for the value 2.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        GenApp.isCourier = it.data!!.isCourier ?: 0
        GenApp.managerShopStatus = it.data!!.managerStatus
        GenApp.phone = it.data.phone!!
        GenApp.password = it.data.password!!
        GenApp.salt = it.data.salt!!
        isCourierOrStatus()
    }

    /**
     * Requested on every resume; it only stores the manager status, defaulting to 0 when absent.
     */
    override fun getManagerStatusSuccess2(it: ManagerStatusPostVo) {
        GenApp.managerStatus = it.data!!.userInformationDTO!!.managerStatus ?: 0
        isCourierOrStatus()
    }

    /**
     * Routes by manager status: 0 opens ApplyForManagerActivity, 1 and 2 open
     * BecomeManagerActivity, and 3 and 4 open ManagerWalletActivity with the status under
     * "status". Any other value, including null, opens nothing.
     */
    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        when (it.data!!.userInformationDTO!!.managerStatus) {
            0 -> {
                startActivity(Intent(this, ApplyForManagerActivity::class.java))
            }
            1 -> {
                startActivity(Intent(this, BecomeManagerActivity::class.java))
            }
            2 -> {
                startActivity(Intent(this, BecomeManagerActivity::class.java))
            }
            3 -> {
                val intent = Intent(this, ManagerWalletActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("status", it.data!!.userInformationDTO!!.managerStatus!!)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            4 -> {
                val intent = Intent(this, ManagerWalletActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("status", it.data!!.userInformationDTO!!.managerStatus!!)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    override fun getContentViewId(): Int = R.layout.activity_main

    /**
     * Read once when the activity object is constructed; initViews uses it only when it is
     * non-empty and a user id is set.
     */
    var token = GenApp.preferencesHelper.getStringConfig("user_token")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragments already live in the FragmentManager, so references are
        // recovered from the bundle instead of adding new ones; the keys match the tags used in
        // tabSwitch.
        if (savedInstanceState != null) {
            mLastTab = savedInstanceState.getInt("last_tab", 0)
            mCurrentTab = mLastTab
            if (supportFragmentManager.getFragment(savedInstanceState, "0") != null) {
                homeFragment = supportFragmentManager.getFragment(savedInstanceState, "0") as HomeFragment
            }
            if (supportFragmentManager.getFragment(savedInstanceState, "1") != null) {
                sortFragment = supportFragmentManager.getFragment(savedInstanceState, "1") as SortFragment
            }
            if (supportFragmentManager.getFragment(savedInstanceState, "3") != null) {
                cartFragment = supportFragmentManager.getFragment(savedInstanceState, "3") as CartFragment
            }
            if (supportFragmentManager.getFragment(savedInstanceState, "4") != null) {
                mineFragment = supportFragmentManager.getFragment(savedInstanceState, "4") as MineFragment
            }
        } else {
            // On a fresh start only the home fragment is created, under tag "0"; tabSwitch creates
            // the other tabs the first time they are opened.
            homeFragment = HomeFragment()
            supportFragmentManager.beginTransaction().add(R.id.fl_container, homeFragment!!, "0").show(homeFragment!!).commit()
        }
        showCoupon()
        showDialog()
    }

    fun showDialog() {
        // Shows the first-run dialog while is_frist reads 0. Confirming stores 1, while cancelling
        // wipes preferences and GenApp and resets the interceptor to the fixed token string also
        // used on logout.
        if (GenApp.preferencesHelper.getIntConfig("is_frist") == 0) {
            val dialog =
                FirstLoginDialog(this, confirmClick = {
                    GenApp.preferencesHelper.saveConfig("is_frist", 1)
                }, cancelClick = {
                    GenApp.preferencesHelper.clear()
                    RetrofitInterceptor.setToken("GUEST_TOKEN_PLACEHOLDER")
                    GenApp.UID = 0
                    GenApp.token = ""
                    GenApp.clear()
                })
            dialog.show()
        }
    }

    fun showCoupon() {
        // Shows the registration popup with the price and content from the launching intent;
        // content must be present when isNew is 1, or the !! throws.
        if (intent.getIntExtra("isNew", 0) == 1) {
            RegisterPopupDialog(
                this,
                intent.getDoubleExtra("price", 0.0),
                intent.getStringExtra("content")!!
            ).show()
        }
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        GenApp.bus.register(this)
        Mqtt.connectAction(this)
        // Restores a logged-in session: it sets the token on the Retrofit interceptor, then
        // reports the JPush registration id with version name, brand, the constant 1 and version
        // code.
        if (token.isNotEmpty() && GenApp.UID != 0) {
            RetrofitInterceptor.setToken(token)
            GenApp.token = token
            GenApp.pushToken = JPushInterface.getRegistrationID(this)
            mPresenter.pushRegistration(
                PushBody(
                    GenApp.UID,
                    packageManager.getPackageInfo(packageName, 0).versionName,
                    Build.BRAND,
                    1,
                    packageManager.getPackageInfo(packageName, 0).versionCode,
                    GenApp.pushToken
                )
            )
        }
        // The five tab containers share onClick below; the add-goods button has its own handler.
        ll_home.setOnClickListener(this@MainActivity)
        ll_sort.setOnClickListener(this@MainActivity)
        ll_message.setOnClickListener(this@MainActivity)
        ll_cart.setOnClickListener(this@MainActivity)
        ll_mine.setOnClickListener(this@MainActivity)
        ll_add_good.setOnClickListener {
            // Only managerShopStatus 2 may publish goods. With MID still 0 the presenter logs in
            // as a merchant first and getMerchantInfoSuccess opens ReleaseGoodsActivity; otherwise
            // it opens at once.
            if (GenApp.managerShopStatus == 2) {
                if (GenApp.MID == 0) {
                    mPresenter.loginMerchant()
                } else {
                    startActivity(Intent(this@MainActivity, ReleaseGoodsActivity::class.java))
                }
            } else {
                ToastUtil.showShort("你还不是商家")
            }
        }
        // The permission request is deferred 500 ms after the views are set up.
        ll_tab.postDelayed({
            requestPermission()
        }, 500)
        // Any launch extras are forwarded to RouterUtil, with an absent path or httpUrl becoming
        // an empty string; homeFragment?.mPresenter is null when no home fragment reference
        // exists.
        intent.extras?.let {
            val path = if (intent.hasExtra("path")) {
                it.getString("path").toString()
            } else {
                ""
            }
            val params = if (intent.hasExtra("httpUrl")) {
                it.getString("httpUrl").toString()
            } else {
                ""
            }
            RouterUtil.ofPathRouterWithUrl(
                this,
                path,
                params,
                "",
                homeFragment?.mPresenter
            )
        }
    }

    private fun requestPermission() {
        // Runtime permissions exist from API 23, so older versions are asked nothing. Only
        // permissions not yet granted are requested, in one call with request code 555.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissionList = arrayOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val needRequestPermissionList = ArrayList<String>()
            for (permission in permissionList) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(permission)
                }
            }
            if (needRequestPermissionList.isNotEmpty()) {
                requestPermissions(needRequestPermissionList.toTypedArray(), 555)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // reInit runs first so that GenApp.UID is restored from preferences before the presenter
        // requests go out.
        reInit()
        mPresenter.systemConfig()
        mPresenter.getVersion()
        mPresenter.getUserInfo()
        mPresenter.getManagerStatus2()
        getClipborardUtil()
        // Every existing MQTT connection re-registers its client resources with this activity;
        // onDestroy unregisters them.
        val connections = Connections.getInstance(this).connections;
        for (connection in connections.values) {
            connection.client.registerResources(this);
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Routes a push payload carried by an intent that reaches this already running
            // activity.
            getPushBody(intent)
        }
    }

    /**
     * Maps the clicked tab view to an index. The message tab needs a nonzero UID; otherwise it
     * opens PhoneLoginActivity and returns before any switch. The new index is also stored in
     * GenApp.position.
     */
    override fun onClick(v: View?) {
        when (v) {
            null -> throw NullPointerException()
            ll_home -> mCurrentTab = 0
            ll_sort -> mCurrentTab = 1
            ll_message -> {
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(v, PhoneLoginActivity::class.java)
                    return
                } else {
                    mCurrentTab = 2
                }
            }
            ll_cart -> mCurrentTab = 3
            ll_mine -> mCurrentTab = 4
        }
        tabSwitch(mCurrentTab, mLastTab)
        mLastTab = mCurrentTab
        GenApp.position = mLastTab

    }

    /**
     * Hides the last tab's fragment and resets its icon and text, then highlights the current tab
     * and shows its fragment, adding it under its index tag the first time. Example: going from 0
     * to 3 hides tag "0", turns home black and cart red, and adds a new CartFragment when no "3"
     * tag exists.
     */
    private fun tabSwitch(current: Int, last: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val currentFrag = supportFragmentManager.findFragmentByTag(
            current.toString())
        val lastFrag = supportFragmentManager.findFragmentByTag(last.toString())
        if (lastFrag != null) {
            transaction.hide(lastFrag)
        }
        when (last) {
            0 -> {
                iv_home.setBackgroundResource(R.mipmap.tab_home)
                tv_home.setTextColor(ofColor(R.color.black_333))
            }
            1 -> {
                iv_sort.setBackgroundResource(R.mipmap.tab_sort)
                tv_sort.setTextColor(ofColor(R.color.black_333))
            }
            2 -> {
                iv_message.setBackgroundResource(R.mipmap.tab_message)
                tv_message.setTextColor(ofColor(R.color.black_333))
            }
            3 -> {
                iv_cart.setBackgroundResource(R.mipmap.tab_cart)
                tv_cart.setTextColor(ofColor(R.color.black_333))
            }
            4 -> {
                iv_mine.setBackgroundResource(R.mipmap.tab_mine)
                tv_mine.setTextColor(ofColor(R.color.black_333))
            }
        }
        // Fragments are looked up by tag first, so one that the FragmentManager restored is reused
        // rather than duplicated.
        var currentFrag2: Fragment? = currentFrag
        when (current) {
            0 -> {
                iv_home.setBackgroundResource(R.mipmap.tab_home_select)
                tv_home.setTextColor(ofColor(R.color.red_tab))
                if (currentFrag2 == null) {
                    homeFragment = HomeFragment()
                    currentFrag2 = homeFragment
                }
            }
            1 -> {
                iv_sort.setBackgroundResource(R.mipmap.tab_sort_select)
                tv_sort.setTextColor(ofColor(R.color.red_tab))
                if (currentFrag2 == null) {
                    sortFragment = SortFragment()
                    currentFrag2 = sortFragment
                }
            }
            2 -> {
                iv_message.setBackgroundResource(R.mipmap.tab_message_select)
                tv_message.setTextColor(ofColor(R.color.red_tab))
                if (currentFrag2 == null) {
                    postFragment = PostFragment()
                    currentFrag2 = postFragment
                }
            }
            3 -> {
                iv_cart.setBackgroundResource(R.mipmap.tab_cart_select)
                tv_cart.setTextColor(ofColor(R.color.red_tab))
                if (currentFrag2 == null) {
                    cartFragment = CartFragment()
                    currentFrag2 = cartFragment
                }
            }
            4 -> {
                iv_mine.setBackgroundResource(R.mipmap.tab_mine_select)
                tv_mine.setTextColor(ofColor(R.color.red_tab))
                if (currentFrag2 == null) {
                    mineFragment = MineFragment()
                    currentFrag2 = mineFragment
                }
            }
        }
        // An index outside 0 to 4 leaves no fragment, and the method throws.
        if (currentFrag2 == null) {
            throw NullPointerException()
        } else {
            // Adding only when not yet added matters because FragmentManager rejects a second add
            // of the same fragment.
            if (!currentFrag2.isAdded) {
                transaction.add(R.id.fl_container, currentFrag2, current.toString())
            }
            // commitAllowingStateLoss lets bus-driven switches commit even after state has been
            // saved, where a plain commit would throw.
            transaction.show(currentFrag2).commitAllowingStateLoss()
        }
    }

    /**
     * Builds the Dagger component from the app component to fill mPresenter, then attaches this
     * view so presenter callbacks reach it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


    override fun onStart() {
        super.onStart()
        // Registers the network state receiver each time the activity starts.
        NetworkStateReceiver.registerNetworkStateReceiver(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription from initViews and the MQTT client resources registered in
        // onResume.
        GenApp.bus.unregister(this)
        val connections = Connections.getInstance(this).connections;
        for (connection in connections.values) {
            connection.client.unregisterResources();
        }
    }

    fun isCourierOrStatus() {
    }

    /**
     * Handles a double press to exit. The first back press shows a toast and stamps exitTime, and
     * a second within 2000 ms clears GenApp and resets position to 0. Both cases consume the key,
     * so the activity is not finished here. Example: presses at 0 and 1500 ms clear state, while
     * presses at 0 and 2500 ms toast twice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showShort("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                GenApp.clear()
                GenApp.position = 0
            }
            return true

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 2000 finishes this activity; every other result is
        // ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            2000 -> {
                finish()
            }
        }
    }

    /**
     * Stores the fragments under the same tags as in the FragmentManager, plus the last tab index,
     * before the super call saves the rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (homeFragment != null) {
            supportFragmentManager.putFragment(outState, "0", homeFragment!!)
        }
        if (sortFragment != null) {
            supportFragmentManager.putFragment(outState, "1", sortFragment!!)
        }
        if (postFragment != null) {
            supportFragmentManager.putFragment(outState, "2", postFragment!!)
        }
        if (cartFragment != null) {
            supportFragmentManager.putFragment(outState, "3", cartFragment!!)
        }
        if (mineFragment != null) {
            supportFragmentManager.putFragment(outState, "4", mineFragment!!)
        }
        outState.putInt("last_tab", mLastTab)
        super.onSaveInstanceState(outState)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // A "login" message logs the user out by clearing preferences and GenApp, resetting the
        // interceptor token and opening PhoneLoginActivity. The other recognized message refreshes
        // the post tab only when its fragment is attached.
        if (event.msg == "login") {
            GenApp.preferencesHelper.clear()
            GenApp.ad = 0
            GenApp.token = ""
            GenApp.clear()
            RetrofitInterceptor.setToken("GUEST_TOKEN_PLACEHOLDER")
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        } else if (event.msg == "帖子_刷新") {
            if (postFragment != null && postFragment!!.isAdded) {
                postFragment!!.refreshData()
            }
        }
    }

    @Subscribe
    fun onCheckEvent(event: CheckEvent) {
        // Any CheckEvent reruns the version check.
        mPresenter.getVersion()
    }

    @Subscribe
    fun onPageEvent(event: PageEvent) {
        val page = event.page
        // Switches to the event's page when it is 0 to 4. Unlike onClick, this skips the login
        // check and leaves GenApp.position unchanged.
        if (page > -1 && page < 5) {
            mCurrentTab = page
            tabSwitch(mCurrentTab, mLastTab)
            mLastTab = mCurrentTab
        }
    }

    override fun getVersionSuccess(it: VersionVo) {
        // Nothing happens without data or a download URL; the remaining fields must then be
        // non-null.
        if (it.data == null || it.data!!.downloadUrl.isNullOrEmpty()) return
        startUpdate(it.data!!.changeLog!!,
            it.data!!.downloadUrl!!,
            it.data!!.versionCode!!,
            it.data!!.versionName!!,
            it.data!!.versionMinCode!!
        )
    }

    private fun startUpdate(
        contentMsg: String,
        url: String,
        newCode: Int,
        newVersionName: String,
        versionMinCode: Int
    ) {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        // The dialog is shown only when the installed version code is below newCode, and the
        // update is forced when the installed code is at or below versionMinCode. Example:
        // installed 10, newCode 12 and min 10 force the update; with min 9 it is optional.
        if (info.versionCode != newCode && info.versionCode <= newCode) {
            val mustUpdate = info.versionCode <= versionMinCode
            if (dialog == null) {
                dialog = UpdateApkDialog(
                    this,
                    newVersionName,
                    contentMsg,
                    url,
                    mustUpdate
                )
                dialog!!.show()
            }
        }
    }

    @Subscribe
    fun onMsgEvent(body: GetPushBody) {
        // Push bodies posted on the bus are routed the same way as those taken from intents in
        // getPushBody.
        body.paths?.let { RouterUtil.ofPathRouter2(this, it, mPresenter3 = mPresenter) }
    }

    fun getPushBody(intent: Intent) {
        // Routes the paths of the Parcelable push body under "pushbody"; a body without paths does
        // nothing.
        if (intent.hasExtra("pushbody")) {
            var bundle: GetPushBody = intent.getParcelableExtra("pushbody")!!
            bundle.paths?.let {
                RouterUtil.ofPathRouter2(
                    this,
                    it,
                    mPresenter3 = mPresenter
                )
            }
        }
    }

    fun getClipborardUtil() {
        // After 100 ms, reads the clipboard; only text containing both marker phrases counts as a
        // share.
        fl_container.postDelayed({
            val content = ClipboardUtil.getClipboard(this)
            Log.d("getClipborardUtil", "ON PARSE" + content)
            if (!content.isNullOrEmpty()) {
                if (content.contains("復zんíゞ这句话") && content.contains("打开易满仓")) {
                    // The code is the piece after the first ₤, so "a₤X₤b" yields X. Text without ₤
                    // splits into one piece, and the method returns quietly.
                    val code = content.split("₤").getOrNull(1) ?: return@postDelayed
                    mPresenter.parsingProductShareCode(code, this)
                    // Clearing the clipboard means the same share is parsed only once, not again
                    // on the next resume.
                    ClipboardUtil.clearClipboard(this)
                }
            }
        }, 100)
    }

    fun reInit() {
        // Runs only while GenApp.UID is 0. It reloads the user id, invite code, nickname and MQTT
        // credentials from preferences into GenApp and Mqtt, and any string read as null throws.
        if (GenApp.UID != 0) return
        GenApp.UID = GenApp.preferencesHelper.getIntConfig("user_id")
        GenApp.inviteCode = GenApp.preferencesHelper.getStringConfig("user_invite_code")!!
        GenApp.nickname = GenApp.preferencesHelper.getStringConfig("user_name")!!
        GenApp.mqttUserName = GenApp.preferencesHelper.getStringConfig("mqtt_username")!!
        GenApp.mqttPwd = GenApp.preferencesHelper.getStringConfig("mqtt_pwd")!!
        GenApp.mqttTopic = GenApp.preferencesHelper.getStringConfig("mqtt_topic")!!
        Mqtt.userName = GenApp.mqttUserName
        Mqtt.password = GenApp.mqttPwd
        Mqtt.topic = GenApp.mqttTopic
        // The client id is the MQTT user name, an underscore and the value from
        // CommonUtil.fetchRandomNum().
        Mqtt.clientId = GenApp.mqttUserName + "_" + CommonUtil.fetchRandomNum()
    }

}
