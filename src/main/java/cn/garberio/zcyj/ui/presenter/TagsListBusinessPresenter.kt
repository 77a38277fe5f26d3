/*
 * Drives tag management for the current GenApp merchant: it lists tags page by page, adds, edits
 * and deletes them, and uploads images. Each tag request follows one pattern. The view is set
 * loading, the HttpApi call goes through subscribeX, and any reply first marks the view
 * successful. A code of 200 then passes data or a completion signal to the view, while another
 * code shows the server message as a toast. A thrown error marks a data error and goes to
 * HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.uploadImage
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.ui.mvpview.TagsListBusinessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class TagsListBusinessPresenter @Inject constructor(var api:HttpApi):BasePresenter<TagsListBusinessMvpView>() {

    /**
     * 标签列表
     */
    fun queryTags(page:Int) {
        mvpView?.onLoading("")
        // beginNum is page times the fixed page size of 20, so page is zero-based: page 0 starts
        // at offset 0 and page 2 at offset 40.
        subscribeX(api.queryTags(QueryTagsBody(
            merchantId = GenApp.merchantId,
            pageSize = 20,
            beginNum = page * 20
        )).runOnMainThread(),
            Consumer {
                // onPageSuccess runs for every reply, including one with a non-200 code, so the
                // view leaves its loading state before the code is checked.
                mvpView?.onPageSuccess()
                if(it.code==200){
                   mvpView?.getTagList(it.data?: arrayListOf())
                }else {
                    ToastUtil.showShort(it.message?:"")
                }
            },
            Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            }
         )
    }

    /**
     * 添加标签
     */
    fun addTags(name:String,type:Int,color:String){
        mvpView?.onLoading("")
        subscribeX(api.addTags(TagsData(
            name = name,
            type = type,
            color = color,
            merchantId = GenApp.merchantId
         )).runOnMainThread(),
            Consumer {
                mvpView?.onPageSuccess()
                if(it.code==200){
                    mvpView?.addSuccess()
                }else{
                    ToastUtil.showShort(it.message?:"")
                }
            },
            Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            }
         )
    }

    /**
     * 编辑标签
     */
    fun editTags(id:String,name:String,type:Int,color:String){
        mvpView?.onLoading("")
        // Only edit sends ids, deleteds and cateIds, each as "0"; add does not set them.
        subscribeX(api.editTags(id,TagsData(
            name = name,
            type = type,
            color = color,
            merchantId = GenApp.merchantId,
            ids = "0",deleteds = "0",cateIds = "0")).runOnMainThread(),
            Consumer {
                mvpView?.onPageSuccess()
                if(it.code==200){
                    // Edit reports completion through addSuccess, the same callback that add and
                    // delete use.
                    mvpView?.addSuccess()
                }else{
                    ToastUtil.showShort(it.message?:"")
                }
            },
            Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            }
         )
    }

    /**
     * 删除标签
     */
    fun deleteTags(id:String){
        mvpView?.onLoading("")
        subscribeX(api.deleteTags(id).runOnMainThread(),
            Consumer {
                mvpView?.onPageSuccess()
                if(it.code==200){
                    mvpView?.addSuccess()
                }else{
                    ToastUtil.showShort(it.message?:"")
                }
            },
            Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            }
         )
    }

    /**
     * 图片上传
     */
    fun uploadImg(path:String,type:Int){
        // An empty path is rejected with a toast before any upload starts, and uploadImg never
        // puts the view into a loading state.
        if(path.isEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(
            path,
            {
                // type is not sent to uploadImage; it is only passed back to the view with the
                // upload result.
                mvpView?.onUploadImgSucceed(it,type)
            },
            {
                // Upload failures go only to HttpErrorHelper, and the view gets no error callback.
                HttpErrorHelper.ofMsg(it)
            }
        )
    }



}
