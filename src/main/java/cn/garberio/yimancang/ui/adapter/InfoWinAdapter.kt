/*
 * Supplies a custom AMap info window that labels a marker's title as an address, and keeps the
 * last marker's position and title in public fields.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker

class InfoWinAdapter():AMap.InfoWindowAdapter {
     /**
      * These defaults hold until a marker is shown; each getInfoWindow call with a marker
      * overwrites them.
      */
     var latLng = LatLng(39.906901, 116.397972);
     var title = "北京市";
    override fun getInfoWindow(marker: Marker?): View{
        marker?.let {
            this.latLng = it.position;
            this.title = it.title;
        }
        val view = LayoutInflater.from(GenApp.instance).inflate(R.layout.map_infowin, null);

        val textView = view.findViewById<TextView>(R.id.text);
        textView.text = "地址：${this.title}";

        return view
    }

    /**
     * Returns no content view; the window is built entirely in getInfoWindow.
     */
    override fun getInfoContents(marker: Marker?) = null;
}
