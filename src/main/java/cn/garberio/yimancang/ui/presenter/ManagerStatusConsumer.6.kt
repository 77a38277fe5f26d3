package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

/**
 * Success handler for ManagerStatusPostVo. It requires an attached view, because mvpView!! throws
 * when it is null.
 */
internal class ManagerStatusConsumer(val presenter :MinePresenter) :Consumer<ManagerStatusPostVo> {
     override fun accept(t: ManagerStatusPostVo) {
         if (t.code == 200) {
             presenter.mvpView!!.getManagerStatusSuccess(t)
         } else {
             ToastUtil.showShort(t.message!!)
         }
     }
 }
