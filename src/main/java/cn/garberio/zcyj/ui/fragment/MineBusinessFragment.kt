/*
 * Shows the merchant's "mine" page: cached profile values from GenApp are drawn at once, then
 * MinePresenter's user-info request refreshes them through getUserInfoSuccess, which also rewrites
 * every merchant field in GenApp. Rows in the layout open the merchant's activities, and the exit
 * row opens a confirm dialog whose confirm button calls the presenter's logout, with logoutSuccess
 * as the MineMvpView callback. The presenter must be injected and attached in onFragmentInject
 * before initViews or onResume call it.
 */
package cn.garberio.zcyj.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.ui.activity.AccountSettingActivity
import cn.garberio.zcyj.ui.activity.FeedBackActivity
import cn.garberio.zcyj.ui.activity.InventoryManageActivity
import cn.garberio.zcyj.ui.activity.LoginActivity
import cn.garberio.zcyj.ui.activity.MineIntegralActivity
import cn.garberio.zcyj.ui.activity.MineWalletActivity
import cn.garberio.zcyj.ui.activity.MyBankCardActivity
import cn.garberio.zcyj.ui.activity.ShopSettingActivity
import cn.garberio.zcyj.ui.mvpview.MineMvpView
import cn.garberio.zcyj.ui.presenter.MinePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject

class MineBusinessFragment : BaseFragment(), MineMvpView {

    /**
     * Supplied by DaggerViewComponent in onFragmentInject; it is lateinit, so any use before
     * injection throws.
     */
    @Inject
    lateinit var mPresenter: MinePresenter

    private val contentViewId = R.layout.fragment_business_mine

    /**
     * Every nested value read here is forced with !!, so a response lacking data, merchant or any
     * of these fields throws before the later GenApp fields are written.
     */
    override fun getUserInfoSuccess(it: UserVo) {
        if (GenApp.avatar != it.data!!.merchant!!.logoUrl) {
            Glide.with(context!!)
                    .load(it.data.merchant!!.logoUrl)
                    .into(requireView().findViewById<RoundedImageView>(R.id.iv_user_head))
        }
        // The name label is likewise rewritten only when the username differs from the cached one.
        if (GenApp.username != it.data.username) {
            requireView().findViewById<TextView>(R.id.tv_user_name).text = it.data.username
        }
        GenApp.MID = it.data.id!!
        GenApp.merchantId = it.data?.merchant?.id!!
        GenApp.merchantName = it.data.merchant?.merchantName!!
        GenApp.merchantPhone = it.data.merchant?.merchantPhone!!
        GenApp.username = it.data?.username!!
        GenApp.avatar = it.data?.merchant?.logoUrl!!
        GenApp.businessToken = it.data?.token!!
        GenApp.phone = it.data?.phone!!
        // The merchant's boolean is stored in GenApp as an int: true becomes 1, false becomes 0.
        if (it.data?.merchant?.bricksAndMortar!!) {
            GenApp.bricksAndMortar = 1
        } else if (!it.data?.merchant?.bricksAndMortar!!) {
            GenApp.bricksAndMortar = 0
        }
        GenApp.shopProvince = it.data?.merchant?.shopProvince!!
        GenApp.shopCity = it.data?.merchant?.shopCity!!
        GenApp.shopArea = it.data?.merchant?.shopArea!!
        GenApp.shopAddress = it.data?.merchant?.shopAddress!!
        GenApp.lat = it.data?.merchant?.lat!!
        GenApp.lng = it.data?.merchant?.lng!!
    }

    /**
     * After the toast, the shared request token is reset to a fixed value, the login screen opens,
     * and the hosting activity finishes.
     */
    override fun logoutSuccess() {
        ToastUtil.showShort("成功登出")
        RetrofitInterceptor.token = "YOUR_DEFAULT_TOKEN"
        // The exit row is passed as the view for CommonUtil.startActivity, as the menu rows do for
        // their own screens.
        CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_exit), LoginActivity::class.java)
        (context as Activity).finish()
    }

    override fun getContentViewId(): Int {
       return contentViewId
    }

    /**
     * The request is sent before the cached avatar and name are drawn, so the screen shows GenApp
     * values until getUserInfoSuccess replaces any that changed.
     */
    override fun initViews() {
        requireView().findViewById<TextView>(R.id.toolbar_title).text=getString(R.string.app_name)
        requireView().findViewById<TextView>(R.id.toolbar_title).typeface=  Typeface.defaultFromStyle(Typeface.BOLD);
        mPresenter.getUserInfo()
        Glide.with(context!!)
                .load(GenApp.avatar)
                .into(requireView().findViewById<RoundedImageView>(R.id.iv_user_head))
        requireView().findViewById<TextView>(R.id.tv_user_name).text = GenApp.username
        // Each menu row passes itself as the view argument to CommonUtil.startActivity along with
        // its target activity class.
        requireView().findViewById<RelativeLayout>(R.id.rl_inventory_manage).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_inventory_manage), InventoryManageActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_shop_setting).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_shop_setting), ShopSettingActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_account_setting).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_account_setting), AccountSettingActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_business_my_bank).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_business_my_bank), MyBankCardActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_business_my_integral).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_business_my_integral), MineIntegralActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_feedback), FeedBackActivity::class.java)
        }
        // The installed package's versionName is read from the package manager and formatted into
        // the version_now_value string.
        requireView().findViewById<TextView>(R.id.tv_version_now).text = String.format(context!!.getString(R.string.version_now_value), context!!.packageManager.getPackageInfo(context!!.packageName, 0).versionName)
        requireView().findViewById<RelativeLayout>(R.id.rl_version).setOnClickListener {
            // The version row does no check; it only centers the toast and shows a fixed message.
            ToastUtil.setGravity(Gravity.CENTER,0,0)
            ToastUtil.showShort("已经是最新版本")
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_business_my_wallet).setOnClickListener {
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RelativeLayout>(R.id.rl_business_my_wallet), MineWalletActivity::class.java)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_exit).setOnClickListener {
            showExitDialog()
        }
    }

    /**
     * The Dagger component is built on the application component, and attachView runs only after
     * injection has set mPresenter.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * The dialog cannot be closed by touching outside, so it ends only through its two buttons:
     * think-again just dismisses, confirm asks the presenter to log out and then dismisses.
     */
    private fun showExitDialog() {
        val dialog = Dialog(context!!, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        view.findViewById<TextView>(R.id.title).text="确认登出商家账号"
        view.findViewById<RelativeLayout>(R.id.rl_think_again)!!.setOnClickListener { dialog.dismiss() }
        view.findViewById<RelativeLayout>(R.id.rl_confirm)!!.setOnClickListener {
            mPresenter.logout()
            dialog.dismiss()
        }
    }

    /**
     * The profile is fetched again on each resume, so changes made in the opened settings screens
     * show when the user returns.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserInfo()
    }
}
