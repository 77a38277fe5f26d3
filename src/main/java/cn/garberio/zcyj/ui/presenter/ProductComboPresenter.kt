/*
 * Loads and edits the combo packages of a product through HttpApi. getPackages hands the result
 * straight to the view. updatePackages and deletePackages show progress with onPost, close it on
 * both success and error, and show the server message as a toast when the response code is not
 * 200.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.ui.mvpview.ProductComboMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * ProductComboPresenter.kt
 * cn.garberio.zcyj.ui.presenter
 */
class ProductComboPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<ProductComboMvpView>() {

    // 获取套餐
    fun getPackages(id: String) {
        // Failures are passed only to HttpErrorHelper.ofMsg, and the view gets no callback.
        api.getPackages(id)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.getPackages(it)
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })

    }

    // 更新套餐
    fun updatePackages(packages: List<UpdatePackageBody>) {
        mvpView?.onPost("请稍等")
        // The whole list goes in one request and gets one response, so success or failure is
        // reported once for all packages.
        api.updatePackages(packages)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code != 200) {

                    ToastUtil.showShort(it.message!!)

                }else {
                    mvpView?.updateSuccess()
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })


    }

    // 删除套餐
    fun deletePackages(id: Int) {
        mvpView?.onPost("请稍等")
        api.deletePackages(id)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                }else {
                    // Deletion reuses updateSuccess, so the view handles a successful update and a
                    // successful delete through the same callback.
                    mvpView?.updateSuccess()
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
