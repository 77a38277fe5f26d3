/*
 * Edits or deletes one saved delivery address. initViews decodes the address list from JSON, picks
 * the entry at the given position and prefills the form. Province, city and area live in fields
 * rather than views; they are set from that entry and later by the city picker. Saving sends the
 * edited fields under the entry's id, deleting sends only the id, and either success closes the
 * screen.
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
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.ui.mvpview.EditAddressMvpView
import cn.garberio.yimancang.ui.presenter.EditAddressPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import kotlinx.android.synthetic.main.activity_add_address.*
import javax.inject.Inject

/**
 * 编辑收货地址: AddressAdapter passes the whole list as JSON ("addressList") and the row's
 * "position"; the screen edits or deletes that entry.
 */
class EditAddressActivity : BaseActivity(), EditAddressMvpView {

    @Inject
    lateinit var mPresenter: EditAddressPresenter

    /**
     * Created with the activity but only usable after init(this) runs in initViews.
     */
    var mPicker = CityPickerView()
    /**
     * The single address being edited; its id and tag are reused when saving.
     */
    lateinit var address: DefaultAddress
    var province = ""
    var city = ""
    var area = ""

    override fun getContentViewId(): Int = R.layout.activity_add_address

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        mPicker.init(this)

        val addressList: List<DefaultAddress> = Gson().fromJson(intent.getStringExtra("addressList"),
            object : TypeToken<List<DefaultAddress>>() {}.type)
        // position defaults to 0, the first entry, when the extra is missing.
        address = addressList[intent.getIntExtra("position", 0)]

        // Null parts become empty strings, so an address with none of them shows only the two
        // separating spaces in tv_area.
        province = address.province ?: ""
        city = address.city ?: ""
        area = address.area ?: ""
        et_name.setText(address.name)
        et_phone.setText(address.phone)
        tv_area.text = "$province $city $area"
        et_address.setText(address.address)
        // A null defaultIn leaves the box unchecked.
        cb_default.isChecked = address.defaultIn == true
        // Delete is made visible because this screen always edits an existing entry.
        tv_btn_delete.visibility = View.VISIBLE

        iv_back.setOnClickListener(this)
        rl_area.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
        tv_btn_delete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_area -> showCityPicker()
            tv_btn_save -> {
                val name = et_name.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                val detail = et_address.text.toString().trim()
                // City and area are not required; a non-empty province is the only region check.
                if (name.isEmpty() || phone.isEmpty() || province.isEmpty() || detail.isEmpty()) {
                    ToastUtil.showShort("请填写完整的收货信息")
                    return
                }
                // tag is carried over from the stored address, since the form has no field for it.
                mPresenter.updateAddress(address.id!!,
                    AddressBody(name, phone, province, city, area, detail, cb_default.isChecked, address.tag))
            }
            tv_btn_delete -> mPresenter.deleteAddress(address.id!!)
        }
    }

    private fun showCityPicker() {
        // The config and listener are set again on each open, so only the latest listener receives
        // the pick.
        mPicker.setConfig(CityConfig.Builder().build())
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                // The qualified names are needed because the callback's parameters shadow the
                // province and city fields. area has no such clash.
                this@EditAddressActivity.province = province.name
                this@EditAddressActivity.city = city.name
                area = district.name
                tv_area.text = province.name + " " + city.name + " " + district.name
            }

            // Cancelling keeps the earlier region.
            override fun onCancel() {}
        })
        mPicker.showCityPicker()
    }

    override fun updateAddressSuccess(data: AddAddressVo) {
        ToastUtil.showShort("保存成功")
        finish()
    }

    override fun deleteAddressSuccess() {
        ToastUtil.showShort("删除成功")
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
