/*
 * Requests map dots around a coordinate within a distance and passes them to the attached view on
 * the main thread, checking the response code and toasting the server message when it is not 200.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.SiteMapDotVo
import cn.garberio.yimancang.ui.mvpview.SiteMapMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import java.math.BigDecimal
import javax.inject.Inject

class SiteMapPresenter @Inject constructor(var api: HttpApi): BasePresenter<SiteMapMvpView>() {

    fun getDotList(lat: BigDecimal, lng: BigDecimal, distance: Int) {
        api.getDotList(SiteMapDotVo(lat, lng, distance)).runOnMainThread().subscribeX({ res ->
            when (res.code) {
                // Only code 200 delivers data to the view, and a null list arrives as an empty
                // one.
                200 -> {
                    mvpView?.initDotList(res.data ?: arrayListOf())
                }
                else -> ToastUtil.showShort(res.message!!)
            }

        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
