/*
 * Collects a manager application from several sources. The name, ID number and WeChat ID come from
 * the fields. Two ID-card photos and one face photo come from picker uploads. The profile part
 * (userId, gender, birthday, phone) is either carried in from the extra or fetched through the
 * presenter. Picked files go from onActivityResult to the presenter for upload, and the presenter
 * answers through the onUpload and onDelete callbacks. Those callbacks edit idcardImgs and
 * faceImgs, which are the same lists the two adapters draw from. Submitting checks every part,
 * writes it into applyManagerData and sends it.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.model.form.ApplyForManagerForm
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.FillManagerMvpView
import cn.garberio.yimancang.ui.presenter.FillManagerPresenter
import cn.garberio.yimancang.utils.CommonUtil

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_fill_manager.*

import javax.inject.Inject

/**
 * 填写管家申请：姓名、身份证号、微信号、身份证正反面与人脸照片。
 * ApplyForManagerActivity hands the profile part of the form over as "applyManagerData"; a reapply
 * from BecomeManagerActivity comes without it, and the profile is then fetched here.
 */
class FillManagerActivity : BaseActivity(), FillManagerMvpView {

    @Inject
    lateinit var mPresenter: FillManagerPresenter

    override fun getContentViewId(): Int = R.layout.activity_fill_manager

    /**
     * Starts empty and is replaced by the extra when one is given; the profile callback and the
     * submit handler both write into whichever form it holds at that time.
     */
    var applyManagerData = ApplyForManagerForm()

    var idcardImgs = arrayListOf<String>()      // 身份证正反面链接
    var faceImgs = arrayListOf<String>()        // 人脸照片链接
    lateinit var idcardAdapter: SelectImageItemAdapter
    lateinit var faceAdapter: SelectImageItemAdapter

    /**
     * Request codes for the two pickers; onActivityResult tells the picks apart by them and
     * ignores any other code.
     */
    private val CHOOSE_IDCARD_REQUEST = 7581
    private val CHOOSE_FACE_REQUEST = 7582

    /**
     * The outer it is the response and the inner it is its data. When data is null nothing is
     * filled, and submit later stops with the complete-profile toast.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        it.data?.let {
            applyManagerData.userId = it.id!!.toLong()
            applyManagerData.gender = it.gender
            applyManagerData.birthday = it.birthday
            applyManagerData.phone = it.phone
        }
    }

    /**
     * The presenter only calls this on code 200: the application is in, and its status screen
     * follows.
     */
    override fun applyForManagerSuccess(it: PostVo) {
        startActivity(Intent(this, BecomeManagerActivity::class.java))
        finish()
    }

    /**
     * Links are appended in the order these callbacks arrive and are joined in that order on
     * submit.
     */
    override fun onUploadIdcardSucceed(url: String) {
        idcardImgs.add(url)
        idcardAdapter.notifyDataSetChanged()
    }

    override fun onUploadFaceSucceed(url: String) {
        faceImgs.add(url)
        faceAdapter.notifyDataSetChanged()
    }

    /**
     * position is the index that was given to deleteIdcardOss, so the entry is removed only after
     * the presenter reports the delete.
     */
    override fun onDeleteIdcardSucceed(position: Int) {
        idcardImgs.removeAt(position)
        idcardAdapter.notifyDataSetChanged()
    }

    override fun onDeleteFaceSucceed(position: Int) {
        faceImgs.removeAt(position)
        faceAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)

        val form = intent.extras?.getParcelable<Parcelable>("applyManagerData") as ApplyForManagerForm?
        if (form != null) {
            applyManagerData = form
        }
        // A null userId marks a form without its profile part; getUserInfoSuccess fills it in
        // later.
        if (applyManagerData.userId == null) {
            mPresenter.getUserInfo()
        }

        idcard_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The picker is limited to the free places: with one card photo already uploaded,
        // maxSelectNum is 2 - 1 = 1.
        idcardAdapter = SelectImageItemAdapter(idcardImgs, 2, {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(2 - idcardImgs.size)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(CHOOSE_IDCARD_REQUEST)
        }, {
            // it is the tapped index. Both the link and the index go to the presenter, so
            // onDeleteIdcardSucceed can drop the matching entry.
            mPresenter.deleteIdcardOss(idcardImgs[it], it)
        }, {
        })
        idcard_recycler.adapter = idcardAdapter

        face_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The face picker uses single mode with no count limit, so each pick adds one photo.
        faceAdapter = SelectImageItemAdapter(faceImgs, 1, {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(CHOOSE_FACE_REQUEST)
        }, {
            mPresenter.deleteFaceOss(faceImgs[it], it)
        }, {
        })
        face_recycler.adapter = faceAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code ends here after the base call.
        if (requestCode != CHOOSE_IDCARD_REQUEST && requestCode != CHOOSE_FACE_REQUEST) return
        // Each picked file is uploaded on its own; its link comes back through onUpload*Succeed.
        PictureSelector.obtainMultipleResult(data).forEach {
            // From Android Q on, the picker's androidQToPath is uploaded instead of path.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath else it.path
            if (requestCode == CHOOSE_IDCARD_REQUEST) {
                mPresenter.uploadIdcard(path)
            } else {
                mPresenter.uploadFace(path)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_submit) {
            // All three fields are trimmed, so input of only spaces counts as empty.
            val name = et_name.text.toString().trim()
            val idCard = et_idcard.text.toString().trim()
            val wechatId = et_wechat.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showShort("请输入真实姓名")
                return
            }
            if (idCard.isEmpty()) {
                ToastUtil.showShort("请输入身份证号")
                return
            }
            if (wechatId.isEmpty()) {
                ToastUtil.showShort("请输入微信号")
                return
            }
            // Fewer than two links means one side of the card is missing, and the application
            // needs both.
            if (idcardImgs.size < 2) {
                ToastUtil.showShort("请上传身份证正反面")
                return
            }
            if (faceImgs.isEmpty()) {
                ToastUtil.showShort("请上传人脸照片")
                return
            }
            // The profile part comes from the user info; the request needs all of it.
            if (applyManagerData.userId == null || applyManagerData.gender.isNullOrEmpty() || applyManagerData.birthday == null || applyManagerData.phone.isNullOrEmpty()) {
                ToastUtil.showShort("请先完善个人资料")
                return
            }
            applyManagerData.name = name
            applyManagerData.idCard = idCard
            applyManagerData.wechatId = wechatId
            // 身份证正反面以逗号连接
            applyManagerData.idCardPicture = idcardImgs.joinToString(",")
            // Only the first face link is sent; the check above makes sure there is one.
            applyManagerData.facePicture = faceImgs[0]
            // The presenter calls applyForManagerSuccess when the request is accepted.
            mPresenter.applyForManager(applyManagerData)
        }
    }

    override fun finish() {
        // Every way out closes the keyboard first, including the back arrow and a successful
        // submit.
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Injection must come before attachView, because mPresenter is lateinit until then.
        mPresenter.attachView(this)
    }
}
