/*
 * Launches external map apps to route to a given latitude and longitude by building each app's URI
 * scheme string and starting an activity with it. Two of the four launchers first ask isAvilible
 * whether the target package is installed and show a toast instead when it is not; the other two
 * start the intent directly. Each launcher builds its own Intent, so no state is shared between
 * calls.
 */
package cn.garberio.yimancang.widget

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.garberio.appcore.util.toast.ToastUtil

import java.net.URISyntaxException

object MapJunpUtils {

    /**
     * @param context        上下文
     * @param titleAddress   跳入地图标记位置的title
     * @param userLat        纬度
     * @param userLng        经度
     */
    fun junpMinimap(context: Context,titleAddress: String, userLat:Double, userLng:Double) {
        if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The query is assembled as plain text with no encoding, so titleAddress goes into
                // the URI as given; for example "A", 30.5, 114.3 yields
                // ...&dname=A&dlat=30.5&dlon=114.3&t=0.
                val stringBuffer = StringBuffer("amapuri://route/plan/?sourceApplication=")
                        .append(context.packageName)
                stringBuffer.append("&dname=").append(titleAddress)
                        .append("&dlat=").append(userLat)
                        .append("&dlon=")
                        .append(userLng)
                        .append("&t=").append(0)
                intent.data = Uri.parse(stringBuffer.toString())
                context.startActivity(intent)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

        } else {
            ToastUtil.showShort("未安装高德地图")
        }
    }
    /**
     * @param context             上下文
     * @param titleAddress   跳入地图标记位置的title
     * @param userLat         纬度
     * @param userLng         经度
     */
    fun junpBaiduMap(context: Context, titleAddress: String, userLat: Double, userLng: Double) {
        // Follows the same pattern as junpMinimap: the installation check gates the launch, and
        // the else branch only shows a toast.
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            //传入 纬度 经度
            try {
                val intent = Intent()
                val stringBuffer = StringBuffer("baidumap://map/direction?destination=name:")
                stringBuffer.append(titleAddress)
                // The coordinate pair follows the name directly, so "A", 30.5, 114.3 produces
                // destination=name:A30.5,114.3|latlng:30.5,114.3 before the mode and src
                // parameters.
                stringBuffer.append(userLat.toString() + "," + userLng)
                stringBuffer.append("|latlng:").append(userLat.toString() + "," + userLng)
                stringBuffer.append("&mode=").append("driving")
                stringBuffer.append("&src=").append(context.packageName)
                intent.data = Uri.parse(stringBuffer.toString())
                context.startActivity(intent)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

        } else {
            ToastUtil.showShort("未安装百度地图")
        }
    }
    /**
     * 腾讯地图
     *
     * @param context             上下文
     * @param titleAddress        跳入地图标记位置的title
     * @param userLat        纬度
     * @param userLng        经度
     */
    fun junpTencentMap(context: Context, titleAddress: String, userLat: Double, userLng: Double) {
        // Unlike the two launchers above, this one does not call isAvilible before starting the
        // activity.
        try {
            val intent = Intent()
            val stringBuffer = StringBuffer("qqmap://map/routeplan?tocoord=")
            stringBuffer.append(userLat.toString() + "," + userLng)
            stringBuffer.append("&to=").append(titleAddress)
            stringBuffer.append("&type=").append("drive")
            stringBuffer.append("&referer=").append("")
            intent.data = Uri.parse(stringBuffer.toString())
            context.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

    }

    /**
     * 启动谷歌地图导航
     *
     * @param context             上下文
     * @param titleAddress        跳入地图标记位置的title
     * @param userLat        纬度
     * @param userLng        经度
     */
    fun junpGoogleMap(context: Context, titleAddress: String, userLat: Double, userLng: Double) {
        try {
            // Kotlin string templates format the doubles, so 30.5 and 114.3 give
            // google.navigation:q=30.5,114.3; setPackage then limits the intent to the named maps
            // package.
            val uri = Uri.parse("google.navigation:q=$userLat,$userLng")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

    }

    /**
     * 判断应用是否安装
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        // Collects the package name of every package that getInstalledPackages reports with no
        // flags, then checks membership; a null list leaves the collection empty, which returns
        // false.
        val packageManager = context.packageManager

        // 获取手机所有安装应用包名
        val packageInfoList = packageManager.getInstalledPackages(0)
        // 定义一个集合用来存储所有应用包名
        val packageNameList = ArrayList<String>()
        // 如果包名为空则直接返回false
        if (packageInfoList != null) {
            // 循环把获得到的应用包名存储到后面定义的集合当中
            var i = 0
            while (i < packageInfoList.size) {
                packageNameList.add(packageInfoList[i].packageName)
                i++
            }
        }
        // 如果存在返回true
        return packageNameList.contains(packageName)
    }
}
