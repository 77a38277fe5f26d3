/*
 * Collects an enterprise's application to open a shop and hands it to ApplyEntryPresenter. The
 * application is made of text fields, two switches, four uploaded images, a region, and a regional
 * agent chosen from a server list. Each image tap opens PictureSelector with its own request code.
 * onActivityResult sends the chosen path and that code to the presenter's upload, and
 * onUploadImgSucceed reads the code back as `type` to decide which URL field and ImageView get the
 * result. Picking a region fills shopProvince, shopCity and shopArea and clears allianceId, so the
 * agent must be chosen again for the new region. mPresenter is usable only after onActivityInject
 * has injected and attached it.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_enterprise_apply_entry.*

import javax.inject.Inject

/**
 * 企业入驻申请
 */
class EnterpriseApplyEntryActivity : BaseActivity(), ApplyEntryMvpView {

    /**
     * Filled by Dagger in onActivityInject; every network action on this screen goes through it.
     */
    @Inject
    lateinit var mPresenter: ApplyEntryPresenter
    override fun getContentViewId(): Int = R.layout.activity_enterprise_apply_entry


    var ad = 0
    /**
     * Id of the chosen regional agent, where 0 means none is chosen. A null id from the server is
     * also stored as 0. Submit refuses while it is 0, and each region pick in showPickerView sets
     * it back to 0.
     */
    var allianceId = 0
    var merchantId = 0
    var mPicker = CityPickerView()

    /**
     * The four image URL fields stay empty until the matching upload succeeds, and submit requires
     * all four. idCardOne and idCardTwo are sent together as "front,back".
     */
    var idCardOne = ""
    var idCardTwo = ""
    /**
     * Holds the uploaded license image URL, and businessLicenseLocation holds the qualification
     * image URL, as onUploadImgSucceed shows.
     */
    var businessLicenseNumber = ""
    var businessLicenseLocation = ""
    /**
     * Region names from the picker. An empty shopProvince blocks both the agent lookup and submit.
     */
    var shopProvince = ""
    var shopCity = ""
    var shopArea = ""
    /**
     * These codes start the gallery and are also passed to uploadImg as the upload type, so each
     * must stay distinct for the result to reach the right slot.
     */
    private val CHOOSE_IDCARD_ONE_REQUEST = 7579
    private val CHOOSE_IDCARD_TWO_REQUEST = 7578
    private val CHOOSE_BUSINESS_REQUEST = 7577
    private val CHOOSE_QUALIFICATION_REQUEST = 7576
    /**
     * Created on first use; initJsonData in initViews loads the three region levels that
     * showPickerView reads.
     */
    private val jsonData by lazy { GetJsonDataUtil() }

