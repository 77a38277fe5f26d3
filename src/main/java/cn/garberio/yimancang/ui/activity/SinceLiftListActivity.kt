/*
 * Shows a list of pickup points for the merchant id passed in the intent, lets the user pick one
 * and returns it to the caller as the "sincelift" extra with RESULT_OK. The presenter fetches the
 * points and hands them back through getSinceLiftList, which refills the list the adapter is bound
 * to. The adapter's index marks the chosen row. The presenter must be injected and attached before
 * initViews asks it for data.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.SinceLiftItemAdapter
import cn.garberio.yimancang.ui.mvpview.SinceLiftListMvpView
import cn.garberio.yimancang.ui.presenter.SinceLiftListPresenter
import cn.garberio.zcyj.pojo.SinceLiftBean
import javax.inject.Inject

class SinceLiftListActivity : BaseActivity(), SinceLiftListMvpView {

    override fun getContentViewId(): Int = R.layout.activity_since_lift_list

    @Inject
    lateinit var mPresenter: SinceLiftListPresenter

    /**
     * The adapter holds this same instance, so it is only changed in place and never reassigned.
     */
    private val list: ArrayList<SinceLiftBean> = ArrayList()
    private val adapter: SinceLiftItemAdapter by lazy { SinceLiftItemAdapter(list) }

    /**
     * Clearing and then adding keeps the adapter's reference valid, and an empty result empties
     * the list.
     */
    override fun getSinceLiftList(it: List<SinceLiftBean>) {
        list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(this@SinceLiftListActivity)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // If the extra is missing, 0 is passed to the presenter unchanged.
        val intExtra = intent.getIntExtra("merchantId", 0)
        mPresenter.getPickUpPointList(intExtra)
    }

    override fun onClick(v: View?) {
        // Views are matched by comparing them with the views found by id, and a null view throws
        // here.
        when (v!!) {
            findViewById<ImageView>(R.id.iv_back) -> finish()
            findViewById<TextView>(R.id.tv_confirm) -> {
                // An index of -1 is treated as no selection.
                if (adapter.index == -1) {
                    ToastUtil.showShort("请选择自提地址")
                    return
                }
                val bean = list[adapter.index]
                val intent = Intent()
                intent.putExtra("sincelift", bean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
