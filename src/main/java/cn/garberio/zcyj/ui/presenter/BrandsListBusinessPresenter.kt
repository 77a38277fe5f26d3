/*
 * Drives the brand management screen for the merchant in GenApp.merchantId. Each request method
 * first puts the view into its loading state and sends one HttpApi call. A reply with code 200
 * goes to a view success callback. Any other code is shown as a toast. Transport failures go to
 * onDataError and HttpErrorHelper. Add, edit and delete all end in the same addSuccess callback,
 * so the view cannot tell them apart by callback alone.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.uploadImage
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.QueryBrandBody
import cn.garberio.zcyj.ui.mvpview.BrandsListBusinessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class BrandsListBusinessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<BrandsListBusinessMvpView>() {

    /**
     * Pages hold 20 brands, and the last body argument is page * 20: page 0 starts at 0, and page
     * 3 starts at 60.
     */
    fun queryBrands(page: Int) {
        mvpView?.onLoading("")
        api.queryBrands(QueryBrandBody(GenApp.merchantId, null, null, 20, page * 20))
            .runOnMainThread()
            .subscribeX({
                // onPageSuccess runs on every reply before the code check, so loading ends even
                // when the server rejects the call. A missing data list is passed on as an empty
                // list.
                mvpView?.onPageSuccess()
                if (it?.code != 200){
                    ToastUtil.showShort(it.message ?: "")
                }else {
                    mvpView?.getBrandList(it.data ?: ArrayList())
                }

            },{
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun addBrands(name:String, logoUrl:String, homePage:String, empowerPic:String, registerPic: String) {
        mvpView?.onLoading("")
        // Only the merchant id, name, home page and the three image URLs are filled. The body
        // takes homePage before logoUrl, which is the reverse of the parameter order, so keep
        // these positions when editing.
        api.addBrands(BrandData(null,null, GenApp.merchantId,null,null,null,name, null,
            null,null,homePage,logoUrl,empowerPic,registerPic,null,null))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                if (it?.code != 200){
                    ToastUtil.showShort(it.message ?: "")
                }else {
                    mvpView?.addSuccess()
                }

            },{
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun editBrands(id:String,name:String, logoUrl:String, homePage:String, empowerPic:String, registerPic: String) {
        mvpView?.onLoading("")
        // The id is sent outside the body. Unlike addBrands, three body slots carry the string "0"
        // instead of null.
        api.editBrands(id, BrandData(null,null, GenApp.merchantId,"0","0","0",name, null,
            null,null,homePage,logoUrl,empowerPic,registerPic,null,null))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                if (it?.code != 200){
                    ToastUtil.showShort(it.message ?: "")
                }else {
                    mvpView?.addSuccess()
                }

            },{
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun deleteBrands(id:String) {
        mvpView?.onLoading("")
        api.deleteBrands(id)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                if (it?.code != 200){
                    ToastUtil.showShort(it.message ?: "")
                }else {
                    mvpView?.addSuccess()
                }

            },{
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * An empty path is rejected with a toast and nothing is uploaded. type is handed back
     * unchanged with the returned URL, and no loading state is shown.
     */
    fun uploadImg(path:String, type: Int){
        if (path.isEmpty()){ ToastUtil.showShort("文件路径错误");return}
        uploadImage( path, { url -> mvpView?.onUploadImgSucceed(url,type) }, { HttpErrorHelper.ofMsg(it) })
    }

}
