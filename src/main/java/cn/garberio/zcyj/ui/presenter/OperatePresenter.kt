/*
 * Fetches recent summary numbers and paged article data for OperateMvpView through HttpApi. Both
 * requests carry GenApp.merchantId and run through runOnMainThread and subscribeX. They pass data
 * to the view only on code 200, toast the server message otherwise and send request errors to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.pojo.WeekNumBody
import cn.garberio.zcyj.ui.mvpview.OperateMvpView
import cn.garberio.zcyj.ui.utils.DateFormatter
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class OperatePresenter @Inject constructor(var api: HttpApi) : BasePresenter<OperateMvpView>() {

    /**获取最近信息*/
    fun getWeekNum() {
        // The body pairs the current epoch time in milliseconds with the merchant id and the value
        // of DateFormatter.getMonthTime(), so each call sends a fresh timestamp.
        api.getWeekNum(WeekNumBody(System.currentTimeMillis(), GenApp.merchantId, DateFormatter.getMonthTime()))
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    // Unlike queryArticle, a null data here is not replaced but asserted with !!.
                    mvpView?.getNum(it.data!!)
                } else {
                    ToastUtil.showShort(it.message?:"")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }


    /**获取文章数据*/
    fun queryArticle(p: Int) {
        // Each page holds 20 rows: p = 1 asks for 20 rows of page 1, p = 3 for 20 rows of
        // page 3.
        api.queryArticle2(QueryTagsBody(merchantId = GenApp.merchantId, rows = 20, page = p))
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    // A null data list becomes an empty ArrayList, so initArticle is still called
                    // and the view can show an empty page.
                    mvpView?.initArticle(it.data ?: arrayListOf())
                } else {
                    ToastUtil.showShort(it.message?:"")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)

            })
    }
}
