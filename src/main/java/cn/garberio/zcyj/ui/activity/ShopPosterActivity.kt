/*
 * Shows the shop poster screen: a toolbar with a back button, two tabs for shown and unshown
 * posters, a single-column list backed by PosterAdapter, and a button that opens
 * AddPosterActivity. BaseActivity drives setup through getContentViewId, initStatusBar, initViews
 * and onActivityInject. Every click lands in onClick because initViews registers this activity as
 * the listener on each clickable view. The presenter is injected and then bound to this view.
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
import cn.garberio.zcyj.ui.adapter.PosterAdapter
import cn.garberio.zcyj.ui.mvpview.ShopPosterMvpView
import cn.garberio.zcyj.ui.presenter.ShopPosterPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_shop_poster.*

class ShopPosterActivity : BaseActivity(), ShopPosterMvpView {

    // Created in initViews; being lateinit, reading it before initViews has run throws.
    lateinit var adapter: PosterAdapter
    @Inject lateinit var mPresenter: ShopPosterPresenter

    private val contentViewId: Int = R.layout.activity_shop_poster

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text=getString(R.string.shop_poster)
        tb_back.setImageResource(R.mipmap.back_white)

        // One span makes the staggered grid behave as a plain vertical list.
        rv_poster.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        adapter = PosterAdapter()
        rv_poster.adapter = adapter

        tb_back.setOnClickListener(this)
        rl_shownPoster.setOnClickListener(this)
        rl_unShownPoster.setOnClickListener(this)
        btn_addPoster.setOnClickListener(this)
    }

    // Views are matched against the synthetic view references. The two tab branches mirror each
    // other: each turns its own label blue and shows its own underline, while greying the other
    // label and hiding the other underline.
    override fun onClick(v: View?) {
        if (v!! == tb_back) {
            finish()
        } else if (v == rl_shownPoster) {
            tv_shownPoster.setTextColor(ofColor(this,R.color.blue))
            tv_unShownPoster.setTextColor(ofColor(this,R.color.black_666))
            shownLine.visibility = View.VISIBLE
            unShownLine.visibility = View.GONE

        } else if (v == rl_unShownPoster) {
            tv_shownPoster.setTextColor(ofColor(this,R.color.black_666))
            tv_unShownPoster.setTextColor(ofColor(this,R.color.blue))
            shownLine.visibility = View.GONE
            unShownLine.visibility = View.VISIBLE
        } else if (v == btn_addPoster) {
            CommonUtil.startActivity(this, btn_addPoster, AddPosterActivity::class.java)
        }
    }

    // Injection has to come before attachView, since mPresenter is lateinit and only inject sets
    // it.
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }



}
