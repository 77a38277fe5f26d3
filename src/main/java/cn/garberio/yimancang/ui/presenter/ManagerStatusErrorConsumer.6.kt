package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

/**
 * Stateless singleton that routes every error to HttpErrorHelper.
 */
internal object ManagerStatusErrorConsumer : Consumer<Throwable> {
     override fun accept(t: Throwable) {
         HttpErrorHelper.ofMsg(t)
     }
 }
