/*
 * Passes any error from the manager-status request to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.utils

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

internal class ManagerStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        HttpErrorHelper.ofMsg(e)
    }
}
