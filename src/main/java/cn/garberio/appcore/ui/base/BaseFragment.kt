/*
 * Works like BaseActivity for fragments. The layout is inflated without attaching it to container,
 * injection and initViews wait for onViewCreated, and page and post states go through Loader and
 * PostDialog.
 */
package cn.garberio.appcore.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.garberio.appcore.load.callback.EmptyCallback
import cn.garberio.appcore.load.callback.ErrorCallback
import cn.garberio.appcore.load.callback.LoadingCallback
import cn.garberio.appcore.load.core.Loader
import cn.garberio.appcore.util.progress.PostDialog

/**
 * Every tab and page: inflates its layout, injects its presenter, then runs initViews once the
 * view exists; shows the page and post states of MvpView.
 */
abstract class BaseFragment : Fragment(), MvpView {

    private var loadService: Loader.LoadService? = null

    abstract fun getContentViewId(): Int

    abstract fun initViews()

    abstract fun onFragmentInject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getContentViewId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInject()
        initViews()
    }

    /** This view's place shows the page states. */
    fun View.ofLoadingArea() {
        loadService = Loader.register(this)
    }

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
        // Skipped while the fragment has no context, so no dialog appears then.
        context?.let { PostDialog.showProgress(it, msg) }
    }

    override fun onPostEnd() {
        PostDialog.dismiss()
    }
}
