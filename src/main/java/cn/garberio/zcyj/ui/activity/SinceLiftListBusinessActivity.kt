/*
 * Lists pickup points and lets the user add a new one or open an existing one in
 * AddSinceLiftActivity. The presenter is asked for the points in initViews and again in every
 * onResume. It returns them through getSinceLiftList, which refills the list the adapter was built
 * with and redraws the RecyclerView. Because of the onResume request, changes made in
 * AddSinceLiftActivity appear once the user comes back.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.SinceLiftBean
import cn.garberio.zcyj.ui.adapter.SinceLiftBusinessItemAdapter
import cn.garberio.zcyj.ui.mvpview.SinceLiftListBusinessMvpView
import cn.garberio.zcyj.ui.presenter.SinceLiftListBusinessPresenter
import kotlinx.android.synthetic.main.activity_since_lift_list_business.*

import java.util.ArrayList

import javax.inject.Inject

class SinceLiftListBusinessActivity : BaseActivity(), SinceLiftListBusinessMvpView {

    override fun getSinceLiftList(it: List<SinceLiftBean>) {
        // The list is refilled in place rather than reassigned, because the adapter was
        // constructed with this same list object; an empty result leaves the screen empty.
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewId(): Int = contentViewId

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // This call needs mPresenter already injected, so onActivityInject must have run before
        // initViews.
        mPresenter.getPickupPoint()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getPickupPoint()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            tv_confirm -> {
                startActivity(Intent(this,AddSinceLiftActivity::class.java))
            }
        }
    }



    // Opens the pickup point editor for the clicked item
    private val adapter: SinceLiftBusinessItemAdapter by lazy {
        // The lazy body first runs when initViews reads adapter, and by then list exists even
        // though it is declared below. The callback's int is used as an index into list, and the
        // chosen bean goes under the extra key "data", whereas tv_confirm opens the same screen
        // without that extra.
        SinceLiftBusinessItemAdapter(list){
            val intent = Intent(this,AddSinceLiftActivity::class.java)
            intent.putExtra("data",list[it])
            startActivity(intent)
        }
    }

    val list = ArrayList<SinceLiftBean>()

    private val contentViewId = R.layout.activity_since_lift_list_business

    @Inject
    lateinit var mPresenter: SinceLiftListBusinessPresenter

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
