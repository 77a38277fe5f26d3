/*
 * Lets a user write a text post, attach images, upload them and submit the post. The adapter's add
 * callback opens the gallery picker with request code 2000, and onActivityResult collects the
 * picked paths and hands them to the presenter for upload. The presenter reports each finished
 * upload through onUploadImgSucceed. Once the whole batch is back, its URLs are appended to
 * selectImgList, the same list the adapter displays. The release button joins that list into one
 * string for addTpost, and onAddPostSucceed broadcasts a refresh event and closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.adapter.SelectImageItemAdapter
import cn.garberio.yimancang.ui.mvpview.PostReleaseMvpView
import cn.garberio.yimancang.ui.presenter.PostReleasePresenter
import cn.garberio.yimancang.utils.CommonUtil
import cn.garberio.yimancang.utils.net.MessageEvent

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_post_release.*

import javax.inject.Inject

/**
 * 描述: 微拍发帖
 */
class PostReleaseActivity : BaseActivity(), PostReleaseMvpView {

    @Inject
    lateinit var mPresenter: PostReleasePresenter
    lateinit var adapter: SelectImageItemAdapter
    override fun getContentViewId(): Int = R.layout.activity_post_release

    /**
     * The adapter is built over this exact list instance, so it must be changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    var selectImgList = arrayListOf<String>() // 当前选择到的图片 包括url和文件路径

    var imgsFile = arrayListOf<String>()         // 文件地址

    var imgUrls = arrayListOf<String>()         // 图片链接

    /**
     * Holds upload index to URL for the current batch, so out-of-order results can be reassembled
     * in selection order.
     */
    var imagesMap = hashMapOf<Int, String>()        // 图片

    var maxSelectImg = 5        // 最大选择张数


    override fun onUploadImgSucceed(index: Int, url: String) {
        // Posting to the view queue runs the bookkeeping on the UI thread, so the map and adapter
        // are touched from a single thread.
        select_img_recycler.post {
            imagesMap[index] = url
            // The batch is complete when one URL has arrived per picked file. For example, with
            // three files arriving as indices 2, 0, 1, the third arrival makes the sizes 3 = 3 and
            // the loop adds URLs in the order 0, 1, 2.
            if (imagesMap.size == imgsFile.size) {
                onPostEnd()
                // 按上传序号顺序取出链接
                for (i in 0 until imagesMap.size) {
                    // The non-null assertion relies on the indices being exactly 0 until n. A gap
                    // would throw here.
                    imgUrls.add(imagesMap[i]!!)
                }
                imagesMap.clear()
                selectImgList.addAll(imgUrls)      // 将添加进url链接进入path列表
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onAddPostSucceed() {
        ToastUtil.showShort("新增帖子成功")
        GenApp.bus.post(MessageEvent("帖子_刷新"))
        finish() // 发帖子成功
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_release.setOnClickListener(this)
        setEditInit()
        setImgInit()
    }

    /**
     * 内容输入字数统计初始化
     */
    fun setEditInit() {
        et_content.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Recomputes the whole length on every change and shows it against a limit of 200.
                tv_content_num.text = "${et_content.text.toString().length}/200"
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }


    /**
     * 封面选择的适配器初始化
     */
    fun setImgInit() {
        select_img_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        adapter = SelectImageItemAdapter(selectImgList, maxSelectImg,
                {
                    PictureSelector
                            .create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectImg - selectImgList.size)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(2000)
                }, {
            // it is the adapter position of the image being removed.
            selectImgList.removeAt(it)
            adapter.notifyDataSetChanged()
        }, {

        })
        select_img_recycler.adapter = adapter
    }

    /**
     * 选择图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Matches the request code passed to forResult above.
            2000 -> {
                // 图片选择结果回调
                val mSelectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (mSelectList.isNotEmpty()) {
                    // All three batch buffers are reset, so the completion check in
                    // onUploadImgSucceed counts only this selection.
                    imgsFile.clear()
                    mSelectList.forEach {
                        val sdk = Build.VERSION.SDK_INT
                        //兼容Android Q
                        val path: String = if (sdk > 28) {
                            it.androidQToPath
                        } else {
                            it.path
                        }
                        imgsFile.add(path)
                    }
                    imagesMap.clear()
                    imgUrls.clear()
                    mPresenter.uploadImg(imgsFile)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            iv_back -> {
                finish()
            }
            tv_release -> {
                // 发帖
                var content = et_content.text.toString().trim()

                var img_paths = ""
                // Skips empty entries and joins the rest with commas, so ["a", "", "b"] becomes
                // "a,b". Images are optional and only text is required.
                selectImgList.forEach {
                    if (it.isNotEmpty())
                        img_paths = if (img_paths.isNullOrEmpty()) {
                            it
                        } else {
                            "$img_paths,$it"
                        }
                }

                if (content.isNotEmpty()) {
                    mPresenter.addTpost("", content, img_paths)
                } else {
                    ToastUtil.showShort("请完整填写信息")
                }
            }
        }
    }


    override fun finish() {
        // Every exit, including back and successful posting, hides the keyboard first.
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    /** Dagger注入 */
    override fun onActivityInject() {
        // Injection has to happen before attachView, because mPresenter is lateinit until this
        // call.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
