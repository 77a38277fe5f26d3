package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

/**
 * Success handler for a status request. Non-200 codes are toasted, and code 200 goes to the
 * presenter's view.
 */
internal class ManagerStatusConsumer(private val presenter: ManagerWalletPresenter) : Consumer<ManagerStatusPostVo> {
    override fun accept(t: ManagerStatusPostVo) {

        if (t.code != 200) {
            ToastUtil.showShort(t.message!!)
        } else {
            val view = presenter.mvpView!!
            view.getManagerStatusSuccess(t)
        }
    }
}
