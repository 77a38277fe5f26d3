/*
 * Asks the server for the manager status of the current user, whose id comes from GenApp.UID, and
 * hands a code-200 response to the view. Success handling is an inner class because it reads the
 * presenter's mvpView. The error handler is an object with no state that passes the throwable to
 * HttpErrorHelper. No loading or posting state is shown for this request.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.mvpview.BecomeManagerMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BecomeManagerPresenter @Inject constructor(
        var api: HttpApi
): BasePresenter<BecomeManagerMvpView>() {

    fun getManagerStatus(){
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
                .subscribeX(ManagerStatusConsumer(), ManagerStatusErrorConsumer)
    }

    private inner class ManagerStatusConsumer: Consumer<ManagerStatusPostVo>{
        override fun accept(t: ManagerStatusPostVo) {
            // Non-200 codes only show the server message as a toast; the view receives nothing for
            // them.
            if (t.code == 200){
                mvpView!!.getManagerStatusSuccess(t)
            }else{
                ToastUtil.showShort(t.message!!)
            }
        }

    }

    object ManagerStatusErrorConsumer: Consumer<Throwable>{
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }

    }

}
