/*
 * Pages the to-be-shared orders and fetches the share code for one of them. Loading the list
 * drives the page state. The share code comes back through getShareCodeSuccess on code 200, and
 * any other code is shown with a note that fetching it failed.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.mvpview.UnshareOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject
import java.math.BigDecimal

/**
 * 待分享 (queryType 2): group and bargain orders and their share codes.
 */
class UnshareOrderPresenter @Inject constructor(var api: HttpApi) : BasePresenter<UnshareOrderMvpView>() {

    fun getUnshareOrder(page: Int = 0, query: String? = null) {
        // The offset is page * 20 under queryType 2. As in the other order tabs, the reply's code
        // is not checked.
        api.getOrderList(2, query, page * 20)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                mvpView?.getOrderSuccess(it)
            }, Consumer {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /** A bargain share carries no point price; it goes out as 0. */
    fun getShareCode(it: ShareCodeData) {
        // targetId, targetTitle, targetImg, type and price must be set, while a missing point
        // falls back to BigDecimal.ZERO. Inside the callbacks, it is the reply, which shadows the
        // ShareCodeData parameter.
        api.getProductShareCode(it.targetId!!, it.targetTitle!!, it.targetImg!!, it.type!!, it.price!!, it.point ?: BigDecimal.ZERO)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getShareCodeSuccess(it)
                } else {
                    ToastUtil.showShort(it.message + " 获取验证码失败！")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
