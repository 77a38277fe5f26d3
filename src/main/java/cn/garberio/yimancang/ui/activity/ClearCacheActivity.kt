/*
 * Sums the sizes of every file under the internal and external cache directories and shows the
 * total in MB. Clearing deletes what those directories hold, keeps the directories themselves,
 * then recomputes the total from disk.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent

import java.io.File

import kotlinx.android.synthetic.main.activity_clear_cache.*

/**
 * Shows how much the app's caches (its own and the external one, pictures included) hold and
 * empties them.
 */
class ClearCacheActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_clear_cache

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_clear.setOnClickListener(this)
        showSize()
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_back -> finish()
            tv_clear -> {
                // The results of deleteRecursively are ignored, so anything that could not be
                // deleted simply shows up in the recomputed size.
                cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
                showSize()
                ToastUtil.showShort("清除成功")
            }
        }
    }

    // externalCacheDir is null when external storage is unavailable, and listOfNotNull drops it.
    private fun cacheDirs(): List<File> = listOfNotNull(cacheDir, externalCacheDir)

    private fun showSize() {
        // Counts only files; directories add nothing to the sum.
        val bytes = cacheDirs().sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        // For example, 3,145,728 bytes / 1024 / 1024 shows as 3.00MB; String.format uses the
        // default locale, so some locales show a comma.
        tv_cache_size.text = String.format("%.2fMB", bytes / 1024.0 / 1024.0)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
