/*
 * One instructions section: an id and title over a list of question-and-answer
 * InstructionsDtosItem entries.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class InstructionsData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "instructionsDtos") val instructionsDtos: List<InstructionsDtosItem>? = null
)
