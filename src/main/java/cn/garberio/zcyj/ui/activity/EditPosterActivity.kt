/*
 * Builds an edit-poster screen whose only shown content is a single-column vertical list of linked
 * products backed by PosterLinkProductAdapter, plus a back button that closes the activity. A
 * Dagger component built from App.appComponent injects EditPosterPresenter, which is then attached
 * to this activity as its EditPosterMvpView.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.adapter.PosterLinkProductAdapter
import cn.garberio.zcyj.ui.mvpview.EditPosterMvpView
import cn.garberio.zcyj.ui.presenter.EditPosterPresenter

import javax.inject.Inject

class EditPosterActivity:BaseActivity(),EditPosterMvpView{
    override fun getContentViewId(): Int {
        return R.layout.activity_edit_poster
    }
    lateinit var adapter: PosterLinkProductAdapter
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }
    override fun initViews() {
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_poster)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)
        // A staggered grid with a span count of 1 lays out items as one vertical column.
        findViewById<RecyclerView>(R.id.rv_product).layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        // Nothing shown here puts items into the adapter, so the list starts empty.
        adapter = PosterLinkProductAdapter()
        findViewById<RecyclerView>(R.id.rv_product).adapter = adapter


        // The activity itself is the listener, so every click routes into onClick below.
        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The when branch matches by comparing the clicked view against the view looked up by id;
        // a null view throws on the !! instead of being ignored.
        when (v!!) {
            findViewById<ImageView>(R.id.tb_back) -> {
                finish()
            }


        }
    }
    @Inject
    lateinit var mPresenter: EditPosterPresenter
    /**
     * Injection must come before attachView, since reading the lateinit mPresenter before it is
     * set throws UninitializedPropertyAccessException.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)


    }



}
