/*
 * Backs the manager-application screen: it fetches the current user's profile, uploads ID-card and
 * face photos, and submits the filled application, sending each result to the attached
 * FillManagerMvpView. Every network call is observed through runOnMainThread, and any thrown error
 * goes to HttpErrorHelper.ofMsg. Picture deletions touch only the view, so they finish at once
 * with no request.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ApplyForManagerForm
import cn.garberio.yimancang.model.form.ApplyForManagerStatusForm
import cn.garberio.yimancang.ui.mvpview.FillManagerMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FillManagerPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<FillManagerMvpView>() {

    /**
     * 获取用户基本信息
     */
    fun getUserInfo() {
        // Looks up the user held in GenApp.UID; if the view has detached, the result is dropped.
        subscribeX(
            api.getUserInfo(GenApp.UID).runOnMainThread(),
            Consumer {
                mvpView?.getUserInfoSuccess(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * 申请经理请求
     */
    fun applyForManager(applyManagerData: ApplyForManagerForm) {
        // Copies the nine form fields into an ApplyForManagerStatusForm in a fixed order; each one
        // is asserted non-null, so any missing field throws before a request is sent.
        subscribeX(
            api.applyForManager(
                ApplyForManagerStatusForm(
                    applyManagerData.userId!!,
                    applyManagerData.name!!,
                    applyManagerData.gender!!,
                    applyManagerData.birthday!!,
                    applyManagerData.phone!!,
                    applyManagerData.idCard!!,
                    applyManagerData.wechatId!!,
                    applyManagerData.idCardPicture!!,
                    applyManagerData.facePicture!!
                )
            ).runOnMainThread(),
            Consumer {
                // Only code 200 counts as success; any other code, for example 400, shows the
                // server message as a toast instead of calling the view.
                when (it.code) {
                    200 -> {
                        mvpView!!.applyForManagerSuccess(it)
                    }
                    else -> {
                        ToastUtil.showShort(it.message.toString())
                    }
                }
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * 上传身份证
     */
    fun uploadIdcard(path: String?) {
        // Null and empty paths are both rejected with a toast, so uploadImage is never called
        // without a file path.
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(path, {
            mvpView?.onUploadIdcardSucceed(it)
        }) {
            HttpErrorHelper.ofMsg(it)
        }
    }
    /**
     * 上传头像
     */
    fun uploadFace(path: String?) {
        // Uses the same guard and upload flow as the ID-card upload, but the result goes to
        // onUploadFaceSucceed.
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(path, {
            mvpView?.onUploadFaceSucceed(it)
        }) {
            HttpErrorHelper.ofMsg(it)
        }
    }


    /**
     * 删除身份证图片：只通知界面，不请求服务器
     */
    fun deleteIdcardOss(pickey: String?, position: Int?) {
        // A null position throws here, even when the view is detached.
        mvpView?.onDeleteIdcardSucceed(position!!)
    }


    /**
     * 删除头像图片：只通知界面，不请求服务器
     */
    fun deleteFaceOss(pickey: String?, position: Int?) {
        mvpView?.onDeleteFaceSucceed(position!!)
    }
}
