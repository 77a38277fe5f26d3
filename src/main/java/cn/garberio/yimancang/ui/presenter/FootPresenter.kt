/*
 * Drives the browsing-history screen: it pages through footprints, deletes one, or adds one to the
 * collection. The delete and collect calls wrap the request in onPost and onPostEnd so the view
 * can show and clear a busy state. onPostEnd runs on both the success and the error path, before
 * the result is handled. Query results go straight to the view without checking a code.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.CollectFootBody
import cn.garberio.yimancang.pojo.DeleteFootBody
import cn.garberio.yimancang.pojo.QueryFootBody
import cn.garberio.yimancang.ui.mvpview.FootMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FootPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<FootMvpView>(){

    /**
     * 浏览记录
     */
    fun queryFootPrint(page:Int){
        subscribeX(
            api.queryFootPrint(QueryFootBody(pageNum = page*20,pageSize = 20))
                .runOnMainThread(),
            Consumer {
                mvpView?.queryFootPrintSuccess(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * 删除浏览记录
     */
    fun deleteFootPrint(id:Int){
        mvpView?.onPost()
        // The request body takes a list of ids, so the single id is wrapped in a one-element list.
        val ids = mutableListOf<Int>()
        ids.add(id)
        subscribeX(
            api.deleteFootPrint(DeleteFootBody(ids))
                .runOnMainThread(),
            Consumer {
                mvpView?.onPostEnd()
                // Code 200 triggers deleteSuccess; any other code toasts the server message, which
                // is asserted non-null.
                when(it.code){
                    200->{
                        mvpView?.deleteSuccess()
                    }
                    else->{
                        ToastUtil.showShort(it.message!!)
                    }
                }
            },
            Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * 收藏浏览记录
     */
    fun collectFootPrint(footId:Int,productId:Long){
        mvpView?.onPost()
        val ids = mutableListOf<Int>()
        val productIds = mutableListOf<Long>()
        // footId and productId go into parallel one-element lists, so index 0 of each list belongs
        // to the same record.
        ids.add(footId)
        productIds.add(productId)
        subscribeX(
            api.collectFootPrint(CollectFootBody(footId = ids,productId = productIds))
                .runOnMainThread(),
            Consumer {
                mvpView?.onPostEnd()
                when(it.code){
                    200->{
                        mvpView?.collectionSuccess()
                    }
                    else->{
                        ToastUtil.showShort(it.message!!)
                    }
                }
            },
            Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )

    }

}
