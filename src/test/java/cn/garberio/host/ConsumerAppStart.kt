/*
 * Hands the consumer app's launcher screen to AppHost.start, running under the application that
 * the default Robolectric config picks.
 */
package cn.garberio.host

import cn.garberio.yimancang.ui.activity.AppLauncherActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the consumer app (README: "Start"); not part of the test run. */
@RunWith(RobolectricTestRunner::class)
class ConsumerAppStart {
    @Test
    fun start() = AppHost.start(AppLauncherActivity::class.java)
}
