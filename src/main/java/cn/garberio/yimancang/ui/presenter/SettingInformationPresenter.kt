/*
 * Saves profile edits and uploads an avatar image for SettingInformationMvpView. editUserInfo
 * sends the edited fields for the user in GenApp.UID and shows the server message whatever the
 * outcome. upload checks the path first and then hands the work to uploadImage, which returns the
 * result to onUploadSucceed.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.EditInfoBody
import cn.garberio.yimancang.pojo.MsgVo
import cn.garberio.yimancang.ui.mvpview.SettingInformationMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SettingInformationPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<SettingInformationMvpView>() {
    fun editUserInfo(nickname: String, avatar: String, gender: String, birthday: Long) {
        mvpView?.onPost()
        // EditInfoBody takes its arguments in the order birthday, gender, nickname, avatar, which
        // is not the order of this method's parameters.
        api.updateUserInfo(GenApp.UID, EditInfoBody(birthday, gender, nickname, avatar))
            .runOnMainThread()
            .subscribeX(Consumer<MsgVo> {
                mvpView?.onPostEnd()
                // No response code is checked here, so the server's message is shown for success
                // and failure alike.
                ToastUtil.showShort(it.message!!)
            }, Consumer<Throwable> {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 上传图片
     */
    fun upload(path: String?) {
        // A null or empty path stops with a toast before any upload starts.
        if (path.isNullOrEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }

        uploadImage(
            path,
            { mvpView?.onUploadSucceed(it) },
            { HttpErrorHelper.ofMsg(it) }
        )
    }
}
