/*
 * Serves a list of fragments to a ViewPager, letting only the visible page reach the resumed
 * state.
 */
package cn.garberio.yimancang.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class HomeTabPagerAdapter(fm: FragmentManager, var mFragments: List<Fragment> = ArrayList()) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    /**
     * Returning POSITION_NONE for every page makes `notifyDataSetChanged` rebuild all pages, so
     * replacing `mFragments` takes effect.
     */
    override fun getItemPosition(obj: Any): Int {
        // 当数据的item改变，动态刷新
        return POSITION_NONE;
    }
}
