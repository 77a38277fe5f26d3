/*
 * Shows a list of products and lets the user pick attribute combinations of one product, turning
 * them into sku ids. initViews reads the "type" extra. Type 0 fills the list from order items
 * passed as JSON; type 1 parses one package and asks the presenter for products. The presenter
 * answers through the ChoseProductMvpView callbacks. getDetail builds the shared values tree in
 * getSku and opens the dialog. The dialog's confirm button joins the selected values, matches them
 * to sku attrNames, and for type 1 sends the package's existing skus plus the new one to
 * updatePackages.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.OrderDetailOrderItems
import cn.garberio.zcyj.pojo.PackageData
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.pojo.ProductListData
import cn.garberio.zcyj.pojo.ProductListVo
import cn.garberio.zcyj.pojo.SkuFirstValuesData
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.pojo.SkuSecondValuesData
import cn.garberio.zcyj.pojo.SkuThirdValuesData
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.pojo.UpdatePackageProductsItem
import cn.garberio.zcyj.pojo.ValuesItem
import cn.garberio.zcyj.ui.adapter.ChoseProductAdapter
import cn.garberio.zcyj.ui.adapter.ChoseSkuFirstAdapter
import cn.garberio.zcyj.ui.mvpview.ChoseProductMvpView
import cn.garberio.zcyj.ui.presenter.ChoseProductPresenter

import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

/**
 * Implements the view callbacks that the presenter calls back into. mPresenter must be injected in
 * onActivityInject before initViews uses it for the adapter and for getProducts.
 */
class ChoseProductActivity : BaseActivity(), ChoseProductMvpView {

    @Inject
    lateinit var mPresenter: ChoseProductPresenter

