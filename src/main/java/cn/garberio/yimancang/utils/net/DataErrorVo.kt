/*
 * Holds the shape of the error payload read from failed HTTP responses, whose message is shown as
 * a toast.
 */
package cn.garberio.yimancang.utils.net

data class DataErrorVo(
        val returnCode: Any,
        val message: String = "",
        val resultData: Any,
        val time: Any
)
