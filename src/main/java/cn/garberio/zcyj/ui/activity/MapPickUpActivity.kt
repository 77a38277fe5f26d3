/*
 * Lets the user tap a spot on an AMap 2D map, keeps one marker there and shows its coordinates,
 * then returns them on confirm only once a spot has been tapped. onCreate sets up the map and the
 * tap listener, which writes picked and marker, and onClick reads picked. Each MapView lifecycle
 * call is made from the matching activity callback.
 */
package cn.garberio.zcyj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.AccountSettingMvpView
import cn.garberio.zcyj.ui.presenter.AccountSettingPresenter

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions

import kotlinx.android.synthetic.main.activity_map_pick_up.*

import javax.inject.Inject

/**
 * Picks a pickup point's position: a tap on the map puts the marker there, and 确定 returns its
 * coordinates as the extras "latitude" and "longitude" (AddSinceLiftActivity, request 1452).
 * The map opens on the shop's position when it is known.
 */
class MapPickUpActivity : BaseActivity(), AccountSettingMvpView {

    @Inject
    lateinit var mPresenter: AccountSettingPresenter

    override fun getContentViewId(): Int = R.layout.activity_map_pick_up

    /**
     * Null until the first tap. While null, confirming shows a toast and returns no result.
     */
    private var picked: LatLng? = null
    private var marker: Marker? = null

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the lifecycle calls forwarded.
        map.onCreate(savedInstanceState)
        val aMap = map.map
        aMap.uiSettings.isMyLocationButtonEnabled = false
        // Zoom is set first, and the later changeLatLng moves only the center, so the view stays
        // at level 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
        // A position of exactly 0.0, 0.0 counts as unknown and leaves the map on its default
        // center. Lat 0.0 with lng 120.5 still recenters, since one nonzero value is enough.
        if (GenApp.lat != 0.0 || GenApp.lng != 0.0) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(GenApp.lat, GenApp.lng)))
        }
        aMap.setOnMapClickListener(AMap.OnMapClickListener { latLng ->
            picked = latLng
            // Removing the previous marker keeps a single marker on the map however many times the
            // user taps.
            marker?.remove()
            marker = aMap.addMarker(MarkerOptions().position(latLng).draggable(false))
            tv_latlng.text = "(${latLng.latitude},${latLng.longitude})"
        })
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            tv_confirm -> {
                // Copied into a local so the null check smart-casts; the mutable property itself
                // could not be.
                val latLng = picked
                if (latLng == null) {
                    ToastUtil.showShort("请在地图上选择位置")
                    return
                }
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("latitude", latLng.latitude)
                    .putExtra("longitude", latLng.longitude))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
    }

    override fun onActivityInject() {
        // Injection has to run before attachView, since reading the lateinit mPresenter before it
        // is set throws.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
