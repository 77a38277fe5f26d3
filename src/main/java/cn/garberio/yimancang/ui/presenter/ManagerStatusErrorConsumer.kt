package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

/**
 * The object holds no state, so one shared instance serves every request.
 */
private object ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        HttpErrorHelper.ofMsg(it)
    }
}
