/*
 * Loads the data for the "mine" screen through HttpApi and passes results to the attached
 * MineMvpView. Each method sends one request through runOnMainThread and subscribeX, then checks
 * the response code. A code of 200 goes to the matching view callback, any other code shows the
 * response message as a short toast, and errors go to HttpErrorHelper.ofMsg. The view is read from
 * mvpView at delivery time, so results that arrive while no view is attached skip the view
 * callback. Several requests are keyed on the shared GenApp.UID.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.mvpview.MineMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.pojo.LoginBody

import io.reactivex.functions.Consumer

import javax.inject.Inject

class MinePresenter @Inject constructor(
    var api: HttpApi
    ) : BasePresenter<MineMvpView>() {

    /**
     * The page number is multiplied by 20 for the first argument, and the second argument is fixed
     * at 20. The default page 1 sends (20, 20), and page 3 sends (60, 20).
     */
    fun getProductsRecommandList(page: Int=1) {
        api.getProdcutsRecommendList(page*20,20)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getHomeProductsRecommandSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getUserInfo() {
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getUserInfoSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getUserOrder() {
        api.getOrderNum()
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getUserOrderSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * The wallet is keyed by the current GenApp.UID, widened to Long. Unlike getManagerStatus,
     * this method does not check for a UID of 0.
     */
    fun getManagerWallet() {
        api.getManagerWallet(GenApp.UID.toLong())
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getManagerWalletSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getManagerStudioById() {
        api.getManagerStudioById(GenApp.UID.toLong())
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getManagerStudioByIdSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                // Among the requests here, only this error path and loginMerchant call onPostEnd.
                // This one calls it before the error is reported; its success path leaves the
                // view's post state alone.
                if((mvpView)!=null) {
                    (mvpView)!!.onPostEnd()
                }
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getManagerStudioWallet(id :Int) {
        api.getManagerStudioWallet(id)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getManagerStudioWalletSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getManagerStudioCountById(id:Int) {
        api.getManagerStudioCountById(id)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getManagerStudioCountByIdSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getManagerStatus() {
        // A UID of 0 makes the method return without sending a request, so the view gets no
        // callback at all.
        if (GenApp.UID == 0) {
            return
        }
        // The request uses the named consumer types below instead of lambdas. The success consumer
        // keeps the presenter and reads its mvpView only when the response is delivered.
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread().subscribeX(
            ManagerStatusConsumer(this),
            ManagerStatusErrorConsumer)
    }

    fun loginMerchant() {
        if (GenApp.UID == 0) return
        // onPost("") opens the view's post state before the request. Both the success and error
        // paths call onPostEnd first, so the state is closed however the request ends.
        if((mvpView)!=null) {
            (mvpView)!!.onPost("")
        }
        // The login body is built from the phone and password stored on GenApp, with true as the
        // third argument.
        api.loginMerchant(LoginBody(GenApp.phone, GenApp.password, true))
            .runOnMainThread()
            .subscribeX(Consumer {
                if((mvpView)!=null) {
                    (mvpView)!!.onPostEnd()
                }
                if (it.code == 200) {
                    // On code 200, the view receives only the data payload rather than the whole
                    // response wrapper.
                    mvpView?.getMerchantInfoSuccess(it.data!!)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                if((mvpView)!=null) {
                    (mvpView)!!.onPostEnd()
                }
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Success handler for ManagerStatusPostVo. A success response that arrives after the view is
     * detached is dropped.
     */
    private class ManagerStatusConsumer(val presenter :MinePresenter) :Consumer<ManagerStatusPostVo> {
        override fun accept(t: ManagerStatusPostVo) {
            if (t.code == 200) {
                presenter.mvpView?.getManagerStatusSuccess(t)
            } else {
                ToastUtil.showShort(t.message!!)
            }
        }
    }

    /**
     * Because this is a stateless object, one instance serves every getManagerStatus call. It
     * reports the throwable without touching the view, so there is no onPostEnd on this path.
     */
    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }
    }
}
