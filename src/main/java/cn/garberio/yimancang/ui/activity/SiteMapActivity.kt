/*
 * Shows sites as markers on a map, with a card giving the details of one chosen site. When the
 * intent extra isDotData is set, the map draws only the single site passed in the extras and
 * registers no location or camera listener. Otherwise, each location fix and each finished camera
 * move asks the presenter for sites around the current point. The answer arrives in initDotList,
 * which redraws all markers, and the first list also opens the card for the nearest site. Tapping
 * a marker looks up its data by marker id, and tapping the card offers two navigation apps.
 */
package cn.garberio.yimancang.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.SiteMapDotDataVo
import cn.garberio.yimancang.ui.mvpview.SiteMapMvpView
import cn.garberio.yimancang.ui.presenter.SiteMapPresenter
import cn.garberio.yimancang.widget.MapJunpUtils
import cn.garberio.yimancang.widget.dialog.CommonListDialog

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal

import javax.inject.Inject

class SiteMapActivity : BaseActivity(), SiteMapMvpView, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {


    /**
     * Assigned in initViews; addMarker and the map listeners need it, so nothing may add markers
     * before that runs.
     */
    lateinit var aMap: AMap

    @Inject
    lateinit var mPresenter: SiteMapPresenter

    /**
     * Maps each marker's id to the site it shows, so onMarkerClick can find the data; filled only
     * by addMarker and emptied together with markers.
     */
    private val markersMap = HashMap<String, SiteMapDotDataVo>()
    /**
     * Keeps the drawn markers so the next list can remove them from the map before drawing new
     * ones.
     */
    private val markers = ArrayList<Marker>()
    private var locationClient: AMapLocationClient? = null

    override fun getContentViewId(): Int = R.layout.activity_site_map

    /**
     * Reference point for the nearest-site search and the queries; these defaults are used until a
     * location fix or a camera move overwrites them.
     */
    var lat:Double = 39.906901
    var lng:Double = 116.397972

    //是否第一次参数
    private var isFrist = true
    //筛选半径
    private var distance = 100000

    /**
     * Clears every old marker from the map and both collections first, so repeated queries never
     * stack duplicates. Only the first list sets isFrist to false, which also stops
     * onLocationChanged from querying again.
     */
    override fun initDotList(it: List<SiteMapDotDataVo>) {
        markers.forEach {
            it.remove()
        }
        markers.clear()
        markersMap.clear()
        it.forEach {
            addMarker(it)
        }
        if(isFrist){
            isFrist = false
            setInitInfo(it)
        }

    }

    /**
     * 设置筛选到的dot信息
     */
    fun setInitInfo(it: List<SiteMapDotDataVo>) {
        // Picks the site closest to lat/lng; distanceTemp 0 means no candidate yet. Ties go to the
        // later entry because of <=, so with distances 500, 300, 300 the third site wins. Missing
        // coordinates count as 0.0, and an empty list shows nothing.
        var dot: SiteMapDotDataVo? = null
        var distanceTemp = 0.0f
        it.forEach {
            val lat = LatLng(it.lat?.toDouble() ?: 0.0, it.lng?.toDouble() ?: 0.0)
            val distance = AMapUtils.calculateLineDistance(lat, LatLng(this.lat, this.lng))
            if (distance <= distanceTemp || distanceTemp == 0.0f) {
                distanceTemp = distance
                dot = it
            }
        }
        dot?.let {
            showSiteInfo(it)
        }
    }

