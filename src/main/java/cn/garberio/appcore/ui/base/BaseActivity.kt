/*
 * Fixes the order of a screen's lifecycle hooks for subclasses. onCreate registers the activity
 * with GenApp, applies the hardware switch before setContentView, and then runs the status bar,
 * injection and view hooks. onDestroy dismisses the progress dialog and unregisters the activity.
 * Page states go through the Loader service set by ofLoadingArea, and post states go through
 * PostDialog.
 */
package cn.garberio.appcore.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.load.callback.EmptyCallback
import cn.garberio.appcore.load.callback.ErrorCallback
import cn.garberio.appcore.load.callback.LoadingCallback
import cn.garberio.appcore.load.core.Loader
import cn.garberio.appcore.util.progress.PostDialog

/**
 * Every screen: shows its layout, injects its presenter before initViews, is kept on GenApp's
 * activity stack while it lives, and shows the page and post states of MvpView.
 * Subclasses handle their clicks (View.OnClickListener).
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, MvpView {

    private var loadService: Loader.LoadService? = null

    abstract fun getContentViewId(): Int

    abstract fun initViews()

    abstract fun onActivityInject()

    open fun initStatusBar() {}

    open fun resumeViews() {}

    /** Screens that call setSwitchHW(false) here draw in software. */
    open fun setUpHWSwitch() {}

    fun setSwitchHW(mUpRvToDown: Boolean) {
        if (mUpRvToDown) {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        } else {
            // This sets a software layer on the whole decor view. Passing true only adds the
            // hardware flag and does not remove a software layer set earlier.
            window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GenApp.pushActivity(this)
        // Runs before setContentView because window flags such as hardware acceleration must be
        // set before the content view is created.
        setUpHWSwitch()
        setContentView(getContentViewId())
        initStatusBar()
        onActivityInject()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        resumeViews()
    }

    override fun onDestroy() {
        PostDialog.dismiss()
        GenApp.popActivity(this)
        super.onDestroy()
    }

    /** The view whose place shows the page states. */
    fun ofLoadingArea(view: View) {
        loadService = Loader.register(view)
    }

    /**
     * Until ofLoadingArea is called, loadService is null and the page-state calls do nothing. msg
     * is not passed to the loading layout.
     */
    override fun onLoading(msg: String) {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun onPageSuccess() {
        loadService?.showSuccess()
    }

    override fun onPageEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun onDataError(msg: String) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onPost(msg: String) {
        PostDialog.showProgress(this, msg)
    }

    override fun onPostEnd() {
        PostDialog.dismiss()
    }
}
