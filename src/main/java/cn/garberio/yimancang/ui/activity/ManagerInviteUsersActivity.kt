/*
 * Shows a manager's invite screen with a QR code of the studio share link, an invite code and the
 * studio name. Dagger injects the presenter in onActivityInject, which attaches this activity as
 * its view, so the presenter's success callbacks land here. Each resume requests user info and
 * studio details again, and the callbacks fill the views. Clicks open a share dialog through the
 * WeChat API made in initViews, copy the invite code, or open MyInviteActivity with the studio id
 * read from the launching intent.
 */
package cn.garberio.yimancang.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.ui.mvpview.ManagerInviteUsersMvpView
import cn.garberio.yimancang.ui.presenter.ManagerInviteUsersPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.zcyj.ui.utils.ZXingUtils

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_manager_inviteuser.*

import javax.inject.Inject

/**
 *邀请
 */
class ManagerInviteUsersActivity : BaseActivity(), ManagerInviteUsersMvpView{

    /**
     * Fills the QR image and the invite-code label from the user info. If data is null,
     * studioShareUrl becomes the text "null", because toString on a nullable value gives "null".
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        //保存url地址
        studioShareUrl =  it.data?.studioShareUrl.toString()
        url = it.data?.shareUrl
        // The QR code is 720 by 720 pixels and encodes the studio share link, not url.
        bitmap =  ZXingUtils.createQRImage(it.data?.studioShareUrl,720,720)
        iv_code.setImageBitmap(bitmap)
        // The label keeps the "邀请码：" prefix, so the clipboard copy in onClick includes that prefix
        // as well.
        tv_invite_code_value.text = "邀请码：${it.data?.inviteCode}"
    }

    /**
     * The name is set only when data is present. Otherwise the label keeps its previous text.
     */
    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        var data = it.data
        if (data!=null){
            tv_company_name.text = data.studioName.toString()

        }
    }

    override fun getContentViewId(): Int = R.layout.activity_manager_inviteuser

    @Inject
    lateinit var mPresenter: ManagerInviteUsersPresenter
    // 生成的二维码
    lateinit var bitmap: Bitmap
    /**
     * Empty until getUserInfoSuccess runs, and passed to the share dialog.
     */
    var studioShareUrl : String = ""

    /**
     * Stays 0 when the launching intent has no "managerStudioId" extra, and is forwarded unchanged
     * to MyInviteActivity.
     */
    private var managerStudioId:Int = 0
    /**
     * The invite button reads this: null or empty means user info has not arrived yet.
     */
    private var url:String? = ""

    /**
     * Injection must come before attachView, because mPresenter is lateinit until inject fills it.
     */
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
        // Created before any click listener is set, so the api!! in onClick finds it set.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (intent.extras != null && intent.hasExtra("managerStudioId")) {
            managerStudioId = intent.extras!!.getInt("managerStudioId",0)
        }
        iv_back.setOnClickListener(this)
        iv_invite_btn.setOnClickListener(this)
        tv_invite_code_value.setOnClickListener(this)
        tv_manager_team.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v!!) {
            iv_back -> finish()
            iv_invite_btn -> {
                if (!url.isNullOrEmpty()){
                    ShowDialogIntegration.showInviteUsersDialog(this,studioShareUrl,api!!)
                }else{
                    ToastUtil.showShort("未获取到邀请链接")
                }

            }
            tv_invite_code_value -> {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = tv_invite_code_value.text
                ToastUtil.showShort("邀请码复制成功!")
            }
            tv_manager_team -> {
                val intent = Intent(this, MyInviteActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("managerStudioId", managerStudioId)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Both requests run on every resume, so returning from another screen refreshes the QR code
     * and the name.
     */
    override fun resumeViews() {
        mPresenter.getUserInfo()
        mPresenter.getManagerStudioById()
    }

    private var api: IWXAPI? = null

}
