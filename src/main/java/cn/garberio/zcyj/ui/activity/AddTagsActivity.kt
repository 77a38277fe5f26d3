/*
 * Lets the user create a tag or edit an existing one by choosing its name, type index and hex
 * colour. The choices are kept in the fields type, colorStr and tagsBean. The save button checks
 * them and passes them to the injected presenter. When the launching intent carries a "data"
 * extra, initInfo fills the form from that tag and shows the delete button, and saving then edits
 * that tag instead of adding a new one. The presenter's addSuccess callback closes the screen.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Color
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.core.ext.showMessage
import cn.garberio.zcyj.core.ext.toHex
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.ui.mvpview.TagsListBusinessMvpView
import cn.garberio.zcyj.ui.presenter.TagsListBusinessPresenter

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.color.ColorPalette
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems

import kotlinx.android.synthetic.main.activity_add_tags_business.*

import javax.inject.Inject

class AddTagsActivity : BaseActivity(), TagsListBusinessMvpView, View.OnClickListener {


    @Inject
    lateinit var mPresenter: TagsListBusinessPresenter
    /**
     * List index of the chosen tag type: 0 is the ordinary label and 1 the activity label. It
     * stays null until the user picks a type or one is loaded, and saving is blocked while it is
     * null.
     */
    private var type : Int? = null
    /**
     * Colour as a hex string, either from toHex or from the loaded tag; it must be a form
     * Color.parseColor accepts.
     */
    private var colorStr : String ? = null
    /**
     * A non-null value switches saving from addTags to editTags.
     */
    private var tagsBean : TagsData ? = null
    override fun getContentViewId() = R.layout.activity_add_tags_business


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Only an intent with a "data" extra puts the screen in edit mode; otherwise all three
        // fields start null.
        if (intent.hasExtra("data")) {
            val  bean = intent.getParcelableExtra<TagsData>("data")
            initInfo(bean)
        }
        iv_back.setOnClickListener(this)
        tv_btn_save.setOnClickListener(this)
        rl_chose.setOnClickListener(this)
        rl_type.setOnClickListener(this)
        rl_color.setOnClickListener(this)

    }

    fun initInfo(data: TagsData) {
        this.tagsBean = data
        // The delete button appears only in edit mode, and it deletes only after the confirmation
        // dialog's positive button is pressed.
        tv_btn_delete.visibility = View.VISIBLE
        tv_btn_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showMessage(message = "是否删除改标签",
                    positiveText = "删除",
                    onPositive = {

                        mPresenter.deleteTags(data.id.toString())

                    })
            }

        })
        et_name.setText(data.name.toString())
        this.type = data.type
        // Any type other than 0 shows the activity-tag label.
        tv_tag_type.text = if (type == 0) "普通标签" else "活动标签"

        colorStr= data.color
        iv_tag_color.setBackgroundColor(Color.parseColor(colorStr))

    }

    override fun addSuccess() {
       finish()
    }
    override fun getTagList(it: List<TagsData>) {

    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            rl_type -> {
                MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    // The picked index is stored directly as type, so it matches the 0/1 mapping
                    // used in initInfo.
                    listItems(items = arrayListOf("普通标签","活动标签")){ _, index, text ->
                        this@AddTagsActivity.type  = index
                        this@AddTagsActivity.tv_tag_type.text = text.toString()
                    }

                    positiveButton(text = "确定")
                    negativeButton(text = "取消")
                    debugMode(false)

                    // Ties the dialog to this activity's lifecycle.
                    lifecycleOwner(this@AddTagsActivity)

                }
            }
            rl_color ->{
                MaterialDialog(this).show {
                    title(text = "请选择颜色")
                    colorChooser(
                        colors = ColorPalette.Primary, subColors = ColorPalette.PrimarySub
                    ) { _, color ->
                        colorStr = color.toHex()
                        // The chosen int colour goes through toHex and is parsed back, so the
                        // preview shows exactly the string that will be saved.
                        this@AddTagsActivity.iv_tag_color.setBackgroundColor(Color.parseColor(colorStr))
                    }
                    positiveButton(R.string.select)
                    negativeButton(android.R.string.cancel)
                    debugMode(false)
                    lifecycleOwner(this@AddTagsActivity)
                }
            }
            tv_btn_save ->{
                val name = et_name.text.toString().trim()
                // Checks run in the order name, type, colour; the first one that fails shows a
                // toast and stops the save.
                if (name.isEmpty()) {
                    ToastUtil.showShort("请输入标签名称")
                    return
                }
                if (type == null) {
                    ToastUtil.showShort("请选择标签类型")
                    return
                }
                if (colorStr.isNullOrEmpty()) {
                    ToastUtil.showShort("请选择标签颜色")
                    return
                }
                if (tagsBean != null) {
                    // A tag with a null id is edited as id "0".
                    mPresenter.editTags((tagsBean!!.id ?: 0).toString(), name, type!!, this.colorStr!!)
                }else{
                    mPresenter.addTags(name, type!!, this.colorStr!!)
                }

            }
            rl_chose ->{

            }
        }
    }


    /**
     * Injection must come before attachView because mPresenter is lateinit.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onUploadImgSucceed(url: String, type: Int) {

    }




    }
