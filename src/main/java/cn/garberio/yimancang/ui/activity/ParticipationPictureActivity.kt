/*
 * Shows an image loaded by Glide from the string in the "code" extra and saves a snapshot of the
 * ll_photo container to the gallery. When the bitmap arrives, setResource shows it in iv_picture
 * and calls savePhoto(false), so the snapshot is saved once on load and the user stays on the
 * screen. Tapping tv_save calls savePhoto(true), which saves again and, on success, calls
 * getWechatApi to start another app's launcher activity and close this one. savePhoto measures and
 * lays out ll_photo at its current size before rendering it to a bitmap, and CameraMediaUtil does
 * the gallery write.
 */
package cn.garberio.yimancang.ui.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.utils.SimpleUtils
import kotlinx.android.synthetic.main.activity_participation_picture.*

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ParticipationPictureActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_participation_picture
    /**
     * Holds the image source from the "code" extra; Glide loads whatever this string refers to.
     */
    var code = ""
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.back)
        toolbar.setNavigationOnClickListener { finish() }
        iv_picture.setOnClickListener(this)
        code = intent.extras?.getString("code").toString()
        // asBitmap with a custom ImageViewTarget exposes the decoded Bitmap, so filling the view
        // and taking the snapshot happen in the same callback.
        Glide.with(this).asBitmap().load(code).centerInside().into(object : ImageViewTarget<Bitmap>(iv_picture) {
            // Glide can call this with null, for example when a load starts or is cleared; the let
            // skips both the display and the save in that case.
            override fun setResource(resource: Bitmap?) {
                resource?.let {
                    iv_picture.setImageBitmap(it)
                    // Saving after setImageBitmap means the snapshot of ll_photo includes the
                    // loaded picture; false keeps the user on this screen.
                    savePhoto(false)
                }
            }
        })
        tv_save.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun onClick(v: View?) {
        // Views are compared by identity, not by id; iv_picture also uses this listener but has no
        // branch, so tapping it does nothing.
        when (v!!) {
            tv_save -> {
                //保存图片
                savePhoto(true)
            }
        }
    }

    private fun getWechatApi() {
        try {
            val it = Intent(Intent.ACTION_MAIN)
            // An explicit component targets one activity of another package; the LAUNCHER category
            // plus NEW_TASK start it as if from the home screen.
            val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.component = comp
            startActivity(it)
            // This screen closes only after startActivity succeeds; if that package is missing,
            // ActivityNotFoundException skips finish and shows a toast instead.
            finish()
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShort("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    private fun savePhoto(isGoWx: Boolean) {
        // Width and height are 0 until ll_photo has been laid out once, in which case both specs
        // below are EXACTLY 0.
        val width = ll_photo.width
        val height = ll_photo.height
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        // Forcing a measure and layout at exactly the current size settles the child views before
        // the cache bitmap is drawn.
        SimpleUtils.layoutView(ll_photo, widthSpec, heightSpec)
        val cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(ll_photo)
        // A null snapshot ends the method silently, with no toast.
        if (cacheBitmapFromView != null) {
            // This is CameraMediaUtil's method, not this class's private one of the same name; its
            // Boolean picks the success or failure toast.
            if (CameraMediaUtil.saveImageToGallery(this, cacheBitmapFromView)) {
                ToastUtil.showShort("二维码保存成功")
                // Only the tv_save path opens the other app, and only after a successful save.
                if (isGoWx) {
                    getWechatApi()
                }
            } else {
                ToastUtil.showShort("二维码保存失败")
            }
        }
    }

    private fun saveImageToGallery(bmp: Bitmap?) {
        // 首先保存图片
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showShort("sdcard未使用")
            return
        }
        if (bmp == null) {
            ToastUtil.showShort("保存失败")
            return
        }
        val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)


        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            ToastUtil.showShort("保存失败")
            e.printStackTrace()
            return
        } catch (e: IOException) {
            ToastUtil.showShort("保存失败")
            e.printStackTrace()
            return
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(contentResolver, file
                        .absolutePath, fileName, null)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        ToastUtil.showShort("保存成功")
        // 最后通知图库更新
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.absolutePath)))
    }
}
