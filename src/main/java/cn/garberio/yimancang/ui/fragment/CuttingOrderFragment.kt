/*
 * Shows the user's running bargains and defines CutOrderAdapter, the row adapter also used by
 * CutSuccessOrderFragment. CuttingPresenter fetches every bargain the user joined.
 * queryUserJoinBargainListSuccess keeps the status-0 ones in joinList, which the adapter reads
 * directly, then notifies the adapter. The fetch repeats on each resume and after
 * startBargainSuccess, so coming back from a bargain page shows its new state.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.BargainSuccessVo
import cn.garberio.yimancang.pojo.BargainUserJoinData
import cn.garberio.yimancang.pojo.JoinBargainVo
import cn.garberio.yimancang.ui.activity.CutSuccessActivity
import cn.garberio.yimancang.ui.mvpview.CuttingMvpView
import cn.garberio.yimancang.ui.presenter.CuttingPresenter

import com.bumptech.glide.Glide

import javax.inject.Inject

/**
 * 砍价中: the user's bargains still running (status 0). A row opens its bargain page.
 */
class CuttingOrderFragment : BaseFragment(), CuttingMvpView {

    @Inject
    lateinit var mPresenter: CuttingPresenter

    val joinList = mutableListOf<BargainUserJoinData>()

    override fun getContentViewId(): Int = R.layout.fragment_cut_order

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // attachView comes after inject: calling it first would read the uninitialised lateinit
        // presenter and throw.
        mPresenter.attachView(this)
    }

    override fun initViews() {
        val rvCutOrder = requireView().findViewById<RecyclerView>(R.id.rv_cut_order)
        rvCutOrder.layoutManager = LinearLayoutManager(context)
        rvCutOrder.adapter = CutOrderAdapter(joinList)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.queryUserJoinBargainList()
    }

    override fun queryUserJoinBargainListSuccess(it: JoinBargainVo) {
        joinList.clear()
        joinList.addAll((it.data ?: listOf()).filter { data -> data.status == 0 })
        // The adapter is found again through the view rather than kept in a field; if the
        // RecyclerView has no adapter yet, the safe call skips the notify.
        requireView().findViewById<RecyclerView>(R.id.rv_cut_order).adapter?.notifyDataSetChanged()
    }

    override fun startBargainSuccess(it: BargainSuccessVo) {
        mPresenter.queryUserJoinBargainList()
    }
}

/**
 * A row of my bargains: picture, title, price reached and bargain price; a tap opens the bargain.
 */
internal class CutOrderAdapter(var joinList: List<BargainUserJoinData>) :
    RecyclerView.Adapter<CutOrderAdapter.RecyclerViewHolder>() {

    /**
     * An inner class, so bind reads the adapter's current joinList; a replaced joinList shows at
     * the next notify.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = joinList[position]
            // productImgUrl holds comma-separated urls and only the first one is shown:
            // "a.jpg,b.jpg" loads "a.jpg", and a null field passes null to load.
            Glide.with(itemView.context).load(data.productImgUrl?.split(",")?.get(0))
                .into(itemView.findViewById<ImageView>(R.id.iv_shop_product))
            itemView.findViewById<TextView>(R.id.tv_shop_product_name).text = data.bargainTitle
            // Missing prices print as 0.0: currentPrice 35.5 with a null bargainPrice gives
            // 当前价￥35.5 / 砍价目标￥0.0.
            itemView.findViewById<TextView>(R.id.tv_shop_product_price).text =
                "当前价￥${data.currentPrice ?: 0.0} / 砍价目标￥${data.bargainPrice ?: 0.0}"
            itemView.setOnClickListener {
                // The join id travels as a String (id 12 becomes "12", null becomes "0"), while
                // bargainProductId is an Int that defaults to 0. CutSuccessActivity has to read
                // each extra with the matching type.
                itemView.context.startActivity(Intent(itemView.context, CutSuccessActivity::class.java)
                    .putExtra("bargainUserJoinId", "${data.id ?: 0}")
                    .putExtra("productAliasId", data.productAliasId)
                    .putExtra("bargainProductId", data.bargainId ?: 0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_shop, parent, false))

    override fun getItemCount(): Int = joinList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
