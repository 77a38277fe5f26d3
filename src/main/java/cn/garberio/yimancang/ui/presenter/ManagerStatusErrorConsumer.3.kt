package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

/**
 * Stateless, so one shared instance serves every subscription and sends errors to HttpErrorHelper.
 */
object ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HttpErrorHelper.ofMsg(it)
    }
}
