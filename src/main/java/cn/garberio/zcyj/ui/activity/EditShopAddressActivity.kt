/*
 * Edits the shop's region and street address and submits them together with map coordinates. The
 * region comes from a wheel picker, and each selection is written straight into GenApp; the street
 * text comes from et_address_detail. Pressing commit starts a worker thread that geocodes the
 * combined text with MapUtils. It stores lat and lng in GenApp, then posts message 1000 to
 * handler. The handler's callback checks both inputs and passes everything to
 * mPresenter.updateUserInfo, and editSuccess closes the screen once the update succeeds.
 */
package cn.garberio.zcyj.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.EditShopAddressMvpView
import cn.garberio.zcyj.ui.presenter.EditShopAddressPresenter
import cn.garberio.zcyj.ui.utils.MapUtils

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

import kotlinx.android.synthetic.main.activity_edit_shop_address.*

import java.io.IOException

import javax.inject.Inject

class EditShopAddressActivity: BaseActivity(),EditShopAddressMvpView {
    override fun editSuccess() {
        ToastUtil.showShort("修改店铺地址成功")
        finish()
    }
    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    private val contentViewId = R.layout.activity_edit_shop_address

    override fun getContentViewId(): Int = contentViewId

    /**
     * Shared picker instance; initViews must initialise it with this activity before
     * showSetAddressDialog can show it.
     */
    var mPicker = CityPickerView()

    @Inject
    lateinit var mPresenter: EditShopAddressPresenter

    // Message 1000 arrives once the coordinates are resolved; validate input and submit
    private var handler = Handler(Handler.Callback {
        // The handler is built while the activity's fields initialise on the main thread, so this
        // callback runs there and may read and change views.
        if (it.what == 1000){
            val address = et_address_detail.text.toString()
            if (address.trim().length==0){
                ToastUtil.showShort("请输入详细地址")
            }else{
                // Three empty region parts joined by two spaces give exactly "  ", so this test
                // catches a region that was never picked.
                if ((GenApp.shopProvince +" "+ GenApp.shopCity+" "+ GenApp.shopArea)=="  "){
                    ToastUtil.showShort("请选择店铺地址")
                }else{
                    GenApp.shopAddress = et_address_detail.text.toString().trim()
                    // Set to 1 on every address submit and sent along with the coordinates.
                    GenApp.bricksAndMortar = 1
                    mPresenter.updateUserInfo(GenApp.shopProvince,GenApp.shopCity,GenApp.shopArea,GenApp.shopAddress,GenApp.bricksAndMortar,GenApp.lat,GenApp.lng)
                }

            }
        }

        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for a plain Handler.
        return@Callback false
    })

    override fun initViews() {

        StatusBarViewUtil.setStatusTransparent(this)
        toolbar_title.text = getString(R.string.shop_address)
        tb_back.setImageResource(R.mipmap.back_white)
        mPicker.init(this)
        tv_address.text = GenApp.shopProvince +" "+ GenApp.shopCity+" "+ GenApp.shopArea
        // Uses the same empty-region test as the submit path, but shows a grey placeholder instead
        // of a toast.
        if (tv_address.text=="  "){
            tv_address.text = "请选择"
            tv_address.setTextColor(ofColor(R.color.black_999))
        }
        et_address_detail.setText(GenApp.shopAddress)
        // Places the cursor after the prefilled address text.
        et_address_detail.setSelection(et_address_detail.text.length)

        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)

        rl_chose_address.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v!!){
            tb_back -> finish()
            btn_commit ->{
                // Geocoding may block on I/O, so it runs off the main thread; results come back
                // through handler, or through runOnUiThread for the toasts.
                Thread(Runnable {
                    try {
                        val coordinate = MapUtils().getCoordinate(GenApp.shopProvince+GenApp.shopCity+GenApp.shopArea+et_address_detail.text.toString().trim())
                        if (coordinate !=null) {
                            // Index 0 is read as latitude and index 1 as longitude, each parsed
                            // from its string form.
                            GenApp.lat = coordinate!!.get(0).toString().toDouble()
                            GenApp.lng = coordinate!!.get(1).toString().toDouble()
                            val message = Message()
                            message.what = 1000
                            handler.sendMessage(message)
                        }else{
                            runOnUiThread { ToastUtil.showShort("获取不到当前经纬度") }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        runOnUiThread { ToastUtil.showShort("获取不到当前经纬度") }
                    }
                }).start()

            }

            rl_chose_address -> {
                showSetAddressDialog()
            }

        }
    }
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this as MvpView)
    }

    /**
     * Rebuilds the picker config each time it opens: provinces wrap around, cities and districts
     * do not, and five rows are visible. A selection updates tv_address and the three GenApp
     * region fields that the submit path reads, while cancelling keeps the previous choice.
     */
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
                //返回结果
                tv_address.text = province.name+" " + city.name + " "+district.name
                tv_address.setTextColor(ofColor(R.color.black))

                GenApp.shopProvince = province.name
                GenApp.shopCity = city.name
                GenApp.shopArea = district.name
            }

            override fun onCancel() {
            }
        })
        //显示
        mPicker.showCityPicker()
    }

}
