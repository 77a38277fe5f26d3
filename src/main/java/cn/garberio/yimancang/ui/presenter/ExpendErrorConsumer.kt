/*
 * Shared error handler for the point-expenditure request, passing any Throwable to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

internal object ExpendErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        HttpErrorHelper.ofMsg(e)
    }
}
