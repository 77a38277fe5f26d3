/*
 * Edits or creates a pickup point. When the intent carries a SinceLiftBean under "data", the form
 * is filled from it and saving updates that point; otherwise saving adds a new one. The region
 * comes from a province/city/district wheel picker into province1, city1 and district1. The
 * coordinates come back from MapPickUpActivity through onActivityResult into latitude and
 * longitude. Save needs non-empty address text and both coordinates before it calls the presenter,
 * and addSuccess closes the screen.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Intent
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.SinceLiftBean
import cn.garberio.zcyj.ui.mvpview.AddSinceLiftMvpView
import cn.garberio.zcyj.ui.presenter.AddSinceLiftPresenter
import cn.garberio.zcyj.ui.utils.ImeUtil

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_add_since_lift.*

class AddSinceLiftActivity : BaseActivity(), AddSinceLiftMvpView {

    // Non-null only when editing, and its presence decides between update and add on save.
    private var sinceLiftBean: SinceLiftBean? = null

    @Inject
    lateinit var mPresenter: AddSinceLiftPresenter

    override fun getContentViewId(): Int = R.layout.activity_add_since_lift

    var mPicker = CityPickerView()

    // Region names sent on save; they stay empty until the picker or initInfo fills them.
    var province1 = ""
    var city1 = ""
    var district1 = ""
    // Null until a location is picked or loaded, and save stops with a toast while either one is
    // null.
    var latitude: Double? = null
    var longitude: Double? = null


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Initialised once here so that showSetAddressDialog can later configure and show the
        // picker.
        mPicker.init(this)

        if (intent.hasExtra("data")) {
            val parcelableExtra = intent.getParcelableExtra<SinceLiftBean>("data")
            initInfo(parcelableExtra)
        }

        iv_back.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
        rl_chose.setOnClickListener(this)
        rl_set_normal_address.setOnClickListener(this)
    }

    /**
     * 编辑时初始化页面
     * */
    fun initInfo(data: SinceLiftBean) {
        this@AddSinceLiftActivity.sinceLiftBean = data

        province1 = data.province ?: ""
        city1 = data.city ?: ""
        district1 = data.area ?: ""

        // Missing parts become empty strings, so the joined text can carry extra spaces.
        tv_address.text = "$province1 $city1 $district1"
        tv_address.setTextColor(ofColor(this, R.color.black_333))

        latitude = data.lat
        longitude = data.lng

        tv_latlng.text = "($latitude,$longitude)"

        et_address_details.setText(data.address ?: "")
    }


    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_set_normal_address -> {
                // Request code 1452 must match the case handled in onActivityResult.
                startActivityForResult(
                    Intent(this, MapPickUpActivity::class.java),
                    1452
                )
            }
            tv_btn_save -> {
                val content = et_address_details.text.toString()
                // Emptiness is checked on the raw text, but the trimmed text is what gets sent.
                val trim = content.trim()
                if (et_address_details.text.toString().isEmpty()) {
                    ToastUtil.showShort("请输入地址详情")
                    return
                }

                if (latitude != null && longitude != null) {
                    if (sinceLiftBean != null) {
                        // A bean without an id sends 0 as the id.
                        mPresenter.updatePickupPoint(sinceLiftBean!!.id ?: 0,
                            province1, city1, district1,
                            trim, latitude!!, longitude!!)
                    } else {
                        mPresenter.addPickupPoint(province1, city1, district1,
                            trim, latitude!!, longitude!!)
                    }
                } else {
                    ToastUtil.showShort("请拾取地理位置")
                }
            }
            rl_chose -> {
                showSetAddressDialog()
                //隐藏键盘
                ImeUtil.hideSoftKeyboard(et_address_details)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing result intent leaves the current coordinates untouched.
        if (data == null) return
        when (requestCode) {
            1452 -> {
                // resultCode is not checked, and missing extras fall back to 0.0, which still
                // passes the null check on save.
                latitude = data.getDoubleExtra("latitude", 0.0)
                longitude = data.getDoubleExtra("longitude", 0.0)
                tv_latlng.text = "($latitude,$longitude)"
            }
        }
    }


    private fun showSetAddressDialog() {
        val config = CityConfig.Builder()
            .title("") //标题
            .confirTextColor("#03A9F4")
            .cancelTextColor("#03A9F4")
            .showBackground(false) //显示半透明背景
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(5) //显示item 的个数
            .build()
        mPicker.setConfig(config)
        //设置回调
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // Each argument is force-unwrapped, so a null province, city or district throws here.
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                val pvName = province!!.name
                val cyName = city!!.name
                val ctName = district!!.name

                // Overwrites any names loaded by initInfo, while the coordinates are left as they
                // were.
                province1 = pvName
                city1 = cyName
                district1 = ctName

                tv_address.text = "$pvName $cyName $ctName"
                tv_address.setTextColor(ofColor(this@AddSinceLiftActivity, R.color.black_333))

            }

            override fun onCancel() {
            }
        })
        //显示
        mPicker.showCityPicker()
    }

    // View callback from AddSinceLiftMvpView; finishing returns to the previous screen.
    override fun addSuccess() {
        finish()
    }


    override fun onActivityInject() {
        // Builds the view component from the app component and injects mPresenter; attachView must
        // come after injection because mPresenter is lateinit.
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
