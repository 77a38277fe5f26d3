/*
 * An Application subclass whose onCreate fills process-wide singletons in the companion object
 * (the app instance, an EventBus, Moshi, PreferencesHelper and two Dagger components) and
 * registers the loading-state callbacks with Loader. The companion also holds mutable session
 * values (ids, tokens, merchant details, location, MQTT settings), which start at zero or empty
 * and are set elsewhere. It keeps a stack of Activities that pushActivity and popActivity maintain
 * and that clear finishes. exit uses that stack to close the app on a second call within 2000 ms.
 * The lateinit members must not be read before onCreate has run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package cn.garberio.appcore.core

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import cn.garberio.appcore.dagger.component.CoreBusComponent
import cn.garberio.appcore.dagger.component.CoreComponent
import cn.garberio.appcore.dagger.component.DaggerCoreBusComponent
import cn.garberio.appcore.dagger.component.DaggerCoreComponent
import cn.garberio.appcore.dagger.module.ApplicationModule
import cn.garberio.appcore.load.callback.EmptyCallback
import cn.garberio.appcore.load.callback.ErrorCallback
import cn.garberio.appcore.load.callback.LoadingCallback
import cn.garberio.appcore.load.callback.TimeoutCallback
import cn.garberio.appcore.load.core.Loader
import cn.garberio.appcore.util.PreferencesHelper
import cn.garberio.appcore.util.toast.ToastUtil

import com.squareup.moshi.Moshi

import java.math.BigDecimal
import java.util.Date
import java.util.Stack

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * app
 */
open class GenApp : Application() {
    companion object {


        /**
         * 代理id
         */
        var AGENT_ID: Int = 0


        /**
         * 推荐人id
         */
        var MID: Int = 0

        /**
         * 用户id  用户标识
         */
        var UID: Int = 0
        var ad: Int = 0

        /**
         * 用户认证状态
         */
        var authentication: Int = 0

        var bricksAndMortar: Int = 0

        /**
         * Created per process in onCreate, not taken from EventBus.getDefault(), so only code that
         * reads this field shares its subscribers.
         */
        lateinit var bus: EventBus

        @JvmStatic
        lateinit var coreBusComponent: CoreBusComponent

        @JvmStatic
        lateinit var coreComponent: CoreComponent

        /**
         * 优惠金额
         */
        var couponMoneyLimit: Double = 0.00

        /**
         * Together with lastTime, this holds the millisecond timestamps that exit compares to
         * detect a double press.
         */
        private var currentTime: Long = 0

        /**
         * 当前app实例
         */
        @JvmStatic
        lateinit var instance: GenApp

        var isCourier: Int = 0

        /**
         * 认证特殊商家
         */

        var isSpecialManager: Int = 0

        private var lastTime: Long = 0

        /**
         * 定位纬度
         */
        var lat: Double = 0.0

        /**
         * 定位经度
         */
        var lng: Double = 0.0

        /**
         * 商家店铺状态
         */
        var managerShopStatus: Int = 0

        /**
         * 商家状态
         */
        var managerStatus: Int = 0

        /**
         * 商家 ID
         */
        var merchantId: Int = 0

        lateinit var moshi: Moshi

        /**
         * 免密支付最大余额
         */
        var point: Double = 0.0

        /**
         * 跳转位置
         */
        var position: Int = 0

        lateinit var preferencesHelper: PreferencesHelper

        /**消息推送 token
         */
        var pushToken: String = ""

        /**
         * 提现的总金额
         */
        var money: BigDecimal = BigDecimal.ZERO

        /**
         * 商家用于绑定自己的邀请码
         */
        var inviteCode: String = ""

        var nickname: String = ""

        /**
         * 密码 加密后
         */
        var password: String = ""

        var salt: String = ""

        /**
         * 用户认证 token值
         */
        var token: String = ""

        /**
         * 用户商家版本专用token
         */
        var  businessToken: String = ""

        /**
         * 电话号
         */
        var phone: String = ""

        /**
         * 用户名
         */
        var username: String = ""

        /**
         * 商家名
         */
        var merchantName: String = ""

        /**
         *商家电话号
         */
        var merchantPhone: String = ""

        /**
         *公众号头像
         */
        var avatar: String = ""

        /**
         * 店铺所在省
         */
        var shopProvince: String = ""

        /**
         * 店铺所在市
         */
        var shopCity: String = ""

        /**
         * 商家所在区县
         */
        var shopArea: String = ""

        /**
         * 商家所在街道
         */
        var shopAddress: String = ""


        var mqttUserName : String = ""

        /**
         * Mqtt密码
         */
        var mqttPwd : String = ""

        /**
         * Mqtt动态主题
         */
        var mqttTopic : String = ""

        /**
         * 活动管理堆栈
         */
        private val sActivityStack: Stack<Activity> = Stack()

        /**
         * 清空Activity栈
         */
        fun clear() {
            try {
                // Finishes every Activity still on the stack.
                for (activity: Activity in sActivityStack) {
                    if (activity != null) {
                        activity.finish()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while looping stops the loop, is printed and is not
                // rethrown, so Activities later in the stack stay open.
                e.printStackTrace()
            }
        }

        /**
         * 添加Activity至栈
         */
        fun pushActivity(activity: Activity) {
            // Duplicates are allowed, so pushing the same Activity twice stores it twice.
            sActivityStack.add(activity)
        }

        /**
         * 在栈中移除Activity
         */
        fun popActivity(activity: Activity) {
            // remove drops only the first matching entry, so an Activity pushed twice stays once.
            if (sActivityStack.contains(activity)) {
                sActivityStack.remove(activity)
            }
        }


        fun exit() {
            currentTime = Date().time
            // lastTime starts at 0, so the first call never clears. With calls at t=10000 and
            // t=11500, the gap is 1500 < 2000, so every Activity is finished.
            if (currentTime - lastTime < 2000) { //连续点击
                clear()//清除所有活动管
            }
            // Updated on every call, so each press starts a new 2000 ms window.
            lastTime = currentTime
            // The toast is shown on each call, including the one that finishes the Activities.
            ToastUtil.showShort("再按一次退出")
        }
    }

    /**
     * This field is separate from the companion's preferencesHelper and is filled only if a Dagger
     * component injects this object.
     */
    @Inject
    lateinit var  preferencesHelper: PreferencesHelper

    override fun onCreate() {
        super.onCreate()

        // Set first so that the companion's instance is ready before any later step of onCreate
        // runs.
        instance = this

        bus = EventBus()

        moshi = Moshi.Builder().build()
        // The Companion qualifier is needed because the injected instance field of the same name
        // would otherwise shadow the companion property.
        Companion.preferencesHelper = PreferencesHelper(this)
        // Builds the Dagger components before the Loader setup, so both exist by the end of
        // onCreate.
        initDagger()

        //配置加载状态布局
        Loader.beginBuilder()
                .addCallback(ErrorCallback())//错误
                .addCallback(EmptyCallback())//空
                .addCallback(LoadingCallback())//加载
                .addCallback(TimeoutCallback())//超时
                .setDefaultCallback(LoadingCallback::class.java)//设置默认显示加载布局
                .commit()
    }

    /**
     * Each component gets its own ApplicationModule built from this Application.
     */
    private fun initDagger() {
        coreComponent = DaggerCoreComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()

        coreBusComponent = DaggerCoreBusComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after super.attachBaseContext so that the secondary dex files are loaded
        // before onCreate and any class they contain is used.
        MultiDex.install(this)
    }
}
