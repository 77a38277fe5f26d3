/*
 * Runs the merchant home screen, where five bottom tabs each switch a fragment inside
 * fl_container. Each fragment is tagged with its tab index, "0" to "4". onClick turns the tapped
 * tab into mCurrentTab and calls tabSwitch, which hides the fragment tagged mLastTab, restyles the
 * old and new tab icons, then finds or creates the current fragment and shows it. Afterwards
 * mLastTab is updated. At startup a stored token, when present, is put on RetrofitInterceptor and
 * user info is requested; the presenter's getUserInfo callback stores the shop province in GenApp.
 * The screen also connects MQTT and may ask for storage and phone permissions.
 */
package cn.garberio.zcyj.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.net.NetworkStateReceiver
import cn.garberio.mqtt.Mqtt
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.ui.fragment.MessageFragment
import cn.garberio.zcyj.ui.fragment.MineBusinessFragment
import cn.garberio.zcyj.ui.fragment.OperateFragment
import cn.garberio.zcyj.ui.fragment.OrderFragment
import cn.garberio.zcyj.ui.fragment.ProductFragment
import cn.garberio.zcyj.ui.mvpview.MainMvpView
import cn.garberio.zcyj.ui.presenter.MainPresenter
import kotlinx.android.synthetic.main.activity_business_main.*

import javax.inject.Inject

/**
 * 首页
 */
class MerchantMainActivity : BaseActivity(), MainMvpView {

    /**
     * Dagger injects this in onActivityInject, and the presenter is attached to this view there.
     */
    @Inject
    lateinit var mPresenter: MainPresenter

    override fun getContentViewId(): Int =
        R.layout.activity_business_main

    /**
     * These two are created and added up front with tags "0" and "2", so tabSwitch finds them by
     * tag instead of creating new ones.
     */
    lateinit var orderFragment: OrderFragment

    lateinit var msgFragment: MessageFragment

    /**
     * Tab indexes run from 0 to 4 and match the fragment tags. mLastTab must name the fragment
     * that is visible now, because tabSwitch hides that one.
     */
    private var mCurrentTab = 0
    private var mLastTab = 0

    /**
     * Read when the activity is constructed; the !! throws if the preference is missing.
     */
    private var token:String = GenApp.preferencesHelper.getStringConfig("user_token")!!


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        Mqtt.connectAction(this)

        // An empty token skips both setting the interceptor and the user-info request.
        if(token.isNotEmpty()) {
            RetrofitInterceptor.token = token
            mPresenter.getUserInfo()
        }

        orderFragment = OrderFragment()
        msgFragment = MessageFragment()

        supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, orderFragment,"0")
            add(R.id.fl_container, msgFragment,"2")
            // Tab 0 starts visible and mLastTab starts at 0, which keeps the first tabSwitch
            // consistent.
            show(orderFragment).hide(msgFragment)
                .commit()
        }

        ll_order.setOnClickListener(this)
        ll_product.setOnClickListener(this)
        ll_message.setOnClickListener(this)
        ll_operate.setOnClickListener(this)
        ll_mine.setOnClickListener(this)


        // Only the write permission is checked, yet all three permissions are requested together
        // under request code 666.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE), 666)
        }

    }

    override fun onClick(v: View?) {
        when(v!!) {
            ll_order -> mCurrentTab = 0
            ll_product -> mCurrentTab = 1
            ll_message -> mCurrentTab = 2
            ll_operate -> mCurrentTab = 3
            ll_mine -> mCurrentTab = 4
        }

        // Both branches hide iv_tip.
        if(mCurrentTab==0 && GenApp.shopProvince.isEmpty()) {
            iv_tip.visibility = View.GONE
        } else {
            iv_tip.visibility = View.GONE
        }

        // Example: tapping the message tab while orders show calls tabSwitch(2, 0), which hides
        // tag "0", greys the order tab, highlights the message tab and shows tag "2".
        tabSwitch(mCurrentTab, mLastTab)
        mLastTab = mCurrentTab
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)


    }

    private fun tabSwitch(current: Int, last: Int) {
        val ft = supportFragmentManager.beginTransaction()
        // Finds a fragment only if an earlier transaction added it with this tag.
        var currentFragment = supportFragmentManager.findFragmentByTag(current.toString()) //现在显示的
        val lastFragment = supportFragmentManager.findFragmentByTag(last.toString()) //上一个显示的
        lastFragment?.also {
            ft.hide(it)
        }

        //设置上一个状态为未选中
        when(last) {
            0 -> {
                iv_order.setImageResource(R.mipmap.home_order_unselect)
                tv_order.setTextColor(ofColor(R.color.black_666))
            }
            1 -> {
                iv_product.setImageResource(R.mipmap.home_product_unselect)
                tv_product.setTextColor(ofColor(R.color.black_666))
            }
            2 -> {
                iv_msg.setImageResource(R.mipmap.home_message_unselect)
                tv_message.setTextColor(ofColor(R.color.black_666))
            }
            3 -> {
                iv_operate.setImageResource(R.mipmap.home_operate_unselect)
                tv_operate.setTextColor(ofColor(R.color.black_666))
            }
            4 -> {
                iv_mine.setImageResource(R.mipmap.home_mine_unselect)
                tv_mine.setTextColor(ofColor(R.color.black_666))
            }

        }

        //切换选中的
        when(current) {
            0 -> {
                iv_order.setImageResource(R.mipmap.home_order_select)
                tv_order.setTextColor(ofColor(R.color.blue))
                // A new fragment is created only when no fragment has the tag yet, so each tab is
                // built at most once and then reused.
                currentFragment?: run{ currentFragment = OrderFragment() }
            }
            1 -> {
                iv_product.setImageResource(R.mipmap.home_product_select)
                tv_product.setTextColor(ofColor(R.color.blue))
                currentFragment?: run{ currentFragment = ProductFragment() }
            }
            2 -> {
                iv_msg.setImageResource(R.mipmap.home_message_select)
                tv_message.setTextColor(ofColor(R.color.blue))
                currentFragment?: run{ currentFragment = MessageFragment() }
            }
            3 -> {
                iv_operate.setImageResource(R.mipmap.home_operate_select)
                tv_operate.setTextColor(ofColor(R.color.blue))
                currentFragment?: run{ currentFragment = OperateFragment() }
            }
            4 -> {
                iv_mine.setImageResource(R.mipmap.home_mine_select)
                tv_mine.setTextColor(ofColor(R.color.blue))
                currentFragment?: run{ currentFragment = MineBusinessFragment() }
            }
        }
        // New fragments are added under their index tag so that later lookups find them. If
        // current is outside 0 to 4 and no fragment has that tag, currentFragment stays null and a
        // NullPointerException is thrown before anything is committed.
        currentFragment?.also {
            if(!it.isAdded) {
                ft.add(R.id.fl_container, it, current.toString())
            }
            // commitAllowingStateLoss lets the switch commit even after the activity state has
            // been saved.
            ft.show(it).commitAllowingStateLoss()
        }?: throw NullPointerException()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered each time the activity starts and unregistered in onDestroy.
        NetworkStateReceiver.registerNetworkStateReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkStateReceiver.unRegisterNetworkStateReceiver(this)
    }

    override fun getUserInfo(it: UserVo) {
        // Throws if data or merchant is null, and throws NullPointerException if shopProvince is
        // null. Otherwise GenApp.shopProvince holds the value, which onClick then checks.
        it.data!!.merchant!!.shopProvince?.also {
            GenApp.shopProvince = it
        }?:let {
            throw NullPointerException()
        }
        if(GenApp.shopProvince.isEmpty()) {
            iv_tip.visibility = View.GONE
        }
    }

}
