/*
 * Shows bargain products as rows, each with the first product image, title, sold count and
 * percentage sold, and routes taps by that percentage. The adapter holds the list and a
 * CutPresenter. onCreateViewHolder inflates item_cut_start, and bind fills that row from the entry
 * at its position. Below 100 percent, the go button asks the presenter for cut detail and a tap on
 * the row opens CutProductDetailActivity. At 100 percent or more, both show a sold-out toast.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.BargainData
import cn.garberio.yimancang.ui.activity.CutProductDetailActivity
import cn.garberio.yimancang.ui.presenter.CutPresenter

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_cut_start.view.*

class CutStartAdapter(var unBargainList: List<BargainData>, var mPresenter: CutPresenter) :
    RecyclerView.Adapter<CutStartAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (unBargainList.size > 0){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cut_start, parent, false)
        )
    }

    override fun getItemCount(): Int = unBargainList.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = unBargainList[position]
            // productImgUrl holds comma-separated URLs, and only the first one is loaded into the
            // logo; the !! throws if the field is null.
            val list = data.productImgUrl!!.split(",")
            itemView.apply {
                if (list[0] != null) Glide.with(context)
                    .load(list[0])
                    .into(iv_goods_logo)

                tv_goods_title.text = data.bargainTitle
                tv_already_rob_value.text =
                    String.format(
                        context.getString(R.string.already_rob_value),
                        data.bargainStockSoldNum
                    )
                // The sold count as a double is divided by the full stock, times 100, then
                // truncated: 30 sold of 120 gives 25. If either count is null, the bar and label
                // show 0.
                val progress =
                    if (data.bargainFullStockNum != null && data.bargainStockSoldNum != null)
                        (data.bargainStockSoldNum!!.toDouble() / data.bargainFullStockNum!!.toInt() * 100).toInt()
                    else
                        0
                // The same truncated value drives the bar, the text label and both click branches,
                // so they always agree for a row.
                progressbar.progress = progress
                tv_progress.text = "$progress%"

                tv_btn_go.setOnClickListener {
                    if (progress < 100) {
                        // Passes both ids and the row position captured at bind time; the !! calls
                        // throw if either id is null.
                        mPresenter.getCutDetail(
                            data.productAliasId!!,
                            data.id!!,
                            position
                        )
                    } else ToastUtil.showShort("该商品已被抢光")

                }
                itemView.setOnClickListener {
                    if (progress < 100){
                        // The detail screen receives the alias id, the computed progress, the
                        // bargain id and the price converted to a string, under these keys.
                        context.startActivity(
                            Intent(context, CutProductDetailActivity::class.java)
                                .apply {
                                    putExtra("productAliasId", data.productAliasId)
                                    putExtra("progress",progress)
                                    putExtra("bargainId", data.id)
                                    putExtra("showPrice",data.bargainPrice.toString())
                                }
                        )
                    }else {
                        ToastUtil.showShort("该商品已被抢光")
                    }

                }
            }
        }
    }
}
