/*
 * Shows the user's collected goods and followed shops in two lists, driven by
 * MyCollectionPresenter in a view–presenter pair. Injection attaches this activity as the
 * presenter's view, and initViews binds both adapters to mutable lists before requesting goods and
 * the first shop page. The presenter answers through the success callbacks, which refill those
 * lists in place and notify the adapters. Tapping an item asks the presenter to remove it, and the
 * matching success callback reloads that list from the server.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CollectionData
import cn.garberio.yimancang.pojo.CollectionVo
import cn.garberio.yimancang.pojo.ConcernShopData
import cn.garberio.yimancang.pojo.ConcernShopVo
import cn.garberio.yimancang.ui.adapter.ConcernGoodsAdapter
import cn.garberio.yimancang.ui.adapter.ConcernShopAdapter
import cn.garberio.yimancang.ui.mvpview.MyCollectionMvpView
import cn.garberio.yimancang.ui.presenter.MyCollectionPresenter

import kotlinx.android.synthetic.main.activity_my_collection.*

import javax.inject.Inject

class MyCollectionActivity: BaseActivity(), MyCollectionMvpView {

    @Inject
    lateinit var mPresenter: MyCollectionPresenter

    override fun getContentViewId(): Int = R.layout.activity_my_collection

    /**
     * Builds the component from the app-wide App.appComponent to fill mPresenter, so attachView
     * must come after inject.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * The adapter holds this same list object, so refreshes clear and refill it rather than
     * assigning a new list.
     */
    var collectionGoodsList: MutableList<CollectionData> = arrayListOf()
    lateinit var goodsAdapter: ConcernGoodsAdapter
    var collectionShopList: MutableList<ConcernShopData> = arrayListOf()
    lateinit var shopAdapter: ConcernShopAdapter
    /**
     * Shop page index for getMerchantList; at 0, getMerchantListSuccess replaces the shop list
     * instead of appending.
     */
    var page = 0
    var ad = 0

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        // A staggered grid with one span lays the goods out as a single vertical column.
        rv_goods.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        goodsAdapter = ConcernGoodsAdapter(collectionGoodsList)
        rv_goods.adapter = goodsAdapter

        goodsAdapter.setOnItemClickListener(object : ConcernGoodsAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                var idList: MutableList<Int> = arrayListOf()
                var productIdList: MutableList<Long> = arrayListOf()
                // Both ids are force-unwrapped, so a null id throws; the single item is wrapped in
                // lists for the presenter call.
                idList.add(collectionGoodsList[position].id!!)
                productIdList.add(collectionGoodsList[position].productId!!)
                mPresenter.deleteGoodsCollection(idList, productIdList)
            }
        })


        rv_shop.layoutManager = LinearLayoutManager(this)
        shopAdapter = ConcernShopAdapter(collectionShopList)
        rv_shop.adapter = shopAdapter
        shopAdapter.setOnItemClickListener(object : ConcernShopAdapter.OnItemItemClickListener {
            override fun onClick(position: Int) {
                mPresenter.cancelShopCollection(collectionShopList[position].id!!)
            }
        })

        mPresenter.queryGoodsCollection()
        mPresenter.getMerchantList(page)

        iv_back.setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        // A null view throws here, and only iv_back is handled.
        when (v!!) {
            iv_back -> {
                finish()
                GenApp.position = 4
            }

        }
    }

    override fun getMerchantListSuccess(it: ConcernShopVo) {
        // Page 0 replaces the list, while a later page appends its entries after the ones already
        // shown.
        if (page == 0) collectionShopList.clear()
        collectionShopList.addAll(it.data!!)
        shopAdapter.notifyDataSetChanged()
    }

    override fun cancelShopCollectionSuccess() {
        ToastUtil.showShort("取消成功")
        // Going back to page 0 makes the reload replace the whole list, dropping the cancelled
        // shop.
        page = 0
        mPresenter.getMerchantList(page)
    }

    override fun deleteGoodsCollectionSuccess() {
        ToastUtil.showShort("删除成功")
        // Reloads the full goods list rather than removing the row locally.
        mPresenter.queryGoodsCollection()
    }

    override fun queryGoodsCollectionSuccess(it: CollectionVo) {
        collectionGoodsList.clear()
        collectionGoodsList.addAll(it.data!!)


        // Shows the server's total, which may differ from the number of rows in the list.
        tv_concern_goods_num.text = it.total.toString()

        goodsAdapter.notifyDataSetChanged()
    }

}
