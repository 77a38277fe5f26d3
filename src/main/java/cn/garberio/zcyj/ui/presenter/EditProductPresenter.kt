/*
 * Loads a product's details into the edit-product view and saves edits in two separate requests.
 * One request holds base info such as name, brand, tags, media and description; the other holds
 * the category, the parameter string and the SKU list. Both save calls wrap the request between
 * onPost and onPostEnd, so the view's waiting state closes on success, on server rejection or on
 * failure. Both report success through the same editSucess callback.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.EditParamsBody
import cn.garberio.zcyj.pojo.EditProductBaseInfoBody
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.ui.mvpview.EditProductMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EditProductPresenter @Inject constructor(var api: HttpApi) : BasePresenter<EditProductMvpView>() {

    fun getDetail(id: String) {
        api.getProductDetail(id).runOnMainThread().subscribeX(Consumer {
            mvpView?.getDetail(it)

        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun editBaseInfo(id: Int, name: String, brandId: Int, tagIds: String, cover: String, videoUrl: String, imgUrl: String, des: String) {
        mvpView?.onPost("请稍等")
        // The numeric id goes into the request as a string, while the body takes the other fields
        // in an order that differs from this method's parameters.
        api.editBaseInfo(id.toString(), EditProductBaseInfoBody(cover, imgUrl, videoUrl, brandId, tagIds, name, des)).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code==200)
                mvpView?.editSucess()
            else ToastUtil.showShort(it.message!!)
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }


    fun editParams(id: Int, categoryId: Int, paramterMap: String, skus: List<SkuItems>) {
        mvpView?.onPost("请稍等")
        api.editParams(id.toString(), EditParamsBody(paramterMap, skus, categoryId)).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code==200)
                mvpView?.editSucess()
            else ToastUtil.showShort(it.message!!)
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })


    }
}
