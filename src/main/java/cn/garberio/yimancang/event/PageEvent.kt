package cn.garberio.yimancang.event

/**
 * Asks MainActivity to switch to bottom tab page (0 home to 4 mine).
 */
data class PageEvent(
    val page: Int
)
