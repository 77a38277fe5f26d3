/*
 * Feeds `HomeSortFragment` pages to a ViewPager and builds a custom two-line tab view for each
 * page. The three lists are read by the same position, so each title list needs at least as many
 * entries as `fragmentlist`. The tab views are built once through `getTabView`, which styles only
 * the first tab as selected.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.fragment.HomeSortFragment

class HomeViewPagerAdapter(
    private val context: Context,
    var fragmentlist: List<HomeSortFragment>,
    var titleFirstList: List<String>,
    var titleSecondList: List<String>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    var fm: FragmentManager? = fm

    override fun getItem(position: Int): Fragment {
        return fragmentlist[position]
    }


    override fun getCount(): Int = fragmentlist.size


    /**
     * Inflates a new tab view with no parent. It fills both titles from the lists at `position`,
     * which throws if either list is shorter.
     */
    fun getTabView(position: Int): View {
        // item
        val view = LayoutInflater.from(context).inflate(R.layout.home_tab_item, null)

        // 把title和红色下划线实例话
        val tvTitleFirst: TextView = view.findViewById(R.id.tv_title_first)
        val tvTitleSecond: TextView = view.findViewById(R.id.tv_title_second)

        val redLine: View = view.findViewById(R.id.red_line)
        tvTitleFirst.text = titleFirstList[position]
        tvTitleSecond.text = titleSecondList[position]

        // Only tab 0 gets the red colour, larger text and visible underline; other tabs keep the
        // layout defaults.
        if (position == 0) {
            tvTitleFirst.setTextColor(context.ofColor(R.color.red_tab))
            tvTitleFirst.textSize = 16f
            tvTitleSecond.setTextColor(context.ofColor(R.color.red_tab))
            redLine.visibility = View.VISIBLE
        }
        return view

    }

    /**
     * POSITION_NONE forces every page to be recreated on `notifyDataSetChanged`, so swapped
     * fragment lists are shown.
     */
    override fun getItemPosition(obj: Any): Int {
        // 当数据的item改变，动态刷新
        return POSITION_NONE;
    }
}
