/*
 * A bus event that pairs a text tag with an untyped payload.
 */
package cn.garberio.yimancang.utils.net

class MessageDataEvent(var msg: String,var data: Any)
