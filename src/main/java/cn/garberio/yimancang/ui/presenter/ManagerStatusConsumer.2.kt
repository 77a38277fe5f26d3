package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo

import io.reactivex.functions.Consumer

private class ManagerStatusConsumer(private val presenter: HomeTablePresenter): Consumer<ManagerStatusPostVo> {

    override fun accept(vo: ManagerStatusPostVo) {

        // Only a code of exactly 200 reaches the view. Any other reply toasts its message, and
        // that message must be non-null here.
        if (vo.code != null && vo.code == 200){
            presenter.mvpView?.getManagerStatusSuccess(vo)

        }else{
            ToastUtil.showShort(vo.message!!)
        }

    }
}
