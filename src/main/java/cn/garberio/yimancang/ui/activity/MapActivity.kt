/*
 * Shows one location on an AMap 2D map, with a custom marker and info window for an address passed
 * in the intent extras. initViews parses the address, lat and lng strings; if any read or parse
 * throws, all three fall back to the same default city values that the fields start with. The map
 * view in the layout gets each activity lifecycle call forwarded to it, and onResume sets up the
 * map, places the marker and centres the camera on it.
 */
package cn.garberio.yimancang.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.InfoWinAdapter
import cn.garberio.yimancang.ui.mvpview.MapMvpView
import cn.garberio.yimancang.ui.presenter.MapPresenter

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions

import kotlinx.android.synthetic.main.activity_map.*

import javax.inject.Inject

class MapActivity : BaseActivity(), MapMvpView {


    @Inject
    lateinit var mPresenter: MapPresenter

    override fun getContentViewId(): Int =
        R.layout.activity_map
    lateinit var aMap: AMap
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        val intent = intent
        var extra = intent.extras
        if (extra != null) {
            try {
                merchantAddress = extra.getString("merchantAddress").toString()//地址
                lat = extra.getString("lat")!!.toDouble()//纬度
                lng = extra.getString("lng")!!.toDouble()//经度
            } catch (e: Exception) {
                merchantAddress = "北京市"//地址
                lat = 39.906901
                lng = 116.397972
            }

        }
        // Fills the address into the lift_address_value format string.
        tv_address_context.text = String.format(getString(R.string.lift_address_value), merchantAddress)
        iv_back.setOnClickListener(this)
    }

    /**
     * These defaults apply when the intent has no extras at all.
     */
    var merchantAddress = "北京市"
    var lat = 39.906901
    var lng = 116.397972
    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the saved state at creation, as the map SDK expects lifecycle calls
        // to be forwarded.
        map.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
        // aMap is assigned here, so it is initialized only after the first onResume.
        aMap = map.map
        var mUiSettings = map.map.uiSettings
        mUiSettings.isMyLocationButtonEnabled = false//隐藏导航定位按钮
        // Zoom is set first; changeLatLng then moves the centre and keeps the 18x zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        aMap.isMyLocationEnabled = false

        // Extras such as "0" parse without error, so a zero coordinate is replaced here, one axis
        // at a time.
        if (lat == 0.0) {
            lat = 39.906901
        }
        if (lng == 0.0) {
            lng = 116.397972
        }

        var address = LatLng(lat, lng)
        var markerOption = MarkerOptions()
        markerOption.position(address)
        markerOption.title(merchantAddress)
        markerOption.draggable(false)
        // 自定义绘制点覆盖物
        markerOption.icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources,
                        R.mipmap.order_icon_address_self)))
        val markerMine = aMap.addMarker(markerOption)
        var infoWindowAdapter = InfoWinAdapter()
        // The adapter is set before showInfoWindow, so the opened window uses InfoWinAdapter.
        aMap.setInfoWindowAdapter(infoWindowAdapter)
        markerMine.showInfoWindow()
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(address))
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Forwards the state bundle to the map view alongside the activity's own save.
        map.onSaveInstanceState(outState)
    }

}
