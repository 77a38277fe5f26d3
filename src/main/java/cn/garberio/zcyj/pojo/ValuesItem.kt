/*
 * Attribute value record parsed by Moshi that also supplies labels to a picker wheel through
 * IPickerViewData.
 */
package cn.garberio.zcyj.pojo

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.Json

data class ValuesItem(

	/**
	 * 判断选中状态
	 */
	var isSelect:Boolean=false,

	@Json(name="attrId")
	val attrId: Int? = null,

	@Json(name="deleted")
	val deleted: Boolean? = null,

	@Json(name="merchantId")
	val merchantId: Int? = null,

	@Json(name="updateAt")
	val updateAt: Long? = null,

	@Json(name="id")
	val id: Int? = null,

	@Json(name="sort")
	val sort: Int? = null,

	@Json(name="value")
	val value: String? = null,

	@Json(name="click")
	val click: Boolean? = null,

	@Json(name="createAt")
	val createAt: Long? = null,

	@Json(name="desc")
	val desc: String? = null
): IPickerViewData {


	/**
	 * A null value becomes an empty string, so the picker always gets a non-null label.
	 */
	override fun getPickerViewText(): String {
		return value ?: ""
	}
}
