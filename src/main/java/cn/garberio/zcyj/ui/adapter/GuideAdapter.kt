/*
 * Backs a ViewPager with the guide fragments: the page count is the list's size and each position
 * returns the fragment at that index.
 */
package cn.garberio.zcyj.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The first-run guide's pages, one fragment each, in the order of fragmentList.
 */
class GuideAdapter(fm: FragmentManager, var fragmentList: MutableList<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Returns the same list entry every time; a position outside the list throws.
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
