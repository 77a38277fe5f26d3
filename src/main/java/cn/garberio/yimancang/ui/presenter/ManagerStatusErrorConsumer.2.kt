package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

/**
 * Stateless, so one shared object serves every subscription and forwards errors to
 * HttpErrorHelper.ofMsg.
 */
private object ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        HttpErrorHelper.ofMsg(e)
    }
}
