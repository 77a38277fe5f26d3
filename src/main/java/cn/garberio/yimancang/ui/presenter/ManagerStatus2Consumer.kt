/*
 * Success consumer for getManagerStatus2: a code other than 200 toasts the message, and 200 calls
 * getManagerStatusSuccess2, which needs an attached view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

class ManagerStatus2Consumer(private val presenter: MainPresenter) : Consumer<ManagerStatusPostVo> {
    override fun accept(it: ManagerStatusPostVo) {
        if (it.code != 200) {
            ToastUtil.showShort(it.message!!)
        } else {
            presenter.mvpView!!.getManagerStatusSuccess2(it)
        }
    }
}
