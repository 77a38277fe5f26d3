/*
 * Shows one merchant's store page. A Dagger-injected ShopPresenter loads the shop's info and
 * favorite state, and getShopInfoSuccess fills the header when the reply arrives. Three tabs
 * (home, goods and activity) are fragments kept in fl_content under the tags "0", "1" and "2";
 * tabSwitch hides the previous one and shows or creates the requested one, while mLastTab
 * remembers which is on screen. The favorite button asks the presenter to toggle the subscription,
 * shows a confirm dialog before cancelling, and subscribeSuccess flips the local flag afterward.
 * Sharing builds a JSON QR payload and hands it, with the WeChat API, to a share dialog.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.QrCodeData
import cn.garberio.yimancang.pojo.ShopVo
import cn.garberio.yimancang.ui.fragment.ShopActivityFragment
import cn.garberio.yimancang.ui.fragment.ShopGoodsFragment
import cn.garberio.yimancang.ui.fragment.ShopHomeFragmnet
import cn.garberio.yimancang.ui.mvpview.ShopMvpView
import cn.garberio.yimancang.ui.presenter.ShopPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_shop.*

import javax.inject.Inject

@Route(path = "/store/storeDetail")
class ShopActivity : BaseActivity(), ShopMvpView {
    /**
     * Favorite flag with inverted meaning: 0 means the shop is already favorited and the button
     * reads "已收藏", while 1 means it is not. The value is passed unchanged to subscribeShop, so 1
     * is sent when adding and 0 after the cancel dialog is confirmed.
     */
    var subscribe = 0

    var merchantId = 0

    /**
     * Opening tab index read from the intent; it is also handed to ShopHomeFragmnet.
     */
    var position = 0

    /**
     * Copied into GenApp.position when the back button closes the page.
     */
    var pagePosition = 0

    @Inject
    lateinit var mPresenter: ShopPresenter

    /**
     * Runs after the presenter's toggle succeeds and flips the flag and the button together; for
     * example, 1 (not favorited) becomes 0, and the button gets the favorited background and
     * "已收藏".
     */
    override fun subscribeSuccess() {
        if (subscribe == 1) {
            tv_btn_concern.setBackgroundResource(R.mipmap.shop_btn_concerned)
            tv_btn_concern.text = "已收藏"
            subscribe = 0
        } else {
            tv_btn_concern.setBackgroundResource(R.mipmap.shop_btn_un)
            tv_btn_concern.text = "收藏"
            subscribe = 1
        }
    }

    /**
     * Fills the header from the response: the logo through Glide, the name, a "实体店" or "线上店" label
     * chosen by bricksAndMortar, and the formatted address.
     */
    override fun getShopInfoSuccess(it: ShopVo) {
        it.data!!.run {

            Glide.with(this@ShopActivity).load(logoUrl).into(iv_shop_logo)
            tv_shop_name.text = name
            if (bricksAndMortar!!){
                tv_shop_tab.text = "实体店"
            }else{
                tv_shop_tab.text = "线上店"
            }
            tv_shop_address.text = String.format(getString(R.string.address_value), addressStr)
        }
        // An isSubscribe of true maps to 0, and false or null maps to 1, to match the inverted
        // flag; the button is then drawn to match.
        subscribe = if (it.data.isSubscribe == true) {
            0
        } else {
            1
        }
        if (subscribe == 0) {
            tv_btn_concern.setBackgroundResource(R.mipmap.shop_btn_concerned)
            tv_btn_concern.text = "已收藏"
        } else {
            tv_btn_concern.setBackgroundResource(R.mipmap.shop_btn_un)
            tv_btn_concern.text = "收藏"
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_shop


    /**
     * Tab indexes run from 0 to 2. mLastTab starts at 0, so the first tabSwitch hides the fragment
     * tagged "0" only if it already exists.
     */
    private var mCurrentTab = 0
    private var mCurrentView: View? = null
    private var mLastTab = 0
    private var mLastView: View? = null
    private var api: IWXAPI? = null
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setDarkMode(this)
        ARouter.getInstance().inject(this)
        ofLoadingArea(ll_content)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // A missing int key reads as 0. merchantId must be set before getShopInfo and before any
        // tab fragment is built, because both use it.
        merchantId = intent.extras!!.getInt("merchantId")
        mPresenter.getShopInfo(merchantId)
        position = intent.extras!!.getInt("position")
        pagePosition = intent.extras!!.getInt("pagePosition")
        iv_back.setOnClickListener(this)
        rl_home.setOnClickListener(this)
        rl_goods.setOnClickListener(this)
        rl_activity.setOnClickListener(this)
        tv_btn_concern.setOnClickListener(this)
        iv_share.setOnClickListener(this)


        // Picks the opening tab from position; any value outside 0 to 2 switches no tab, so
        // fl_content stays empty until the user taps one.
        when(position){
            0->{
                mCurrentTab = 0
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            1->{
                mCurrentTab = 1
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            2->{
                mCurrentTab = 2
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
        }
        rl_search.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@ShopActivity, SearchActivity::class.java).putExtra("entranceAd",0))
            }
        })

    }

    /**
     * Back closes the page and reports pagePosition, and the three tab rows only set mCurrentTab.
     * Favorite and share need a logged-in user (GenApp.UID other than 0) and otherwise open
     * PhoneLoginActivity. Every path except back and the login redirect ends in tabSwitch, so
     * tapping favorite or share hides and re-shows the current fragment.
     */
    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
            GenApp.position = pagePosition
            return
        }
        if (v == rl_home) {
            mCurrentTab = 0
        } else if (v == rl_goods) {
            mCurrentTab = 1
        } else if (v == rl_activity) {
            mCurrentTab = 2
        } else if (v == tv_btn_concern) {
            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(v, PhoneLoginActivity::class.java)
                return
            }
            // Adding needs no confirmation; removing goes through showCancelDialog.
            if (subscribe == 1) {
                mPresenter.subscribeShop(merchantId,subscribe)
            } else {
                showCancelDialog(mPresenter)
            }
        } else if (v == iv_share) {

            if (GenApp.UID == 0) {
                ToastUtil.showShort("请先进行登录操作")
                startActivity(v, PhoneLoginActivity::class.java)
                return
            }
            var qrCodeData: QrCodeData
            // The payload holds a deep link to this store, the sharer's UID, a fixed app name, and
            // an expiry 604800 seconds after the current Unix time in seconds; for example, a
            // current time of 1,000,000 gives 1,604,800.
            qrCodeData = QrCodeData("yimancang://store/storeDetail?merchantId=" + merchantId, GenApp.UID, "yimancang", System.currentTimeMillis() / 1000 + 604800)

            val rxCode = Gson().toJson(qrCodeData)

            // The share dialog opens only when the WeChat API object exists.
            api?.let { ShowDialogIntegration.showShareShop(this, rxCode, qrCodeData.invalidTime, it) }
        }
        tabSwitch(mCurrentTab, mLastTab)
        mLastView = v
        mLastTab = mCurrentTab
    }

    /**
     * Builds a centered, full-width dialog with 48 px side padding and a transparent background.
     * "rl_think_again" only dismisses it, while "rl_confirm" dismisses it and sends the current
     * flag, which is 0 on this path, to subscribeShop.
     */
    fun  showCancelDialog(mPresenter: ShopPresenter){
        val dialog = Dialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_concern, null)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        // 获取Dialog的LayoutParams 布局参数，可以用来设置Dialog的各种参数
        var lp = dialogWindow.attributes
        dialogWindow.decorView.setBackgroundColor(ofColor(this, R.color.transparent))
        dialogWindow.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(view)
        // Width and height are written back to the window attributes after setContentView so that
        // they take effect.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialog.show()

        val rl_confirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        view.findViewById<RelativeLayout>(R.id.rl_think_again).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        rl_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                mPresenter.subscribeShop(merchantId, subscribe)
            }
        })
    }

    /**
     * Hides the fragment tagged last and clears its underline, then shows the underline for
     * current and finds its fragment by tag or creates it. A new fragment is added to fl_content
     * under its tag only once, so later switches reuse it and keep its state. When current equals
     * last, the same fragment is hidden and shown again in one transaction and stays visible.
     */
    private fun tabSwitch(
        current: Int,
        last: Int
    ) {
        val mTran =
            supportFragmentManager.beginTransaction()
        var newFragment =
            supportFragmentManager.findFragmentByTag(current.toString())
        val lastFragment =
            supportFragmentManager.findFragmentByTag(last.toString())
        if (lastFragment != null) {
            mTran.hide(lastFragment)
        }
        when (last) {
            0 -> {
                home_line.visibility = View.INVISIBLE
            }
            1 -> {
                goods_line.visibility = View.INVISIBLE
            }
            2 -> {
                activity_line.visibility = View.INVISIBLE
            }
        }
        when (current) {
            0 -> {

                home_line.visibility = View.VISIBLE
                if (newFragment == null) {
                    newFragment = ShopHomeFragmnet(merchantId,position)
                }
            }
            1 -> {
                goods_line.visibility = View.VISIBLE
                if (newFragment == null) {
                    newFragment = ShopGoodsFragment(merchantId)
                }
            }
            2 -> {
                activity_line.visibility = View.VISIBLE
                if (newFragment == null) {
                    newFragment = ShopActivityFragment(merchantId)
                }
            }
        }
        if (!newFragment!!.isAdded)
            mTran.add(R.id.fl_content, newFragment, current.toString())
        // commitAllowingStateLoss lets the switch go through even after state has been saved, but
        // the change can then be lost when the activity is restored.
        mTran.show(newFragment).commitAllowingStateLoss()
    }

    /**
     * Builds the Dagger component from App.appComponent to fill mPresenter, then attaches this
     * activity as the view so that the presenter's callbacks reach subscribeSuccess and
     * getShopInfoSuccess.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)

        mPresenter.attachView(this)
    }
}