    /**
     * Chooses the target by matching `type` against the four request codes; any other value is
     * ignored. Storing the URL and loading the image happen inside View.post, so they run on the
     * main thread.
     */
    override fun onUploadImgSucceed(index: Int, url: String, type: Int) {
        val options = RequestOptions()
                .centerCrop()//在ImageView上缩放与居中
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed)
        if (type == CHOOSE_IDCARD_ONE_REQUEST) {
            iv_idcard_one.post {
                idCardOne = url
                Glide.with(this)
                        .load(url)
                        .apply(options) // 加入参数设置
                        .into(iv_idcard_one)
            }
        } else if (type == CHOOSE_IDCARD_TWO_REQUEST) {
            iv_idcard_two.post {
                idCardTwo = url
                Glide.with(this)
                        .load(url)
                        .apply(options) // 加入参数设置
                        .into(iv_idcard_two)
            }
        } else if (type == CHOOSE_BUSINESS_REQUEST) {
            iv_business_license.post {
                businessLicenseNumber = url
                Glide.with(this)
                        .load(url)
                        .apply(options) // 加入参数设置
                        .into(iv_business_license)
            }
        } else if (type == CHOOSE_QUALIFICATION_REQUEST) {
            iv_qualification.post {
                businessLicenseLocation = url
                Glide.with(this)
                        .load(url)
                        .apply(options) // 加入参数设置
                        .into(iv_qualification)
            }
        }

    }

    /**
     * On a successful application, shows a toast and closes the screen.
     */
    override fun applySuccess() {
        ToastUtil.showShort("申请成功")
        finish()
    }

    /**
     * Shows the agents returned for the chosen region as a single-choice list. The chosen item's
     * id becomes allianceId and its company name the label.
     */
    override fun getGeneration(it: List<AreaGenerationBean>) {
        chooseSingleList(ArrayList(it)) { bean ->
            allianceId = bean.id ?: 0
            tv_area_generation.text = bean.companyName ?: ""
        }
    }

    /**
     * mPicker.init is called here before any later use of the city picker. This activity is the
     * click listener for every tappable view, and onClick tells them apart.
     */
    override fun initViews() {
        mPicker.init(this)
        StatusBarViewUtil.setStatusTransparent(this)
        // 修改状态栏字体颜色
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        rl_is_debt.setOnClickListener(this)
        rl_understand.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        ll_area.setOnClickListener(this)
        ll_area_generation.setOnClickListener(this)
        iv_idcard_one.setOnClickListener(this)
        iv_idcard_two.setOnClickListener(this)
        iv_business_license.setOnClickListener(this)
        iv_qualification.setOnClickListener(this)
        tv_user_agreement.setOnClickListener(this)
        jsonData.initJsonData(this)
    }

    override fun onClick(v: View?) {

        // Branches by comparing the clicked view against each widget in turn.
        if (v!! == iv_back) {
            finish()
        } else if (v == tv_user_agreement) {
            val bundle = Bundle()
            bundle.putString("title", "商家入驻协议")
            bundle.putString("url", "http://api.mall.example/api/pweb/h5/manager")
            startActivity(this, v, WebActivity::class.java, bundle)
        } else if (v == rl_is_debt) {
            // Tapping the whole row flips the switch, so the user does not have to hit the switch
            // itself.
            is_debt_switch.isChecked = !is_debt_switch.isChecked
        } else if (v == rl_understand) {
            understand_switch.isChecked = !understand_switch.isChecked
        } else if (v == ll_area) {
            // Hides the keyboard first so it does not stay open over the picker.
            CommonUtil.closeKeyboard(this)
            showPickerView()
        } else if (v == iv_idcard_one) {
            // Opens a single-image gallery, and the request code marks which of the four slots the
            // result fills.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_IDCARD_ONE_REQUEST)
        } else if (v == iv_idcard_two) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_IDCARD_TWO_REQUEST)
        } else if (v == iv_business_license) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_BUSINESS_REQUEST)
        } else if (v == iv_qualification) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_QUALIFICATION_REQUEST)
        } else if (v == ll_area_generation) {
            // The agent list depends on the region, so the lookup needs a province first. Its
            // result comes back through getGeneration.
            if (shopProvince.isEmpty()) {
                ToastUtil.showShort("请选择所在地址")
                return
            }
            mPresenter.getMerchantsByAddress(1, shopProvince, shopCity, shopArea)
        } else if (v == tv_submit) {


            val enterpriseName = et_enterprise_name.text.toString().trim()
            val personName = et_enterprise_person_name.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            // Both sides are joined with a comma, for example "urlA,urlB".
            val idcard = "$idCardOne,$idCardTwo"

            // Switch states are sent as 1 for on and 0 for off.
            val is_debt = if (is_debt_switch.isChecked) {
                1
            } else 0

            val understand = if (understand_switch.isChecked) {
                1
            } else 0

            val shopName = et_shop_name.text.toString().trim()
            val addressDetails = et_address.text.toString().trim()
            val remark = et_remark.text.toString().trim()


            // Checks run in a fixed order: agreement, text fields, images, region, details,
            // remark, then agent. The first failure shows its toast and returns, so the presenter
            // is not called. For example, an empty phone with the agreement ticked stops at the
            // phone check even if the images are also missing.
            if (!cb_check.isChecked) {
                ToastUtil.showShort("请阅读并同意《用户协议》")
                return
            }

            if (enterpriseName.isEmpty()) {
                ToastUtil.showShort("请输入企业名称")
                return
            }

            if (personName.isEmpty()) {
                ToastUtil.showShort("请输入法人姓名")
                return
            }
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入法人手机号")
                return
            }
            if (idCardOne.isEmpty()) {
                ToastUtil.showShort("请上传身份证正面")
                return
            }
            if (idCardTwo.isEmpty()) {
                ToastUtil.showShort("请上传身份证反面")
                return
            }
            if (businessLicenseNumber.isEmpty()) {
                ToastUtil.showShort("请上传营业执照")
                return
            }
            if (businessLicenseLocation.isEmpty()) {
                ToastUtil.showShort("请上传企业资质证明")
                return
            }
            if (shopName.isEmpty()) {
                ToastUtil.showShort("请输入店铺名称")
                return
            }
            if (shopProvince.isEmpty()) {
                ToastUtil.showShort("请选择地区")
                return
            }
            if (addressDetails.isEmpty()) {
                ToastUtil.showShort("请输入详细地址")
                return
            }
            if (remark.isEmpty()) {
                ToastUtil.showShort("请输入希望得到的商品")
                return
            }
            // Checked last. Because a new region pick resets allianceId, changing the region after
            // choosing an agent brings the user back here.
            if (allianceId == 0) {
                ToastUtil.showShort("请选择所属区代")
                return
            }
            mPresenter.applyEnterpriseAudit(
                1,
                enterpriseName, personName, phone, idcard, businessLicenseNumber, businessLicenseLocation, is_debt, understand, shopName,
                shopProvince, shopCity, shopArea, allianceId, addressDetails, remark
            )
        }
    }

    /**
     * Used for every request code. Results from any of the four gallery launches are handled the
     * same way, and requestCode is passed on unchanged as the upload type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainMultipleResult(data)
        // Only the first selected item is used; an empty selection uploads nothing.
        if (selectList.isNotEmpty()) {
            // On Android Q and later the androidQToPath field is used instead of path.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                selectList[0].androidQToPath
            } else selectList[0].path
            mPresenter.uploadImg(arrayListOf(path), requestCode)
        }
    }


    /**
     * Builds a three-level options picker. The three indices select options1Items[options1],
     * options2Items[options1][option2] and options3Items[options1][option2][options3]. A level
     * with no entries contributes "" instead. For example, indices 0, 2, 1 give the province text
     * of item 0, city 2 under it and area 1 under that city, shown in tv_area joined by spaces.
     */
    private fun showPickerView() {// 弹出选择器
        val pvOptions =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, _ ->
                //返回的分别是三个级别的选中位置
                val tx = (if (jsonData.options1Items.size > 0) jsonData.options1Items[options1]
                    .pickerViewText else "") as String + " " +
                        (if (jsonData.options2Items.size > 0 && (jsonData.options2Items[options1] as ArrayList<*>).size > 0)
                            (jsonData.options2Items[options1] as ArrayList<*>)[option2] else "") +
                        " " +
                        (if (jsonData.options2Items.size > 0 && (jsonData.options3Items[options1] as ArrayList<*>).size > 0 && ((jsonData.options3Items[options1] as ArrayList<*>)[option2] as ArrayList<*>).size > 0)
                            ((jsonData.options3Items[options1] as ArrayList<*>)[option2] as ArrayList<*>)[options3] else "")
                // The same three lookups are repeated to store each level separately, cast to
                // String.
                shopProvince = (if (jsonData.options1Items.size > 0) jsonData.options1Items[options1]
                    .pickerViewText else "") as String
                shopCity =
                    (if (jsonData.options2Items.size > 0 && (jsonData.options2Items[options1] as ArrayList<*>).size > 0)
                        (jsonData.options2Items[options1] as ArrayList<*>)[option2] else "") as String
                shopArea =
                    (if (jsonData.options2Items.size > 0 && (jsonData.options3Items[options1] as ArrayList<*>).size > 0 && ((jsonData.options3Items[options1] as ArrayList<*>)[option2] as ArrayList<*>).size > 0)
                        ((jsonData.options3Items[options1] as ArrayList<*>)[option2] as ArrayList<*>)[options3] else "") as String
                tv_area.text = tx
                // The previously chosen agent belongs to the old region, so the id and label are
                // cleared.
                allianceId = 0
                tv_area_generation.text = "请选择所属公司"
                tv_area.setTextColor(ofColor(this, R.color.black_text))
            })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>()

        // Passing all three lists links the levels, so changing the province updates the city and
        // area wheels.
        pvOptions.setPicker(
            jsonData.options1Items,
            jsonData.options2Items,
            jsonData.options3Items
        );//三级选择器
        pvOptions.show();
    }

    /**
     * Shows the wheel-style picker configured on mPicker, which initViews has already set up. A
     * confirmed choice writes the same three region fields and tv_area text; cancelling changes
     * nothing.
     */
    private fun showSetAddressDialog() {
        val cityConfig = CityConfig.Builder().title("")//标题
            .confirTextColor("#03A9F4")//确定按钮文字颜色
            .cancelTextColor("#03A9F4")//取消按钮文字颜色
            .showBackground(false)
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(5)
            .build()
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {

                shopProvince = province.name//省份
                shopCity = city.name //城市
                shopArea = district.name//区县
                tv_area.text = province.name + " " + city.name + " " + district.name
                tv_area.setTextColor(ofColor(this@EnterpriseApplyEntryActivity, R.color.black_text))

            }

            override fun onCancel() {
            }
        })
        //显示
        mPicker.showCityPicker()
    }

    /**
     * Injects first, then attaches this view, so mPresenter exists before attachView is called on
     * it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
