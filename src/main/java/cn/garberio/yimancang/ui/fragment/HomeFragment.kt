/*
 * Shows the home screen and fills it from server data. initViews binds every adapter, pager,
 * indicator and click listener, then asks the injected presenter for each section. The presenter
 * answers through the HomeMvpView methods below, which refill the fragment's own lists in place,
 * notify adapters or rebuild banners, and show or hide whole rows. Pull-to-refresh repeats the
 * requests. A Timer polls the order feed every five minutes. A layout listener records ll_tab's
 * top offset in mHeight, and the scroll listener compares scrollY to it to swap between the inline
 * tab bar and the pinned one.
 */
package cn.garberio.yimancang.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.event.CheckEvent
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.pojo.GroupListVo
import cn.garberio.yimancang.pojo.HomeBannerVo
import cn.garberio.yimancang.pojo.HomeEntranceData
import cn.garberio.yimancang.pojo.HomeEntranceVo
import cn.garberio.yimancang.pojo.HomeMiddleBannerData
import cn.garberio.yimancang.pojo.HomeMiddleBannerVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.ManagerStudioContent
import cn.garberio.yimancang.pojo.OrderRollData
import cn.garberio.yimancang.pojo.ParsingCodePostVo
import cn.garberio.yimancang.pojo.SnapListData
import cn.garberio.yimancang.pojo.SnapListVo
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.pojo.VirtualProductVo
import cn.garberio.yimancang.pojo.VirtualSortData
import cn.garberio.yimancang.pojo.VirtualSortVo
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity
import cn.garberio.yimancang.ui.activity.CouponCenterActivity
import cn.garberio.yimancang.ui.activity.GroupActivity
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity
import cn.garberio.yimancang.ui.activity.InviteUsersActivity
import cn.garberio.yimancang.ui.activity.ManagerInviteUsersActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity
import cn.garberio.yimancang.ui.activity.MessageActivity
import cn.garberio.yimancang.ui.activity.PhoneLoginActivity
import cn.garberio.yimancang.ui.activity.QrcodeActivity
import cn.garberio.yimancang.ui.activity.SearchActivity
import cn.garberio.yimancang.ui.activity.SnapUpActivity
import cn.garberio.yimancang.ui.adapter.GroupBookingAdapter
import cn.garberio.yimancang.ui.adapter.HomeTabPagerAdapter
import cn.garberio.yimancang.ui.adapter.SnapUpAdapter
import cn.garberio.yimancang.ui.adapter.VirtualPagerAdapter
import cn.garberio.yimancang.ui.mvpview.HomeMvpView
import cn.garberio.yimancang.ui.presenter.HomePresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.HomeGlideUrlImageLoader
import cn.garberio.yimancang.utils.MyViewPager
import cn.garberio.yimancang.utils.RouterUtil
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.widget.HomeBannerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the MVP view for HomePresenter and as the scroll listener that initViews registers on
 * the scrollView. It is also passed to the navigator adapters, which are built with this fragment.
 */
class HomeFragment : BaseFragment(), HomeMvpView  , NestedScrollView.OnScrollChangeListener {

    /**
     * Set by Dagger in onFragmentInject, which also calls attachView so the presenter's results
     * come back to the callbacks in this class. It must be set before initViews runs, because
     * initViews calls it directly.
     */
    @Inject
    lateinit var mPresenter: HomePresenter

    private val contentViewId = R.layout.fragment_home

