/*
 * Fetches a page of logistics notices and passes the whole response to NoticeLogisticMvpView,
 * showing a toast for non-200 codes and calling onDataError plus HttpErrorHelper when the request
 * fails.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.NoticeLogisticMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class NoticeLogisticPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<NoticeLogisticMvpView>() {

    fun getLoisticNotice(page: Int) {
        // The second argument is page * 20, for example 40 for page 2, and no third argument is
        // given here.
        subscribeX(
            api.getNoticeList(1, page * 20).runOnMainThread(),
            {
                // onPageSuccess runs only for code 200, so a non-200 response reaches the view
                // through neither paging callback.
                if (it.code != 200) {
                    ToastUtil.showShort(it.message.toString())
                } else {
                    mvpView?.onPageSuccess()
                    mvpView?.getNoticeLogistic(it)
                }
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
