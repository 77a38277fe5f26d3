package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

/**
 * @ class: ManagerStatusConsumer
 *
 * @ description: 获取管家申请状态
 *
 */
private class ManagerStatusConsumer(val presenter:ConsumerPresenter): Consumer<ManagerStatusPostVo>{
    override fun accept(it: ManagerStatusPostVo) {
        // Only code 200 is passed on. Any other code becomes a toast.
        if (it.code != 200){
            ToastUtil.showShort(it.message!!)
        } else {
            // This needs the presenter to still have a view attached. A null mvpView throws here.
            presenter.mvpView!!.getManagerStatusSuccess(it)
        }
    }
}
