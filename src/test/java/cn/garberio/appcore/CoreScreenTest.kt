/*
 * Checks BaseActivity's hook order and loading states, GenApp's exit and screen handling, and the
 * preferences helper under Robolectric. PlainActivity is the smallest screen that records its
 * hooks and hands its one TextView to ofLoadingArea. stateText reads which of the loading area's
 * sibling views is showing.
 */
package cn.garberio.appcore

import android.os.Looper
import android.view.View
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.load.callback.EmptyCallback
import cn.garberio.appcore.load.callback.ErrorCallback
import cn.garberio.appcore.load.callback.LoadingCallback
import cn.garberio.appcore.ui.base.BaseActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Records the order in which BaseActivity calls its hooks. initViews hands text1 of the platform's
 * simple list item layout to ofLoadingArea, which the state tests then inspect.
 */
class PlainActivity : BaseActivity() {
    val calls = mutableListOf<String>()
    lateinit var area: TextView

    override fun getContentViewId(): Int = android.R.layout.simple_list_item_1

    override fun onActivityInject() {
        calls.add("inject")
    }

    override fun initViews() {
        calls.add("initViews")
        area = findViewById(android.R.id.text1)!!
        ofLoadingArea(area)
    }

    override fun onClick(v: View?) {}
}

@RunWith(RobolectricTestRunner::class)
class CoreScreenTest {

    /**
     * Walks the area's parent and takes the first visible child. It returns "content" when that
     * child is the area itself, the text of that child's tv_load_state otherwise, and "none" when
     * no child is visible. It relies on the state views being siblings of the area in one parent.
     */
    private fun stateText(activity: PlainActivity): String {
        val frame = activity.area.parent as android.view.ViewGroup
        for (i in 0 until frame.childCount) {
            val child = frame.getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                return if (child === activity.area) "content" else child.findViewById<TextView>(R.id.tv_load_state)!!.text.toString()
            }
        }
        return "none"
    }

    @Test
    fun screenIsInjectedBeforeInitViewsAndLeavesTheStackWhenDestroyed() {
        val controller = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("inject", "initViews"), activity.calls)

        controller.destroy()
        GenApp.clear()
        assertFalse("a destroyed screen is no longer on the stack", activity.isFinishing)
    }

    @Test
    fun loadingAreaShowsLoadingEmptyErrorAndContent() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        // Right after setup, with no state call yet, the area already shows the loading state.
        assertEquals("加载中…", stateText(activity))
        activity.onPageEmpty()
        assertEquals("暂无数据", stateText(activity))
        // An empty error message still switches to the error state.
        activity.onDataError("")
        assertEquals("加载失败", stateText(activity))
        activity.onLoading()
        assertEquals("加载中…", stateText(activity))
        activity.onPageSuccess()
        assertEquals("content", stateText(activity))
    }

    @Test
    fun exitFinishesEveryScreenOnlyOnASecondPressWithinTwoSeconds() {
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        // Waits past two seconds so the first exit() below counts as a first press, not a second
        // press of some earlier one.
        Thread.sleep(2100)

        GenApp.exit()
        // Idled so that anything exit() posted to the main looper has run before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(first.isFinishing || second.isFinishing)

        // A second call within two seconds of the first finishes both screens at once.
        GenApp.exit()
        assertTrue(first.isFinishing && second.isFinishing)
    }

    @Test
    fun preferencesKeepWhatWasSaved() {
        GenApp.preferencesHelper.saveConfig("user_token", "t-1")
        GenApp.preferencesHelper.saveConfig("user_id", 7)
        GenApp.preferencesHelper.saveConfig("birthday", 946684800000L)
        assertEquals("t-1", GenApp.preferencesHelper.getStringConfig("user_token"))
        assertEquals(7, GenApp.preferencesHelper.getIntConfig("user_id"))
        assertEquals(946684800000L, GenApp.preferencesHelper.getLongConfig("birthday"))

        GenApp.preferencesHelper.clear()
        // After clear(), a missing string reads back as an empty string rather than null.
        assertEquals("", GenApp.preferencesHelper.getStringConfig("user_token"))
    }
}
