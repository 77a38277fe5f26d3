/*
 * Supplies a fixed set of fragments to a ViewPager and builds custom tab views whose text comes
 * from titleList at the same index. fragmentList and titleList must keep the same length and
 * order, because the tab builders index titleList by pager position and throw if it is shorter.
 */
package cn.garberio.zcyj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R

class ViewPagerAdapter(
    var context: Context,
    var fragmentList: MutableList<BaseFragment>,
    var titleList: MutableList<String>,
    fm: FragmentManager
) : FragmentPagerAdapter(
    fm
) {

    var fm: FragmentManager? = fm

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * Item ids are the positions, and FragmentPagerAdapter tags each fragment with this id, so a
     * fragment already attached under that tag is reused instead of calling getItem again.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    fun getTabView1(position: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.order_tab_item, null)
        val tv: TextView = v.findViewById(R.id.title)
        val line = v.findViewById<View>(R.id.line)
        tv.text = titleList[position]
        // Only the first tab starts highlighted, with white text and a visible line; other tabs
        // keep the layout's defaults, so moving the highlight on a tab change is left to the
        // caller.
        if (position == 0) {
            tv.setTextColor(context.ofColor(R.color.white))
            line.visibility = View.VISIBLE
        }
        return v
    }

    fun getTabView2(position: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.order_tab_item2, null)
        val tv: TextView = v.findViewById(R.id.title)
        val line = v.findViewById<View>(R.id.line)
        tv.text = titleList[position]
        if (position == 0) {
            tv.setTextColor(context.ofColor(R.color.white))
            line.visibility = View.VISIBLE
        }
        return v
    }
}
