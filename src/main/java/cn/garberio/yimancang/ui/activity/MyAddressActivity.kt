/*
 * Lists the user's saved delivery addresses. When opened with status 1, tapping an address posts
 * it on the GenApp event bus and closes the screen. The list is requested from the presenter on
 * every onResume, so an address added in AddAddressActivity shows up on return.
 * getAddressListSuccess refills addressList, the list the adapter was given in initViews, and
 * hides the RecyclerView when the result is empty. Injection and view attachment happen in
 * onActivityInject.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.pojo.AddressVo
import cn.garberio.yimancang.ui.adapter.AddressAdapter
import cn.garberio.yimancang.ui.mvpview.MyAddressMvpView
import cn.garberio.yimancang.ui.presenter.MyAddressPresenter
import kotlinx.android.synthetic.main.activity_my_address.*
import javax.inject.Inject

/**
 * 收货地址
 */
class MyAddressActivity : BaseActivity(), MyAddressMvpView {

    /**
     * Assigned in initViews; reading it before that throws.
     */
    lateinit var addressAdapter: AddressAdapter

    @Inject
    lateinit var mPresenter: MyAddressPresenter

    var page = 0
    /**
     * Mode taken from the "status" extra; only the value 1 makes a tapped item get posted and the
     * screen close.
     */
    var status = 0
    var addressList = mutableListOf<DefaultAddress>()
    /**
     * The list is cleared before anything else. Example: an empty data list leaves addressList
     * empty and sets the RecyclerView to GONE; a non-empty one makes it visible again and
     * refreshes the adapter.
     */
    override fun getAddressListSuccess(it: AddressVo) {
        rv_address.visibility = View.VISIBLE
        addressList.clear()
        if (it.data!!.isNotEmpty()) {
            addressList.addAll(it.data!!)
            addressAdapter.notifyDataSetChanged()
        } else {
            rv_address.visibility = View.GONE
        }
    }

    override fun getContentViewId(): Int =
        R.layout.activity_my_address

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        val intent = intent

        // Throws if the intent has no extras at all; a missing "status" key yields 0.
        status = intent.extras!!.getInt("status")

        // A staggered grid with one vertical span lays the items out as a plain single-column
        // list.
        rv_address.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        addressAdapter = AddressAdapter(addressList)
        addressAdapter.setOnItemClickListener(object : AddressAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                if (status == 1) {
                    // The DefaultAddress object itself is the event that bus subscribers receive.
                    GenApp.bus.post(addressList[position])
                    finish()
                }
            }
        })
        rv_address.adapter = addressAdapter
        // Pull-to-refresh is off; the only reload path is onResume.
        refresh.setEnableRefresh(false)

        iv_back.setOnClickListener(this)
        rl_add_address.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
            // GenApp.position is set to 4 only when leaving through the back icon, not on finish
            // after a selection.
            GenApp.position = 4
        } else if (v == rl_add_address) {
            startActivity(Intent(this@MyAddressActivity, AddAddressActivity::class.java))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Covers both the first display and the return from AddAddressActivity.
        mPresenter.getAddressList()
    }
}
