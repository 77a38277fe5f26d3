/*
 * Pages through the flash-sale list and, on the first page, also fetches the hot list. The two
 * requests run side by side and report separately. The main list drives the page state, while the
 * hot list only reaches its own callback or shows a message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.QuerySnapBody
import cn.garberio.yimancang.ui.mvpview.SnapUpMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class SnapUpPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SnapUpMvpView>() {

    /**
     * 抢拍列表, 20 a page. The first page also brings the hot list (热拍) along.
     */
    fun querySnapListV2(page: Int) {
        // Only page 0 requests the hot list, so loading further pages never fetches it again; a
        // new call with page 0 does.
        if (page == 0) {
            querySnapHotList()
        }
        // The offset is page * 20 and 20 entries are asked for, so page 2 starts at entry 40.
        subscribeX(runOnMainThread(api.querySnapListV2(QuerySnapBody(page * 20, 20))), {
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.querySnapListSuccess(it)
                }
                else -> {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun querySnapHotList() {
        subscribeX(runOnMainThread(api.querySnapHotList(QuerySnapBody(0, 20))), {
            when (it.code) {
                200 -> mvpView?.querySnapHtoListSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
