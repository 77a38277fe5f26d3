/*
 * Success consumer for push registration; it reads no field of the PostVo reply.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.yimancang.pojo.PostVo

import io.reactivex.functions.Consumer

object PushRegistrationConsumer : Consumer<PostVo> {
    override fun accept(it: PostVo) {
    }
}
