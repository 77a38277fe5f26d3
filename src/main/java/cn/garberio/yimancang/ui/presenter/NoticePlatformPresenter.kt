/*
 * Fetches a page of platform notices and delivers the raw response to NoticePlatformMvpView, with
 * a toast on non-200 codes and onDataError plus HttpErrorHelper when the request itself fails.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.NoticePlatformMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class NoticePlatformPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<NoticePlatformMvpView>() {

    fun getPlatNoticeList(page: Int) {
        // getNoticeList receives 1, page * 20 and 20, so page 1 sends 1, 20 and 20.
        subscribeX(
            api.getNoticeList(1, page * 20, 20).runOnMainThread(),
            {
                // A non-200 code only shows the toast and calls no view method, so onPageSuccess
                // is skipped.
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.onPageSuccess()
                    mvpView?.getPlatNoticeSuccess(it)
                }
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

}
