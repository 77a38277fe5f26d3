/*
 * Drives the order review screen: it loads the order's review info, posts the list of comments,
 * and relays image upload and removal events to the view. The posting path wraps the request in
 * onPost and onPostEnd, so the view's busy state is cleared on both success and failure before the
 * result is handled.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.CommentData
import cn.garberio.yimancang.ui.mvpview.CommentMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 *
 * @ Description:  评论生产者
 *
 */
class CommentPresenter
@Inject
constructor (var api: HttpApi) : BasePresenter<CommentMvpView>(){


    /**
     * 跳转到评论界面
     */
    fun getReviewOrderInfo(orderId:String) {

        // Any response is passed straight to the view. Unlike reviewOrder, no response code is
        // checked here.
        subscribeX(api.toReviewOrder(orderId).runOnMainThread(),
                Consumer {
                    mvpView?.getReviewOrderInfoSuccess(it)
                },
                Consumer {
                    HttpErrorHelper.ofMsg(it)
                } )

    }

    /**
     * 评价订单
     */
    fun reviewOrder(commentBody: List<CommentData>) {
        mvpView?.onPost()
        subscribeX(api.reviewOrder(commentBody).runOnMainThread(),
                Consumer {
                    // Ending the busy state first means it is cleared even when the code is not
                    // 200.
                    mvpView?.onPostEnd()
                    if(it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.reviewOrderSuccess()
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 上传图片
     */
    fun upload(path: String?,position:Int?){
        when {
            // A null or empty path stops here with a toast, and no upload starts.
            path.isNullOrEmpty() -> ToastUtil.showShort("文件路径错误")
            else -> uploadImage(this, path!!, {
                mvpView?.onUploadSucceed(it,position?: throw NullPointerException())
            }, {
                HttpErrorHelper.ofMsg(it)
            })
        }
    }

    /**
     * 删除图片
     */
    fun deleteOss(position:Int?,integer: Int?){
        // Only forwards both values to the view. If either value is null, a NullPointerException
        // is thrown.
        mvpView?.onDelteSucceed(position?: throw NullPointerException(),integer?: throw NullPointerException())
    }

}
