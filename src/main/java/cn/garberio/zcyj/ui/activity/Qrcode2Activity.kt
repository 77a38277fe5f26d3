/*
 * Reads a QR code from the camera or from a gallery image, and asks the presenter to deliver the
 * order named by its orderId query parameter. This only happens when the text contains the marker
 * substring. Injection and presenter attachment happen in onActivityInject, and initViews wires
 * the scanner delegate and click handlers. The camera and recognition run between onStart and
 * onStop, and the scanner is released in onDestroy. Text without the marker, or a failed parse,
 * shows a toast and restarts recognition after a delay. The presenter answers through
 * deliverSuccess or deliverError, and both close the screen.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.Qrcode2MvpView
import cn.garberio.zcyj.ui.presenter.Qrcode2Presenter
import cn.garberio.zcyj.ui.utils.ZXingUtils

import com.google.zxing.Result

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_qrcode2.*

class Qrcode2Activity : BaseActivity(), Qrcode2MvpView, QRCodeView.Delegate {

    @Inject
    lateinit var mPresenter: Qrcode2Presenter

    override fun getContentViewId(): Int  = R.layout.activity_qrcode2
    private val REQUEST_CODE_GET_PIC_URI = 13

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        zx_scan.setDelegate(this)
        zx_scan.changeToScanQRCodeStyle()
        iv_back.setOnClickListener(this)
        tv_album.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the two registered views, so clicks from any other
        // view do nothing.
        when (v!!) {
            iv_back -> finish()
            tv_album -> {
                // The picked image is decoded in onActivityResult, which only acts on request code
                // 1.
                CameraMediaUtil.pickFromGallery(this)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // The presenter is attached right after injection, because scan results call into it.
        mPresenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Preview and recognition start on every onStart. onStop stops recognition and closes
        // the camera.
        zx_scan.startCamera()
        zx_scan.startSpot()
    }

    override fun onStop() {
        super.onStop()
        zx_scan.stopSpot()
        zx_scan.stopCamera()
    }

    override fun onDestroy() {
        zx_scan.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        zx_scan.showScanRect()
    }

    override fun onScanQRCodeSuccess(result: String?) {

        // A null or empty result returns without restarting recognition.
        if (!result.isNullOrEmpty()) {
            try {
                // For example, text with the marker and "?type=1&orderId=42" yields orderId "42".
                // Text without the marker takes the else branch.
                if (result.contains("yimancang")) {
                    val uri = Uri.parse(result)
                    val type = uri.getQueryParameter("type")
                    val orderId = uri.getQueryParameter("orderId")
                    // type is only logged and does not affect which path is taken.
                    Log.d("dd", "----type:${type}----orderId:${orderId}")

                    // Text with the marker but no orderId shows a toast and returns without
                    // restarting recognition.
                    if (orderId == null) {
                        ToastUtil.showShort("没有查询到订单号")
                        return
                    }

                    // Recognition is not restarted here, because the presenter's answer ends the
                    // activity through deliverSuccess or deliverError.
                    mPresenter.deliverProduct(orderId)

                }else{
                    zx_scan.startSpotDelay(1000)
                    ToastUtil.showShort("请扫描正确二维码")
                }
            } catch (e: Exception) {
                // Any exception, including one from parsing or from the presenter call, is handled
                // the same way as a wrong code.
                e.printStackTrace()
                zx_scan.startSpotDelay(1000)
                ToastUtil.showShort("请扫描正确二维码")
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun resumeViews() {
    }

    override fun deliverError() {
        ToastUtil.showShort("自提失败")
        finish()
    }

    override fun deliverSuccess() {
        ToastUtil.showShort("自提成功")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A missing data intent or URI throws at the non-null assertions and lands in the
            // catch branch below.
            if (requestCode == 1) {   //识别相册图片中的二维码
                try {
                    val path: String = CameraMediaUtil.getRealPathFromUri(this, data!!.data!!)
                    val bitmap = BitmapFactory.decodeFile(path)
                    val result: Result = ZXingUtils.decodeQR(bitmap)

                    val resultStr: String = result.text

                    // The decoded image text follows the same marker and orderId rules as the
                    // camera path.
                    if (resultStr.contains("yimancang")) {
                        val uri = Uri.parse(resultStr)
                        val type = uri.getQueryParameter("type")
                        val orderId = uri.getQueryParameter("orderId")
                        Log.d("dd", "----type:${type}----orderId:${orderId}")

                        if (orderId == null) {
                            ToastUtil.showShort("没有查询到订单号")
                            return
                        }

                        mPresenter.deliverProduct(orderId)

                    }else{
                        zx_scan.startSpotDelay(1000)
                        ToastUtil.showShort("请扫描正确二维码")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    zx_scan.startSpotDelay(1000)
                    ToastUtil.showShort("请扫描正确二维码")
                }

            }
        }
    }
}
