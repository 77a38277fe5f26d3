/*
 * Creates the adapter for ReleaseGoodsActivity's chosen specifications and keeps the pending
 * choice in specificationAdapter.parameter. Picking from activity.attrs sets that choice. Adding
 * appends it, and deleting removes one entry by index. Both then rebuild activity.spec from
 * getSkuItems, so the SKU rows follow the specification list.
 */
package cn.garberio.zcyj.ui.activity

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.chooseSingleList
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.ui.adapter.SkuParameterAdapter

internal class SpecificationAdapterFactory(private val activity:ReleaseGoodsActivity) : () -> SkuParameterAdapter {
    override fun invoke(): SkuParameterAdapter {
        return SkuParameterAdapter(activity.specification, { // 选择参数
            chooseSingleList(activity,activity.attrs, {
                activity.specificationAdapter.parameter = it
                activity.specificationAdapter.notifyDataSetChanged()
            })
        }, {

        }, { // 新添加单个参数
            val name = activity.specificationAdapter.parameter.name
            val desc = activity.specificationAdapter.parameter.desc
            // Both name and desc must be filled before the pending choice can be added.
            if (name.isNullOrEmpty() || desc.isNullOrEmpty()) {
                ToastUtil.showShort("请选择规格")
            } else {
                // While isSingle is set, adding is refused and the pending choice stays as it is.
                if (activity.isSingle) {
                    ToastUtil.showShort("单品不可在选择")
                    return@SkuParameterAdapter
                }
                activity.specification.add(activity.specificationAdapter.parameter)
                // spec is refilled in place because SpecificationsAdapter was built on this same
                // list.
                activity.spec.clear()
                activity.spec.addAll(activity.getSkuItems())
                activity.specAdapter.notifyDataSetChanged()

                // A fresh AttrsItem clears the pending slot, so the object just added is no longer
                // shared with it.
                activity.specificationAdapter.parameter = AttrsItem()
                activity.specificationAdapter.notifyDataSetChanged()
            }

        }, {
            // Removal uses the row position, then the SKU rows are rebuilt the same way as after
            // an add.
            activity.specification.removeAt(it)
            activity.specificationAdapter.notifyDataSetChanged()
            activity.spec.clear()
            activity.spec.addAll(activity.getSkuItems())
            activity.specAdapter.notifyDataSetChanged()
        })
    }
}
