/*
 * A bus event that carries only a text tag, as in the "login" post.
 */
package cn.garberio.yimancang.utils.net

class MessageEvent(var msg: String)