    fun addMarker(vo: SiteMapDotDataVo) {
        // lat and lng must be non-null here; the null assertions throw otherwise.
        val lat = LatLng(vo.lat!!.toDouble(), vo.lng!!.toDouble())
        val markerOption = MarkerOptions()
        markerOption.position(lat)
        markerOption.draggable(false)
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.icon_site_map_dot)))
        val mMarker = aMap.addMarker(markerOption)
        markers.add(mMarker)
        // The marker id is the key onMarkerClick uses to get back to this site.
        markersMap[mMarker.id] = vo
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.let {
            showSiteInfo(markersMap[marker.id])
        }
        // Returning true marks the click as handled, so the map skips its default marker handling.
        return true
    }

    /**
     * 显示点位信息
     */
    fun showSiteInfo(dotData: SiteMapDotDataVo?) {
        findViewById<CardView>(R.id.card_site).visibility = View.VISIBLE
        // dotData must not be null; the assertion here throws otherwise.
        Glide.with(this).load(dotData!!.logo).apply(RequestOptions().centerCrop()).into(findViewById<ImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_dotName).text = dotData.dotName
        findViewById<TextView>(R.id.tv_address).text = dotData.address
        findViewById<TextView>(R.id.tv_dotMember).text = dotData.dotMember.toString() + "人"
        // Each call replaces the card's listener, so the dialog always navigates to the site shown
        // last. The chosen label is matched against the same two strings, and a missing name or
        // missing coordinates fall back to an empty name and 0.0.
        findViewById<CardView>(R.id.card_site).setOnClickListener { _ ->
            CommonListDialog(this@SiteMapActivity, arrayListOf("高德地图", "百度地图")) {
                val dotName = dotData.dotName ?: ""
                val lat = dotData.lat?.toDouble() ?: 0.0
                val lng = dotData.lng?.toDouble() ?: 0.0
                when (it) {
                    "高德地图" -> MapJunpUtils.junpMinimap(this@SiteMapActivity, dotName, lat, lng)
                    "百度地图" -> MapJunpUtils.junpBaiduMap(this@SiteMapActivity, dotName, lat, lng)
                }
            }.show()

        }

    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)//全透明状态栏
        StatusBarUtil.setLightMode(this)//状态栏字体为黑色

        val isDotData = intent.getBooleanExtra("isDotData", false)
        val mLocationClient: AMapLocationClient = AMapLocationClient(this)
        locationClient = mLocationClient
        //设置定位参数
        val mLocationOption = AMapLocationClientOption()
        // High accuracy, repeated fixes every 2000 ms, address lookup, and mock locations refused.
        // The client starts in both modes, but only the list mode registers this activity as its
        // listener.
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isOnceLocation = false
        mLocationOption.interval = 2000
        mLocationOption.setNeedAddress(true)
        mLocationOption.isMockEnable = false
        mLocationOption.setWifiScan(true)
        mLocationClient.setLocationOption(mLocationOption)
        if (!isDotData) {
            mLocationClient.setLocationListener(this)
        }
        mLocationClient.startLocation()

        aMap = findViewById<MapView>(R.id.map).map
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
        myLocationStyle.strokeColor(resources.getColor(R.color.transparent))//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(resources.getColor(R.color.transparent))//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle)
        //设置默认定位按钮是否显示，非必需设置。

        val uiSettings = findViewById<MapView>(R.id.map).map.uiSettings//隐藏了+和-按钮
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isZoomControlsEnabled = false
        // true表示显示默认定位按钮，false表示隐藏默认定位按钮。

        //缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        // In single-site mode the location dot and the camera listener stay off, so the map never
        // reloads sites around the user.
        if (!isDotData) {
            aMap.isMyLocationEnabled = true
        }
        aMap.setOnMarkerClickListener(this)
        if (!isDotData) {
            aMap.setOnCameraChangeListener(this)
        }
        if (isDotData) {
            // Missing extras fall back to 0.0 coordinates and 0 members.
            val lat = intent.getDoubleExtra("lat", 0.0)
            val lng = intent.getDoubleExtra("lng", 0.0)
            val address = intent.getStringExtra("address")
            val dotName = intent.getStringExtra("dotName")
            val logo = intent.getStringExtra("logo")
            val dotMember = intent.getIntExtra("dotMember", 0)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
            // Converting through toString keeps the short decimal form: BigDecimal("0.1") is 0.1,
            // while BigDecimal(0.1) would hold the exact binary expansion.
            val mBigDecimalLat = BigDecimal(lat.toString())
            val mBigDecimalLng = BigDecimal(lng.toString())
            val vo = SiteMapDotDataVo(address = address, dotMember = dotMember, dotName = dotName, lat = mBigDecimalLat, lng = mBigDecimalLng, logo = logo)
            addMarker(vo)
            showSiteInfo(vo)
        }



        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        if (v!! == findViewById<ImageView>(R.id.iv_back)) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Injection must come first, since attachView is called on the injected presenter.
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView only works if it gets each lifecycle call, which this override and the
        // following ones forward.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates and frees the client; nulling it turns the safe calls into no-ops if this
        // is reached again.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        findViewById<MapView>(R.id.map).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // If aMapLocation is null, the safe call gives null, which never equals LOCATION_SUCCESS,
        // so failed and missing fixes are ignored.
        if (aMapLocation?.errorCode == AMapLocation.LOCATION_SUCCESS && aMapLocation != null) {
            lat = aMapLocation.latitude
            lng = aMapLocation.longitude
            Log.d("onLocationChanged", "-------lat---" + lat + "-------lng---" + lng)
            // Queries on every fix until the first list arrives; with 2000 ms updates, a slow
            // reply can mean several requests.
            if(isFrist){
                val mBigDecimalLat = BigDecimal(lat.toString())
                val mBigDecimalLng = BigDecimal(lng.toString())
                mPresenter.getDotList(mBigDecimalLat, mBigDecimalLng, distance)
            }
        }
    }

    /**
     * Each finished pan or zoom moves the reference point to the new map center and re-queries
     * there with the same radius, so initDotList replaces the markers.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            lat = cameraPosition.target.latitude
            lng = cameraPosition.target.longitude
            val mBigDecimalLat = BigDecimal(lat.toString())
            val mBigDecimalLng = BigDecimal(lng.toString())
            mPresenter.getDotList(mBigDecimalLat, mBigDecimalLng, distance)

        }

    }

    /**
     * Left empty; only the end of a camera move triggers a query.
     */
    override fun onCameraChange(p0: CameraPosition?) {
    }
}
