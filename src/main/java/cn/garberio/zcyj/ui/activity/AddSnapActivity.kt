/*
 * Shows the add-snap screen: a titled toolbar whose white back arrow closes the activity, and a
 * product list backed by a SnapProductAdapter. The Dagger view component injects the presenter,
 * which is then attached to this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.SnapProductAdapter
import cn.garberio.zcyj.ui.mvpview.AddSnapMvpView
import cn.garberio.zcyj.ui.presenter.AddSnapPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_add_snap.*

class AddSnapActivity : BaseActivity(), AddSnapMvpView {

    @Inject
    lateinit var mPresenter: AddSnapPresenter

    // Created in initViews, and reading it before then throws because it is lateinit.
    lateinit var snapProductAdapter: SnapProductAdapter

    override fun getContentViewId(): Int = R.layout.activity_add_snap

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }


    override fun initViews() {
        toolbar_title.text = getString(R.string.add_snap)
        tb_back.setImageResource(R.mipmap.back_white)

        // One span in vertical orientation lays the items out as a single column.
        rv_product.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        snapProductAdapter = SnapProductAdapter()


        rv_product.adapter = snapProductAdapter

        tb_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view, and only the back button is matched.
        when (v!!) {
            tb_back -> finish()
        }
    }


    override fun onActivityInject() {
        // attachView runs after inject, because mPresenter is lateinit and would throw if read
        // first.
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
