/*
 * Shows one page of quick entrances in a five-column grid and routes taps through RouterUtil.
 * newInstance packs the page index and the entrance list into the arguments. initViews unpacks
 * them before building EntranceAdapter, which reads the fragment's entranceList directly. When a
 * routed link needs the manager status, HomeTablePresenter's answer arrives in
 * getManagerStatusSuccess, which picks the screen to open.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.HomeEntranceData
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity
import cn.garberio.yimancang.ui.mvpview.HomeTableMvpView
import cn.garberio.yimancang.ui.presenter.HomeTablePresenter
import cn.garberio.yimancang.utils.RouterUtil

import com.bumptech.glide.Glide

import javax.inject.Inject

/**
 * One page of ten quick entrances of the home page (5 x 2). HomeFragment pads the last page with
 * empty entrances, which show nothing and open nothing.
 */
class HomeTableFragment : BaseFragment(), HomeTableMvpView {

    @Inject
    lateinit var mPresenter: HomeTablePresenter

    /**
     * Read from the "index" argument; 0 when there are no arguments.
     */
    var pageIndex = 0
    /**
     * Replaced in initViews by the parcelled "list" argument, or by an empty list, before the
     * adapter is created.
     */
    var entranceList: ArrayList<HomeEntranceData> = arrayListOf()

    override fun getContentViewId(): Int = R.layout.fragment_home_table

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        pageIndex = arguments?.getInt("index") ?: 0
        entranceList = arguments?.getParcelableArrayList<HomeEntranceData>("list") ?: arrayListOf()
        val rvTable = requireView().findViewById<RecyclerView>(R.id.rv_table)
        // Five columns, so ten entrances fill two rows; a shorter list leaves the second row
        // partly empty.
        rvTable.layoutManager = GridLayoutManager(context, 5)
        rvTable.adapter = EntranceAdapter()
    }

    /**
     * A manager link of an entrance asks for the manager status; the status picks the screen, as
     * on the home page.
     */
    override fun getManagerStatusSuccess(it: ManagerStatusPostVo) {
        val managerStatus = it.data!!.userInformationDTO!!.managerStatus
        // Example: statuses 3 and 4 both open ManagerWalletActivity, but only 4 adds "status" = 4
        // to the extras; any value outside 0 to 4 opens nothing.
        when (managerStatus) {
            0 -> startActivity(Intent(activity, ApplyForManagerActivity::class.java))
            1, 2 -> startActivity(Intent(activity, BecomeManagerActivity::class.java))
            3 -> startActivity(Intent(activity, ManagerWalletActivity::class.java))
            4 -> {
                val intent = Intent(activity, ManagerWalletActivity::class.java)
                val b = Bundle()
                b.putInt("status", managerStatus)
                intent.putExtras(b)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's current entranceList and mPresenter instead of
     * holding copies.
     */
    private inner class EntranceAdapter : RecyclerView.Adapter<EntranceAdapter.RecyclerViewHolder>() {

        inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(position: Int) {
                val data = entranceList[position]
                val ivEntrance = itemView.findViewById<ImageView>(R.id.iv_entrance)
                itemView.findViewById<TextView>(R.id.tv_entrance).text = data.title ?: ""
                // The image is cleared on purpose because holders are recycled: without this, an
                // entrance with no image would show the picture of the row bound before it.
                if (data.imgUrl.isNullOrEmpty()) {
                    ivEntrance.setImageDrawable(null)
                } else {
                    Glide.with(itemView.context).load(data.imgUrl).into(ivEntrance)
                }
                itemView.setOnClickListener {
                    // Only entries with an id route anywhere; an entry whose id is null ignores
                    // the tap.
                    if (data.id != null) {
                        // paths, url and title come straight from the entry, with a null title
                        // sent as empty; the presenter goes along as mPresenter2 for the router to
                        // use.
                        RouterUtil.ofPathRouterWithUrl(requireActivity(), data.paths, data.url, data.title ?: "",
                            mPresenter2 = mPresenter)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_entrance, parent, false))

        override fun getItemCount(): Int = entranceList.size

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            holder.bind(position)
        }
    }

    companion object {
        /**
         * The list travels as a parcelable ArrayList, so HomeEntranceData must be Parcelable, and
         * both values survive the system recreating the fragment.
         */
        fun newInstance(index: Int, list: ArrayList<HomeEntranceData>): HomeTableFragment {
            val fragment = HomeTableFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putParcelableArrayList("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }
}
