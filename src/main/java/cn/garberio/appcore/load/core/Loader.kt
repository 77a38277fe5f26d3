/*
 * Swaps a content view for per-state layouts in the same place. Builder.commit copies a callback
 * map and a default into Loader's global state. register wraps a view in a FrameLayout and returns
 * a LoadService that holds a snapshot of that map. The LoadService then shows either the content
 * or one inflated state view by switching the visibility of the frame's children.
 */
package cn.garberio.appcore.load.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.garberio.appcore.load.callback.Callback

/**
 * Shows a view's loading, empty, error and timeout states in its place. The callbacks are set up
 * once (GenApp), then each screen registers its content area.
 */
object Loader {

    /**
     * Keyed by each callback's concrete class, so there is one instance per Callback subclass.
     * commit replaces the whole map.
     */
    private val callbacks: MutableMap<Class<out Callback>, Callback> = LinkedHashMap()
    private var defaultCallback: Class<out Callback>? = null

    @JvmStatic
    fun beginBuilder(): Builder = Builder()

    /**
     * Wraps the view in a frame of the same layout params, which shows either the view or one
     * callback's layout, starting with the default callback.
     */
    @JvmStatic
    fun register(view: View): LoadService {
        val frame = FrameLayout(view.context)
        // A view with no parent is still wrapped, but the frame is not inserted anywhere, so the
        // caller must attach LoadService.frame itself.
        val parent = view.parent as ViewGroup?
        if (parent != null) {
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            // The view must leave its parent before frame.addView below, because a view can have
            // only one parent. The frame then takes the view's old index and layout params.
            parent.removeView(view)
            parent.addView(frame, index, params)
        }
        frame.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // toMap copies the callbacks, so a later commit does not affect services that are already
        // registered.
        val service = LoadService(frame, view, callbacks.toMap())
        // With no default set, the content stays visible until a state is shown.
        defaultCallback?.let { service.showCallback(it) }
        return service
    }

    class Builder {
        private val callbacks: MutableMap<Class<out Callback>, Callback> = LinkedHashMap()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder {
            callbacks[callback.javaClass] = callback
            return this
        }

        fun setDefaultCallback(callback: Class<out Callback>): Builder {
            defaultCallback = callback
            return this
        }

        fun commit() {
            Loader.callbacks.clear()
            Loader.callbacks.putAll(callbacks)
            Loader.defaultCallback = defaultCallback
        }
    }

    class LoadService(val frame: FrameLayout, val content: View,
                      private val callbacks: Map<Class<out Callback>, Callback>) {
        private val stateViews: MutableMap<Class<out Callback>, View> = HashMap()

        var currentCallback: Class<out Callback>? = null
            private set

        fun showCallback(callback: Class<out Callback>) {
            // A class that was never added returns at once, leaving the visible view and
            // currentCallback unchanged.
            val layout = callbacks[callback]?.onCreateView() ?: return
            // A state's layout is inflated and added to the frame the first time that state is
            // shown, and the same view is reused afterwards.
            val stateView = stateViews.getOrPut(callback) {
                LayoutInflater.from(frame.context).inflate(layout, frame, false).also { frame.addView(it) }
            }
            for (i in 0 until frame.childCount) {
                val child = frame.getChildAt(i)
                child.visibility = if (child === stateView) View.VISIBLE else View.GONE
            }
            currentCallback = callback
        }

        fun showSuccess() {
            for (i in 0 until frame.childCount) {
                val child = frame.getChildAt(i)
                child.visibility = if (child === content) View.VISIBLE else View.GONE
            }
            currentCallback = null
        }
    }
}
