/*
 * Uploads a post's images and then submits the post itself, with progress reported to a
 * PostReleaseMvpView. uploadImg starts one upload per path and reports each result together with
 * that path's index. addTpost sends the title, content, pictures string and current user id. The
 * view's onPost and onPostEnd calls mark when each operation starts and stops.
 */
package cn.garberio.yimancang.ui.presenter

import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddPostVo
import cn.garberio.yimancang.pojo.RefundReasonResponseVo
import cn.garberio.yimancang.ui.mvpview.PostReleaseMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage
import io.reactivex.functions.Consumer
import java.util.ArrayList
import javax.inject.Inject

class PostReleasePresenter @Inject
constructor(var api : HttpApi) : BasePresenter<PostReleaseMvpView>(){


    fun uploadImg(paths: ArrayList<String>) {
        // An empty list returns before onPost, so the view never waits for an onPostEnd.
        if (paths.isEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }
        mvpView?.onPost()
        // The index goes back with each result so the view can match it to its path.
        paths.forEachIndexed{index, s ->
            Log.d("path-----------------",s)
            uploadImage(this,s,{
                mvpView?.onUploadImgSucceed(index,it)
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
        }
    }

    fun addTpost(title: String, content: String, pictures: String) {
        mvpView?.onPost()
        subscribeX(api.addTpost(AddPostVo(title, content, pictures, GenApp.UID)).runOnMainThread(), Consumer {
            mvpView?.onPostEnd()
            when(it.code){
                200 -> mvpView?.onAddPostSucceed()
                else -> ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

}