    /**
     * Rebuilt on each home banner response and handed to the top Banner through setImages.
     */
    var bannerImageList: MutableList<String> = mutableListOf()
    /**
     * After each entrance response, this list is padded with blank HomeEntranceData items to a
     * multiple of ten, so every page slice is full.
     */
    var tabTitleList: ArrayList<HomeEntranceData>  = arrayListOf()
    /**
     * The same list object is given to SnapUpAdapter. It must be cleared and refilled, not
     * reassigned, or notifyDataSetChanged would not show the new items.
     */
    var snapUpList: MutableList<SnapListData> = mutableListOf()
    /**
     * Shared with GroupBookingAdapter by reference, in the same way as snapUpList.
     */
    var groupList: MutableList<GroupListData> = mutableListOf() //---团购列表
    /**
     * Holds ll_tab's top offset in pixels, not a height. It is loaded from preferences so the
     * scroll threshold already has a value before the first layout, and setTabHeight's listener
     * keeps it current.
     */
    var mHeight: Int = GenApp.preferencesHelper.getIntConfig("mHeight") // tab栏高度
    lateinit var homeTablePagerAdapter: HomeTabPagerAdapter
    /**
     * One HomeTableFragment per page of ten entrances, shared with homeTablePagerAdapter.
     */
    private val homeTableFragments = arrayListOf<HomeTableFragment>()
    /**
     * commonNavigator and commonNavigatorTop both drive the pager R.id.pager, and commonTable
     * drives title_tab_view. All three stay null until initViews builds them, so the callbacks
     * reach them with ?.
     */
    private var commonNavigator: CommonNavigator? = null
    private var commonNavigatorTop: CommonNavigator? = null
    private var commonTable: CommonNavigator? = null

    /**
     * Holds only the categories whose isShow is 1. virtualFragments has one HomeSortFragment per
     * title, in the same order.
     */
    var virtualTitleList: ArrayList<VirtualSortData> = arrayListOf()
    private val virtualProductList: ArrayList<VirtualProductData> = arrayListOf()
    private val virtualFragments = arrayListOf<HomeSortFragment>()

    /**
     * Built empty in initViews and replaced by a new instance on every category response, rather
     * than notified of changes.
     */
    private lateinit var virtualPagerAdapter: VirtualPagerAdapter

    lateinit var snapUpAdapter: SnapUpAdapter
    lateinit var groupBookingAdapter: GroupBookingAdapter  //---团购列表

    /**
     * managerStudioId comes from getManagerStudioByIdSuccess. isStudio and studioShareUrl come
     * from getUserInfoSuccess and decide where the member entrance goes.
     */
    var managerStudioId = 0
    var isStudio = 0
    var studioShareUrl =""

