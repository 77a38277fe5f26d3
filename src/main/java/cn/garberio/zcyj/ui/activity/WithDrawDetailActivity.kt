/*
 * Shows a withdrawal detail screen: a black status bar in dark mode, a toolbar whose back button
 * finishes the activity, and a single-column list backed by WithdrawWaterAdapter. initViews
 * creates the adapter and attaches it to the RecyclerView. onActivityInject injects the presenter
 * and attaches this view to it.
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
import cn.garberio.zcyj.ui.adapter.WithdrawWaterAdapter
import cn.garberio.zcyj.ui.mvpview.WithDrawDetailMvpView
import cn.garberio.zcyj.ui.presenter.WithDrawDetailPresenter
import kotlinx.android.synthetic.main.activity_withdraw_detail.*
import javax.inject.Inject

class WithDrawDetailActivity : BaseActivity(), WithDrawDetailMvpView {

    @Inject
    lateinit var mPresenter: WithDrawDetailPresenter

    override fun getContentViewId(): Int = R.layout.activity_withdraw_detail

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(
            this,
            ofColor(this, cn.garberio.appcore.R.color.black_background)
        )
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.withdraw_detail)
        tb_back.setImageResource(R.mipmap.back_white)

        // A staggered grid with one vertical span lays items out as a plain vertical list.
        rv_withdrawWater.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = WithdrawWaterAdapter()
        rv_withdrawWater.adapter = adapter

        tb_back.setOnClickListener(this)
    }




    /**
     * Set in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: WithdrawWaterAdapter

    override fun onClick(v: View?) {

        // A null view throws here, and only tb_back triggers an action.
        when (v!!) {

            tb_back -> finish()

            else -> {
            }
        }
    }


    /**
     * Injection must precede attachView because mPresenter stays unset until inject fills it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }



}
