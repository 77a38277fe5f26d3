/*
 * Lets the user edit a product's category and its parameter and SKU attribute lists, working on
 * the ProductDetailData passed in. onFragmentInject injects the presenter and attaches this view.
 * initViews then asks the presenter for the category tree, and the presenter answers through
 * getCates. getCates fills cateList and calls getDetail, which preselects the product's stored
 * category path in three linked spinners, wires their listeners and loads the parameters and
 * attributes. save writes the chosen category id and the edited parameters back into
 * productDetail.
 */
package cn.garberio.zcyj.ui.fragment

import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.CatesData
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.ui.adapter.CateSpinnerAdapter
import cn.garberio.zcyj.ui.adapter.ParamAdapter
import cn.garberio.zcyj.ui.adapter.PropertyFirstAdapter
import cn.garberio.zcyj.ui.mvpview.ProductSkuMvpView
import cn.garberio.zcyj.ui.presenter.ProductSkuPresenter
import cn.garberio.zcyj.ui.utils.JsonUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.fragment_product_sku.*

import javax.inject.Inject

class ProductSkuFragment(
    var productDetail: ProductDetailData
) : BaseFragment(), ProductSkuMvpView {

    private val contentViewId = R.layout.fragment_product_sku

    /**
     * Set to productDetail.categoryId in getDetail; after that it changes only when the user picks
     * a third-level category.
     */
    var cateId = 0
    var cateList = mutableListOf<CatesData>()//分类总列表
    var parameterMap = mutableListOf<ParameterMapData>()//参数列表
    lateinit var parameterAdapter: ParamAdapter

    @Inject
    lateinit var mPresenter: ProductSkuPresenter
    private lateinit var mCallBack: MCallBack

    /**
     * Indexes of the selected first-level (p) and second-level (pp) categories, -1 until set; the
     * second and third spinner listeners index cateList with them.
     */
    var p = -1
    var pp = -1
    /**
     * Set by the touch listeners so that selections made in code do not overwrite cateId.
     */
    private var userPicked = false

    override fun getContentViewId() = contentViewId

    override fun initViews() {
        // The host context must implement MCallBack, otherwise this cast throws
        // ClassCastException.
        mCallBack = context as MCallBack
        //获取分类列表
        mPresenter.getCates()
        rv_param.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter shares the parameterMap list itself, so the clear and addAll in getDetail
        // show up after notifyDataSetChanged.
        parameterAdapter =

            ParamAdapter(parameterMap)
        rv_param.adapter = parameterAdapter
        btn_next.setOnClickListener {

            mCallBack.callback2(2)
        }

    }

    interface MCallBack {
        fun callback2(position: Int)
    }

    /**
     * Matches names down the tree. For example, if cate1 equals cateList[2].name, the first
     * spinner selects 2 and p becomes 2; then cate2 is searched in cateList[2].sons, and a match
     * at index 1 sets pp to 1 and fills the third spinner from that branch.
     */
    private fun getDetail() {
        cateId = productDetail.categoryId!!
        for (i in 0 until cateList.size) {
            // With no stored category names, every pass of the loop shows the children of the
            // first category.
            if (productDetail.cates == null) {
                sp_sortSecond.adapter = CateSpinnerAdapter(cateList[0].sons)
                sp_sortThird.adapter = CateSpinnerAdapter(cateList[0].sons!![0].sons)
            } else {
                if (productDetail.cates!!.cate1 == cateList[i].name) {
                    sp_sortFirst.setSelection(i, true)
                    p = i
                    for (j in 0 until cateList[i].sons!!.size) {
                        if (productDetail.cates!!.cate2 == cateList[i].sons!![j].name) {
                            pp = j
                            sp_sortSecond.adapter = CateSpinnerAdapter(cateList[i].sons)
                            sp_sortSecond.setSelection(j, true)
                            for (k in 0 until cateList[i].sons!![j].sons!!.size) {
                                if (productDetail.cates!!.cate3 == cateList[i].sons!![j].sons!![k].name) {
                                    sp_sortThird.adapter = CateSpinnerAdapter(cateList[i].sons!![j].sons)
                                    sp_sortThird.setSelection(k, true)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning false lets the spinner still handle the touch as usual.
        sp_sortFirst.setOnTouchListener { _, _ -> userPicked = true; false }
        sp_sortSecond.setOnTouchListener { _, _ -> userPicked = true; false }
        sp_sortThird.setOnTouchListener { _, _ -> userPicked = true; false }
        sp_sortFirst.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Swapping the second spinner's adapter leads to its own selection callback, which
                // rebuilds the third level from the new branch.
                sp_sortSecond.adapter = CateSpinnerAdapter(cateList[position].sons)
                p = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        sp_sortSecond.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads p, so it depends on the first spinner's listener having recorded its
                // position.
                sp_sortThird.adapter = CateSpinnerAdapter(cateList[p].sons!![position].sons)
                pp = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }


        }
        sp_sortThird.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, with p = 1 and pp = 0, a user pick at position 3 stores
                // cateList[1].sons[0].sons[3].id.
                if (userPicked) cateId = cateList[p].sons!![pp].sons!![position].id!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }


        }//初始化参数列表sku
        // paramterMap holds a JSON array that Gson parses into ParameterMapData objects, replacing
        // the list contents in place.
        if (productDetail.paramterMap!!.isNotEmpty()) {
            parameterMap.clear()
            parameterMap.addAll(
                Gson().fromJson(
                    productDetail.paramterMap,
                    object : TypeToken<List<ParameterMapData>>() {}.type
                )
            )
            parameterAdapter.notifyDataSetChanged()
        }//初始化sku属性
        if (productDetail.attrs!!.isNotEmpty()) {
            // One attribute checks cb_single; two or more check cb_unSingle.
            if (productDetail.attrs!!.size == 1) {
                cb_single.isChecked = true
            } else {
                cb_unSingle.isChecked = true
            }
            if (productDetail.attrs!!.isNotEmpty()) {
                rv_property.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rv_property.adapter = PropertyFirstAdapter(productDetail.attrs!!,productDetail.skus!!)
            }

        }

    }

    /**
     * If getCates has not run yet, cateId is still 0 and that value is written.
     */
    fun save() {
        productDetail.categoryId = cateId
        productDetail.paramterMap = JsonUtil.formatJson(Gson().toJson(parameterMap))
    }

    /**
     * Attaching the view lets the presenter deliver getCates to this fragment.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Called by the presenter with the category tree; it must arrive before getDetail can match
     * names.
     */
    override fun getCates(it: CatesVo) {
        cateList.clear()
        cateList.addAll(it.data!!)
        sp_sortFirst.adapter = CateSpinnerAdapter(cateList)
        getDetail()
    }


}
