/*
 * Collects a new delivery address and hands it to the presenter to save. The region comes from a
 * city-picker dialog whose selection lands in the province, city and area fields. The text boxes
 * are read only when save is tapped, and on success the screen shows a toast and closes.
 */
package cn.garberio.yimancang.ui.activity

import android.view.View
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AddAddressVo
import cn.garberio.yimancang.pojo.AddressBody
import cn.garberio.yimancang.ui.mvpview.AddAddressMvpView
import cn.garberio.yimancang.ui.presenter.AddAddressPresenter
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import kotlinx.android.synthetic.main.activity_add_address.*
import javax.inject.Inject

/**
 * 新增收货地址; MyAddressActivity reloads its list when this screen closes.
 */
class AddAddressActivity : BaseActivity(), AddAddressMvpView {

    @Inject
    lateinit var mPresenter: AddAddressPresenter

    /**
     * Created with the activity but usable only after init(this) in initViews.
     */
    var mPicker = CityPickerView()
    /**
     * Empty until the picker reports a choice; onSelected sets all three together.
     */
    var province = ""
    var city = ""
    var area = ""

    override fun getContentViewId(): Int = R.layout.activity_add_address

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPicker.init(this)

        iv_back.setOnClickListener(this)
        rl_area.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_area -> showCityPicker()
            tv_btn_save -> {
                val name = et_name.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                val address = et_address.text.toString().trim()
                // Among the region fields only province is checked, because the picker always
                // fills all three at once.
                if (name.isEmpty() || phone.isEmpty() || province.isEmpty() || address.isEmpty()) {
                    ToastUtil.showShort("请填写完整的收货信息")
                    return
                }
                // Arguments are positional, so their order must match AddressBody's constructor;
                // the checkbox sets the default flag.
                mPresenter.saveAddress(AddressBody(name, phone, province, city, area, address, cb_default.isChecked))
            }
        }
    }

    private fun showCityPicker() {
        // The config and listener are set again on every open, so each tap replaces the previous
        // listener.
        mPicker.setConfig(CityConfig.Builder().build())
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                // The labels are needed because the callback's parameters shadow the activity's
                // fields of the same name; area has no clash. For example, picking A, B and C
                // stores them and shows "A B C".
                this@AddAddressActivity.province = province.name
                this@AddAddressActivity.city = city.name
                area = district.name
                tv_area.text = province.name + " " + city.name + " " + district.name
            }

            // Cancelling leaves any earlier selection in place.
            override fun onCancel() {}
        })
        mPicker.showCityPicker()
    }

    override fun saveAddressSuccess(data: AddAddressVo) {
        ToastUtil.showShort("保存成功")
        finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
