/*
 * Runs a camera QR scanner whose results come back through the QRCodeView.Delegate callbacks. The
 * camera is started and spotting begun in onStart, stopped in onStop and released in onDestroy, so
 * returning from the background restarts scanning. onResume shows the scan frame. On success, text
 * containing "yimancang" is passed to RouterUtil and the screen closes, while any other text waits
 * 1000 ms before spotting again.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.QrcodeMvpView
import cn.garberio.yimancang.ui.presenter.QrcodePresenter
import cn.garberio.yimancang.utils.RouterUtil

import kotlinx.android.synthetic.main.activity_qrcode.*

import javax.inject.Inject

/**
 * Scans a code from the home page. An app link (containing "yimancang") is routed, anything else
 * resumes scanning after a toast.
 */
class QrcodeActivity : BaseActivity(), QrcodeMvpView, QRCodeView.Delegate {

    @Inject
    lateinit var mPresenter: QrcodePresenter

    override fun getContentViewId(): Int = R.layout.activity_qrcode

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        zx_scan.setDelegate(this)
        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // The camera only gives a preview; startSpot then begins looking for codes in it.
        zx_scan.startCamera()
        zx_scan.startSpot()
    }

    override fun onStop() {
        super.onStop()
        zx_scan.stopCamera()
    }

    override fun onDestroy() {
        // The scanner view is released before super.onDestroy, while the activity is still alive.
        zx_scan.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        zx_scan.showScanRect()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty result is ignored, and this method then calls no startSpotDelay.
        if (!result.isNullOrEmpty()) {
            if (result.contains("yimancang")) {
                // The whole scanned text goes to the router as the url; finish follows so going
                // back does not return to the scanner.
                RouterUtil.ofPathRouterWithUrl(this, result, null)
                finish()
            } else {
                // The 1000 ms pause keeps the same wrong code from being reported again at once.
                zx_scan.startSpotDelay(1000)
                ToastUtil.showShort("请扫描正确二维码")
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.showShort("打开相机出错")
    }
}
