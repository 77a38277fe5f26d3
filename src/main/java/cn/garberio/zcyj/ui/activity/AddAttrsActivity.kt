/*
 * Creates or edits one attribute, made of a name and a list of values. An "id" extra puts the
 * screen in edit mode: the presenter loads the attribute and calls back initAttrInfo to fill the
 * form, and a delete button appears. Values are added through an edit dialog. Removing a value
 * through the adapter callback moves the item into deleteIds. On save, the value list is flattened
 * into parallel comma-separated strings and passed to the presenter's addAttr or editAttr.
 * mPresenter is usable only after onActivityInject has injected it.
 */
package cn.garberio.zcyj.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.showEditDialog
import cn.garberio.zcyj.core.ext.showMessage
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.ValuesItem
import cn.garberio.zcyj.ui.adapter.AttrsValueItemAdapter
import cn.garberio.zcyj.ui.mvpview.AttrBusinessMvpView
import cn.garberio.zcyj.ui.presenter.AttrBusinessPresenter
import kotlinx.android.synthetic.main.activity_add_attrs.*

import com.blankj.utilcode.util.ToastUtils

import javax.inject.Inject

class AddAttrsActivity : BaseActivity(), AttrBusinessMvpView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: AttrBusinessPresenter

    override fun getAttrsSucceed(it: List<AttrsItem>) {

    }

    /**
     * Closes the screen once the presenter reports success.
     */
    override fun addSuccess() {
        finish()
    }

    /**
     * Replaces the shown values with the loaded ones, using an empty list when values is null;
     * deleteIds is left untouched.
     */
    override fun initAttrInfo(it: AttrsItem) {
        et_name.setText("${it.name}")
        list.clear()
        list.addAll(it.values ?: ArrayList())
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewId(): Int =
        R.layout.activity_add_attrs
    /**
     * The adapter holds this same list instance, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private val list = ArrayList<ValuesItem>()
    /**
     * Holds whole removed items, not just their ids; they are sent with operate flag 1 on save,
     * and only in edit mode.
     */
    private val deleteIds = ArrayList<ValuesItem>()
    /**
     * Created lazily so the callback can refer to list and adapter; the callback gets the tapped
     * position i and moves that item from list into deleteIds.
     */
    private val adapter: AttrsValueItemAdapter by lazy {
        AttrsValueItemAdapter(list) { i ->
            deleteIds.add(list[i])
            list.removeAt(i)
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * An empty string means create mode, and a non-empty string is the id of the attribute being
     * edited.
     */
    private var editingId = ""

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        if (intent.hasExtra("id")) {
            editingId = intent.getStringExtra("id")
            mPresenter.queryAttrById(editingId)
            tv_btn_delete.visibility = View.VISIBLE
            tv_btn_delete.setOnClickListener {
                showMessage("是否删除SKU", rightClick = {
                    mPresenter.deleteAttr(editingId)
                }, leftText = "取消")
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        iv_back.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
        rl_chose.setOnClickListener(this)
        iv_add.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            iv_add -> {
                // Each entered text becomes a new ValuesItem with no id, which is later sent as id
                // 0.
                showEditDialog {
                    list.add(ValuesItem(value = it))
                    adapter.notifyDataSetChanged()
                }
            }
            tv_btn_save -> {
                val name = et_name.text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.showShort("请填写规格名称")
                    return
                }
                if (list.isEmpty()) {
                    ToastUtils.showShort("请填写sku属性值")
                    return
                }
                // Builds four parallel comma-separated strings, one entry per value; for example,
                // A with id 5 and a new B give values "A,B", ids "5,0", operates "0,0" and
                // priceWeights "100,100".
                var values = ""
                var ids = ""
                var priceWeights = ""
                var operates = ""
                list.forEach {
                    if (values.isEmpty()) {
                        values = "${it.value}"
                        ids = "${it.id ?: 0}"
                        operates = "0"
                        priceWeights = "100"
                    } else {
                        values = "$values,${it.value}"
                        ids = "$ids,${it.id ?: 0}"
                        operates = "$operates,0"
                        priceWeights = "$priceWeights,100"
                    }
                }
                // 编辑时附带已删除的值，操作标记为 1
                if (editingId.isNotEmpty())deleteIds.forEach {
                    // Continuing the example, a deleted C with id 7 makes values "A,B,C", ids
                    // "5,0,7", operates "0,0,1" and priceWeights "100,100,100".
                    if (operates.isEmpty()) {
                        values = "${it.value}"
                        ids = "${it.id ?: 0}"
                        operates = "1"
                        priceWeights = "100"
                    } else {
                        values = "$values,${it.value}"
                        ids = "$ids,${it.id ?: 0}"
                        operates = "$operates,1"
                        priceWeights = "$priceWeights,100"
                    }
                }
                // Creating sends only the name, values and weights; editing also sends the ids and
                // operate flags, so that the presenter gets the kept and removed values together.
                if (editingId.isEmpty()) mPresenter.addAttr(name, values, priceWeights) else mPresenter.editAttr(ids, editingId, name, values, priceWeights, operates)
            }
            rl_chose -> {

            }
        }
    }

    override fun onActivityInject() {
        // Injects mPresenter from the application component and then attaches this activity as its
        // view, in that order, since the lateinit field is unset until injection.
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

}
