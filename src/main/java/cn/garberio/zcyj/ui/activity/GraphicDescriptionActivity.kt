/*
 * Rich-text editor screen: it loads HTML passed in the intent into an AREditText, lets the user
 * pick up to 20 gallery images, hands their local paths to the presenter for upload, and inserts
 * the returned URLs as image spans. Saving posts the editor's HTML on the app bus as a
 * MessageDataEvent and closes the screen. Backing out after any text change asks for confirmation
 * first. The URL list is cleared each time the picker opens, so only the latest batch is inserted.
 */
package cn.garberio.zcyj.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.GraphicDescriptionMvpView
import cn.garberio.zcyj.ui.presenter.GraphicDescriptionPresenter
import cn.garberio.zcyj.ui.widget.Common2Dialog
import cn.garberio.yimancang.utils.net.MessageDataEvent

import com.chinalwb.are.AREditText
import com.chinalwb.are.spans.AreImageSpan
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_graphic_description.*

import javax.inject.Inject

class GraphicDescriptionActivity : BaseActivity(), GraphicDescriptionMvpView {
    /**
     * Presenter callback after uploadImg: appends the returned URLs to selectImgList, then inserts
     * every URL currently in that list into the editor.
     */
    override fun onUploadImgSucceed(url: MutableList<String>) {
        selectImgList.addAll(url)
        showImages()
    }

    /**
     * Set to true by the text watcher on any change; onBackPressed uses it to decide whether to
     * confirm leaving.
     */
    var isEdit = false

    fun showImages() {
        for (url in selectImgList) {
            // Each insertion is posted to the editor's message queue, so it runs after pending
            // layout work, in list order.
            arEditText.post{
                areStyleImage.insertImage(url, AreImageSpan.ImageType.URL)
            }
        }
    }

    @Inject
    lateinit var mPresenter: GraphicDescriptionPresenter

    /**
     * The presenter must be injected before attachView, so that upload callbacks reach this
     * activity.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    var html: String = ""
    /**
     * Uploaded image URLs for the current picker batch.
     */
    var selectImgList = ArrayList<String>() //图片挑选
    /**
     * Local file paths of the picked images, rebuilt on each picker result and passed to
     * uploadImg.
     */
    var imgsFile = ArrayList<String>() //图片挑选

    override fun getContentViewId(): Int = R.layout.activity_graphic_description

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setNavigationIcon(R.mipmap.icon_back_arrow)
        tv_title.text = "图文描述"
        tv_right.text = "保存"
        tv_right.setOnClickListener(this)
        // A missing or empty extra gives empty HTML. When both tags are present, the text from the
        // first <style> up to (but not including) the first </style> is removed wherever it
        // occurs, so "a<style>x</style>b" becomes "a</style>b".
        val html1 = intent.getStringExtra("html")
        if (html1.isNullOrEmpty()) {
            html = ""
        } else if (html1.indexOf("<style>") != -1 && html1.indexOf("</style>") != -1) {
            html = html1.replace(html1.slice(html1.indexOf("<style>") until html1.indexOf("</style>")),"")
        } else {
            html = html1
        }

        Log.d("html", "------\n" + html)



        // Runs after html is set, because initToolbar loads html into the editor.
        initToolbar()

        keyboard.setOnClickListener(this)
    }

    lateinit var areStyleImage: ARE_Style_Image

    override fun onBackPressed() {
        if (isEdit) {
            // One callback finishes through super.onBackPressed; the other is empty, so the user
            // stays in the editor.
            Common2Dialog(this, "放弃图文编辑吗？", {
                super.onBackPressed()
            }, {

            }, "继续编辑", "放弃编辑").show()
            return
        }

        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_right -> {
                // Sends the current editor HTML on the app bus, tagged with the screen title
                // string, and closes without checking isEdit.
                val html = arEditText.html
                GenApp.bus.post(MessageDataEvent("图文描述", html))
                finish()
            }
            keyboard -> {
                showSoftInputFromWindow(arEditText)
            }
        }
    }

    fun showSoftInputFromWindow(editText: EditText) {
        // Focus is requested first because showSoftInput only opens the keyboard for the view that
        // has focus.
        editText.requestFocus()
        val inputManager = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }

    private fun initToolbar() {
        findViewById<AREditText>(R.id.arEditText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        // Binds the image style to the editor and the iv_image button; showImages inserts through
        // it, so it must exist before any upload result arrives.
        areStyleImage = ARE_Style_Image(findViewById<AREditText>(R.id.arEditText),
                findViewById(R.id.iv_image))

        iv_image.setOnClickListener {
            selectImgList.clear()
            // Request code 2000 is the one matched in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(20)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(2000)
        }

        // HTML is loaded before the watcher is attached, so the initial content does not set
        // isEdit.
        setHtml()

        arEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEdit = true

            }

        })
    }


    /**
     * Counts non-overlapping occurrences recursively by cutting off everything through each match,
     * so countStr("abab", "ab") gives 1 + countStr("ab", "ab") = 2.
     */
    fun countStr(str1: String, str2: String): Int {
        if (str1.indexOf(str2) == -1) {
            return 0
        } else if (str1.indexOf(str2) != -1) {
            var str1 = str1.substring(str1.indexOf(str2) + str2.length)
            return 1 + countStr(str1, str2)
        }
        return 0
    }


    private fun setHtml() {
        arEditText.fromHtml(html)
    }


    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2000 -> {
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                // An empty selection, such as a cancelled picker, uploads nothing.
                if (selectList.isNotEmpty()) {
                    imgsFile.clear()
                    selectList.forEach {
                        // From API 29 the picker's androidQToPath is used instead of path.
                        val path = if (Build.VERSION.SDK_INT >= 29) {
                            it.androidQToPath
                        } else {
                            it.path
                        }
                        imgsFile.add(path)
                    }

                    mPresenter.uploadImg(imgsFile)

                }
            }
        }
    }
}
