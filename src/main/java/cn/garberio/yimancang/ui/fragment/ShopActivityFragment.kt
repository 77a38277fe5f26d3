/*
 * Shows a merchant's shop activity screen with two horizontal lists, one for snap items and one
 * for group items, plus a three-column vertical list. The merchant id travels in the fragment
 * arguments, and initViews reads it back before asking the presenter for both lists. The presenter
 * answers through querySnapListSuccess and queryGroupListSuccess, which refill the lists the
 * adapters were built on and then notify those adapters. mPresenter is lateinit, so
 * onFragmentInject has to have run before initViews uses it.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.SnapListData
import cn.garberio.yimancang.pojo.SnapListVo
import cn.garberio.yimancang.ui.adapter.HotSnapAdapter
import cn.garberio.yimancang.ui.adapter.ShopGroupAdapter
import cn.garberio.yimancang.ui.adapter.ShopNewAdapter
import cn.garberio.yimancang.ui.mvpview.ShopActivityMvpView
import cn.garberio.yimancang.ui.presenter.ShopActivityPresenter
import cn.garberio.yimancang.utils.SpaceItemDecorationHorizonal
import kotlinx.android.synthetic.main.fragment_shop_activity.*

import javax.inject.Inject

class ShopActivityFragment(var merchantId: Int) : BaseFragment() , ShopActivityMvpView {
    // The system recreates a fragment through a constructor without arguments and hands it back
    // the arguments kept here.
    constructor() : this(0)

    init {
        // Puts the id into the arguments so initViews can read it back from there.
        arguments = Bundle().apply { putInt("merchantId", merchantId) }
    }
    private val contentViewId = R.layout.fragment_shop_activity


    override fun getContentViewId() = contentViewId
    @Inject
    lateinit var mPresenter: ShopActivityPresenter

    lateinit var hotShopAdapter: HotSnapAdapter
    lateinit var groupBookingAdapter: ShopGroupAdapter
    lateinit var shopNewAdapter: ShopNewAdapter

    var snappingList = mutableListOf<SnapListData>()
    var groupList = mutableListOf<GroupListData>()

    override fun initViews() {
        // Overwrites the constructor value with the stored one, which is 0 if nothing was stored.
        merchantId = requireArguments().getInt("merchantId")
        mPresenter.getSnapListV2(merchantId)
        mPresenter.getGroupList(merchantId)
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        rv_hot_snap.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_hot_snap.addItemDecoration(SpaceItemDecorationHorizonal(dp2px(context!!, 10f), 4))
        // The adapter keeps this same list object, so querySnapListSuccess refills it in place
        // rather than replacing it.
        hotShopAdapter = HotSnapAdapter(snappingList)
        rv_hot_snap.adapter = hotShopAdapter
        // Reload the snap list when the adapter asks for a refresh
        hotShopAdapter.setNotifyItemList(object : HotSnapAdapter.NotifyItems {
            override fun notifyed() {
                mPresenter.getSnapListV2(merchantId)
            }
        })


        rv_group.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_group.addItemDecoration(SpaceItemDecorationHorizonal(dp2px(context!!, 10f), 4))
        groupBookingAdapter = ShopGroupAdapter(groupList)
        rv_group.adapter = groupBookingAdapter


        // Three vertical columns.
        rv_new.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        shopNewAdapter = ShopNewAdapter()

        rv_new.adapter = shopNewAdapter
    }

    override fun onFragmentInject() {
        // Injection fills mPresenter; attaching this fragment as the view routes the presenter's
        // results to the two success methods below.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)

        mPresenter.attachView(this)
    }

    override fun querySnapListSuccess(it: SnapListVo) {
        snappingList.clear()
        // A null data field throws here, and the list stays empty after the clear.
        snappingList.addAll(it.data!!)
        hotShopAdapter.notifyDataSetChanged()
    }

    override fun queryGroupListSuccess(it: GroupListVo) {
        groupList.clear()
        // Same refill-and-notify pattern as the snap list, applied to the group adapter's list.
        groupList.addAll(it.data!!)
        groupBookingAdapter.notifyDataSetChanged()

    }

}
