/*
 * Hands the merchant app's launcher screen to AppHost.start. The @Config swaps in the merchant App
 * class, so the merchant's own application is created before its first screen.
 */
package cn.garberio.host

import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.ui.activity.AppLauncherActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Starts the merchant app (README: "Start"); not part of the test run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MerchantAppStart {
    @Test
    fun start() = AppHost.start(AppLauncherActivity::class.java)
}
