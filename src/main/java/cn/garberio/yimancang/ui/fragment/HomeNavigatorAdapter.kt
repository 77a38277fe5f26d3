/*
 * Builds the title views and underline for a MagicIndicator CommonNavigator from the owning
 * HomeFragment's channel list. The count and each title are read from fragment.virtualTitleList
 * when the navigator asks for them. A tap sets the channel pager's current item.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The in-page channel tab bar (magic_indicator1): one title per channel of
 * HomeFragment.virtualTitleList; a tap turns the channel pager.
 */
class HomeNavigatorAdapter(private val fragment: HomeFragment) : CommonNavigatorAdapter() {

    /**
     * Title i must match page i of the pager, so the title list and the pager's pages have to stay
     * in the same order.
     */
    override fun getCount(): Int = fragment.virtualTitleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(context)
        // ColorTransitionPagerTitleView blends from the normal colour to the selected one as the
        // page moves.
        titleView.normalColor = context.ofColor(R.color.black_333)
        titleView.selectedColor = context.ofColor(R.color.red_tab)
        titleView.text = fragment.virtualTitleList[index].name
        titleView.textSize = 15f
        titleView.setOnClickListener(View.OnClickListener {
            // Because of requireView, a tap needs HomeFragment's view to still exist.
            fragment.requireView().findViewById<MyViewPager>(R.id.pager).currentItem = index
        })
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_WRAP_CONTENT makes the 2dp line as wide as the selected title's text.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(context.ofColor(R.color.red_tab))
        return indicator
    }
}
