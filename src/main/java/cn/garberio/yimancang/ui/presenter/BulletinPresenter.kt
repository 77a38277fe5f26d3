/*
 * Fetches a page of bulletins and passes the whole response to the view without checking its code.
 * Only thrown errors are handled, by forwarding them to HttpErrorHelper through GetBulletinError.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.BulletinForm
import cn.garberio.yimancang.ui.mvpview.BulletinMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BulletinPresenter @Inject constructor(
        var api: HttpApi
): BasePresenter<BulletinMvpView>() {


    fun getBulletin(page: Int){
        // The second form argument grows by 20 per page while the third stays 20: page 0 gives 0,
        // page 2 gives 40.
        api.getBulletin(BulletinForm(0,20 * page,20)).runOnMainThread().subscribeX(
                Consumer {
                    mvpView?.getBulletinSuccess(it)
                }, GetBulletinError
        )
    }


    object GetBulletinError: Consumer<Throwable>{
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }

    }

}
