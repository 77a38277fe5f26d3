/*
 * Pages through a given list of HomeSortFragment instances and creates none itself. With the
 * resume-only-current behaviour, only the visible page reaches the resumed state.
 */
package cn.garberio.yimancang.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.garberio.yimancang.ui.fragment.HomeSortFragment

/**
 * The home channel pages, one HomeSortFragment per channel.
 */
class VirtualPagerAdapter(fm: FragmentManager, var mFragments: List<HomeSortFragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    /**
     * Returning POSITION_NONE makes the pager drop and re-add every page on notifyDataSetChanged,
     * so a replaced mFragments list takes effect.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
