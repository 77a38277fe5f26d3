/*
 * Shows each package as a card holding its name, a nested vertical list of its SKUs and an add
 * button. The nested list is driven by MatchProductAdapter. The presenter and productName are
 * passed unchanged into every nested adapter, together with the package's id and name, so edits
 * and deletions made inside a card go to the presenter for that package. Tapping add serializes
 * the whole package with Gson and opens ChoseProductActivity with it.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.PackageData
import cn.garberio.zcyj.ui.activity.ChoseProductActivity
import cn.garberio.zcyj.ui.presenter.ProductComboPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.JsonUtil
import com.google.gson.Gson

/**
 * des: 搭配套餐适配器
 *
 */
class MatchAdapter(var packages: List<PackageData>, var mPresenter: ProductComboPresenter, var productName :String) : RecyclerView.Adapter<MatchAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (packages.size > 0) holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match, parent, false))

    override fun getItemCount() = packages.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val data = packages[position]
                findViewById<TextView>(R.id.tv_matchTitle).text = data.name
                // A one-span vertical StaggeredGridLayoutManager lays the SKUs out as a single
                // column. A new manager and a new adapter are created on every bind, so a recycled
                // card never keeps the previous package's SKUs.
                findViewById<RecyclerView>(R.id.rv_matchProduct).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

                // skus, id and name must all be non-null, or binding this card throws.
                findViewById<RecyclerView>(R.id.rv_matchProduct).adapter = MatchProductAdapter(data.skus!!, mPresenter,productName,data.id!!,data.name!!)
                findViewById<TextView>(R.id.tv_addProduct).setOnClickListener(object :View.OnClickListener {
                    override fun onClick(p0: View?) {
                        var bundle = Bundle()
                        // The next screen receives type 1, plus the package as formatted JSON
                        // under packageInfo.
                        bundle.putInt("type",1)
                        val toJson = Gson().toJson(data)
                        bundle.putString("packageInfo", JsonUtil.formatJson(toJson))
                        // itemView.context must be an Activity, or the cast throws when the button
                        // is tapped.
                        CommonUtil.startActivity(
                            itemView.context as Activity,
                            findViewById(R.id.tv_addProduct),
                            ChoseProductActivity::class.java,
                            bundle
                        )
                    }

                })
            }
        }
    }

}
