package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

/**
 * The view is fetched from the presenter at delivery time; a non-200 code shows the server message
 * instead.
 */
class ManagerStatusConsumer(private val presenter: MainPresenter) : Consumer<ManagerStatusPostVo> {
    override fun accept(it: ManagerStatusPostVo) {
        if (it.code != 200) {
            ToastUtil.showShort(it.message!!)
        } else {
            presenter.mvpView!!.getManagerStatusSuccess(it)
        }
    }
}