    override fun getContentViewId(): Int =R.layout.activity_chose_product
    /**
     * editProductList is filled only for type 0, and productList is filled only by getProducts.
     * The adapter is built with both list objects, so clearing or adding to them followed by
     * notifyDataSetChanged refreshes the screen.
     */
    private val editProductList=ArrayList<OrderDetailOrderItems>()
    private val productList=ArrayList<ProductListData>()
    lateinit var adapter: ChoseProductAdapter
    /**
     * Holds at most the one package parsed for type 1; the confirm handler reads index 0.
     */
    var packageInfo :MutableList<PackageData> =ArrayList()
    /**
     * Stays -1 until initViews reads the extra; the adapter is assigned only for 0 and 1.
     */
    var type=-1
    /**
     * Tree of first-level values, each holding its second-level and third-level values, rebuilt by
     * getSku. The dialog adapter gets this same list, so the isSelect flags it sets are what the
     * confirm and think-again handlers read and reset.
     */
    var values=mutableListOf<SkuFirstValuesData>()
    /**
     * name and productId come from the last getDetail and are used when confirm adds the new
     * package item.
     */
    var name=""
    var productId:Int=0
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, this!!.ofColor( cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this as Activity)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.chose_product)
        findViewById<ImageView>(R.id.tb_back).setImageResource(R.mipmap.back_white)
        // extras!! throws when the intent has no extras; a missing "type" key yields 0 from
        // getInt.
        type= intent.extras!!.getInt("type")
        when(type){
            0->{
                val productInfo=intent.extras!!.getString("productInfo")
                // The anonymous TypeToken keeps the generic List type, so Gson builds
                // OrderDetailOrderItems elements instead of plain maps.
                editProductList.addAll(Gson().fromJson(productInfo,object :TypeToken<List<OrderDetailOrderItems?>?>(){}.type))
                adapter = ChoseProductAdapter(editProductList,productList,mPresenter,type)
            }
            1->{
                val packageInfo=intent.extras!!.getString("packageInfo")
                // The local val shadows the field, so this.packageInfo is needed to reach the
                // list.
                this.packageInfo.add(Gson().fromJson(packageInfo,object :TypeToken<PackageData>(){}.type))
                mPresenter.getProducts()
                adapter=ChoseProductAdapter(editProductList,productList,mPresenter,type)
            }
        }

        findViewById<RecyclerView>(R.id.rv_product).apply {
            // One span in a vertical staggered grid gives a single-column list.
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified this picks the activity field.
            adapter = this@ChoseProductActivity.adapter
        }
        findViewById<ImageView>(R.id.tb_back).setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when(v){
            // The when compares the clicked view with the back button view by equality.
            findViewById<ImageView>(R.id.tb_back)->{
                finish()
            }
        }
    }
    override fun onActivityInject() {
        // Builds the Dagger component from the app component to fill mPresenter. attachView then
        // gives the presenter this view for its callbacks.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun updatePriceSuccess() {
        ToastUtil.showShort("修改成功")
        // Result code 1001 tells the calling screen that the update went through.
        setResult(1001)
        finish()
    }

    override fun getProducts(it: ProductListVo) {
        productList.clear()
        // Replaces the list contents in place; data!! throws when the response has no data.
        productList.addAll(it.data!!)
        adapter.notifyDataSetChanged()
    }

    override fun getDetail(it: ProductDetailVo) {
        // getSku runs first and opens the dialog, and productId and name are set afterwards. The
        // confirm handler only reads them when clicked, which happens after this method has
        // returned.
        getSku(it.data!!)
        productId=it.data!!.id!!
        name=it.data!!.name!!
    }

    override fun addPackageSuccess() {
        ToastUtil.showShort("添加成功")
        finish()
    }

    private fun showChoseDialog(attrs: List<AttrsItem>, skus: List<SkuItems>, values: MutableList<SkuFirstValuesData>){
        val dialog=Dialog(this, R.style.DialogStyle)
        val dialogView= LayoutInflater.from(this).inflate(R.layout.dialog_chose_sku,null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window: Window =dialog.window!!

        window.setGravity(Gravity.CENTER)
        val layoutParams=window.getAttributes()
        // 20dp side padding on the decor view keeps the match-parent dialog away from the screen
        // edges.
        window.decorView.setPadding(SizeUtils.dp2px(20f),0, SizeUtils.dp2px(20f),0)
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        dialog.setContentView(dialogView)
        // The width and height are applied after setContentView, so the content is already
        // attached when the new window attributes take effect.
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(layoutParams)
        dialog.show()
        val recyclerView=dialogView.findViewById<RecyclerView>(R.id.rv_chose)
        val thinkAgain=dialogView.findViewById<RelativeLayout>(R.id.rl_think_again)
        val confirm=dialogView.findViewById<RelativeLayout>(R.id.rl_confirm)
        recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            // Only the first-level list goes to this adapter; the skus and attrs are passed
            // alongside it.
            adapter = ChoseSkuFirstAdapter(attrs, skus,values)
        }
        // Clear every selection before closing
        thinkAgain.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Which levels are reset depends on attrs.size. Third-level and second-level flags
                // are cleared only when there are more than two attributes, and the first-level
                // flag is cleared for every entry.
                for (i in 0 until values.size){
                    if (attrs.size>1){
                        for (j in 0 until values[i].secondValues!!.size){
                            if (attrs.size>2){
                                for (k in 0 until values[i].secondValues!![j].thirdValues!!.size){
                                    values[i].secondValues!![j].thirdValues!![k].thirdValue!!.isSelect=false
                                }
                                values[i].secondValues!![j].secondValue!!.isSelect=false
                            }
                        }
                    }
                    values[i].firstValue!!.isSelect=false
                }
                dialog.dismiss()
            }
        })
        confirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Selected attribute combinations, values joined by ',' and entries ended by ';'
                var attr= ""
                // With one attribute, selecting Red and Blue gives "Red;Blue", with no trailing
                // ';'. With two attributes, Red selected under S and M gives "Red,S;Red,M;". With
                // three, only selected third-level values produce entries, such as
                // "Red,S,Cotton;".
                for (i in 0 until values.size){
                    if (values[i].firstValue!!.isSelect){
                        if (attrs.size==1){
                            if (attr==""){
                                attr=values[i].firstValue!!.value!!
                            }else{
                                attr+=";"+values[i].firstValue!!.value!!
                            }

                        }else if (attrs.size>1){
                            for (j in 0 until values[i].secondValues!!.size){
                                if (attrs.size==3){
                                    for (k in 0 until values[i].secondValues!![j].thirdValues!!.size){
                                        if (values[i].secondValues!![j].thirdValues!![k].thirdValue!!.isSelect){
                                            attr+=values[i].firstValue!!.value!!+","+values[i].secondValues!![j].secondValue!!.value+","+ values[i].secondValues!![j].thirdValues!![k].thirdValue!!.value+";"
                                        }
                                    }
                                }else{
                                    if (values[i].secondValues!![j].secondValue!!.isSelect){
                                        attr+=values[i].firstValue!!.value!!+","+values[i].secondValues!![j].secondValue!!.value+";"
                                    }
                                }
                            }
                        }
                    }
                }
                // Map the combinations to the ids of the matching skus
                var  skuId=""
                // Example: "Red,S;Red,M;" splits into "Red,S", "Red,M" and a trailing empty part.
                // If skus 12 and 15 match the first two, skuId becomes "12,15,". A single value
                // without ';', such as "Red", takes the else branch and gives just "12".
                if (attr.contains(";")){
                    val attrs= attr.split(";")
                    for (i in 0 until attrs.size){
                        for (j in 0 until skus.size){
                            if (skus[j].attrNames==attrs[i]){
                                skuId+= if (attr.split(";").size>1){
                                    skus[j].id.toString()+","
                                }else{
                                    skus[j].id.toString()
                                }
                            }
                        }
                    }
                }else{
                    for (j in 0 until skus.size){
                        if (skus[j].attrNames==attr){
                            skuId+=skus[j].id
                        }
                    }
                }

                // Only type 1 sends an update. The new item is appended after a copy of every
                // existing sku in the package, with discount 0.0, and its skuId may hold several
                // comma-separated ids.
                if (type==1){
                    val body=ArrayList<UpdatePackageBody>()
                    val products=ArrayList<UpdatePackageProductsItem>()
                    for (item in packageInfo[0].skus!!) {
                        products.add(UpdatePackageProductsItem(
                            item.skuId,
                            item.productId,
                            item.name,
                            item.discount
                        ))
                    }
                    products.add(UpdatePackageProductsItem(skuId,productId,name,0.0))
                    body.add(UpdatePackageBody("",packageInfo[0].name,packageInfo[0].id,products))
                    mPresenter.updatePackages(body)
                }

                // The dialog closes after confirm for either type, even when skuId stayed empty.
                dialog.dismiss()
            }
        })
    }
    // Groups the attribute values into a tree of values that occur in at least one sku
    private fun getSku(productDetail: ProductDetailData){
        val attrs= productDetail.attrs
        // attrs!! throws when the product has no attrs. An empty list builds nothing and opens no
        // dialog.
        if (attrs!!.isNotEmpty()){
            values.clear()
            // Duplicate checks use contains, so they depend on the equals of SkuFirstValuesData.
            for (i in 0 until attrs[0].values!!.size){
                for (j in 0 until productDetail.skus!!.size){
                    // A value is kept when its text equals a whole comma-separated part of a sku's
                    // attrNames string.
                    if (productDetail.skus!![j].attrNames!!.split(",").contains(attrs[0].values!![i].value!!)){
                        if (!values.contains(SkuFirstValuesData(attrs[0].values!![i]))){
                            values.add(SkuFirstValuesData(attrs[0].values!![i]))
                        }
                    }
                }
            }

            // A second value is added under a first value only when some sku's parts contain both.
            // With skus "Red,S" and "Blue,M", Red gets only S and Blue gets only M.
            if (attrs.size>1){
                for (i in 0 until attrs[1].values!!.size){
                    for (j in 0 until values.size){
                        for (k in 0 until productDetail.skus!!.size){
                            val attrNames = productDetail.skus!![k].attrNames!!.split(",")
                            if (attrNames.contains(values[j].firstValue!!.value!!) && attrNames.contains(attrs[1].values!![i].value!!)){
                                if (!values[j].secondValues!!.contains(SkuSecondValuesData(attrs[1].values!![i]))){
                                    // Builds a fresh ValuesItem for each first-level branch, so an
                                    // isSelect set under one branch does not change the same value
                                    // shown under another.
                                    val valuesItem= ValuesItem(
                                        attrs[1].values!![i].isSelect,
                                        attrs[1].values!![i].attrId,
                                        attrs[1].values!![i].deleted,
                                        attrs[1].values!![i].merchantId,
                                        attrs[1].values!![i].updateAt,
                                        attrs[1].values!![i].id,
                                        attrs[1].values!![i].sort,
                                        attrs[1].values!![i].value,
                                        attrs[1].values!![i].click,
                                        attrs[1].values!![i].createAt,
                                        attrs[1].values!![i].desc
                                    )
                                    values[j].secondValues!!.add(SkuSecondValuesData(valuesItem))
                                }


                            }

                        }
                    }
                }
            }
            // A third value is kept under a first and second value pair only when one sku contains
            // all three. The if without braces has the nested if as its body.
            if (attrs.size>2){

                for (i in 0 until attrs[2].values!!.size){
                    for (j in 0 until values.size){
                        for (a in 0 until values[j].secondValues!!.size){
                            for (k in 0 until productDetail.skus!!.size){
                                val attrNames = productDetail.skus!![k].attrNames!!.split(",")
                                if (attrNames.contains(values[j].firstValue!!.value!!) && attrNames.contains(values[j].secondValues!![a].secondValue!!.value!!) &&attrNames.contains(attrs[2].values!![i].value!!))
                                    if (!values[j].secondValues!![a].thirdValues!!.contains(SkuThirdValuesData(attrs[2].values!![i]))){
                                        val valuesItem= ValuesItem(
                                            attrs[2].values!![i].isSelect,
                                            attrs[2].values!![i].attrId,
                                            attrs[2].values!![i].deleted,
                                            attrs[2].values!![i].merchantId,
                                            attrs[2].values!![i].updateAt,
                                            attrs[2].values!![i].id,
                                            attrs[2].values!![i].sort,
                                            attrs[2].values!![i].value,
                                            attrs[2].values!![i].click,
                                            attrs[2].values!![i].createAt,
                                            attrs[2].values!![i].desc
                                        )
                                        values[j].secondValues!![a].thirdValues!!.add(SkuThirdValuesData(valuesItem))
                                    }
                            }
                        }
                    }
                }
            }
            // The dialog gets the full sku list so that confirm can match the joined combinations
            // against every sku's attrNames.
            showChoseDialog(attrs,productDetail.skus!!,values)
        }
    }
}
