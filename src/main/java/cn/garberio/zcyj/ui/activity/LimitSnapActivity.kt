/*
 * Sets up a screen with a toolbar and a single-column list whose rows come from a SnapAdapter
 * created here with no data passed in. The activity is the click listener for both toolbar
 * controls: back closes the screen and the right-hand text button opens AddSnapActivity. The
 * presenter is supplied by Dagger in onActivityInject and then given this activity as its view.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.SnapAdapter
import cn.garberio.zcyj.ui.mvpview.LimitSnapMvpView
import cn.garberio.zcyj.ui.presenter.LimitSnapPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_limit_snap.*

class LimitSnapActivity : BaseActivity(), LimitSnapMvpView {

    // Filled by Dagger in onActivityInject; reading it before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: LimitSnapPresenter
    lateinit var adapter: SnapAdapter

    override fun getContentViewId(): Int = R.layout.activity_limit_snap

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.snap)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_right.text = getString(R.string.add)


        // A staggered grid with a span count of 1 puts every item in one vertical column.
        rv_snap.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = SnapAdapter()
        rv_snap.adapter = adapter

        tb_back.setOnClickListener(this)
        tb_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when{

            // The `!!` throws on a null view, but only tb_back and tb_right have this activity as
            // their click listener.
            v!! == tb_back -> finish()

            v == tb_right -> CommonUtil.startActivity(this,tb_right,AddSnapActivity::class.java)

        }
    }

    override fun onActivityInject() {
        // Injection must come before attachView, because mPresenter stays uninitialized until
        // inject(this) assigns it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
