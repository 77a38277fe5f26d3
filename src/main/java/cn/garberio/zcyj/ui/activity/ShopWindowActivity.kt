/*
 * Runs the shop window screen: a toolbar, a two-tab header for shown and unshown windows, a
 * two-column grid of WindowAdapter items, and a button that opens AddWindowActivity. Every click
 * goes through the single onClick handler, which tells views apart by reference. Switching tabs
 * only recolors the two labels and swaps which underline is visible; no code here reloads the
 * grid. onActivityInject fills mPresenter through Dagger, then attaches it to this activity.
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
import cn.garberio.zcyj.ui.adapter.WindowAdapter
import cn.garberio.zcyj.ui.mvpview.ShopWindowMvpView
import cn.garberio.zcyj.ui.presenter.ShopWindowPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_shop_window.*

import javax.inject.Inject

class ShopWindowActivity : BaseActivity(), ShopWindowMvpView {

    override fun getContentViewId(): Int = contentViewId

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.shop_window)
        tb_back.setImageResource(R.mipmap.back_white)
        addPoster.text = getString(R.string.add_window)
        // A span count of 2 places items in two columns whose item heights may differ.
        rv_window.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = WindowAdapter()
        rv_window.adapter = adapter
        // All four listeners are this activity, so any new clickable view also needs a matching
        // branch in onClick.
        tb_back.setOnClickListener(this)
        rl_shownWindow.setOnClickListener(this)
        rl_unShownWindow.setOnClickListener(this)
        btn_addWindow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> {
                finish()
            }
            // The selected tab gets the blue label and a visible underline, and the other tab gets
            // black_666 and GONE, so exactly one underline shows after each tap.
            rl_shownWindow -> {
                tv_shownWindow.setTextColor(ofColor(this, R.color.blue))
                tv_unShownWindow.setTextColor(ofColor(this, R.color.black_666))
                shownLine.visibility = View.VISIBLE
                unShownLine.visibility = View.GONE
            }
            rl_unShownWindow -> {
                tv_shownWindow.setTextColor(ofColor(this,R.color.black_666))
                tv_unShownWindow.setTextColor(ofColor(this,R.color.blue))
                shownLine.visibility = View.GONE
                unShownLine.visibility = View.VISIBLE
            }
            btn_addWindow -> {
                // CommonUtil.startActivity receives the tapped button along with the target class.
                CommonUtil.startActivity(this, btn_addWindow, AddWindowActivity::class.java)
            }
        }
    }

    private val contentViewId = R.layout.activity_shop_window

    lateinit var adapter : WindowAdapter

    @Inject
    lateinit var mPresenter: ShopWindowPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
