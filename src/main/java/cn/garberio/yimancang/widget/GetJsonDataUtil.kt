/*
 * initJsonData reads the whole asset, parses it with Gson and fills the three lists in one pass,
 * so index p is the same province in all of them. The lists are cleared first, so calling it again
 * replaces the data instead of adding to it. A missing asset or malformed JSON throws.
 */
package cn.garberio.yimancang.widget

import android.content.Context

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Province, city and district lists for the area picker, read from assets/province.json:
 * options1Items are the provinces, options2Items[p] the cities of province p and
 * options3Items[p][c] the districts of city c.
 */
class GetJsonDataUtil {

    val options1Items = ArrayList<JsonBean>()
    val options2Items = ArrayList<ArrayList<String>>()
    val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    fun initJsonData(context: Context) {
        val json = context.assets.open("province.json").bufferedReader().use { it.readText() }
        val provinces: List<JsonBean> = Gson().fromJson(json, object : TypeToken<List<JsonBean>>() {}.type)
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        for (province in provinces) {
            options1Items.add(province)
            val cities = ArrayList<String>()
            val districts = ArrayList<ArrayList<String>>()
            // A province without cities gets empty lists, a city without a name shows as an empty
            // string, and a city without districts gets an empty list.
            for (city in province.city ?: listOf()) {
                cities.add(city.name ?: "")
                districts.add(ArrayList(city.area ?: listOf()))
            }
            options2Items.add(cities)
            options3Items.add(districts)
        }
    }

    class JsonBean(val name: String? = null, val city: List<CityBean>? = null) : IPickerViewData {
        override fun getPickerViewText(): String = name ?: ""
    }

    class CityBean(val name: String? = null, val area: List<String>? = null)
}
