package cn.garberio.yimancang.event

/**
 * Posted on the app bus when the home page is refreshed: MainActivity checks for a new version again.
 */
class CheckEvent
