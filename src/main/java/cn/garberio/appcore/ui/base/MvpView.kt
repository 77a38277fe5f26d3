package cn.garberio.appcore.ui.base

/**
 * A screen that a presenter drives. The page and post states have no-op defaults here;
 * BaseActivity and BaseFragment show them through Loader and PostDialog.
 */
interface MvpView {

    /** The page is loading. */
    fun onLoading(msg: String = "") {}

    /** The page has its data. */
    fun onPageSuccess() {}

    /** The page has no data. */
    fun onPageEmpty() {}

    /** The page could not get its data. */
    fun onDataError(msg: String = "") {}

    /** A request is being posted: a progress dialog shows msg. */
    fun onPost(msg: String = "") {}

    /** The posted request has ended. */
    fun onPostEnd() {}
}
