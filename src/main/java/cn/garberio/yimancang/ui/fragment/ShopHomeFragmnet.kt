/*
 * Shows one merchant's shop home page: a top image carousel and a vertical list of middle banners,
 * both loaded through ShopHomePresenter. The merchant id travels through the fragment arguments,
 * so initViews reads it from there and then asks the presenter for both banner sets. The presenter
 * answers through the ShopHomeMvpView callbacks. Those callbacks refill lists that the adapters
 * hold by reference and then notify them. A carousel tap turns the banner's link into an ARouter
 * path and extras.
 */
package cn.garberio.yimancang.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.pojo.ShopHomeBannerVo
import cn.garberio.yimancang.pojo.ShopMiddleBannersData
import cn.garberio.yimancang.pojo.ShopMiddleBannersVo
import cn.garberio.yimancang.ui.adapter.ShopHomeAdapter
import cn.garberio.yimancang.ui.adapter.ShopMiddleBannersAdapter
import cn.garberio.yimancang.ui.mvpview.ShopHomeMvpView
import cn.garberio.yimancang.ui.presenter.ShopHomePresenter
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.RouterUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

import kotlinx.android.synthetic.main.fragment_shop_home.*

import javax.inject.Inject

class ShopHomeFragmnet(var merchantId: Int,var position:Int) : BaseFragment(),ShopHomeMvpView {
    // The system recreates a fragment through a constructor without arguments and hands it back
    // the arguments kept here.
    constructor() : this(0, 0)

    init {
        // Only merchantId goes into the arguments; position does not.
        arguments = Bundle().apply { putInt("merchantId", merchantId) }
    }

    @Inject
    lateinit var mPresenter: ShopHomePresenter
    lateinit var shopHomeAdapter: ShopHomeAdapter
    lateinit var shopMiddleBannersAdapter: ShopMiddleBannersAdapter

    override fun getContentViewId() = R.layout.fragment_shop_home
    // 商品数据
    var productList: MutableList<ProductsData> = mutableListOf()
    /**
     * This same list object is handed to ShopMiddleBannersAdapter, so it must be mutated in place,
     * never reassigned.
     */
    var shopMiddleList: MutableList<ShopMiddleBannersData?> = mutableListOf()

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        // Reading the id back makes a recreated fragment use the saved id rather than the 0 given
        // by the no-argument constructor.
        merchantId = requireArguments().getInt("merchantId")
        mPresenter.getShopHomeBanner1(merchantId)
        mPresenter.getMerchantMiddleBaners(merchantId)

        // A staggered grid with one span lays items out as a plain vertical list.
        rv_shop_home.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        shopMiddleBannersAdapter = ShopMiddleBannersAdapter(shopMiddleList)
        rv_shop_home.adapter = shopMiddleBannersAdapter
    }

    // 轮播图1
    override fun getShopHomeBanner1Success(it: ShopHomeBannerVo) {
        banner1.setImageLoader(GlideUrlImageLoader as ImageLoaderInterface<View>)
        val images: MutableList<String> = mutableListOf()
        // Image urls are added in the same order as it.data, so a banner page index is also an
        // index into it.data for the click handler; a null data list or imgUrl throws here.
        for (bannerData in it.data!!) {
            images.add(bannerData.imgUrl!!)
        }
        banner1.setImages(images)
        banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        // Pages change every 3000 ms.
        banner1.setDelayTime(3000)
        banner1.isAutoPlay(true)
        banner1.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // 根据链接中的参数跳转到对应的路由页面
                val url = it.data!![position].url!!
                if (url.isNotEmpty()) {
                    if (url.contains("productId")) {
                        var goodsId = RouterUtil.paramValue(url.substringAfter("?", ""), "productId")
                        var uri = url.split(":/")[1].split("?")[0]
                        ARouter.getInstance().build(uri).withString("aliasId", goodsId).navigation()
                    } else if (url.contains("storeId")) {
                        var storeId = RouterUtil.paramValue(url.substringAfter("?", ""), "storeId")
                        var uri = url.split(":/")[1].split("?")[0]
                        ARouter.getInstance().build(uri).withString("merchantId", storeId).navigation()
                    } else if (url.contains("aliasId")) {
                        var aliasId = RouterUtil.paramValue(url.substringAfter("?", ""), "aliasId")
                        var uri = url.split(":/")[1].split("?")[0]
                        ARouter.getInstance().build(uri).withString("aliasId", aliasId).withInt("merchantId", merchantId).navigation()
                    } else {
                        // With no recognised parameter, everything after ":/" is used as the
                        // route, query included.
                        var uri = url.split(":/")[1]
                        ARouter.getInstance().build(uri).navigation()
                    }
                }

            }
        })
        // Start is called after the loader, images, style and listener are set, so the carousel
        // begins with that configuration.
        banner1.start()
    }

    // 轮播图2
    override fun getShopHomeBanner2Success(it: ShopHomeBannerVo) {
    }

    override fun getShopHomeProductsSuccess(it: ProductsRecommendVo) {
        // Clearing before adding keeps a repeated response from duplicating items.
        productList.clear()
        productList.addAll(it.data!!)
        shopHomeAdapter.notifyDataSetChanged()
    }

    override fun getMerchantMiddleBanersSuccess(it: ShopMiddleBannersVo) {
        shopMiddleList.clear()
        // A null data field leaves the list empty instead of throwing.
        it.data?.let { it1 -> shopMiddleList.addAll(it1) }
        shopMiddleBannersAdapter.notifyDataSetChanged()
    }
}
