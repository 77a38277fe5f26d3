/*
 * Shown by onLoading in BaseActivity and BaseFragment, using the layout_load_loading layout.
 */
package cn.garberio.appcore.load.callback

import cn.garberio.appcore.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_load_loading
}
