/*
 * Requests one page of notices as a ManagerStudioBankListForm and feeds the list to
 * NoticeListMvpView, with a toast for non-200 codes and HttpErrorHelper for failed requests.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerStudioBankListForm
import cn.garberio.yimancang.ui.mvpview.NoticeListMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class NoticeListPresenter @Inject constructor(
    var api: HttpApi
) :BasePresenter<NoticeListMvpView>(){

    fun queryNotice(page: Int){
        // The form gets page * 20 and 20, so page 3 gives 60 and 20.
        subscribeX(api.queryNotice(ManagerStudioBankListForm(page * 20, 20)).runOnMainThread(),
            {
                // This is called before the code check, so it runs for every response, non-200
                // ones included.
                mvpView?.onPageSuccess()
                if(it.code != 200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    // A null data field becomes an empty list, so the view never receives null.
                    mvpView?.initNoticeList(it.data ?: mutableListOf())
                }
            },{
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
