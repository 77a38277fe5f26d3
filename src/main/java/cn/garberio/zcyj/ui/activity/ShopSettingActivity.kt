/*
 * Shows the shop settings screen, whose rows open other activities and whose head row lets the
 * merchant replace the avatar. The avatar path runs through several steps. First the camera
 * permission is checked and a bottom dialog offers camera or gallery. onActivityResult then hands
 * a file path to the presenter for upload, and onUploadSucceed shows the new image, stores it in
 * GenApp.avatar and asks the presenter to update the user info. GenApp is shared state: this
 * screen reads the avatar and shop name from it and writes the avatar and position.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.ShopSettingMvpView
import cn.garberio.zcyj.ui.presenter.ShopSettingPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_shop_setting.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ShopSettingActivity : BaseActivity(), ShopSettingMvpView, EasyPermissions.PermissionCallbacks {

    @Inject lateinit var mPresenter: ShopSettingPresenter

    private val contentViewId: Int = R.layout.activity_shop_setting

    override fun updateSuccess() {
        ToastUtil.showShort("头像修改成功")
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * Posting to iv_user_head runs the Glide load and view update on the main thread, whatever
     * thread the callback arrives on. GenApp.avatar is set before updateUserInfo, so later readers
     * of the global see the new URL.
     */
    override fun onUploadSucceed(url: String) {
        iv_user_head.post {
            Glide.with(this).load(url).into(iv_user_head)
            GenApp.avatar = url
            mPresenter.updateUserInfo(url)
        }
    }

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text=getString(R.string.shop_setting)
        tb_back.setImageResource(R.mipmap.back_white)
        //获取用户头像
        Glide.with(this).load(GenApp.avatar).into(iv_user_head)

        tb_back.setOnClickListener(this)
        rl_shop_head.setOnClickListener(this)
        rl_shop_name.setOnClickListener(this)
        rl_shop_address.setOnClickListener(this)
        rl_enterprise_qualification.setOnClickListener(this)
        rl_shop_guarantee.setOnClickListener(this)
        rl_logistic_setting.setOnClickListener(this)

        tv_logistic_list.setOnClickListener(this)
        tv_brand_management.setOnClickListener(this)
        tv_tag_management.setOnClickListener(this)
        tv_sku_management.setOnClickListener(this)

    }

    /**
     * The shop name is read again on each resume, so a name changed in another activity shows when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        tv_shop_name.text = GenApp.merchantName

    }

    /**
     * Rows named rl_ go through CommonUtil.startActivity with the clicked view passed along, while
     * the tv_ entries start plain Intents. The head row does not open the dialog directly; it
     * first goes through the permission check.
     */
    override fun onClick(v: View?) {
        if (v!! == tb_back) {
            finish()
            // finish() only schedules the close, so this assignment still runs.
            GenApp.position = 4
        } else if (v == rl_shop_head) {
            cameraPermissions()
        } else if (v == rl_shop_name) {
            CommonUtil.startActivity(this, rl_shop_name, EditShopNameActivity::class.java)
        } else if (v == rl_shop_address) {
            CommonUtil.startActivity(this, rl_shop_address, EditShopAddressActivity::class.java)
        } else if (v == rl_enterprise_qualification) {
            CommonUtil.startActivity(this, rl_enterprise_qualification, BusinessQualificationActivity::class.java)
        } else if (v == rl_shop_guarantee) {
            CommonUtil.startActivity(this, rl_shop_guarantee, ShopGuaranteeActivity::class.java)
        } else if (v == rl_logistic_setting) {
            CommonUtil.startActivity(this, rl_logistic_setting, LogisticSettingActivity::class.java)
        }else if (v == tv_logistic_list) {
            startActivity(Intent(this, SinceLiftListBusinessActivity::class.java))
        } else if (v == tv_brand_management) {
            startActivity(Intent(this, BrandsListBusinessActivity::class.java))
        } else if (v == tv_tag_management) {
            startActivity(Intent(this, TagsListBusinessActivity::class.java))
        }else if (v == tv_sku_management) {
            startActivity(Intent(this, SKUManagerActivity::class.java))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are dropped here, before any request code is looked at.
        if (resultCode != Activity.RESULT_OK) return

        // 2: photo taken with the camera, 1: image picked from the gallery
        when (requestCode) {
            2 -> {
                // For a camera shot the path comes from CameraMediaUtil, so the returned Intent is
                // not used.
                mPresenter.upload(CameraMediaUtil.filePath,0)
            }
            1 -> {
                // The gallery result arrives as a Uri in the Intent and is turned into a file path
                // before upload; both data and its Uri must be non-null here.
                mPresenter.upload(CameraMediaUtil.getRealPathFromUri(this,data!!.data!!),0)
            }
        }
    }

    /**
     * EasyPermissions calls the method that carries this annotation again once every permission
     * requested under 4601 is granted. After the user allows the camera, that second call finds
     * the permission and opens the dialog.
     */
    @AfterPermissionGranted(4601)
    private fun cameraPermissions() {
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            showHeadDialog()
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    "请打开相机权限",
                    4601,
                    android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Builds a bottom-sheet style dialog: bottom gravity, full width, wrap-content height and a
     * transparent decor view with no padding, so the inflated layout reaches the screen edges. The
     * layout params are read, changed and written back to the window so the size takes effect.
     * Camera and gallery launch a picker whose result returns in onActivityResult.
     */
    private fun showHeadDialog() {
        var dialog = Dialog(this, R.style.DialogStyle)
        var contentView = LayoutInflater.from(this).inflate(R.layout.dialog_chose_avatar, null)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        window!!.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(contentView)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        dialog.show()
        val rlCamera = contentView.findViewById(R.id.rl_camera) as RelativeLayout
        val rlLocal = contentView.findViewById(R.id.rl_local) as RelativeLayout
        val rlCancel = contentView.findViewById(R.id.rl_cancel) as RelativeLayout
        rlCamera.setOnClickListener{
            CameraMediaUtil.pickFromCamera(this)
            dialog.dismiss()
        }
        rlLocal.setOnClickListener{
            CameraMediaUtil.pickFromGallery(this,0)
            dialog.dismiss()
        }
        rlCancel.setOnClickListener{
            dialog.dismiss()
        }
    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied and
     * the annotated cameraPermissions. Without it, a grant would never reach the dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Left empty because the annotated cameraPermissions call handles the grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Once the user has blocked further prompts, the system request will not show again, so the
     * app settings screen is offered instead. A plain denial does nothing here, and the next tap
     * on the head row asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .build()
                    .show()
        }
    }
}
