/*
 * Supplies a MagicIndicator CommonNavigator with blank, narrow title views and a short rounded
 * underline for the quick-entry pager that HomeFragment owns. getCount reads
 * fragment.tablePagerNum whenever the navigator asks, and tapping a mark moves the title_tab_view
 * pager to that index.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Context
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.utils.MyViewPager

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The page marks under the quick-entry pages (magic_tab): one short blank mark per page of
 * HomeFragment.tablePagerNum, the current page underlined.
 */
class HomeTabNavigatorAdapter(private val fragment: HomeFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int = fragment.tablePagerNum

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        // Each mark is 12dp wide and has no text, so with tablePagerNum 3 the row of marks is
        // 36dp.
        titleView.width = UIUtil.dip2px(context, 12.0)
        titleView.normalColor = context.ofColor(R.color.grey_text)
        titleView.selectedColor = context.ofColor(R.color.red_tab)
        titleView.setOnClickListener(View.OnClickListener {
            // The pager is looked up on every tap; requireView needs HomeFragment's view to exist.
            fragment.requireView().findViewById<MyViewPager>(R.id.title_tab_view).currentItem = index
        })
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY uses lineWidth instead of the title width: a 10dp by 3dp bar with 2dp
        // rounded ends, narrower than the 12dp mark.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(context.ofColor(R.color.red_tab))
        return indicator
    }
}
