/*
 * Wraps one private shared preferences file named config. Every save uses apply, so reads see the
 * new value at once while the disk write finishes in the background.
 */
package cn.garberio.appcore.util

import android.app.Application
import android.content.Context

/** The user's settings and session, kept in the app's shared preferences; a string never saved reads as "". */
class PreferencesHelper(application: Application) {

    private val preferences = application.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun saveConfig(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun saveConfig(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun saveConfig(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun getStringConfig(key: String): String? = preferences.getString(key, "")

    /**
     * An int or long that was never saved reads as 0, so a stored 0 cannot be told apart from a
     * missing key.
     */
    fun getIntConfig(key: String): Int = preferences.getInt(key, 0)

    fun getLongConfig(key: String): Long = preferences.getLong(key, 0)

    fun clear() = preferences.edit().clear().apply()
}
