/*
 * Collects an enterprise qualification form and submits it through the injected presenter. One
 * city wheel picker is shared by the company address row and the shop address row. The field ad
 * decides which set of region fields a selection fills. On confirm, if bricksAndMortar is 0 the
 * form is validated and submitted at once. If it is 1, a background thread first geocodes the shop
 * address, stores lat/lng and posts message 1000 to handler, whose callback calls message() to
 * validate and submit. onActivityInject must run before mPresenter is touched.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.EnterpriseRegisterMvpView
import cn.garberio.zcyj.ui.presenter.EnterpriseRegisterPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.MapUtils

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_enterprise_register.*

class EnterpriseRegisterActivity : BaseActivity(), EnterpriseRegisterMvpView {

    // Set by the Dagger component in onActivityInject; as a lateinit, reading it before injection
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: EnterpriseRegisterPresenter

    // View callback for a successful application: it opens EnterpriseReviewActivity with "status"
    // = 1 in the bundle, then finishes so back navigation does not return to this form.
    override fun applySuccess() {
        ToastUtil.showShort("申请成功")
        val bundle = Bundle()
        bundle.putInt("status", 1)
        CommonUtil.startActivity(this, tv_confirm, EnterpriseReviewActivity::class.java, bundle)
        finish()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, this.ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_enterprise_register
    }

    // Read from the intent extras in initViews and passed unchanged to applyAudit.
    var merchantId = 0
    // A single picker instance serves both address rows; what a selection updates depends on ad at
    // the time onSelected fires.
    var mPicker =  CityPickerView()
    // These region names stay empty strings until the picker reports a selection, and validation
    // does not check them, so empty regions can be submitted.
    var companyProvince = ""
    var companyCity = ""
    var companyArea = ""
    var shopProvince = ""
    var shopCity = ""
    var shopArea = ""
    // 0 targets the company address fields, 1 the shop fields; each address row sets it just
    // before opening the picker.
    var ad = 0
    // 1 after the "true" option is tapped; it shows the shop address rows and makes confirm
    // geocode before submitting.
    var bricksAndMortar = 0


    override fun initViews() {
        mPicker.init(this)
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.white))
        toolbar1.setBackgroundColor(ofColor(R.color.white))
        tb_back.setImageResource(R.mipmap.back_black)
        toolbar_title.text = getString(R.string.enterprise_qualification)
        toolbar_title.setTextColor(ofColor(R.color.black))
        toolbar_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // The !! throws if the activity was started without extras; getInt yields 0 when the
        // "merchantId" key is absent.
        merchantId = intent.extras!!.getInt("merchantId")


        tb_back.setOnClickListener(this)
        rl_enterprise_address.setOnClickListener(this)
        rl_shop_address.setOnClickListener(this)
        ll_bottom_false.setOnClickListener(this)
        ll_bottom_true.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when {
            // Views are matched by reference against the synthetic layout properties.
            v === tb_back -> finish()

            v === rl_enterprise_address -> {
                ad = 0
                showSetAddressDialog()
                CommonUtil.closeKeyboard(this)
            }

            v === rl_shop_address -> {
                ad = 1
                showSetAddressDialog()
                CommonUtil.closeKeyboard(this)
            }


            // Acts as a radio pair with ll_bottom_false by setting both check boxes explicitly.
            v == ll_bottom_true -> {
                cb_true.isChecked = true
                cb_false.isChecked = false
                rl_shop_address.visibility = View.VISIBLE
                rl_shop_address_detail.visibility = View.VISIBLE
                bricksAndMortar = 1
            }

            // Hides the shop rows and resets their display text, placeholder color and detail
            // text; shopProvince, shopCity and shopArea are not reset here.
            v == ll_bottom_false -> {
                cb_true.isChecked = false
                cb_false.isChecked = true
                rl_shop_address.visibility = View.GONE
                rl_shop_address_detail.visibility = View.GONE
                tv_shop_address.text = "请选择地址"
                tv_shop_address.setTextColor(ofColor(R.color.black_999))
                et_shop_address_detail.setText("")
                bricksAndMortar = 0
            }

            // The trimmed values are used directly only in the non-geocoding branch; in the
            // geocoding branch message() reads the fields again when the handler fires.
            v === tv_confirm -> {
                val companyName = et_enterprise_name.text.toString().trim()
                val companyUserName = et_enterprise_person_name.text.toString().trim()
                val businessLicense = et_enterprise_num.text.toString().trim()
                val registeredAddress = et_enterprise_place.text.toString().trim()
                val registeredCapital = et_enterprise_money.text.toString().trim()
                val companyAddress = et_address_detail.text.toString().trim()
                val shopName = et_shop_name.text.toString().trim()
                val shopUserName = et_shop_phone.text.toString().trim()
                val shopContact = et_shop_person.text.toString().trim()
                val shopAddress = et_shop_address_detail.text.toString().trim()

                if (bricksAndMortar == 1){

                    // Geocoding runs on a plain thread because getCoordinate can throw
                    // IOException. The query joins the parts without separators, e.g. "A" + "B" +
                    // "C" + "D" gives "ABCD".
                    object : Thread(){
                        override fun run() {
                           try {
                               var latLng = MapUtils().getCoordinate(shopProvince + shopCity + shopArea + shopAddress)
                               latLng?.apply {
                                  // Element 0 is taken as latitude and element 1 as longitude,
                                  // each parsed from its string form.
                                  lat = latLng[0].toString().toDouble()
                                  lng = latLng[1].toString().toDouble()
                                   val msg = Message()
                                   // 1000 is the only what value the handler callback acts on.
                                   msg.what = 1000
                                   handler.sendMessage(msg)
                               } ?: runOnUiThread { ToastUtil.showShort("获取不到当前经纬度") }
                           }catch (e : IOException){
                              e.printStackTrace()
                              // Toasts are posted with runOnUiThread because this catch block runs
                              // on the worker thread.
                              runOnUiThread { ToastUtil.showShort("获取不到当前经纬度") }
                           }

                        }

                    }.start()


                }else {
                    // Checks run in order and only the first empty field is reported.
                    // registeredCapital, companyAddress, shopContact and the region names are
                    // optional. lat and lng are sent as they stand, 0.0 unless set earlier.
                    when {
                        companyName.isEmpty() -> ToastUtil.showShort("请输入企业名称")
                        companyUserName.isEmpty() -> ToastUtil.showShort("请输入法人姓名")
                        businessLicense.isEmpty() -> ToastUtil.showShort("请输入营业执照注册号")
                        registeredAddress.isEmpty() -> ToastUtil.showShort("请输入营业执照所在地")
                        shopName.isEmpty() -> ToastUtil.showShort("请输入店铺名称")
                        shopUserName.isEmpty() -> ToastUtil.showShort("请输入联系人姓名")
                        else -> mPresenter.applyAudit(merchantId, companyName, companyUserName, businessLicense, registeredAddress,
                                registeredCapital, companyProvince, companyCity, companyArea, companyAddress, shopName, shopUserName,
                                shopContact, bricksAndMortar, shopProvince, shopCity, shopArea, shopAddress, lat, lng)
                    }
                }

            }
        }
    }


    // The component is built from App.appComponent and injects this activity; attachView comes
    // after inject because it needs mPresenter assigned.
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)

    }

    // Rebuilds and applies the picker config and click listener on every open, then shows the
    // picker.
    private fun showSetAddressDialog(){
        //自定义属性配置
        val cityConfig = CityConfig.Builder()
                .title("")//标题
                .confirTextColor("#03A9F4")//确定按钮文字颜色
                .cancelTextColor("#03A9F4")//取消按钮文字颜色
                .showBackground(false)//是否显示半透明背景
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(5)//滚轮显示的item个数
                .build()

        //设置自定义属性
        mPicker.setConfig(cityConfig)
        //监听城市点击事件
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // Stores the three names into the set chosen by ad and shows them space-separated,
            // e.g. "P C D", in the matching text view in the selected color.
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                when(ad){
                    0 -> {
                        companyProvince = province.name
                        companyCity = city.name
                        companyArea = district.name

                        tv_address.text = "${province.name} ${city.name} ${district.name}"
                        tv_address.setTextColor(ofColor(R.color.black_text))
                    }

                    1 ->  {
                        shopProvince = province.name
                        shopCity = city.name
                        shopArea = district.name

                        tv_shop_address.text = "${province.name} ${city.name} ${district.name}"
                        tv_shop_address.setTextColor(ofColor(R.color.black_text))
                    }
                }

            }

            // Cancelling leaves the previously selected region and its display unchanged.
            override fun onCancel() {

            }
        })

        //显示
        mPicker.showCityPicker()

    }

    // Written by the geocoding thread before it posts message 1000; passed to applyAudit by both
    // submit paths.
    var lat = 0.0
    var lng = 0.0

    //经纬度获取成功后提交
    private var handler = Handler(Handler.Callback { msg ->
        if (msg.what == 1000) {
            // This Handler is created with no explicit looper, so it binds to the thread that
            // constructs the activity, and message() runs there rather than on the geocoding
            // thread.
            message()
        }
        // Returning false from a Handler.Callback lets the Handler's own handleMessage also run.
        false
    })


    // Reads the form again when the geocoding result arrives, so edits made while the lookup ran
    // are included. It applies the same required-field order as the direct submit branch.
    fun message(){
        val companyName = et_enterprise_name.text.toString().trim()
        val companyUserName = et_enterprise_person_name.text.toString().trim()
        val businessLicense = et_enterprise_num.text.toString().trim()
        val registeredAddress = et_enterprise_place.text.toString().trim()
        val registeredCapital = et_enterprise_money.text.toString().trim()
        val companyAddress = et_address_detail.text.toString().trim()
        val shopName = et_shop_name.text.toString().trim()
        val shopUserName = et_shop_phone.text.toString().trim()
        val shopContact = et_shop_person.text.toString().trim()
        val shopAddress = et_shop_address_detail.text.toString().trim()

            when {
                companyName.isEmpty() -> ToastUtil.showShort("请输入企业名称")
                companyUserName.isEmpty() -> ToastUtil.showShort("请输入法人姓名")
                businessLicense.isEmpty() -> ToastUtil.showShort("请输入营业执照注册号")
                registeredAddress.isEmpty() -> ToastUtil.showShort("请输入营业执照所在地")
                shopName.isEmpty() -> ToastUtil.showShort("请输入店铺名称")
                shopUserName.isEmpty() -> ToastUtil.showShort("请输入联系人姓名")
                else -> mPresenter.applyAudit(merchantId, companyName, companyUserName, businessLicense, registeredAddress,
                                registeredCapital, companyProvince, companyCity, companyArea, companyAddress, shopName, shopUserName,
                                shopContact, bricksAndMortar, shopProvince, shopCity, shopArea, shopAddress, lat, lng)
            }
    }



}
