/*
 * Runs the shopping cart. The presenter fetches cartList, CartAdapter draws it and records ticked
 * line ids in checkedIds, and this fragment turns those ids into a total, a delete request or a
 * checkout. checkedIds is the shared state: each refresh prunes ids that no longer exist, and a
 * delete clears it. Quantity edits go straight to the presenter, and every successful edit or
 * delete refetches the whole cart.
 */
package cn.garberio.yimancang.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CartProductListData
import cn.garberio.yimancang.pojo.CartVo
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.yimancang.ui.activity.CartConfirmOrderActivity
import cn.garberio.yimancang.ui.adapter.CartAdapter
import cn.garberio.yimancang.ui.mvpview.CartMvpView
import cn.garberio.yimancang.ui.presenter.CartPresenter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_cart.*
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 购物车 (tab 3): ticked lines are deleted together or checked out in CartConfirmOrderActivity,
 * which gets them as JSON under "cartProductList".
 */
class CartFragment : BaseFragment(), CartMvpView {

    @Inject
    lateinit var mPresenter: CartPresenter

    /**
     * The adapter holds this very list, so results are cleared and refilled here rather than
     * reassigned.
     */
    var cartList = mutableListOf<CartProductListData>()
    lateinit var cartAdapter: CartAdapter

    override fun getContentViewId(): Int = R.layout.fragment_cart

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        rv_cart.layoutManager = LinearLayoutManager(context)
        // The first lambda forwards a line's id and new quantity to the presenter; the trailing
        // one recomputes the total whenever the adapter calls it.
        cartAdapter = CartAdapter(cartList, { id, quantity ->
            mPresenter.editCartQuantity(id, quantity)
        }) { showTotal() }
        rv_cart.adapter = cartAdapter
        rv_cart.ofLoadingArea()

        cb_all.setOnClickListener {
            // Ticks or unticks every line to match the box, then the total is recomputed.
            cartAdapter.checkAll(cb_all.isChecked)
            showTotal()
        }
        tv_btn_delete.setOnClickListener {
            if (cartAdapter.checkedIds.isEmpty()) {
                ToastUtil.showShort("请选择商品")
            } else {
                // Null ids are dropped before the request.
                mPresenter.deleteCartProduct(cartAdapter.checkedIds.filterNotNull())
            }
        }
        tv_btn_settle.setOnClickListener {
            // Each shop keeps only its ticked lines and their cart ids.
            val chosen = cartList.mapNotNull { shop ->
                val skus = shop.productSkuList.filter { cartAdapter.checkedIds.contains(it.id) }
                if (skus.isEmpty()) null else shop.copy(productSkuList = skus, cartIds = skus.map { it.id!! })
            }
            if (chosen.isEmpty()) {
                ToastUtil.showShort("请选择商品")
            } else {
                // The chosen shops travel as one JSON string, so the receiving screen must parse
                // the same structure.
                startActivity(Intent(context, CartConfirmOrderActivity::class.java)
                    .putExtra("cartProductList", Gson().toJson(chosen)))
            }
        }
    }

    private fun showTotal() {
        var total = BigDecimal.ZERO
        cartList.forEach { shop ->
            shop.productSkuList.filter { cartAdapter.checkedIds.contains(it.id) }.forEach {
                // Only ticked lines count. For example, ticked lines at 12.5 × 2 and 3.3 × 1 add
                // up to 28.3.
                total += (it.price * it.quantity).toBigDecimal()
            }
        }
        // Two decimals with half-even rounding: 28.3 shows as 合计：28.30元, and 0.125 would show as
        // 0.12.
        tv_total_price.text = "合计：" + total.setScale(2, BigDecimal.ROUND_HALF_EVEN) + "元"
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so that changes made elsewhere appear.
        mPresenter.getCartList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing between tabs do not call onResume, so becoming visible refetches as
        // well.
        if (!hidden) {
            mPresenter.getCartList()
        }
    }

    override fun getCartListSuccess(data: CartVo) {
        cartList.clear()
        cartList.addAll(data.data ?: emptyList())
        // Ids that are no longer in the cart leave the selection, so vanished lines are neither
        // counted nor sent to checkout.
        cartAdapter.checkedIds.retainAll(cartList.flatMap { shop -> shop.productSkuList.map { it.id } })
        cartAdapter.notifyDataSetChanged()
        if (cartList.isEmpty()) onPageEmpty() else onPageSuccess()
        // Recomputed after pruning so the total matches the new list.
        showTotal()
    }

    override fun updateSuccess() {
        // A quantity change refetches the cart rather than patching one line.
        mPresenter.getCartList()
    }

    override fun deleteSuccess() {
        cartAdapter.checkedIds.clear()
        // The select-all box is reset because nothing is ticked after the clear.
        cb_all.isChecked = false
        mPresenter.getCartList()
    }
}
