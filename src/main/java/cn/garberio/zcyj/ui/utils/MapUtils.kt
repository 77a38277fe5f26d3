/*
 * getCoordinate asks a Geocoder built on the app instance for at most one match and returns that
 * match's latitude and longitude as a two-element array.
 */
package cn.garberio.zcyj.ui.utils

import android.location.Geocoder

import cn.garberio.appcore.core.GenApp

import java.io.IOException

/**
 * Address to coordinates through the device's geocoder. It may block and throws IOException
 * when the lookup fails, so callers run it off the main thread.
 */
class MapUtils {

    /** [latitude, longitude] of the first match for address, or null when there is none. */
    @Throws(IOException::class)
    fun getCoordinate(address: String): Array<Double>? {
        val found = Geocoder(GenApp.instance).getFromLocationName(address, 1)
        // A null or empty result list means no match, and the method gives null rather than an
        // exception.
        if (found.isNullOrEmpty()) {
            return null
        }
        return arrayOf(found[0].latitude, found[0].longitude)
    }
}
