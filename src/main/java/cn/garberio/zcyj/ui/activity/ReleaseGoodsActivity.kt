/*
 * Drives a two-step product publishing screen: basic info (name, description, cover, video,
 * pictures, brand, tags, category, parameters) and then SKU setup. On start it registers on the
 * event bus. If the launching intent carries extras, it loads that product. It then asks the
 * presenter for brands, tags, categories and attributes, and the view callbacks store the results
 * in list fields. Picked media goes from onActivityResult to presenter uploads, and each returned
 * URL is applied in onUploadImgSucceed or onUploadImgsSucceed according to its request code.
 * Confirm validates the form, stores the serialized parameters in paramterMap and then creates or
 * modifies the product; the success callback then passes the parameters and SKU rows to
 * editParams.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.addTextChangedListener
import cn.garberio.zcyj.core.ext.chooseMultipleList
import cn.garberio.zcyj.core.ext.chooseSingleList
import cn.garberio.zcyj.core.ext.showLabelsCheckDialog
import cn.garberio.zcyj.core.ext.showSpecFeedBackDialog
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.CateParamVo
import cn.garberio.zcyj.pojo.CatesData
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ParameterMapData
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.pojo.TagsVo
import cn.garberio.zcyj.pojo.ValuesItem
import cn.garberio.zcyj.ui.adapter.ImageAdapter
import cn.garberio.zcyj.ui.adapter.SkuParameter2Adapter
import cn.garberio.zcyj.ui.adapter.SkuParameterAdapter
import cn.garberio.zcyj.ui.adapter.SpecificationsAdapter
import cn.garberio.zcyj.ui.mvpview.ReleaseGoodsMvpView
import cn.garberio.zcyj.ui.presenter.ReleaseGoodsPresenter
import cn.garberio.yimancang.utils.net.MessageDataEvent

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_release_goods.*

import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's view: ReleaseGoodsMvpView callbacks deliver server results, and the
 * single onClick handles every view wired up in initViews.
 */
