package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

/**
 * A stateless singleton, so one instance serves errors from every status request.
 */
internal object ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        HttpErrorHelper.ofMsg(t)
    }
}
