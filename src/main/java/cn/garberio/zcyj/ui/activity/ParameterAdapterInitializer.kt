/*
 * Builds the SKU parameter adapter over the activity's parameter list. Its callbacks fill in the
 * pending row, commit it, edit the desc of a committed row, or remove a row. Each callback changes
 * the data first and then calls notifyDataSetChanged on activity.parameterAdapter.
 */
package cn.garberio.zcyj.ui.activity

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.showEditDialog
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.ui.adapter.SkuParameter2Adapter

/**
 * parameterAdapter.parameter is the pending row. The name and content dialogs fill its name and
 * desc, and itemAddClick commits it. The callbacks read activity.parameterAdapter only when clicked,
 * so it must be assigned before then.
 */
internal class ParameterAdapterInitializer(private val activity: ReleaseGoodsActivity) : () -> SkuParameter2Adapter{
    override fun invoke(): SkuParameter2Adapter = SkuParameter2Adapter(activity.parameter,
                    itemNameClick = {
                        activity.showEditDialog {
                            activity.parameterAdapter.parameter.name=it.toString()
                            activity.parameterAdapter.notifyDataSetChanged()
                        }
                    },itemContentClick = {
                        activity.showEditDialog {
                            activity.parameterAdapter.parameter.desc=it.toString()
                            activity.parameterAdapter.notifyDataSetChanged()
                        }

                    },itemAddClick = {
                        val param=activity.parameterAdapter.parameter.name
                        val value=activity.parameterAdapter.parameter.desc
                        if(!param.isNullOrEmpty()&&!value.isNullOrEmpty()){
                            // The pending object itself goes into the list, so it must be replaced
                            // with a fresh AttrsItem next; otherwise later name or desc edits
                            // would change the row just committed.
                            activity.parameter.add(activity.parameterAdapter.parameter)
                            activity.parameterAdapter.parameter= AttrsItem()
                            activity.parameterAdapter.notifyDataSetChanged()
                        }else{
                            // Reached when name or desc is null or empty; nothing is added and the
                            // pending row keeps what it has.
                            ToastUtil.showShort("请输入参数")
                        }

                    },itemContentClick2 = {pos ->
                        activity.showEditDialog {
                            // pos is used directly as an index into activity.parameter, so it has
                            // to be a valid position in that list.
                            activity.parameter[pos].desc=it.toString()
                            activity.parameterAdapter.notifyDataSetChanged()
                        }
                    },itemRemoveClick = {pos ->
                        activity.parameter.removeAt(pos)
                        activity.parameterAdapter.notifyDataSetChanged()
                    })
}
