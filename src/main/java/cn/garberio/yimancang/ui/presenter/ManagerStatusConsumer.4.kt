package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import io.reactivex.functions.Consumer

/**
 * Only a reply with code 200 reaches the view. At that point a view must be attached, or the !!
 * throws.
 */
internal class ManagerStatusConsumer(private val presenter: ManagerIntroductionPresenter) : Consumer<ManagerStatusPostVo> {
    override fun accept(it: ManagerStatusPostVo) {
        if (it.code != 200) {
            ToastUtil.showShort(it.message!!)
        } else {
            presenter.mvpView!!.getManagerStatusSuccess(it)
        }
    }
}
