/*
 * Runs a screen where an individual applies as a merchant. The user fills in text fields, picks a
 * company region and a shop region from a three-level picker, picks an area agent that the
 * presenter loads for the company region, and attaches images. Each image slot opens
 * PictureSelector with its own request code. onActivityResult passes the chosen path and that code
 * to the presenter's uploadImg, and onUploadImgSucceed gets the code back as type, stores the URL
 * and shows the image. Submit runs its checks in a fixed order and calls applyPersonAudit only
 * when every check passes.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AreaGenerationBean
import cn.garberio.yimancang.ui.mvpview.ApplyEntryMvpView
import cn.garberio.yimancang.ui.presenter.ApplyEntryPresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.widget.GetJsonDataUtil
import cn.garberio.zcyj.core.ext.chooseSingleList

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_individual_apply_entry.*

import javax.inject.Inject

/**
 * 个人入驻
 */
class IndividualApplyEntryActivity : BaseActivity(), ApplyEntryMvpView {

    /**
     * Injected in onActivityInject, which also attaches this view, so that must run before any
     * click or callback uses the presenter.
     */
    @Inject
    lateinit var mPresenter: ApplyEntryPresenter

    /**
     * Decides where the next region pick goes: 0 fills the company region and any other value
     * fills the shop region. ll_company_area sets it to 0 and ll_area sets it to 1, each just
     * before showPickerView opens.
     */
    var ad: Int = 0
    /**
     * 0 means no area agent is chosen, and submit rejects 0. A new company region resets it to 0,
     * so an agent chosen for an earlier region is not kept.
     */
    var allianceId  = 0
    var merchantId  = 0

    /**
     * Presenter callback after the application is accepted; it shows a toast and closes the
     * screen.
     */
    override fun applySuccess() {
        ToastUtil.showShort("申请成功")
        finish()
    }

    /**
     * Receives the agents for the company region, which ll_area_generation requests, and shows a
     * single-choice list. A chosen item with a null id stores 0, and submit still treats that as
     * no agent chosen.
     */
    override fun getGeneration(it: List<AreaGenerationBean>) {
        chooseSingleList(ArrayList(it)) { bean ->
            allianceId = bean.id?:0
            tv_area_generation.text = bean.companyName?:""
        }
    }

    private val contentViewId : Int = R.layout.activity_individual_apply_entry

    /**
     * Each image slot has its own code. The code is both the activity request code and the type
     * that comes back through uploadImg into onUploadImgSucceed, so the four values must stay
     * distinct.
     */
    private val CHOOSE_IDCARD_ONE_REQUEST = 7479
    private val CHOOSE_IDCARD_TWO_REQUEST = 7478
    private val CHOOSE_MONEY_PIC_REQUEST = 7477
    private val CHOOSE_OTHERS_REQUEST = 7476

    var mPicker: CityPickerView = CityPickerView()

    /**
     * Uploaded image URLs stay empty until an upload succeeds, and submit treats empty as not
     * uploaded. Submit never checks others, so it may be sent empty.
     */
    var idCardOne = ""
    var idCardTwo =""
    /**
     * Region parts filled by the picker; an empty province means that region has not been chosen
     * yet.
     */
    var companyProvince = ""
    var companyCity = ""
    var companyArea = ""
    var shopProvince = ""
    var shopCity = ""
    var shopArea = ""
    var moneyPicture = ""
    var others = ""

    /**
     * Each branch posts to its image view, so the URL field is set and Glide loads on the main
     * thread. A type that matches none of the four codes is ignored.
     */
    override fun onUploadImgSucceed(index: Int, url: String, type: Int) {

        // Center-crops the image and uses the same image both as placeholder and on load error.
        val options = RequestOptions().centerCrop()
            .placeholder(R.mipmap.default_img_failed)
            .error(R.mipmap.default_img_failed)
        if (type == CHOOSE_IDCARD_ONE_REQUEST) {
            iv_idcard_one.post {
                idCardOne = url
                Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(iv_idcard_one)
            }
        } else if (type == CHOOSE_IDCARD_TWO_REQUEST) {
            iv_idcard_two.post {
                idCardTwo = url
                Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(iv_idcard_two)
            }
        } else if (type == CHOOSE_MONEY_PIC_REQUEST) {
            iv_money_picture.post {
                moneyPicture = url
                Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(iv_money_picture)
            }
        } else if (type == CHOOSE_OTHERS_REQUEST) {
            iv_others.post {
                others = url
                Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(iv_others)
            }
        }
    }

    override fun getContentViewId(): Int = contentViewId

