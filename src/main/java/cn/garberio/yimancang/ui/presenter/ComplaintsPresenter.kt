/*
 * Submits a complaint about a post for the current user and reports the outcome to the view. The
 * request body is built from the post id, GenApp.UID and the complaint type. onPost and onPostEnd
 * wrap the call, so the busy state ends on both outcomes.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddPostTipoffVo
import cn.garberio.yimancang.ui.mvpview.ComplaintsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ComplaintsPresenter
@Inject
constructor (var api: HttpApi) : BasePresenter<ComplaintsMvpView>() {

    /**
     * 投诉点评
     */
    fun addTpostTipoff(postId: Long, type: String){
        mvpView?.onPost()
        subscribeX(api.addTpostTipoff(AddPostTipoffVo(postId,GenApp.UID,type)).runOnMainThread(),
                Consumer {
                    mvpView?.onPostEnd()
                    // Code 200 notifies the view of success. Any other code only toasts the server
                    // message.
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.initComplaintsSuccess()
                    }

                },Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })

    }


}
