/*
 * Collects a reason and up to maxSelectImg proof images, then submits them to leave the manager
 * role. Picking opens PictureSelector for the free slots, and each picked file is sent to the
 * presenter for upload. onUploadSucceed appends the returned URL to imgs, which the adapter shares
 * and shows, and onDeleteSucceed removes an entry by position. Submit sends GenApp.UID, the
 * trimmed reason and the uploaded URLs, and a successful reply closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ExitManagerForm
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.ManagerExitMvpView
import cn.garberio.yimancang.ui.presenter.ManagerExitPresenter
import cn.garberio.yimancang.utils.CommonUtil

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_manager_exit.*

import javax.inject.Inject

/**
 * 退出管家: the reason and up to maxSelectImg proof pictures, each uploaded as it is picked.
 */
class ManagerExitActivity : BaseActivity(), ManagerExitMvpView {

    @Inject
    lateinit var mPresenter: ManagerExitPresenter

    override fun getContentViewId(): Int = R.layout.activity_manager_exit

    var imgs = arrayListOf<String>()        // 已上传的凭证链接
    /**
     * Limit shared by the adapter and the picker. With 1 image already uploaded, the picker allows
     * 3 - 1 = 2 more.
     */
    var maxSelectImg = 3
    lateinit var adapter: SelectImageItemAdapter

    override fun exitManagerSuccess(it: PostVo) {
        ToastUtil.showShort("提交成功")
        finish()
    }

    override fun onUploadSucceed(url: String) {
        imgs.add(url)
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteSucceed(position: Int) {
        imgs.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        select_img_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The three callbacks open the picker, delete an image through the presenter, and do
        // nothing, in that order.
        adapter = SelectImageItemAdapter(imgs, maxSelectImg, {
            // Request code 2000 links this picker's result to the check in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectImg - imgs.size)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(2000)
        }, {
            mPresenter.deleteOss(it)
        }, {
        })
        select_img_recycler.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picked file gets its own upload call, and imgs grows only when onUploadSucceed
        // reports a URL, so the picker's limit counts finished uploads only. From Android Q onward
        // the file's androidQToPath is uploaded; older versions use path.
        if (requestCode == 2000) {
            PictureSelector.obtainMultipleResult(data).forEach {
                mPresenter.upload(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath else it.path)
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            tv_submit -> {
                val reason = et_reason.text.toString().trim()
                // An empty or whitespace-only reason stops here with a toast. Images are optional,
                // so an empty imgs list is still submitted.
                if (reason.isEmpty()) {
                    ToastUtil.showShort("请输入退出原因")
                    return
                }
                mPresenter.exitManager(ExitManagerForm(GenApp.UID, reason, imgs))
            }
        }
    }

    /**
     * Hides the soft keyboard before closing, both for the back button and for the finish after a
     * successful submit.
     */
    override fun finish() {
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
