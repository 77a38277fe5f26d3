/*
 * Lists the SKUs of one package and lets the user edit each SKU's discount or delete entries.
 * Discounts are stored as negative numbers on the PackageSkusItem objects themselves. The text
 * field therefore shows the absolute value and writes back the negated number. Those same mutated
 * items are what later get sent to the presenter. Delete opens a confirm dialog. If the SKU's name
 * equals productName, the whole package is removed through deletePackages. Otherwise the row is
 * dropped from products and the remaining SKUs are sent as an updated package through
 * updatePackages.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.PackageSkusItem
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.pojo.UpdatePackageProductsItem
import cn.garberio.zcyj.ui.presenter.ProductComboPresenter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.abs

/**
 * des: 搭配套餐-搭配商品Adapter（展示商品）
 *
 */
class MatchProductAdapter(var products: List<PackageSkusItem>, var mPresenter: ProductComboPresenter, var productName :String, var packageId :Int, var packageName:String) :
    RecyclerView.Adapter<MatchProductAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (products.size > 0)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_match_product,
                parent,
                false
            )
        )

    override fun getItemCount() = products.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the listener attached on the previous bind, so it can be detached before the field
         * is refilled for another item.
         */
        private var watcher: TextWatcher? = null
        fun bind(position: Int) {
            itemView.apply {
                val data = products[position]
                Glide.with(itemView.context)
                    .load(data.imgUrl)
                    .into(findViewById<RoundedImageView>(R.id.iv_product_logo))
                findViewById<TextView>(R.id.tv_productName).text = data.name
                // Detaching first is needed because the setText below would otherwise fire the old
                // watcher. That would write this item's discount into the previously bound item.
                watcher?.let { findViewById<EditText>(R.id.et_reducePrice).removeTextChangedListener(it) }
                // discount must be non-null. A stored -5.0 is shown as 5.0.
                findViewById<EditText>(R.id.et_reducePrice).setText(abs(data.discount!!).toString())
                findViewById<TextView>(R.id.tv_productValue).text = data.attrsNames

                val textWatcher = object :TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Empty or non-numeric text leaves discount unchanged. Typing 3 stores
                        // -3.0.
                        if (p0.toString() != "") {
                            p0.toString().toDoubleOrNull()?.let { data.discount = -it }
                        }
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                }
                watcher = textWatcher
                findViewById<EditText>(R.id.et_reducePrice).addTextChangedListener(textWatcher)

                findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // A SKU whose name matches productName selects type 0, which deletes the
                        // package. Any other SKU selects type 1, which deletes only this SKU.
                        if (data.name == productName){
                            showDeleteDialog(0,position)
                        }else{
                            showDeleteDialog(1,position)
                        }
                    }

                })

            }
        }

        /**
         * Builds a centered, cancelable confirm dialog whose title and confirm action depend on
         * deleteType. The think-again button only dismisses it.
         */
        private fun showDeleteDialog(deleteType :Int, position:Int) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_confirm, null)

            dialog.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                window!!.apply {
                    setGravity(Gravity.CENTER)
                    val lp = attributes
                    // A transparent decor view with 48dp side padding and MATCH_PARENT width
                    // leaves the dialog inset from both screen edges.
                    decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
                    decorView.setPadding(SizeUtils.dp2px(48f), 0, SizeUtils.dp2px(48f), 0)
                    dialog.setContentView(view)
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    attributes = lp

                }
                show()
            }
            val title = view.findViewById<TextView>(R.id.title)
            val rl_think_again = view.findViewById<RelativeLayout>(R.id.rl_think_again)
            val rl_confirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
            when(deleteType){
                0-> title.text = "确定删除套餐"
                1-> title.text = "确定删除商品"
            }


            rl_think_again.setOnClickListener {
                dialog.dismiss()
            }
            rl_confirm.setOnClickListener {
                when(deleteType){
                    // Type 0 sends only the package id.
                    0 ->     mPresenter.deletePackages(packageId)
                    1 ->  {
                        val packages = mutableListOf<UpdatePackageBody>()
                        val product = mutableListOf<UpdatePackageProductsItem>()

                        (products as MutableList<PackageSkusItem>).removeAt(position)
                        // The row is removed before the request is built. The request therefore
                        // carries only the remaining SKUs, each with its current and possibly
                        // edited discount.
                        products.forEach {
                            product.add(UpdatePackageProductsItem(it.skuId,it.productId,it.name,it.discount))
                        }
                        // The body reuses this adapter's packageId and packageName, so the update
                        // replaces the SKUs of the same package.
                        packages.add(UpdatePackageBody("",packageName,packageId,product))
                        mPresenter.updatePackages(packages)
                    }
                }
                // The dialog closes right after either request is issued, without waiting for a
                // result.
                dialog.dismiss()
            }

        }

    }


}
