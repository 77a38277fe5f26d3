/*
 * Loads forum posts, forum banners and notices through the injected HttpApi and hands the results
 * to the attached PostMvpView. Each method subscribes to its request with subscribeX after
 * runOnMainThread, so both callbacks can touch the view. A reply with code 200 passes its data to
 * the view, and any other code shows the server message as a toast. A failed request goes to
 * HttpErrorHelper, and all but the banner request also call onDataError.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerStudioBankListForm
import cn.garberio.yimancang.pojo.HomeBannerData
import cn.garberio.yimancang.pojo.HomeBannerVo
import cn.garberio.yimancang.pojo.NoticeData
import cn.garberio.yimancang.pojo.NoticeVo
import cn.garberio.yimancang.pojo.PostItemVo
import cn.garberio.yimancang.pojo.QueryPostForm
import cn.garberio.yimancang.pojo.RefundPostVo
import cn.garberio.yimancang.ui.mvpview.PostMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PostPresenter @Inject constructor(var api : HttpApi) : BasePresenter<PostMvpView>(){

    /**
     * The form gets page*20 and 20 as its last two values, so page 2 sends 40 and 20 and fetches
     * one page of 20 posts.
     */
    fun tpostQuery(page:Int){
        subscribeX(api.tpostQuery(QueryPostForm(-1,GenApp.UID,page*20,20)).runOnMainThread(), Consumer {
            // This runs before the code is checked, so the view hears of success for non-200
            // replies too.
            mvpView?.onPageSuccess()
            when(it.code){
                // Null data becomes an empty list, so the view always receives a list.
                200 -> mvpView?.initPostList(it.data ?:ArrayList())
                else -> ToastUtil.showShort(it.message!!)
            }
        },Consumer {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
    // Reloads every page up to the given one, starting from the first
    fun tpostQueryX(page:Int){
        // The form gets 0 and page*20, so page 3 sends 0 and 60 and asks for three pages' worth in
        // one request.
        subscribeX(api.tpostQuery(QueryPostForm(-1,GenApp.UID,0,page*20)).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            when(it.code){
                200 -> mvpView?.initPostListX(it.data ?:ArrayList())
                else -> ToastUtil.showShort(it.message!!)
            }
        },Consumer {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Unlike the other requests, this one calls neither onPageSuccess nor onDataError, so a
     * failure here only reaches HttpErrorHelper.
     */
    fun getForumBanners(){
        subscribeX(api.getForumBanners().runOnMainThread(), Consumer {
            when(it.code){
                200 -> mvpView?.initBanner(it.data ?:ArrayList())
                else -> ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun queryNotice(){
        // The values 0 and 20 are fixed, so only the first 20 notices are ever requested and there
        // is no paging.
        subscribeX(api.queryNotice(ManagerStudioBankListForm(0,20)).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            when(it.code){
                200 -> mvpView?.initNoticeList(it.data ?:ArrayList())
                else -> ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
