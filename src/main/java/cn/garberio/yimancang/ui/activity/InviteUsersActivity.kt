/*
 * Shows the signed-in user's invite code and a QR code of their share link, and lets them share
 * the link or a QR poster over WeChat, copy the code, or open the list of people they invited.
 * onActivityInject has Dagger fill the presenter and attaches this view, and resumeViews asks the
 * presenter for user info on every resume. getUserInfoSuccess stores shareUrl and draws the QR
 * image. Until that reply arrives, shareUrl is empty, so both share buttons only show a toast
 * instead of opening a dialog.
 */
package cn.garberio.yimancang.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.ui.mvpview.InviteUsersMvpView
import cn.garberio.yimancang.ui.presenter.InviteUsersPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.zcyj.ui.utils.ZXingUtils

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_invite_users.*

import javax.inject.Inject

/**
 * 邀请好友：分享邀请链接或二维码海报到微信，复制邀请码，查看我邀请的人
 */
class InviteUsersActivity : BaseActivity(), InviteUsersMvpView {

    @Inject
    lateinit var mPresenter: InviteUsersPresenter

    /**
     * WeChat API handle created in initViews. The share branches of onClick unwrap it with !!, so
     * they depend on initViews having run first.
     */
    private var api: IWXAPI? = null
    /**
     * Starts empty, and getUserInfoSuccess may set it to null. onClick treats both cases alike
     * through isNullOrEmpty.
     */
    private var shareUrl: String? = ""
    // 生成的二维码
    private var bitmap: Bitmap? = null

    override fun getContentViewId(): Int = R.layout.activity_invite_users

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        iv_back.setOnClickListener(this)
        iv_invite_btn.setOnClickListener(this)
        tv_share_poster.setOnClickListener(this)
        tv_invite_code_value.setOnClickListener(this)
        tv_my_invite.setOnClickListener(this)
    }

    override fun resumeViews() {
        mPresenter.getUserInfo()
    }

    /**
     * The QR image is drawn at 720 by 720 pixels, and only for a non-empty link. A reply without a
     * link leaves whatever image iv_code already showed.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        shareUrl = it.data?.shareUrl
        tv_invite_code_value.text = "邀请码：${it.data?.inviteCode}"
        if (!shareUrl.isNullOrEmpty()) {
            bitmap = ZXingUtils.createQRImage(shareUrl, 720, 720)
            iv_code.setImageBitmap(bitmap)
        }
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            iv_invite_btn -> {
                if (!shareUrl.isNullOrEmpty()) {
                    ShowDialogIntegration.showInviteUsersDialog(this, shareUrl!!, api!!)
                } else {
                    ToastUtil.showShort("未获取到邀请链接")
                }
            }
            tv_share_poster -> {
                if (!shareUrl.isNullOrEmpty()) {
                    // Sharing recycles the bitmap it is given, so the poster is a fresh copy of
                    // the QR code rather than the one shown on screen.
                    ShowDialogIntegration.showBitmapWxDialog(this, api!!, ZXingUtils.createQRImage(shareUrl, 720, 720))
                } else {
                    ToastUtil.showShort("未获取到邀请链接")
                }
            }
            tv_invite_code_value -> {
                // Copies the whole label text, which includes the 邀请码： prefix set in
                // getUserInfoSuccess, not just the code itself.
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = tv_invite_code_value.text
                ToastUtil.showShort("邀请码复制成功!")
            }
            tv_my_invite -> startActivity(Intent(this, MyInviteActivity::class.java))
        }
    }
}