    /**
     * Registers this activity as the click listener for every interactive view, and onClick tells
     * them apart by view identity. initJsonData loads the region lists that showPickerView reads,
     * so it must run before the picker can open.
     */
    override fun initViews() {
        mPicker.init(this)
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        ll_company_area.setOnClickListener(this)
        iv_idcard_one.setOnClickListener(this)
        iv_idcard_two.setOnClickListener(this)
        iv_money_picture.setOnClickListener(this)
        iv_others.setOnClickListener(this)
        rl_is_debt.setOnClickListener(this)
        rl_understand.setOnClickListener(this)
        ll_area.setOnClickListener(this)
        ll_area_generation.setOnClickListener(this)
        tv_user_agreement.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        jsonData.initJsonData(this)
    }


    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            tv_user_agreement -> {
                val bundle = Bundle()
                bundle.putString("title", "商家入驻协议")
                bundle.putString("url", "http://api.merchant.example/api/pweb/h5/manager")
                startActivity(v, WebActivity::class.java, bundle)
            }
            // Closes the keyboard first, so it does not cover the picker.
            ll_company_area -> {
                ad = 0
                CommonUtil.closeKeyboard(this)
                showPickerView()
            }
            ll_area -> {
                ad = 1
                CommonUtil.closeKeyboard(this)
                showPickerView()
            }
            // Agents depend on the company region. Without a province it shows a toast and
            // returns, and otherwise the presenter answers through getGeneration.
            ll_area_generation -> {
                if (companyProvince.isEmpty()) {
                    ToastUtil.showShort("请选择所在地址")
                    return
                }
                mPresenter.getMerchantsByAddress(1, companyProvince, companyCity, companyArea)
            }
            // Tapping the row flips the switch, and submit reads its state.
            rl_is_debt -> {
                is_debt_switch.isChecked = !is_debt_switch.isChecked
            }
            rl_understand -> {
                understand_switch.isChecked = !understand_switch.isChecked
            }
            // Opens a single-image gallery picker. The result comes back in onActivityResult with
            // this request code.
            iv_idcard_one -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) //单选
                    .forResult(CHOOSE_IDCARD_ONE_REQUEST)
            }
            iv_idcard_two -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) //单选
                    .forResult(CHOOSE_IDCARD_TWO_REQUEST)
            }
            iv_money_picture -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) //单选
                    .forResult(CHOOSE_MONEY_PIC_REQUEST)
            }
            iv_others -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE) //单选
                    .forResult(CHOOSE_OTHERS_REQUEST)
            }
            // Reads and trims every field, then checks the agreement box and the fields in order.
            tv_submit -> {

                val name = et_name.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                val company = et_company_name.text.toString().trim()
                // Joins both ID card URLs with a comma, for example "a.jpg,b.jpg". It is built
                // before the checks, but the empty checks below stop submission if either URL is
                // missing.
                val idcard = "$idCardOne,$idCardTwo"
                // Switch states become 1 or 0 for the request.
                val isDebt = if (is_debt_switch.isChecked) 1 else 0
                val isUnderstand = if (understand_switch.isChecked) 1 else 0
                val name_shop = et_shop_name.text.toString().trim()
                val shopAddress = et_address.text.toString().trim()
                val desc = et_remark.text.toString().trim()
                // If the agreement box is unchecked, only this toast shows and no field check
                // runs.
                if(!cb_check.isChecked){
                    ToastUtil.showShort("请阅读并同意《用户协议》")

                }else{
                    // The first failing condition shows its toast and ends the chain, so the user
                    // sees one problem at a time, in this order. The required region and agent
                    // checks come between the phone and industry checks.
                    when {
                        name.isEmpty() -> ToastUtil.showShort("请输入名称")
                        phone.isEmpty() -> ToastUtil.showShort("请输入手机号")
                        companyProvince.isEmpty() -> ToastUtil.showShort("请选择所在地址")
                        allianceId == 0 -> ToastUtil.showShort("请选择所属区代")
                        company.isEmpty() -> ToastUtil.showShort("请输入行业")
                        idCardOne.isEmpty() -> ToastUtil.showShort("请上传身份证正面")
                        idCardTwo.isEmpty() -> ToastUtil.showShort("请上传身份证反面")
                        name_shop.isEmpty() -> ToastUtil.showShort("请输入店铺名称")
                        shopProvince.isEmpty() -> ToastUtil.showShort("请选择地区")
                        shopAddress.isEmpty() -> ToastUtil.showShort("请输入详细地址")
                        moneyPicture.isEmpty() -> ToastUtil.showShort("请上传打款凭证")
                        desc.isEmpty() -> ToastUtil.showShort("请输入希望得到的商品")
                        else -> {
                            //提交审核
                            mPresenter.applyPersonAudit(
                                0,
                                name,
                                phone,
                                companyProvince,
                                companyCity,
                                companyArea,
                                allianceId,
                                company,
                                idcard,
                                isDebt,
                                isUnderstand,
                                name_shop,
                                shopProvince,
                                shopCity,
                                shopArea,
                                shopAddress,
                                moneyPicture,
                                others,
                                desc
                            )
                        }
                    }
                }


            }

        }
    }


    /**
     * Handles results for any request code and uses only the first selected item. On Android 10
     * and above it takes androidQToPath, and below that it takes path. requestCode goes to the
     * presenter unchanged, so the upload callback knows which slot to fill.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isNotEmpty()) {
            var photoPath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                selectList[0].androidQToPath // 适配Android 10
            } else {
                selectList[0].path
            }

            mPresenter.uploadImg(arrayListOf(photoPath), requestCode)
        }
    }


    /**
     * Created on first use, which is initJsonData in initViews. The same instance then supplies
     * the picker lists.
     */
    private val jsonData: GetJsonDataUtil by lazy {
        GetJsonDataUtil()
    }


    /**
     * Builds a new picker on every call and fills its three wheels from jsonData's province, city
     * and district lists. The listener turns the chosen indices back into strings and writes them
     * to the fields chosen by ad.
     */
    private fun showPickerView() {// 弹出选择器

        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->//返回的分别是三个级别的选中位置
                val tx: String = if (jsonData.options1Items.size > 0) {
                    jsonData.options1Items[options1].pickerViewText
                } else {
                    ""
                }

                // Indexes by the chosen province, then city. For example, options1=2 and
                // options2=0 read options2Items[2][0], and an empty city list gives an empty
                // string.
                val cx: String = if (jsonData.options2Items.size > 0 && jsonData.options2Items[options1].size > 0) {
                    jsonData.options2Items[options1][options2] as String
                } else {
                    ""
                }

                // Reads options3Items[options1][options2][options3] when that district list is not
                // empty, and gives an empty string otherwise.
                val qx: String = if (jsonData.options2Items.size > 0
                    && jsonData.options3Items[options1].size > 0
                    && jsonData.options3Items[options1][options2].size > 0
                ) jsonData.options3Items[options1][options2][options3] as String else {
                    ""
                }

                // A company pick also clears allianceId and resets the agent label, so an agent
                // has to be chosen again for the new region. A shop pick resets nothing else.
                if (ad == 0) {
                    companyProvince = tx
                    companyCity = cx
                    companyArea = qx
                    // Joins the parts with single spaces, for example "A B C". An empty part
                    // leaves a double space.
                    tv_company_area.text = tx + " " + cx + " " + qx
                    allianceId = 0
                    tv_area_generation.text = "请选择所属公司"
                    tv_company_area.setTextColor(ofColor(this, R.color.black_text))
                } else {
                    // The shop region has no dependent fields; submit only checks that
                    // shopProvince is not empty.
                    shopProvince = tx
                    shopCity = cx
                    shopArea = qx
                    tv_area.text = tx + " " + cx + " " + qx
                    tv_area.setTextColor(ofColor(this, R.color.black_text))
                }
            })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()


        // setPicker must supply the data before show, or the wheels open empty.
        pvOptions.setPicker(jsonData.options1Items, jsonData.options2Items, jsonData.options3Items)
        pvOptions.show()
    }

    private fun showSetAddressDialog() {

        val cityConfig = CityConfig.Builder()
            .title("")
            .confirTextColor("#03A9F4")
            .cancelTextColor("#03A9F4")
            .showBackground(false)
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(5)
            .build()

        mPicker.setConfig(cityConfig)

        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {

                if (ad == 0) {
                    companyProvince = province.name
                    companyCity = city.name
                    companyArea = district.name
                    tv_company_area.text = province.name + " " + city.name + " " + district.name
                    tv_company_area.setTextColor(ofColor(this@IndividualApplyEntryActivity, R.color.black_text))
                } else {
                    shopProvince = province.name
                    shopCity = city.name
                    shopArea = district.name
                    tv_area.text = province.name + " " + city.name + " " + district.name
                    tv_area.setTextColor(ofColor(this@IndividualApplyEntryActivity, R.color.black_text))
                }

            }

            override fun onCancel() {}
        })

        mPicker.showCityPicker()
    }


    /**
     * Builds the Dagger component from App.appComponent and injects mPresenter, then attaches this
     * view so the presenter's callbacks reach this activity.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
