/*
 * Builds the origin-zone screen from two presenter answers. The top banner answer feeds the image
 * carousel. The bottom banner answer supplies titles that become both cityList and one
 * GoodsOriginListFragment per title, added index for index, so pager page i always shows
 * cityList[i]. The activity stays registered on the bus from initViews until onDestroy, so the
 * selection event sent back from SelectCityActivity reaches onSelectCity while this screen lives.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.HomeBannerVo
import cn.garberio.yimancang.ui.adapter.HomeTabPagerAdapter
import cn.garberio.yimancang.ui.fragment.GoodsOriginListFragment
import cn.garberio.yimancang.ui.mvpview.ZoneOfOriginMvpView
import cn.garberio.yimancang.ui.presenter.ZoneOfOriginPresenter
import cn.garberio.yimancang.utils.GlideUrlImageLoader
import cn.garberio.yimancang.utils.RouterUtil
import cn.garberio.yimancang.utils.net.MessageDataEvent

import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.activity_zone_of_origin.*

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

/**
 * 产地专区: the top banner, then one product page per origin (the titles of the origin list).
 * The city button opens SelectCityActivity over the same titles; its "select_city" event turns
 * the pager to the chosen origin.
 */
@Route(path = "/app/zoneOfOrigin")
class ZoneOfOriginActivity : BaseActivity(), ZoneOfOriginMvpView {

    @Inject
    lateinit var mPresenter: ZoneOfOriginPresenter

    /**
     * Kept parallel to fragments, with the same length and order. Both are rebuilt together in
     * getOriginBottomBannerSuccess and must never be changed apart.
     */
    val cityList = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    /**
     * Holds the fragments list itself, so the pages are replaced by editing that list and
     * notifying.
     */
    lateinit var pagerAdapter: HomeTabPagerAdapter

    override fun getContentViewId(): Int = R.layout.activity_zone_of_origin

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Paired with the single unregister in onDestroy.
        GenApp.bus.register(this)
        pagerAdapter = HomeTabPagerAdapter(supportFragmentManager, fragments)
        vp_origin.adapter = pagerAdapter
        iv_back.setOnClickListener(this)
        tv_city.setOnClickListener(this)
        mPresenter.getOriginTopBanner()
        mPresenter.getOriginBottomBanner()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        GenApp.bus.unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_city -> {
                val intent = Intent(this, SelectCityActivity::class.java)
                intent.putStringArrayListExtra("list", cityList)
                // The page now shown is sent along so the picker can mark the current origin.
                intent.putExtra("index", vp_origin.currentItem)
                startActivity(intent)
            }
        }
    }

    @Subscribe
    fun onSelectCity(event: MessageDataEvent) {
        if (event.msg == "select_city") {
            // The event data is matched by its text against the titles. With duplicate titles
            // indexOf picks the first one, so titles [A, B, A] and data A turn to page 0. An
            // unknown title changes neither the page nor the label.
            val index = cityList.indexOf(event.data.toString())
            if (index >= 0) {
                vp_origin.currentItem = index
                tv_city.text = cityList[index]
            }
        }
    }

    override fun getOriginTopBannerSuccess(it: HomeBannerVo) {
        // A null data gives an empty list and hides the banner. A missing image URL becomes an
        // empty string so that urls keeps one entry per banner item.
        val list = it.data ?: listOf()
        val urls = list.map { data -> data.imgUrl ?: "" }
        banner_origin.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        banner_origin.setImageLoader(GlideUrlImageLoader)
        banner_origin.setImages(urls)
        banner_origin.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner_origin.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // position indexes list directly, which lines up with urls one to one.
                RouterUtil.ofBannerPathRouter(this@ZoneOfOriginActivity, list[position].paths, list[position].url,
                    list[position].title ?: "")
            }
        })
        // Five seconds between slides.
        banner_origin.setDelayTime(5000)
        banner_origin.start()
    }

    override fun getOriginBottomBannerSuccess(it: HomeBannerVo) {
        cityList.clear()
        fragments.clear()
        // A null title becomes an empty string and still gets its own page.
        it.data?.forEach { data ->
            val title = data.title ?: ""
            cityList.add(title)
            fragments.add(GoodsOriginListFragment.newInstance(title))
        }
        pagerAdapter.notifyDataSetChanged()
        // With no titles, the city label keeps whatever text it had.
        if (cityList.isNotEmpty()) {
            tv_city.text = cityList[0]
        }
    }
}
