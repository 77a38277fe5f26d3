/*
 * Shows one product's number, cover, name and tags, and lists its packages through a MatchAdapter
 * that shares this fragment's packageList and presenter. The presenter loads packages on initViews
 * and on every onResume, and getPackages refills packageList in place. save sends every package
 * back through the presenter, and updateSuccess uses type to decide whether to toast and reload.
 */
package cn.garberio.zcyj.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.PackageData
import cn.garberio.zcyj.pojo.PackageVo
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.pojo.UpdatePackageProductsItem
import cn.garberio.zcyj.ui.adapter.MatchAdapter
import cn.garberio.zcyj.ui.adapter.TabAdapter
import cn.garberio.zcyj.ui.mvpview.ProductComboMvpView
import cn.garberio.zcyj.ui.presenter.ProductComboPresenter

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_product_combo.*

class ProductComboFragment (var productDetail: ProductDetailData): BaseFragment(),ProductComboMvpView{
    override fun getContentViewId(): Int =
        R.layout.fragment_product_combo
    lateinit var matchAdapter: MatchAdapter
    override fun initViews() {
        getDetail()
        mPresenter.getPackages(productDetail.id.toString())

        rv_match.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter keeps this same list instance, so getPackages must clear and refill it
        // rather than assign a new list; a null product name throws here.
        matchAdapter = MatchAdapter(packageList,mPresenter,productDetail.name!!)
        rv_match.adapter = matchAdapter
    }
    private fun getDetail(){
        tv_productNo.text = String.format(getString(R.string.product_no_value),productDetail.alias)
        Glide.with(this).load(productDetail.cover).into(iv_product_logo)
        tv_productName.text = productDetail.name
        rv_tab.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_tab.adapter = TabAdapter(productDetail.tages!!)
    }
    // 0 makes updateSuccess toast and reload; save sets it to 1 so its updates skip that.
    var type = 0
    var packageList = mutableListOf<PackageData>()
    // Sends one update request per package, carrying all of its SKUs
    fun save(){
        type = 1
       for (i in packageList.indices){
           val lst = mutableListOf<UpdatePackageBody>()
           val plst = mutableListOf<UpdatePackageProductsItem>()
           // A package whose skus is null throws here.
           for (j in packageList[i].skus!!.indices){
               plst += UpdatePackageProductsItem(skus = packageList[i].skus!![j].skuId,
                productId = packageList[i].skus!![j].productId, name = packageList[i].skus!![j].name,
                 discount = packageList[i].skus!![j].discount)
           }
           // Each request holds a single body, and deleteIds is always sent as an empty string.
           lst += UpdatePackageBody(deleteIds = "", name = packageList[i].name,
           id = packageList[i].id, products = plst)
           // With three packages this makes three separate calls, so updateSuccess can run once
           // per package.
           mPresenter.updatePackages(lst)
       }
    }
    @Inject
    lateinit var mPresenter: ProductComboPresenter

    // Must run before initViews, since attachView is what routes the presenter's getPackages and
    // updateSuccess callbacks back here.
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getPackages(it: PackageVo) {
        packageList.clear()
        packageList.addAll(it.data!!)
        matchAdapter.notifyDataSetChanged()
    }

    override fun updateSuccess() {
        if (type == 0){
            ToastUtil.showShort("删除成功")
            mPresenter.getPackages(productDetail.id.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the screen so changes made elsewhere show up.
        mPresenter.getPackages(productDetail.id.toString())
    }
}