    /**
     * Runs after the member entrance asked the presenter for the studio. It stores the id and
     * passes it on under the "managerStudioId" extra. A null data or id throws a
     * NullPointerException before any navigation.
     */
    override fun getManagerStudioByIdSuccess(it: ManagerStudioContent) {
        managerStudioId = it.data!!.id!!
        val intent = Intent(context, ManagerInviteUsersActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("managerStudioId", managerStudioId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * A null data or isStudio throws here. A null money falls back to BigDecimal.ZERO in the
     * app-wide GenApp.money.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        isStudio = it.data?.isStudio!!
        studioShareUrl = it.data?.studioShareUrl.toString()
        GenApp.money = it.data!!.money ?: BigDecimal.ZERO
    }

    //---管家中心跳转
    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        // Status 0 opens the application screen, 1 and 2 open BecomeManagerActivity, 3 opens the
        // wallet, and 4 opens the wallet with a "status" extra of 4. Any other value, including
        // null, does nothing.
        val managerStatus = it.data!!.userInformationDTO!!.managerStatus
        when (managerStatus) {
            0 -> {
                val intent = Intent(activity, ApplyForManagerActivity::class.java)
                val mBundle = Bundle()
                intent.putExtras(mBundle)
                startActivity(intent)
            }
            1 -> {
                startActivity(Intent(activity, BecomeManagerActivity::class.java))
            }
            2 -> {
                startActivity(Intent(activity, BecomeManagerActivity::class.java))
            }

            3 -> {
                startActivity(Intent(activity, ManagerWalletActivity::class.java))
            }
            4 -> {
                val intent = Intent(activity, ManagerWalletActivity::class.java)
                val b = Bundle()
                b.putInt("status", managerStatus!!)
                intent.putExtras(b)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun parsingProductShareCodeSuccess(it: ParsingCodePostVo) {
        // activity!! throws if the fragment is no longer attached when the result arrives.
        ShowDialogIntegration.showShareCodeProductDetailDialog(activity!!, it)
    }

    /**
     * Each item's imgUrl!! throws on a missing URL. Items are added in response order, so a banner
     * position also indexes it.data.
     */
    override fun  getHomeMiddleBannerSuccess(it: HomeMiddleBannerVo) {
        val urlList: MutableList<String> = mutableListOf()
            for (data in it.data!!) {
                    urlList.add(data.imgUrl!!)
            }
            if (urlList.isNotEmpty()) {
                requireView().findViewById<Banner>(R.id.bn_row5).visibility = View.GONE
            } else {
                requireView().findViewById<Banner>(R.id.bn_row5).visibility = View.GONE
            }

            requireView().findViewById<Banner>(R.id.bn_row5).setImageLoader(HomeMiddleBannerImageLoader())
            requireView().findViewById<Banner>(R.id.bn_row5).setImages(urlList)
            requireView().findViewById<Banner>(R.id.bn_row5).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            requireView().findViewById<Banner>(R.id.bn_row5).setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    // Uses the position to look up the same entry in the response. paths and url
                    // must both be present, while a missing title becomes an empty string.
                    val path = it.data!![position].paths!!
                    val httpUrl = it.data!![position].url!!
                    val text = it.data!![position].title ?: ""
                    Log.d("url path,", "url path:$path")
                    RouterUtil.ofBannerPathRouter(activity!!, path, httpUrl, text,mPresenter)
                }
            })
            // Pages advance every 5000 ms.
            requireView().findViewById<Banner>(R.id.bn_row5).setDelayTime(5000)
            requireView().findViewById<Banner>(R.id.bn_row5).start()
        }

    /**
     * Works like the first middle banner, but on bn_row6 with its own image loader.
     */
    override fun  getHomeMiddleBannerSuccess2(it: HomeMiddleBannerVo) {
        val urlList: MutableList<String> = mutableListOf()
        for (data in it.data!!) {
            urlList.add(data.imgUrl!!)
        }
        if (urlList.isNotEmpty()) {
            requireView().findViewById<Banner>(R.id.bn_row6).visibility = View.GONE
        } else {
            requireView().findViewById<Banner>(R.id.bn_row6).visibility = View.GONE
        }
        requireView().findViewById<Banner>(R.id.bn_row6).setImageLoader(HomeMiddleBannerImageLoader2())
        requireView().findViewById<Banner>(R.id.bn_row6).setImages(urlList)
        requireView().findViewById<Banner>(R.id.bn_row6).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        requireView().findViewById<Banner>(R.id.bn_row6).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                val path = it.data!![position].paths!!
                val httpUrl = it.data!![position].url!!
                val text = it.data!![position].title ?: ""
                Log.d("url path,", "url path:$path")
                RouterUtil.ofBannerPathRouter(activity!!, path, httpUrl, text,mPresenter)
            }
        })
        requireView().findViewById<Banner>(R.id.bn_row6).setDelayTime(5000)
        requireView().findViewById<Banner>(R.id.bn_row6).start()
    }

    override fun getHomeMiddleBannerSuccess3(banners: HomeMiddleBannerVo) {
        // A null or empty response leaves both side banners as they were. Otherwise items are
        // split by position: for positions [3, 4, 3, 7], left gets two items, right gets one, and
        // the 7 is dropped.
        if (!banners.data.isNullOrEmpty()) {
            val left = arrayListOf<HomeMiddleBannerData>() // 3
            val right = arrayListOf<HomeMiddleBannerData>()   // 4

            banners.data?.forEach {
                when (it.position) {
                    3 -> left.add(it)
                    4 -> right.add(it)
                }
            }

            initCustomBanner(requireView().findViewById<Banner>(R.id.iv_new_user_left), left)
            initCustomBanner(requireView().findViewById<Banner>(R.id.iv_new_user_right), right)
        }
    }

    /**
     * Shows the banner only when the list has at least one image, otherwise sets it to GONE.
     * Clicks index list directly, which matches urls because each image was appended in list
     * order.
     */
    fun initCustomBanner(banner: Banner, list: List<HomeMiddleBannerData>) {
        val urls = arrayListOf<String>()
        list.forEach {
            urls.add(it.imgUrl!!)
        }
        if (urls.isNotEmpty()) {
            banner.visibility = View.VISIBLE
        } else {
            banner.visibility = View.GONE
        }
        banner.setImageLoader(CustomBannerImageLoader())
        banner.setImages(urls)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                val path = list[position].paths!!
                val httpUrl = list[position].url!!
                val text = list[position].title ?: ""
                Log.d("url path,", "url path:$path")
                RouterUtil.ofBannerPathRouter(activity!!, path, httpUrl, text,mPresenter)
            }
        })
        banner.setDelayTime(5000)
        banner.start()
    }

    /**
     * An empty result hides the whole group-buying block. A non-empty one makes ll_row4 visible
     * and refreshes the shared list through the adapter.
     */
    override fun  getHomeGroupSuccess(it: GroupListVo) {
        groupList.clear()
        groupList.addAll(it.data!!)
        if (groupList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.rl_group_booking).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_row4).visibility = View.VISIBLE
            groupBookingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only logs the fragment id; the products are not stored here.
     */
    override fun getVirtualProductSuccess(it: VirtualProductVo, fragmentId: Int) {
        Log.d("HomeFragmentVirtual", "put fragment id:$fragmentId")
    }

    /**
     * The offscreen limit is set from total before data is checked, so a null total throws even
     * when data is usable.
     */
    override fun getVirtualNameSuccess(it: VirtualSortVo) {
        requireView().findViewById<MyViewPager>(R.id.pager).setOffscreenPageLimit(
            it.total!!
        )

        // An empty or null list shows a toast and keeps the previous titles and fragments.
        // Otherwise all three lists are rebuilt: with 5 categories of which 3 have isShow 1, there
        // are 3 titles and 3 fragments, each created from its category id.
        if (!it.data.isNullOrEmpty()) {
            ad = 0
            virtualTitleList.clear()
            virtualProductList.clear()
            virtualFragments.clear()
            virtualTitleList.addAll(it.data!!.filter { it.isShow == 1 })
            virtualTitleList.forEach {
                virtualFragments.add(HomeSortFragment.newInstance(it.id!!))
            }
            commonNavigator?.notifyDataSetChanged()
            commonNavigatorTop?.notifyDataSetChanged()
            virtualPagerAdapter = VirtualPagerAdapter(childFragmentManager, virtualFragments)
            requireView().findViewById<MyViewPager>(R.id.pager).adapter = virtualPagerAdapter
            // Returns to the page last tracked in pageIndex. ViewPager clamps an index past the
            // new page count to the last page.
            requireView().findViewById<MyViewPager>(R.id.pager).currentItem = pageIndex
        } else {
            ToastUtil.showShort("服务数据未添加")
        }
    }

    /**
     * Mirrors getHomeGroupSuccess for the snap-up block.
     */
    override fun getHomeSnapSuccess(it: SnapListVo) {
        snapUpList.clear()
        snapUpList.addAll(it.data!!)
        if (snapUpList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.rl_snap_up).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_row4).visibility = View.VISIBLE
            snapUpAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With mHeight at 600, a scrollY of 599 keeps ll_tab shown, and 600 or more hides it and shows
     * the pinned ll_top. INVISIBLE instead of GONE keeps ll_tab's space, so the content does not
     * jump and its top stays measurable.
     */
    override fun onScrollChange(scrollView: NestedScrollView, x: Int, scrollY: Int, oldX: Int, oldY: Int) {
        if (scrollY >= mHeight) {
            requireView().findViewById<LinearLayout>(R.id.ll_tab).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_top).visibility = View.VISIBLE
        } else if (scrollY < mHeight) {
            requireView().findViewById<LinearLayout>(R.id.ll_tab).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_top).visibility = View.INVISIBLE
        }
    }

    /**
     * Splits the entrances into pages of ten. With 23 entries, 23 % 10 is 3, so 7 blanks are
     * added, giving 30 items and 3 pages; the last page is subList(20, 30). With 20 entries there
     * are 2 pages and no padding. With 0 entries there are 0 pages and the block is hidden.
     */
    override fun getHomeEntrancesSuccess(data: HomeEntranceVo) {
        tabTitleList.clear()
        homeTableFragments.clear()
        tabTitleList.addAll(data.data!!.toList())

        val l = tabTitleList.size
        var page = 0
        if (l%10==0) {
             page = (l/10)
        } else {
            val n = 10 - l%10
            for(i in 0 until n) {
                tabTitleList.add(HomeEntranceData())
            }
             page = (l/10) + 1
        }

        // The padding above makes every (i + 1) * 10 end index fall within the list.
        for (i in 0 until page) {
            val list = ArrayList<HomeEntranceData>(tabTitleList.subList(i * 10, (i + 1) * 10))
            val taleFragment = HomeTableFragment.newInstance(i, list)
            homeTableFragments.add(taleFragment)
        }
        tablePagerNum = page

        // The offscreen limit equals the page count, so every entrance page stays created. The
        // indicator reset is posted, so it runs after this callback returns and the navigator has
        // taken the new data.
        commonTable?.notifyDataSetChanged()
        homeTablePagerAdapter.notifyDataSetChanged()
        requireView().findViewById<MyViewPager>(R.id.title_tab_view).setOffscreenPageLimit(page)
        requireView().findViewById<MagicIndicator>(R.id.magic_tab).post {
            requireView().findViewById<MagicIndicator>(R.id.magic_tab).onPageSelected(0)
        }

        Log.d("tab page","page : $page")
        if (page>0) {
            requireView().findViewById<MyViewPager>(R.id.title_tab_view).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_quick_entry).visibility = View.VISIBLE
        } else {
            requireView().findViewById<MyViewPager>(R.id.title_tab_view).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_quick_entry).visibility = View.GONE
        }

        // The page indicator appears only when there are at least two pages.
        if (tablePagerNum>1) {
            requireView().findViewById<MagicIndicator>(R.id.magic_tab).visibility = View.VISIBLE
        } else {
            requireView().findViewById<MagicIndicator>(R.id.magic_tab).visibility = View.GONE
        }
    }

    /**
     * A null data or imgUrl throws. Unlike the middle banners, a missing url is passed on as null
     * to the router.
     */
    override fun getHomeBannerSuccess(data: HomeBannerVo) {

        bannerImageList.clear()
        data.data!!.forEach{
            bannerImageList.add(it.imgUrl!!)
        }

        requireView().findViewById<Banner>(R.id.banner).setImageLoader(HomeGlideUrlImageLoader)

        requireView().findViewById<Banner>(R.id.banner).setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Colors the banner backdrop and the top bar with the selected item's color. A value
            // such as "FF5500" gets a "#" prefix first. A null or empty color keeps the current
            // background, and text that Color.parseColor rejects is ignored.
            override fun onPageSelected(position: Int) {
                val bgStr = data.data!![position].color
                try {
                    if (bgStr.isNullOrEmpty()) return

                    val bgColor = when {
                        bgStr.startsWith("#") -> {
                            Color.parseColor(bgStr)
                        }
                        else -> {
                            Color.parseColor("#$bgStr")
                        }
                    }
                    requireView().findViewById<HomeBannerView>(R.id.bannerView)?.setBackgroundColor(bgColor)
                    requireView().findViewById<RelativeLayout>(R.id.top)?.setBackgroundColor(bgColor)

                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        requireView().findViewById<Banner>(R.id.banner).setImages(bannerImageList)
        requireView().findViewById<Banner>(R.id.banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)

        // Clips the banner to the outline from HomeBannerOutlineProvider. clipToOutline must also
        // be true for the clip to take effect.
        requireView().findViewById<Banner>(R.id.banner).outlineProvider =
            HomeBannerOutlineProvider()

        requireView().findViewById<Banner>(R.id.banner).clipToOutline = true

        requireView().findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {

                val path = data.data!![position].paths!!
                val httpUrl = data.data!![position].url
                val text  = data.data!![position].title?:""
                Log.d("HomeBanner", "path:$path   httpUrl:$httpUrl")
                    RouterUtil.ofBannerPathRouter(activity!!,path,httpUrl,text,mPresenter)
            }
        })

        // The top banner turns pages every 10000 ms, twice the middle banners' interval.
        requireView().findViewById<Banner>(R.id.banner).setDelayTime(10000)
        requireView().findViewById<Banner>(R.id.banner).start()
    }

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {

        StatusBarUtil.setLightMode(activity)

        // Starts with the still-empty fragment list. getVirtualNameSuccess swaps in a filled
        // adapter later.
        virtualPagerAdapter = VirtualPagerAdapter(childFragmentManager, virtualFragments)
        requireView().findViewById<MyViewPager>(R.id.pager).adapter = virtualPagerAdapter
        requireView().findViewById<MyViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Remembers the selected category so a rebuilt adapter can return to it.
                pageIndex = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        initMagicIndicator()

        homeTablePagerAdapter = HomeTabPagerAdapter(childFragmentManager,homeTableFragments)
        requireView().findViewById<MyViewPager>(R.id.title_tab_view).adapter = homeTablePagerAdapter
        initTabMaginIndicator()

        // Snap-up and group lists use two-column vertical staggered grids.
        requireView().findViewById<RecyclerView>(R.id.rv_snap_up).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        snapUpAdapter = SnapUpAdapter(snapUpList)
        requireView().findViewById<RecyclerView>(R.id.rv_snap_up).adapter = snapUpAdapter


        requireView().findViewById<RecyclerView>(R.id.rv_group_booking).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        groupBookingAdapter = GroupBookingAdapter(groupList)
        requireView().findViewById<RecyclerView>(R.id.rv_group_booking).adapter = groupBookingAdapter

        requireView().findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(this)
        // Both image entries open fixed in-app routes through RouterUtil, with an empty URL
        // argument and a page title.
        requireView().findViewById<ImageView>(R.id.ll_doug_le).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                RouterUtil.ofPathRouterWithUrl(activity!!,"yimancang://store/virtual?virtualId=2","","米粉淘")
             }
        } )
        requireView().findViewById<ImageView>(R.id.ll_new_zone).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                RouterUtil.ofPathRouterWithUrl(activity!!,"yimancang://store/virtual?virtualId=1","","新人专区")
             }
        } )

        requireView().findViewById<LinearLayout>(R.id.iv_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(context, SearchActivity::class.java).putExtra("entranceAd", 0))
             }
        } )


        // 签到
        requireView().findViewById<android.widget.ImageView>(R.id.iv_row3).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(context, IntegralMissionActivity::class.java))
             }
        } )


        requireView().findViewById<LinearLayout>(R.id.rl_snap_up).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(context, SnapUpActivity::class.java))
             }
        } )

        requireView().findViewById<LinearLayout>(R.id.rl_group_booking).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(context, GroupActivity::class.java)
                intent.putExtra("group",true)
                startActivity(intent)
             }
        } )

        //-----用户中心
        requireView().findViewById<ImageView>(R.id.iv_member_entrance).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // A studio user with a share URL first fetches the studio, and navigation
                // continues in getManagerStudioByIdSuccess. Everyone else goes straight to the
                // invite screen.
                if(isStudio==1 && studioShareUrl.isNotEmpty()){
                    mPresenter.getManagerStudioById()
                }else{
                    startActivity(Intent(context, InviteUsersActivity::class.java))
                }
             }
        } )

        // 站内消息
        requireView().findViewById<ImageView>(R.id.iv_home_message).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(context, MessageActivity::class.java))
             }
        } )
        // 领取优惠券
        requireView().findViewById<RelativeLayout>(R.id.rl_platform_coupon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(context, CouponCenterActivity::class.java))
            }
        })
        // 扫码搜索商品
        requireView().findViewById<ImageView>(R.id.iv_qrcode).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Without the camera permission, a tap only requests it under code 666. The
                // scanner opens on a tap made while the permission is held.
                if(ContextCompat.checkSelfPermission(context!!,Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 666)
                }else{
                    startActivity(context as Activity,view!!, QrcodeActivity::class.java, Bundle())
                }
            }
        })


        // Requests start only after every lateinit adapter exists, because the callbacks call
        // notifyDataSetChanged on them.
        mPresenter.getUserInfo()
        mPresenter.getVirtualName()
        mPresenter.getHomeBanner()
        mPresenter.getHomeEntrance()
        mPresenter.querySnapList()
        mPresenter.queryGroupList()
        mPresenter.getHomeMiddleBanner()
        mPresenter.getHomeMiddleBanner2()
        mPresenter.getHomeMiddleBanner3()
        // Starts the order feed polling, which replaces any earlier timer.
        setTimer()

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                // Returns the entrance pager to its first page before the entrances are
                // re-requested. Snap-up data is not reloaded here.
                requireView().findViewById<MyViewPager>(R.id.title_tab_view).currentItem = 0
                mPresenter.getVirtualName()
                mPresenter.getHomeBanner()
                mPresenter.getHomeEntrance()
                mPresenter.getHomeMiddleBanner()
                mPresenter.getHomeMiddleBanner2()
                mPresenter.getHomeMiddleBanner3()
                mPresenter.queryGroupList()
                mPresenter.getUserInfo()

                GenApp.bus.post(CheckEvent())

                // Passes the refresh layout to HomeRefreshRunnable after 200 ms.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).postDelayed(HomeRefreshRunnable(it),200)
            }
        } )
        // Only pull-down refresh is used; pull-up loading is off.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
    }

    /**
     * Receives the order feed fetched by the timer and rebuilds the flipper from it.
     */
    override fun onOrderRoll(it: List<OrderRollData>) {
        //---拉取订单动态数据
        setViewFlipper(it)
    }

    /**
     * The timer's run method executes on the Timer's own background thread, so getOrderRoll is
     * called off the main thread.
     */
    private var timer = Timer()
    /**
     * Cancels the previous timer first, so repeated calls never stack pollers. The new one fires
     * at once and then every 300000 ms, which is five minutes.
     */
    fun setTimer(){
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                mPresenter.getOrderRoll()
            }
        },0, 5*60*1000)
    }

    override fun onDestroyView() {
        // The layout listener is removed before super.onDestroyView, while the view and its tree
        // observer still exist.
        tabLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        tabLayoutListener = null
        super.onDestroyView()
        // A cancelled java.util.Timer cannot be scheduled again, so setTimer creates a new one.
        timer.cancel()
    }

    /**
     * Removes all children and adds one line per order, so the flipper only shows the latest list.
     * An empty list leaves it empty.
     */
    fun setViewFlipper(list: List<OrderRollData>) {
        requireView().findViewById<ViewFlipper>(R.id.view_flipper).removeAllViews()
        for (data in list) {
            val viewFlipper = View.inflate(context, R.layout.item_view_flipper_order, null)
            viewFlipper.findViewById<TextView>(R.id.tv_item_flipper).text = "用户"+data.name+"下单成功"
            requireView().findViewById<ViewFlipper>(R.id.view_flipper).addView(viewFlipper)
        }
        requireView().findViewById<ViewFlipper>(R.id.view_flipper).startFlipping()
    }

    /**
     * 滚动栏
     */
    private fun initTabMaginIndicator() {
        commonTable = CommonNavigator(context)
        // With adjust mode off, items keep their own widths instead of sharing the indicator's
        // width equally.
        commonTable!!.setAdjustMode(false)
        commonTable!!.adapter = HomeTabNavigatorAdapter(this)
        requireView().findViewById<MagicIndicator>(R.id.magic_tab).navigator = commonTable
        // Binding keeps the entrance indicator in step with the pages of title_tab_view.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_tab), requireView().findViewById<MyViewPager>(R.id.title_tab_view))
    }


    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator!!.setAdjustMode(false)
        commonNavigator!!.adapter = HomeNavigatorAdapter(this)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator1).navigator = commonNavigator

        commonNavigatorTop = CommonNavigator(context)
        commonNavigatorTop!!.setAdjustMode(false)
        commonNavigatorTop!!.adapter = HomeTopNavigatorAdapter(this)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator2).navigator = commonNavigatorTop


        // Both indicators follow the one category pager, so they always show the same selected
        // page.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator1), requireView().findViewById<MyViewPager>(R.id.pager))
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator2), requireView().findViewById<MyViewPager>(R.id.pager))

    }

    override fun onFragmentInject() {
        // Builds the view component on the app-wide component and injects this fragment.
        // attachView must come after injection, because mPresenter is lateinit until then.
        val viewComponent = DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
        viewComponent.inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Opens the phone login screen and finishes the host activity. activity!! throws if the
     * fragment is not attached.
     */
    fun toLogin() {
        ToastUtil.showShort("请先进行登录操作")
        startActivity(Intent(context, PhoneLoginActivity::class.java))
        activity!!.finish()
    }

    /**
     * pageIndex is the last selected category page. tablePagerNum is the page count from the
     * latest entrance response.
     */
    var pageIndex = 0
    var tablePagerNum = 0
    /**
     * Re-registers the tab position listener on every resume, so mHeight follows layout changes
     * made while the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        ad = 0
        if (GenApp.token.isEmpty()) {
            requireView().findViewById<ImageView>(R.id.iv_member_entrance).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_member_entrance).visibility = View.GONE
        }

        setTabHeight()
    }

    /**
     * Kept so that setTabHeight and onDestroyView can remove the exact listener that was added.
     */
    private var tabLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun setTabHeight() {
        // Every call (one per onResume) replaces the previously registered global layout listener,
        // which keeps firing on every layout pass. A listener only acts when ll_tab's top
        // differs from mHeight. It then persists the new value and sets GenApp.ad to 1.
        tabLayoutListener?.let { view!!.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        tabLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If ll_tab's top moves from 540 to 600 after a banner loads, mHeight becomes 600
                // and the scroll threshold moves with it.
                if (mHeight != requireView().findViewById<LinearLayout>(R.id.ll_tab).top) {
                    mHeight = requireView().findViewById<LinearLayout>(R.id.ll_tab).top
                    GenApp.preferencesHelper.saveConfig("mHeight", mHeight)
                    GenApp.ad = 1
                }
            }
        }
        view!!.viewTreeObserver.addOnGlobalLayoutListener(tabLayoutListener)
    }

    var ad = 0
    /**
     * Acts only when the clipboard text contains both marker phrases. It takes the piece after the
     * first "₤": "a₤CODE₤b" gives "CODE". Marked text without any "₤" throws
     * IndexOutOfBoundsException. The presenter's answer comes back in
     * parsingProductShareCodeSuccess, which shows the product dialog.
     */
    fun getClipborardUtil(){
        val clipStr = ClipboardUtil.getClipboard(activity)
        if(!clipStr.isNullOrEmpty() && clipStr.contains("復zんíゞ这句话") && clipStr.contains("打开易满仓")){
            val shareCode = clipStr.split("₤")[1]
            mPresenter.parsingProductShareCode(shareCode,activity!!)
        }
    }

    @AfterPermissionGranted(4601)
    private fun cameraPermissions(context: Activity, type: Int) {
        // With the camera permission, it shows the head dialog for the given type. Otherwise
        // EasyPermissions asks with a rationale under request code 4601, the same code the
        // annotation names.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ShowDialogIntegration.showHeadDialog(context,type)
        } else {
            EasyPermissions.requestPermissions(
                context,
                "请打开相机权限",
                4601, Manifest.permission.CAMERA)
        }
    }
}
