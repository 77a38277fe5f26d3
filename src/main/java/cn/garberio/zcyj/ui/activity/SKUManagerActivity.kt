/*
 * Shows the attribute records returned by AttrBusinessPresenter in a vertical RecyclerView. It
 * opens AddAttrsActivity either for a tapped row, passing that row's id, or from the confirm
 * button. The presenter is injected and attached in onActivityInject and queried on every
 * onResume. It answers through getAttrsSucceed, which refills the list the adapter reads.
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
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.ui.adapter.AttrBusinessItemAdapter
import cn.garberio.zcyj.ui.mvpview.AttrBusinessMvpView
import cn.garberio.zcyj.ui.presenter.AttrBusinessPresenter
import kotlinx.android.synthetic.main.activity_sku_manager.*
import javax.inject.Inject

class SKUManagerActivity : BaseActivity(),  AttrBusinessMvpView {

    @Inject
    lateinit var mPresenter: AttrBusinessPresenter

    override fun getContentViewId(): Int = R.layout.activity_sku_manager
    /**
     * Shared with the adapter by reference, so it is refilled in place rather than reassigned.
     */
    internal val list = ArrayList<AttrsItem>()

    private val adapter by lazy {
        // The click callback gets the row position, and that row's id goes out as a String extra
        // named "id".
        AttrBusinessItemAdapter(list, {
            val intent = Intent(this, AddAttrsActivity::class.java)
            intent.putExtra("id", list[it].id.toString())
            startActivity(intent)
        })
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Querying here rather than in initViews also reloads the list after returning from
        // AddAttrsActivity.
        mPresenter.queryAttrs()  // 在出现后再执行
    }

    override fun addSuccess() {

    }

    override fun getAttrsSucceed(it: List<AttrsItem>) {
        // Clearing first makes each result replace the rows instead of appending to them.
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun initAttrInfo(it: AttrsItem) {

    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> finish()
            // Unlike a row tap, this opens the editor without an "id" extra.
            tv_confirm -> startActivity(Intent(this, AddAttrsActivity::class.java))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // After injection the presenter gets this activity as its view, which is how
        // getAttrsSucceed is reached.
        mPresenter.attachView(this)
    }
}
