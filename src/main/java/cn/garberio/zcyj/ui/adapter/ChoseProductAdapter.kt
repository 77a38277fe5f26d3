/*
 * Fills a RecyclerView of product rows from one of two lists, and the type passed in picks which
 * one. With type 0 the rows come from editProductList of order items; with type 1 they come from
 * productList. Row counts and bindings both switch on that same type, so the chosen list decides
 * how many rows exist and what each one shows. Tapping a type 0 row opens a centred price-edit
 * dialog, and saving it sends the order id, item id, new price and reason to the presenter's
 * updatePrice. Tapping a type 1 row asks the presenter for that product's details by id.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.OrderDetailOrderItems
import cn.garberio.zcyj.pojo.ProductListData
import cn.garberio.zcyj.ui.presenter.ChoseProductPresenter

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Both lists are read directly by position, so the list that type selects must match the row count
 * RecyclerView was last given.
 */
class ChoseProductAdapter(var editProductList: MutableList<OrderDetailOrderItems>, var productList : MutableList<ProductListData>,var mPresenter: ChoseProductPresenter, var type : Int) : RecyclerView.Adapter<ChoseProductAdapter.RecyclerViewHolder>() {
    // 0编辑商品状态 1添加商品状态

    inner class RecyclerViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Writes the article number, cover, name and price into the row from the list that type
         * selects, then sets the row's click listener.
         */
        fun bind(position: Int) {
            when(type) {
                0 -> {
                    val product = editProductList[position]
                    // The skuId is turned into text and placed into the article_number_value
                    // format; type 1 rows use the alias instead.
                    itemView.findViewById<TextView>(R.id.tv_article_num).text = String.format(itemView.context.getString(R.string.article_number_value), product.skuId.toString())
                    Glide.with(itemView.context).load(product.productCover).into(itemView.findViewById<RoundedImageView>(R.id.iv_product_logo))
                    itemView.findViewById<TextView>(R.id.tv_product_name).text = product.productName
                    // The price is shown as stored, with only the ￥ sign put in front and no
                    // rounding.
                    itemView.findViewById<TextView>(R.id.tv_price).text = "￥${product.perPayPrice}"
                    itemView.setOnClickListener {
                        showEditPriceDialog(product)
                    }
                }
                1 -> {
                    val product = productList[position]
                    itemView.findViewById<TextView>(R.id.tv_article_num).text = String.format(itemView.context.getString(R.string.article_number_value), product.alias)
                    Glide.with(itemView.context).load(product.cover).into(itemView.findViewById<RoundedImageView>(R.id.iv_product_logo))
                    itemView.findViewById<TextView>(R.id.tv_product_name).text = product.name
                    itemView.findViewById<TextView>(R.id.tv_price).text = "￥${product.showPriceStr}"
                    itemView.setOnClickListener {
                        // The product id goes to the presenter as a string; what happens after the
                        // detail request is up to the presenter.
                        mPresenter.getProductDetail(product.id.toString())
                    }
                }
            }
        }

        /**
         * Builds and shows a new dialog on each tap and fills it from the tapped order item;
         * nothing is kept on the holder between taps.
         */
        private fun showEditPriceDialog(product: OrderDetailOrderItems) {
            val dialog = Dialog(itemView.context, R.style.DialogStyle)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_edit_price, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes

            // A transparent decor view with 20dp side padding leaves a 20dp margin on each side
            // once the width below is set to MATCH_PARENT.
            window.decorView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            window.decorView.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)

            dialog.setContentView(view)

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the changed attributes back to the window is what applies the full width and
            // wrapped height.
            window.attributes = lp
            dialog.show()

            val rlCancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
            val btnSave = view.findViewById<TextView>(R.id.btn_save)
            val ivProductLogo = view.findViewById<RoundedImageView>(R.id.iv_product_logo)
            val tvProductName = view.findViewById<TextView>(R.id.tv_product_name)
            val tvArticleNum = view.findViewById<TextView>(R.id.tv_article_num)
            val tvSpecification = view.findViewById<TextView>(R.id.tv_specification)
            val tvEditor = view.findViewById<TextView>(R.id.tv_editor)
            val tvOriginalPrice = view.findViewById<TextView>(R.id.tv_original_price)
            val etEditPrice = view.findViewById<EditText>(R.id.et_edit_price)
            val etEditReason = view.findViewById<EditText>(R.id.et_edit_reason)

            Glide.with(itemView.context).load(product.productCover).into(ivProductLogo)
            tvProductName.text = product.productName
            tvArticleNum.text = String.format(itemView.context.getString(R.string.article_number_value), product.skuId.toString())
            tvSpecification.text = String.format(itemView.context.getString(R.string.specification_value), product.skuAttrsName)
            tvEditor.text = String.format(itemView.context.getString(R.string.editor_value), GenApp.username)
            // The original price shown here is perPayPrice, the same value as the row's price.
            tvOriginalPrice.text = String.format(itemView.context.getString(R.string.original_price_value), product.perPayPrice)

            rlCancel.setOnClickListener {
                dialog.dismiss()
            }

            btnSave.setOnClickListener {
                // The price must parse as a Double: "12.5" passes, but an empty field or "12,5"
                // shows a toast. The reason then needs at least one character. Until both checks
                // pass, the dialog stays open.
                if(etEditPrice.text.toString().toDoubleOrNull() == null){
                    ToastUtil.showShort("请输入修改价格")
                }else if(etEditReason.text.isEmpty()) {
                    ToastUtil.showShort("请输入修改原因")
                }else{
                    mPresenter.updatePrice(product.orderId!!, product.orderItemId!!,etEditPrice.text.toString().toDouble(),etEditReason.text.toString())
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Every row uses the same item layout, whatever the type.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chose_product, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For any type other than 0 or 1, one row is reported, but onBindViewHolder fills nothing
        // in for it.
        return when(type) {
            0 -> {
                editProductList.size
            }
            1 -> {
                productList.size
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when(type) {
            0 -> {
                // Binding happens only when the selected list has entries.
                if(editProductList.size > 0) {
                    holder.bind(position)
                }
            }
            1 -> {
                if(productList.size > 0) {
                    holder.bind(position)
                }
            }
        }
    }
}
