/*
 * Lists usage instructions in a vertical RecyclerView. initViews requests page 0 from the
 * presenter and binds a lazily created adapter over instructionsList. The presenter delivers data
 * through getInstructions, which replaces the list contents in place and notifies the adapter.
 * onActivityInject provides mPresenter before initViews uses it.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.InstructionsData
import cn.garberio.yimancang.pojo.InstructionsVo
import cn.garberio.yimancang.ui.adapter.DirectionsOneItemAdapter
import cn.garberio.yimancang.ui.mvpview.DirectionsUseMvpView
import cn.garberio.yimancang.ui.presenter.DirectionsUsePresenter

import kotlinx.android.synthetic.main.activity_directions_use.*

import javax.inject.Inject

class DirectionsUseActivity : BaseActivity(), DirectionsUseMvpView,View.OnClickListener {
    override fun getContentViewId(): Int = R.layout.activity_directions_use

    @Inject
    lateinit var mPresenter: DirectionsUsePresenter

    /**
     * Nothing in this class changes it, so only page 0 is ever requested.
     */
    var page = 0
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View) {
        when(v){
            iv_back->finish()
        }
    }

    /**
     * Each delivery clears and refills the list, so earlier rows are dropped rather than kept;
     * data is asserted non-null.
     */
    override fun getInstructions(it: InstructionsVo) {
        instructionsList.clear()
        instructionsList.addAll(it.data!!)
        instructionsAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)//将颜色设置为白色

        mPresenter.getInstructions(page)
        iv_back.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = instructionsAdapter
    }

    val instructionsList: MutableList<InstructionsData> = ArrayList()
    /**
     * Built on first access in initViews and kept on the same list instance that getInstructions
     * mutates.
     */
    val instructionsAdapter by lazy { this.let { DirectionsOneItemAdapter(instructionsList) } }
}