class ReleaseGoodsActivity :
    BaseActivity(),
    ReleaseGoodsMvpView {

    /**
     * Brand from the brand picker or the loaded product detail; it is passed as is, possibly null,
     * to both create and modify.
     */
    private var brandId: Int? = null
    /**
     * Leaf category id; submission is refused while it is null, and editParams receives 0 in its
     * place.
     */
    private var categoryId: Int? = null
    /**
     * Set by initData from the intent extras; null makes confirm create a new product, and
     * non-null makes it modify this one.
     */
    private var productId: String? = null

    /**
     * Only a response with code 200 is used; each value of each returned category param appends
     * one row with a null desc for the user to fill. The category picker fires three queries, so
     * rows from all three responses pile up in parameter.
     */
    override fun getCateParam(it: CateParamVo) {
        if (it.code == 200) {
            it.data?.forEach { data ->
                data.productParamValueList?.forEach {
                    parameter.add(AttrsItem(name = it.name, desc = null))
                    parameterAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * Replaces the cached attribute list wholesale with the latest result.
     */
    override fun getAttrsSucceed(it: List<AttrsItem>) {
        attrs.clear()
        attrs.addAll(it)
    }

    /**
     * Rebuilds the three parallel lists the category picker takes: cateItem1 holds top categories,
     * cateItem2[i] holds the children of top i, and cateItem3[i][j] holds the children of child j
     * of top i.
     */
    override fun getCates(it: CatesVo) {
        cateItem1.clear()
        cateItem2.clear()
        cateItem3.clear()
        cateItem1.addAll(it.data ?: emptyList())

        cateItem1.forEach {
            val cateLessLevel2 = arrayListOf<CatesData>()
            // Null or empty sons becomes one placeholder, so a childless top category still takes
            // one second-level slot. Example: tops [A with no sons, B with sons X and Y] give
            // cateItem2 = [[placeholder], [X, Y]].
            if ((it.sons ?: emptyList()).isEmpty()) {
                cateLessLevel2.add(CatesData(name = "没有数据"))
            } else {
                cateLessLevel2.addAll(it.sons ?: arrayListOf(CatesData(name = "没有数据")))
            }
            cateItem2.add(ArrayList(cateLessLevel2))
            val cateLessLevel3 = arrayListOf<ArrayList<CatesData>>()
            if (cateLessLevel2.isEmpty()) {
                cateLessLevel3.add(arrayListOf(CatesData(name = "没有数据")))
            } else {
                // Adds one third-level list per second-level entry, placeholders included, and
                // falls back to a placeholder list when an entry has no sons, so cateItem3[i]
                // always lines up with cateItem2[i].
                cateLessLevel2.forEach {
                    cateLessLevel3.add(ArrayList(it.sons ?: arrayListOf(CatesData(name = "没有数据"))))
                }
            }
            cateItem3.add(cateLessLevel3)
        }
    }

    /**
     * Replaces the tags offered by the label picker; data must be non-null or the !! throws.
     */
    override fun getTags(it: TagsVo) {
        tags.clear()
        tags.addAll(it.data!!)
    }

    /**
     * Replaces the brands offered by the brand picker; data must be non-null or the !! throws.
     */
    override fun getBrands(it: BrandVo) {
        brands.clear()
        brands.addAll(it.data!!)
    }


    override fun getContentViewId(): Int = R.layout.activity_release_goods


    /**
     * Parameter rows of name and desc, filled from category params or from the product detail's
     * paramterMap JSON.
     */
    val parameter = arrayListOf<AttrsItem>()

    internal val parameterAdapter by lazy(ParameterAdapterInitializer(this))
    val specification = arrayListOf<AttrsItem>()

    internal val specificationAdapter by lazy(SpecificationAdapterFactory(this))

    val pictures = arrayListOf<String>()

    internal val pictureAdapter by lazy(PictureAdapterInitializer(this))

    /**
     * SKU rows for the spec list; getSingle and getUnSingle each replace the whole list.
     */
    val spec = arrayListOf<SkuItems>()
    internal val specAdapter by lazy(SpecAdapterFactory(this))
    var attrs = arrayListOf<AttrsItem>()

    /**
     * Builds one SKU per combination of attribute values in the specification adapter. Each
     * attribute's values form one layer for descartes. Each combination is then flattened, in
     * layer order, into three comma-joined strings: values, value ids and attribute ids. Numeric
     * constructor arguments start at zero and the rest at null.
     */
    fun getSkuItems(): ArrayList<SkuItems> {
        var testC = arrayListOf<ArrayList<ValuesItem>>()
        specificationAdapter.list.forEach {
            // A null values list becomes an empty layer, which descartes steps over instead of
            // wiping out every combination.
            testC.add(ArrayList(it.values ?: arrayListOf()))
        }
        val result = arrayListOf<ArrayList<ValuesItem>>()
        descartes(testC, result, 0, arrayListOf())
        val skuItems = arrayListOf<SkuItems>()
        result.forEach {
            var attrValues = ""
            var attrValueIds = ""
            var attrId = ""
            // Example: the combination [red (id 3, attrId 1), L (id 9, attrId 2)] yields
            // attrValues "red,L", attrValueIds "3,9" and attrId "1,2".
            it.forEachIndexed { index, item ->
                if (index == 0) {
                    attrValues = item.value.toString()
                    attrValueIds = item.id.toString()
                    attrId = item.attrId.toString()
                } else {
                    attrValues += "," + item.value.toString()
                    attrValueIds += "," + item.id.toString()
                    attrId += "," + item.attrId.toString()
                }
            }
            skuItems.add(SkuItems(null, null, attrValueIds, null, 0.0, 0.0, null, 0, null, attrValues, attrId, null, 0.0))
        }
        return skuItems
    }

    /**
     * 笛卡尔积算法
     *
     * @param origin  请求数据
     * @param target  结果
     * @param layer   层标识
     * @param current 当前数据
     */
    private fun descartes(
        origin: ArrayList<ArrayList<ValuesItem>>,
        target: ArrayList<ArrayList<ValuesItem>>,
        layer: Int,
        current: ArrayList<ValuesItem>
    ) {
        //非叶子节点，则继续递归
        if ((layer < origin.size - 1)) {
            // An empty layer adds nothing and passes current on unchanged, so an attribute without
            // values does not remove all combinations.
            if (origin[layer].size == 0) {
                descartes(origin, target, layer + 1, current)
            } else {
                // Each value gets its own copy of current, so sibling branches never share a list.
                // Example: layers [[a,b],[c,d,e]] produce a-c, a-d, a-e, b-c, b-d, b-e in that
                // order.
                for (i in origin[layer].indices) {
                    val copy = ArrayList(current)
                    copy.add(origin[layer][i])
                    descartes(origin, target, layer + 1, copy)
                }

            }
            //叶子节点，则返回
        } else if (layer == origin.size - 1) {
            // An empty last layer still emits the path built so far, so if every layer is empty
            // one empty combination comes out. With no layers at all, neither branch runs and
            // target stays empty.
            if (origin[layer].size == 0) {
                target.add(current)
            } else {
                for (i in origin[layer].indices) {
                    val copy = ArrayList(current)
                    copy.add(origin[layer][i])
                    target.add(copy)
                }
            }
        }
    }

    /**
     * Category picker data filled by getCates; the three lists are indexed in parallel.
     */
    var cateItem1 = arrayListOf<CatesData>()
    var cateItem2 = arrayListOf<ArrayList<CatesData>>()
    var cateItem3 = arrayListOf<ArrayList<ArrayList<CatesData>>>()

    var tags = arrayListOf<TagsData>()

    var brands = arrayListOf<BrandData>()
    /**
     * Called from initViews. When the launching intent has extras, it reads the "id" string and
     * asks the presenter for that product. Without extras, productId stays null and confirm
     * creates a new product.
     */
    fun initData() {
        intent.extras?.let {
            productId = it.getString("id").toString()
            mPresenter.getDetail(productId ?: "")
        }
    }

    /**
     * Fills the form from an existing product: media and spec rows through posted runnables, then
     * parameters, brand, tags, name, description, the graphic description and the category.
     */
    override fun getDetail(it: ProductDetailVo) {
        it.data?.let {
            val options: RequestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
            // Posting queues the cover work on the view's UI-thread message queue instead of
            // running it right away.
            iv_good_cover.post(GetDetailCoverRunnable(it, options, this))
            iv_good_video.post {
                // Appends the snapshot processing query to videoUrl so Glide loads a still image,
                // with the same crop and fallback image as the cover.
                Glide.with(this).load("${videoUrl}?x-oss-process=video/snapshot,t_10000,f_jpg,w_0,h_0,m_fast")
                    .apply(options)
                    .into(iv_good_video)
            }
            recycler_good_picture.post(GetDetailPicturesRunnable(it, this))
            specifications_show_recycler.post(GetDetailSpecRunnable(it, this))
            parameter.clear()
            // paramterMap holds a JSON array of ParameterMapData. Each entry becomes a row with
            // both name and desc filled, and a null parse result leaves the list empty.
            Gson().fromJson<ArrayList<ParameterMapData>>(
                it.paramterMap,
                object : TypeToken<ArrayList<ParameterMapData>>() {}.type
            )?.forEach {
                parameter.add(AttrsItem(name = it.param, desc = it.paramValue))
            }
            parameterAdapter.notifyDataSetChanged()
            brandId = it.brandId
            tv_brand_name.text = it.brandName.toString()


            var names = ""
            var ids = ""
            // Joins tag names and ids with commas in matching order, the same format the label
            // picker writes into tagIds.
            it.tages?.forEach {
                if (names.isEmpty()) {
                    names = it.name.toString()
                    ids = it.id.toString()
                } else {
                    names += "," + it.name
                    ids += "," + it.id
                }
            }
            tagIds = ids
            tv_labels_name.text = names


            et_good_des.setText(it.desc)
            et_good_name.setText(it.name)
            // html keeps the raw description for the graphic-description screen and for
            // submission; the label only shows whether it has visible text.
            html = it.desc ?: ""
            tv_html.text = if (isHtmlEmpty(it.desc ?: "")) {
                "未添加"
            } else {
                "已添加"
            }

            categoryId = it.categoryId
            tv_classification.text = it.categoryStr.toString()
        }
    }

    /**
     * For each SKU row, derives attrId from the row's comma-separated valueId through getAttrId.
     * When nothing matches, the row gets attrId "1", the same value getSingle uses for its single
     * SKU.
     */
    fun initSku(attrs: List<AttrsItem>) {
        spec.forEachIndexed { index, item ->
            var ids = getAttrId(item.valueId ?: "", attrs)

            spec[index].attrId = if (ids.isEmpty()) "1" else ids
        }
    }

    /**
     * Collects the attrId of every attribute value whose id appears in valueIds. The output
     * follows the order of attrs and their values, not the order of valueIds, and an attribute
     * that matches two ids adds its attrId twice. Example: valueIds "7,3" with attrs [A: value id
     * 3 and attrId 10, B: value id 7 and attrId 20] gives "10,20".
     */
    fun getAttrId(valueIds: String, attrs: List<AttrsItem>): String {
        val idss = valueIds.split(",")
        var ids = ""
        attrs.forEach {
            it.values?.forEach { item ->
                var value = idss.firstOrNull { it == item.id.toString() }
                if (value != null && value.isNotEmpty()) {
                    if (ids.isEmpty()) {
                        ids = item.attrId.toString()
                    } else {
                        ids += "," + item.attrId.toString()
                    }
                }
            }
        }
        return ids
    }

    /**
     * Pairs with the register call in initViews so bus events stop reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    /**
     * Registers on the event bus first, then starts loading an existing product, routes each
     * listed view to onClick, attaches the adapters and fires the presenter queries for brands,
     * tags, categories and attributes.
     */
    override fun initViews() {
        GenApp.bus.register(this)
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        initData()
        iv_back.setOnClickListener(this)
        tv_tab_basic_info.setOnClickListener(this)
        tv_tab_sku.setOnClickListener(this)
        iv_good_cover.setOnClickListener(this)
        iv_good_video.setOnClickListener(this)
        iv_cover_delete.setOnClickListener(this)
        iv_video_delete.setOnClickListener(this)
        tv_labels_name.setOnClickListener(this)
        tv_spec_feedback.setOnClickListener(this)
        ll_single.setOnClickListener(this)
        ll_unsingle.setOnClickListener(this)
        rl_graphic_description.setOnClickListener(this)
        rl_for_purchasing.setOnClickListener(this)
        tv_brand_name.setOnClickListener(this)
        tv_classification.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        // Product pictures are laid out in a three-column grid.
        recycler_good_picture.layoutManager = GridLayoutManager(this, 3)
        recycler_good_picture.adapter = pictureAdapter
        recycler_parameter.layoutManager = LinearLayoutManager(this)   //垂直线性布局浏览器
        recycler_parameter.adapter = parameterAdapter
        specification_recycler.layoutManager = LinearLayoutManager(this)   //垂直线性布局浏览器
        specification_recycler.adapter = specificationAdapter
        specifications_show_recycler.layoutManager = LinearLayoutManager(this)   //垂直线性布局浏览器
        specifications_show_recycler.adapter = specAdapter
        mPresenter.queryBrands()
        mPresenter.queryTags()
        mPresenter.getCates()
        mPresenter.queryAttrs()
        // The live counters show the current length against 46 and 200; they display the limits
        // here but do not cut the text.
        et_good_name.addTextChangedListener { s: CharSequence?, start: Int, before: Int, count: Int ->
            tv_good_name_num.text = "${s?.length ?: 0}/46"
        }
        et_good_des.addTextChangedListener { s: CharSequence?, start: Int, before: Int, count: Int ->
            tv_good_des_num.text = "${s?.length ?: 0}/200"
        }
        tv_good_des_clear.setOnClickListener {
            et_good_des.setText("")
        }
    }

    /**
     * Dispatches by view identity against the views wired in initViews; any other view does
     * nothing.
     */
    override fun onClick(v: View) {
        when {
            v == iv_back -> finish()
            v == tv_tab_basic_info -> {
                switchStep(1)
            }
            v == tv_tab_sku -> {
                switchStep(2)
            }
            // The gallery opens only while no cover is set; an existing cover has to be removed
            // with the delete icon first.
            v == iv_good_cover -> {
                if (coverUrl.isEmpty()) {
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(CHOOSE_COVER_REQUEST)
                }
            }
            v == iv_good_video -> {
                if (videoUrl.isEmpty()) {
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(CHOOSE_VIDEO_REQUEST)
                }
            }
            // Clears only the local URL and image; nothing reaches the server until confirm.
            v == iv_cover_delete -> {
                coverUrl = ""
                iv_good_cover.setImageResource(R.mipmap.item_product_picture_bg)
                iv_cover_delete.visibility = View.GONE
            }
            v == iv_video_delete -> {
                videoUrl = ""
                iv_good_video.setImageResource(R.mipmap.item_product_picture_bg)
                iv_video_delete.visibility = View.GONE
            }
            v == tv_labels_name -> {
                if (tags.isEmpty()) {
                    ToastUtil.showShort("没有标签，请去添加标签")
                } else {
                    showLabelsCheckDialog(
                        BottomSheet(layoutMode = LayoutMode.WRAP_CONTENT),
                        tags
                    ) {
                        // More than four picks are refused with a toast, and the previous
                        // selection stays.
                        if (it.size > 4) {
                            ToastUtil.showShort("选择的标签不能超过4个")
                        } else {
                            var names = ""
                            var ids = ""
                            it.forEach {
                                if (names.isEmpty()) {
                                    names = it.name.toString()
                                    ids = it.id.toString()
                                } else {
                                    names += "," + it.name
                                    ids += "," + it.id
                                }
                            }
                            tagIds = ids
                            tv_labels_name.text = names
                        }
                    }
                }
            }
            v == tv_spec_feedback -> {
                showSpecFeedBackDialog(BottomSheet(layoutMode = LayoutMode.WRAP_CONTENT))
            }
            v == tv_brand_name -> {
                if (brands.isEmpty()) {
                    ToastUtil.showShort("没有品牌，请去添加品牌")
                } else {
                    chooseSingleList(
                        this,
                        brands
                    ) {
                        tv_brand_name.text = it.name.toString()
                        brandId = it.id
                    }
                }
            }
            v == tv_classification -> {
                // The callback acts only when a third-level category with an id is picked. It
                // clears the parameters, then queries params for all three levels, using 0 for a
                // missing id, so the list ends up as the union of the three responses.
                chooseMultipleList(
                    cateItem1, cateItem2, cateItem3
                ) { cate1, cate2, cate3 ->
                    if (cate3 != null && cate3.id != null) {
                        categoryId = cate3.id

                        // Relies on the picker supplying cate1 and cate2 whenever it supplies
                        // cate3.
                        tv_classification.text = "${cate1!!.name} ${cate2!!.name} ${cate3.name}"

                        parameter.clear()
                        parameterAdapter.notifyDataSetChanged()
                        mPresenter.queryCatesParams(cate1.id ?: 0)
                        mPresenter.queryCatesParams(cate2.id ?: 0)
                        mPresenter.queryCatesParams(cate3.id ?: 0)

                    }
                }

            }
            // Validates the SKU rows first, then the parameter descs, then builds paramterMap.
            // Only after that does it check agreement, name, tags, cover, pictures and category.
            // paramterMap has to be set before create or modify, because the success callbacks
            // pass it to editParams.
            v == tv_confirm -> {
                val name = et_good_name.text.toString().trim()
                val des = et_good_des.text.toString().trim()
                var pictuers = ""
                // Comma-joins picture URLs in insertion order; for example [u1, u2] becomes
                // "u1,u2", and an empty list leaves "".
                this@ReleaseGoodsActivity.pictures.forEach {
                    if (pictuers.isEmpty()) {
                        pictuers = it
                    } else {
                        pictuers = "$pictuers,$it"
                    }
                }
                if (specAdapter.list.isEmpty()) {
                    ToastUtil.showShort("请选择sku")
                    return
                }
                // The first SKU row missing any of the four fields stops submission with a toast
                // naming that field.
                for (spec in specAdapter.list) {
                    if (spec.showPrice == null) {
                        ToastUtil.showShort("请输入快递费")
                        return
                    }
                    if (spec.stock == null) {
                        ToastUtil.showShort("请输入库存")
                        return
                    }
                    if (spec.point == null) {
                        ToastUtil.showShort("请输入e米")
                        return
                    }
                    if (spec.pickupPrice == null) {
                        ToastUtil.showShort("请输入自提")
                        return
                    }
                }
                for (spec in parameterAdapter.list) {
                    if (spec.desc == null) {
                        ToastUtil.showShort("请输入参数内容")
                        return
                    }
                }
                // Rebuilds the parameter JSON from the adapter rows, turning a null name or desc
                // into "".
                val parameterMapData = arrayListOf<ParameterMapData>()
                for (spec in parameterAdapter.list) {
                    val j = ParameterMapData(param = spec.name ?: "", paramValue = spec.desc ?: "")

                    parameterMapData.add(j)
                }

                val parameterMapDataData = Gson().toJson(parameterMapData)

                paramterMap = parameterMapDataData
                // The purchasing flag is sent as 1 or 0.
                val isPurchasing = if (switch_purchasing.isChecked) {
                    1
                } else {
                    0
                }
                // An empty count becomes 0; any other text goes through toInt.
                val buyingCount = et_purchasing_num.text.toString().trim().let {
                    if (it.isEmpty()) {
                        0
                    } else {
                        it.toInt()
                    }
                }

                // These checks run in order, and only the first failure is reported.
                if (!cb_check.isChecked) {
                    ToastUtil.showShort("请阅读并同意《易货平台在线技术发布规则》")

                } else if (name.isEmpty()) {
                    ToastUtil.showShort("请输入商品名称")
                } else if (tagIds.isEmpty()) {
                    ToastUtil.showShort("请选择商品标签")
                } else if (coverUrl.isEmpty()) {
                    ToastUtil.showShort("请选择商品封面")
                } else if (pictuers.isEmpty()) {
                    ToastUtil.showShort("请选择商品图片")
                } else if (categoryId == null) {
                    ToastUtil.showShort("请选择商品分类")
                } else {
                    // No productId means create; otherwise the same fields go to modify, with
                    // productId first.
                    if (productId == null) {

                        mPresenter.setProducts(
                            null,
                            name,
                            brandId,
                            tagIds,
                            coverUrl,
                            videoUrl,
                            pictuers,
                            html,
                            isPurchasing,
                            buyingCount,
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        mPresenter.modifyProducts(
                            productId!!,
                            null,
                            name,
                            brandId,
                            tagIds,
                            coverUrl,
                            videoUrl,
                            pictuers,
                            html,
                            isPurchasing,
                            buyingCount,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            v == tv_next_step -> {
                switchStep(2)
            }
            // Single mode replaces all SKU rows with one fixed row, and multi mode rebuilds them
            // from the specification combinations, so switching modes throws away prices entered
            // in the earlier rows.
            v == ll_single -> {
                switchCheck(1)
                isSingle = true
                getSingle()
            }
            v == ll_unsingle -> {
                switchCheck(2)
                isSingle = false
                getUnSingle()
            }
            v == rl_graphic_description -> {
                // Passes the current html to GraphicDescriptionActivity under the key "html".
                val bundle = Bundle()
                bundle.putString("html", html)
                startActivity(
                    this,
                    rl_graphic_description,
                    GraphicDescriptionActivity::class.java,
                    bundle
                )
            }
            // Tapping the row toggles the switch itself and shows the count row only while
            // purchasing is on.
            v == rl_for_purchasing -> {
                if (switch_purchasing.isChecked) {
                    switch_purchasing.isChecked = false
                    rl_for_purchasing_num.visibility = View.GONE
                } else {
                    switch_purchasing.isChecked = true
                    rl_for_purchasing_num.visibility = View.VISIBLE

                }
            }
        }
    }

    /**
     * Parameter JSON, written by confirm and read by the create and modify success callbacks.
     */
    private var paramterMap: String = ""
    /**
     * Raw graphic-description HTML, set from the product detail or from a bus event, and sent on
     * submit.
     */
    var html: String = ""

    /**
     * Handles bus events; only the single literal msg case is acted on. Its data must be a String
     * or the cast throws.
     */
    @Subscribe
    fun message(event: MessageDataEvent) {
        when (event.msg) {
            "图文描述" -> {
                html = event.data as String
                tv_html.text = "已添加"
            }
        }
    }

    /**
     * Decides whether HTML shows any text. It cuts a style block, renders the rest with
     * Html.fromHtml into a throwaway TextView, then trims and removes newlines and tabs. Example:
     * "<p> </p>" renders to whitespace and counts as empty.
     */
    fun isHtmlEmpty(html: String): Boolean {
        var html = html
        if (html.indexOf("<style>") != -1 && html.indexOf("</style>") != -1) {
            html = html.replace(html.subSequence(html.indexOf("<style>"), html.indexOf("</style>")).toString(), "")
        }
        val _textView = TextView(this)
        _textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        var text: String = _textView.text.toString().trim()
        text = text.replace("\n", "").replace("\t", "")
        return text.isEmpty()
    }


    /**
     * Hides the specification editor and leaves exactly one SKU row, with valueId and attrId "1".
     */
    fun getSingle() {
        con_specification.visibility = View.GONE
        spec.clear()
        spec.addAll(mutableListOf(SkuItems(null, null, "1", null, 0.0, 0.0, 0.0, 0, null, "单品", "1", null, 0.0)))
        specAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the specification editor and regenerates the SKU rows from getSkuItems.
     */
    fun getUnSingle() {
        con_specification.visibility = View.VISIBLE
        spec.clear()
        spec.addAll(getSkuItems())
        specAdapter.notifyDataSetChanged()
    }

    /**
     * Uploaded cover and video URLs; empty means none. Emptiness controls whether the pickers open
     * in onClick, and an empty cover blocks submission.
     */
    var coverUrl = ""
    var videoUrl = ""
    /**
     * Comma-joined tag ids from the product detail or the label picker; empty blocks submission.
     */
    private var tagIds = ""
    /**
     * Routes picker results by request code: the cover, video and SKU codes upload only the first
     * pick, while the picture code uploads all picks. The request code travels with the upload as
     * type, so the success callbacks know where the URL belongs. On Android Q and later,
     * androidQToPath is read instead of path.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CHOOSE_COVER_REQUEST -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val path =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath
                        else selectList[0].path
                    mPresenter.uploadImg(path, requestCode)

                }
            }
            CHOOSE_VIDEO_REQUEST -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val path =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath
                        else selectList[0].path
                    mPresenter.uploadImg(path, requestCode)

                }
            }
            CHOOSE_SKU_PICTURE_REQUEST -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val path =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectList[0].androidQToPath
                        else selectList[0].path
                    mPresenter.uploadImg(path, requestCode)

                }
            }
            CHOOSE_PICTURE_REQUEST -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val pathList = arrayListOf<String>()
                    selectList.forEach {
                        val path =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.androidQToPath
                            else it.path
                        pathList.add(path)
                    }
                    mPresenter.uploadImgs(pathList, requestCode)

                }
            }
        }
    }

    var isSingle = false

    /**
     * 1 checks the single box; any other value checks the multi box, so exactly one of the two is
     * checked.
     */
    fun switchCheck(type: Int) {
        if (type == 1) {
            cb_single.isChecked = true
            cb_unsingle.isChecked = false
        } else {
            cb_single.isChecked = false
            cb_unsingle.isChecked = true
        }
    }

    /**
     * 1 highlights and shows the basic-info section; any other value shows the SKU section
     * instead.
     */
    fun switchStep(type: Int) {
        if (type == 1) {
            tv_tab_basic_info.setTextColor(Color.parseColor("#E60012"))
            tv_tab_sku.setTextColor(Color.parseColor("#333333"))
            rl_basic_info.visibility = View.VISIBLE
            rl_sku.visibility = View.GONE
        } else {
            tv_tab_basic_info.setTextColor(Color.parseColor("#333333"))
            tv_tab_sku.setTextColor(Color.parseColor("#E60012"))
            rl_basic_info.visibility = View.GONE
            rl_sku.visibility = View.VISIBLE
        }
    }

    @Inject
    lateinit var mPresenter: ReleaseGoodsPresenter
    /**
     * Request codes double as upload types in the success callbacks, so they must stay distinct
     * from each other.
     */
    private val CHOOSE_COVER_REQUEST = 7777
    private val CHOOSE_VIDEO_REQUEST = 7778
    internal val CHOOSE_PICTURE_REQUEST = 7779
    internal val CHOOSE_SKU_PICTURE_REQUEST = 7776
    /**
     * Index into specAdapter.list that receives the next SKU picture; it must be a valid index
     * when that upload succeeds.
     */
    internal var specImgIndex = 0

    /**
     * Builds the Dagger component to fill mPresenter, then attaches this view; mPresenter cannot
     * be used before this runs.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)

        mPresenter.attachView(this)
    }

    /**
     * Applies an uploaded URL by type on the UI thread. Cover and video store their URL, load it
     * and show their delete icon, while an SKU picture sets imgUrl on row specImgIndex. Any other
     * type is ignored.
     */
    override fun onUploadImgSucceed(url: String, type: Int) {
        if (type == CHOOSE_COVER_REQUEST) {
            iv_good_cover.post {
                coverUrl = url
                Glide.with(this).load(coverUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_img_failed)
                            .error(R.mipmap.default_img_failed)
                    ).into(iv_good_cover)
                iv_cover_delete.visibility = View.VISIBLE

            }
        } else if (type == CHOOSE_VIDEO_REQUEST) {
            iv_good_video.post {
                videoUrl = url
                Glide.with(this).load(videoUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_img_failed)
                            .error(R.mipmap.default_img_failed)
                    ).into(iv_good_video)
                iv_video_delete.visibility = View.VISIBLE

            }

        } else if (type == CHOOSE_SKU_PICTURE_REQUEST) {
            specifications_show_recycler.post {
                specAdapter.list[specImgIndex].imgUrl = url
                specAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends the uploaded URLs to pictures, so repeated uploads add to the list instead of
     * replacing it.
     */
    override fun onUploadImgsSucceed(url: List<String>, type: Int) {
        if (type == CHOOSE_PICTURE_REQUEST) {
            recycler_good_picture.post {
                pictures.addAll(url)
                pictureAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * After a product is created, stamps its id on every SKU row and calls editParams with the
     * category id and paramterMap, using 0 for a missing id.
     */
    override fun getProdeuctSucceed(it: ProductDetailData) {
        specAdapter.list.forEachIndexed { index, item ->
            specAdapter.list[index].productId = it.id
        }
        mPresenter.editParams(it.id
            ?: 0, categoryId ?: 0, paramterMap,
            specAdapter.list)
    }

    /**
     * Shows a success toast and closes the screen.
     */
    override fun getProdeuctFinish(it: ProductDetailData) {
        ToastUtil.showShort("商品发布成功")
        finish()
    }

    /**
     * Same follow-up as after creation, for an edited product: stamps the id on every SKU row and
     * calls editParams.
     */
    override fun modifyProdeuctSucceed(it: ProductDetailData) {
        specAdapter.list.forEachIndexed { index, item ->
            specAdapter.list[index].productId = it.id
        }
        mPresenter.editParams(it.id
            ?: 0, categoryId ?: 0, paramterMap,
            specAdapter.list)
    }


}
