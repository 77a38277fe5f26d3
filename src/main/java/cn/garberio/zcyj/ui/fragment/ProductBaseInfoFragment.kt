/*
 * Edits the basic fields of one product (name, cover, video, gallery images, tags, brand and
 * rich-text description) and writes them back into the passed-in ProductDetailData. initViews
 * fills the views from productDetail, asks the presenter for the tag and brand lists, and wires
 * the click handlers. A pick starts by setting the field type (0 cover, 1 video, 2 gallery image),
 * then goes through the camera permission check, a chooser dialog and onActivityResult to
 * mPresenter.upload. The presenter answers through the MVP callbacks, and onUploadSucceed uses the
 * same type to decide which view and field receive the URL. save() copies the edited state back
 * into productDetail.
 */
package cn.garberio.zcyj.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.ProductDetailData
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.pojo.TagsVo
import cn.garberio.zcyj.ui.adapter.BrandTextAdapter
import cn.garberio.zcyj.ui.adapter.PicAdapter
import cn.garberio.zcyj.ui.adapter.TabAdapter
import cn.garberio.zcyj.ui.adapter.TagTextAdapter
import cn.garberio.zcyj.ui.mvpview.ProductBaseInfoMvpView
import cn.garberio.zcyj.ui.presenter.ProductBaseInfoPresenter
import com.bumptech.glide.Glide
import com.chinalwb.are.AREditor
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Holds the product being edited; getDetail reads from it and save() writes the edited values back
 * into the same object.
 */
class ProductBaseInfoFragment(var productDetail: ProductDetailData) :
    BaseFragment(),
    ProductBaseInfoMvpView, EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var mPresenter: ProductBaseInfoPresenter
    lateinit var picAdapter: PicAdapter
    lateinit var tabAdapter: TabAdapter
    /**
     * Set from the host context in initViews, so the hosting context must implement MCallBack or
     * the cast throws.
     */
    private lateinit var mCallBack: MCallBack

    override fun getContentViewId(): Int {
        return R.layout.fragment_product_baseinfo
    }

    /**
     * Uploaded cover URL; an empty string means no cover, and the next button will not proceed
     * while it stays empty.
     */
    var cover: String = ""
    var videoUrl: String = ""
    /**
     * Tells onUploadSucceed where the next upload goes: 0 cover, 1 video, 2 gallery image. It
     * starts at -1, and onUploadSucceed ignores that value.
     */
    var type: Int = -1
    var images: MutableList<String> = arrayListOf()
    /**
     * Gallery slot chosen for the next image upload; onUploadSucceed appends when it points past
     * the end of images.
     */
    var position: Int = -1
    /**
     * Tags shown on the page, while tags below is the full list from the presenter with selection
     * flags.
     */
    var tabs: MutableList<TagsData> = arrayListOf()
    var tags: MutableList<TagsData> = arrayListOf()
    var brands: MutableList<BrandData> = arrayListOf()
    var brandName: String = ""
    /**
     * Stays -1 when the product has no brand and none is picked; save() writes it as is.
     */
    var brandId: Int = -1

    /**
     * mPresenter is used straight away, so onFragmentInject must already have run when this is
     * called.
     */
    override fun initViews() {
        mCallBack = context as MCallBack
        mPresenter.getTags()
        mPresenter.getBrands()
        getDetail()
        requireView().findViewById<View>(R.id.btn_next).setOnClickListener {
            val productName = requireView().findViewById<EditText>(R.id.et_productName).text
            // Checks only that the name and cover are filled in and then notifies the host with 1;
            // this handler does not call save().
            when {
                productName.isEmpty() -> {
                    ToastUtil.showShort("请输入商品名称")
                }
                cover.isEmpty() -> {
                    ToastUtil.showShort("请添加商品封面")
                }
                else -> {
                    mCallBack.callback(1)
                }
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_tab).setOnClickListener {
            showTabDialog()
        }
        requireView().findViewById<RoundedImageView>(R.id.iv_cover).setOnClickListener {
            type = 0
            cameraPermissions()
        }
        // Returning false leaves the touch unconsumed. With a video loaded, each touch toggles
        // play and pause and shows the play overlay only while paused; with none, the touch starts
        // a video pick.
        requireView().findViewById<VideoView>(R.id.video).setOnTouchListener { _, _ ->
            if (videoUrl.isNotEmpty()) {
                requireView().findViewById<ImageView>(R.id.iv_video).visibility = View.GONE
                if (requireView().findViewById<VideoView>(R.id.video).isPlaying) {
                    requireView().findViewById<VideoView>(R.id.video).pause()
                    requireView().findViewById<ImageView>(R.id.iv_video).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<VideoView>(R.id.video).start()
                }
            } else {
                type = 1
                cameraPermissions()
            }
            return@setOnTouchListener false
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_video_empty).setOnClickListener {
            type = 1
            cameraPermissions()
        }
        requireView().findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            requireView().findViewById<VideoView>(R.id.video).start()
            requireView().findViewById<ImageView>(R.id.iv_video).visibility = View.GONE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_brand).setOnClickListener {
            showBrandDialog()
        }
        // Three vertical columns for the gallery thumbnails.
        requireView().findViewById<RecyclerView>(R.id.rv_pic).layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        picAdapter = PicAdapter(images, mPresenter)
        requireView().findViewById<RecyclerView>(R.id.rv_pic).adapter = picAdapter
        // Only records the slot and sets type to 2; the upload result for that slot is handled in
        // onUploadSucceed.
        picAdapter.setOnItemClickListener(object : PicAdapter.OnItemItemClickListener {
            override fun onClick(pos: Int) {
                type = 2
                position = pos
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_tab).layoutManager =
            StaggeredGridLayoutManager(1, LinearLayout.HORIZONTAL)
        tabAdapter = TabAdapter(tabs)
        requireView().findViewById<RecyclerView>(R.id.rv_tab).adapter = tabAdapter
    }

    /**
     * Builds the Dagger view component on top of the app component to fill mPresenter, then
     * attaches this fragment as the presenter's view.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Any exception, such as a null name or imgUrl hitting !!, skips the remaining steps and is
     * only logged under the tag ERROR, so later views may stay unfilled.
     */
    private fun getDetail() {
        try {
            images.clear()
            tabs.clear()
            // A null brandId from the detail is stored as -1.
            brandId = productDetail.brandId ?: -1
            requireView().findViewById<EditText>(R.id.et_productName).setText(productDetail.name)
            // Puts the cursor after the last character of the name.
            requireView().findViewById<EditText>(R.id.et_productName)
                .setSelection(productDetail.name!!.length)
            requireView().findViewById<TextView>(R.id.tv_brandName)
                .setText(productDetail.brandName)
            requireView().findViewById<TextView>(R.id.tv_showPrice)
                .setText(productDetail.showPriceStr)
            tabs.addAll(productDetail.tages.orEmpty())
            requireView().findViewById<TextView>(R.id.tv_productNo)
                .text = String.format(getString(R.string.product_no_value), productDetail.alias)
            if (!productDetail.cover.isNullOrEmpty()) {
                cover = productDetail.cover!!
                Glide.with(this).load(productDetail.cover).into(requireView().findViewById(R.id.iv_cover))
            }
            // Shows either the video player or the empty placeholder, never both, depending on
            // whether a video URL exists.
            if (!productDetail.videoUrl.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_video_empty).visibility = View.GONE
                videoUrl = productDetail.videoUrl!!
                requireView().findViewById<VideoView>(R.id.video).setVideoPath(videoUrl)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rl_video).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_video_empty).visibility = View.VISIBLE
            }
            // imgUrl is a comma-separated list; empty pieces are dropped, so "a,,b," gives the two
            // images a and b.
            images.addAll(productDetail.imgUrl!!.split(",").filter { it.isNotEmpty() })
            requireView().findViewById<AREditor>(R.id.are_des)
                .setExpandMode(AREditor.ExpandMode.FULL)
            requireView().findViewById<AREditor>(R.id.are_des)
                .setHideToolbar(false)
            requireView().findViewById<AREditor>(R.id.are_des)
                .setToolbarAlignment(AREditor.ToolbarAlignment.BOTTOM)
            requireView().findViewById<AREditor>(R.id.are_des).fromHtml(productDetail.desc)
            picAdapter.notifyDataSetChanged()
            tabAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("ERROR", e.toString())
        }
    }

    /**
     * Must run while the view exists, since it reads the name and description straight from the
     * views.
     */
    fun save() {
        productDetail.name = requireView().findViewById<EditText>(R.id.et_productName).text.toString().trim()
        // Joins the ids of selected tags with commas into tagIds; with selected ids 3 and 7 the
        // result is "3,7".
        productDetail.tagIds = null
        // Reads the selection flags on the full tags list, not on tabs, so it picks up whatever
        // the tag dialog left selected.
        repeat(tags.size) {
            if (tags[it].isSelect!!) {
                if (productDetail.tagIds == null) {
                    productDetail.tagIds = tags[it].id.toString()
                } else {
                    productDetail.tagIds += "," + tags[it].id
                }
            }
        }
        productDetail.brandId = brandId
        productDetail.cover = cover
        productDetail.videoUrl = videoUrl
        productDetail.imgUrl = ""
        // Joins images with commas; images a and b give "a,b", and an empty list leaves imgUrl as
        // "".
        repeat(images.size) {
            if (it == 0) {
                productDetail.imgUrl = images[it]
            } else {
                productDetail.imgUrl += "," + images[it]
            }
        }
        productDetail.desc = requireView().findViewById<AREditor>(R.id.are_des).html
        // With no tag selected, tagIds is sent as an empty string rather than null.
        if (productDetail.tagIds == null) {
            productDetail.tagIds = ""
        }
    }

    /**
     * Replaces the tag list and marks as selected every tag whose id matches one of the product's
     * existing tags. The inner loop stops at the first match, so each existing tag selects at most
     * one entry. The product's tages list must be non-null here.
     */
    override fun getTags(vo: TagsVo) {
        tags.clear()
        tags.addAll(vo.data!!)

        repeat(productDetail.tages!!.size) { index ->
            for (i in 0 until tags.size) {
                if (tags[i].id == productDetail.tages!![index].id) {
                    tags[i].isSelect = true
                    break
                }
            }
        }
    }

    /**
     * Brands are matched to the product by name, not id, so every brand with that exact name is
     * marked selected.
     */
    override fun getBrands(vo: BrandVo) {
        brands.clear()
        brands.addAll(vo.data!!)
        repeat(brands.size) {
            if (brands[it].name == productDetail.brandName) {
                brands[it].isSelect = true
            }
        }
    }

    /**
     * The UI changes are posted to the target view so they run on the main thread. The branch
     * depends on the type field at the moment of the result, so starting another pick before an
     * upload returns sends the URL to the new target.
     */
    override fun onUploadSucceed(url: String) {
        when (type) {
            0 -> {
                requireView().findViewById<RoundedImageView>(R.id.iv_cover).post {
                    cover = url
                    Glide.with(this).load(cover).into(requireView().findViewById(R.id.iv_cover))
                }
            }
            1 -> {
                requireView().findViewById<VideoView>(R.id.video).post {
                    requireView().findViewById<RelativeLayout>(R.id.rl_video_empty).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
                    videoUrl = url
                    requireView().findViewById<VideoView>(R.id.video).setVideoPath(videoUrl)
                }
            }
            2 -> {
                requireView().findViewById<RecyclerView>(R.id.rv_pic).post {
                    // With three images, position 3 gives 4 > 3 and the URL is appended; position
                    // 1 replaces images[1].
                    if (position + 1 > images.size) {
                        images.add(url)
                    } else {
                        images[position] = url
                    }

                    picAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Removes by the index the presenter reports back; the deletion itself happens in the
     * presenter.
     */
    override fun onDeleteSucceed(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rv_pic).post {
            images.removeAt(position)
            picAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reports the same value to the host as the next button does.
     */
    override fun editSuccess() {
        mCallBack.callback(1)
    }

    /**
     * Shows a bottom sheet that lists all tags. The tags list is passed as is, so changes to
     * selection flags land in the same objects that save() reads later.
     */
    private fun showTabDialog() {
        val mBuilder =
            Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_tab, null)
        mBuilder.setCanceledOnTouchOutside(true)
        mBuilder.setCancelable(true)
        val mWindow = mBuilder.window
        mWindow!!.setGravity(Gravity.BOTTOM)
        val lp = mWindow.attributes
        mWindow.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        mBuilder.setContentView(view)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.attributes = lp
        mBuilder.show()
        val rvTab = view.findViewById<RecyclerView>(R.id.rv_tab)
        val btnFinish = view.findViewById<TextView>(R.id.btn_finish)
        rvTab.layoutManager = StaggeredGridLayoutManager(1, LinearLayout.VERTICAL)
        rvTab.adapter = TagTextAdapter(tags)
        // Rebuilds the visible tabs from the selected tags only when Finish is pressed.
        btnFinish.setOnClickListener {
            tabs.clear()
            repeat(tags.size) {
                if (tags[it].isSelect!!) {
                    tabs.add(tags[it])
                }
            }
            tabAdapter.notifyDataSetChanged()
            mBuilder.dismiss()
        }
    }

    /**
     * Shows a bottom sheet listing the brands; tapping a row stores its name and id in the
     * fragment fields.
     */
    private fun showBrandDialog() {
        val mBuilder =
            Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_brand, null)
        mBuilder.setCanceledOnTouchOutside(true)
        mBuilder.setCancelable(true)
        val mWindow = mBuilder.window
        mWindow!!.setGravity(Gravity.BOTTOM)
        val lp = mWindow.attributes
        mWindow.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        mBuilder.setContentView(view)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.attributes = lp
        mBuilder.show()
        val rvBrand = view.findViewById<RecyclerView>(R.id.rv_brand)
        val btnFinish = view.findViewById<TextView>(R.id.btn_finish)
        rvBrand.layoutManager = StaggeredGridLayoutManager(1, LinearLayout.VERTICAL)
        val brandTextAdapter = BrandTextAdapter(brands)
        rvBrand.adapter = brandTextAdapter
        brandTextAdapter.setOnItemClickListener(object : BrandTextAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                brandName = brands[position].name.toString()
                // Throws if the chosen brand has no id.
                brandId = brands[position].id!!
            }
        })

        // Only the label is updated here; brandId was already changed by the item click and is
        // written by save().
        btnFinish.setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_brandName).text = brandName
            mBuilder.dismiss()
        }
    }

    /**
     * Bottom chooser offering camera or gallery for an image; either choice closes the dialog
     * after launching the picker.
     */
    private fun showSelectPicDialog(){
        val mBuilder = Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        mBuilder.setCanceledOnTouchOutside(true)
        mBuilder.setCancelable(true)
        val mWindow = mBuilder.window
        mWindow!!.setGravity(Gravity.BOTTOM)
        val lp = mWindow.attributes
        mWindow.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        mWindow.decorView.setPadding(0, 0, 0, 0)

        mBuilder.setContentView(view)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.attributes = lp
        mBuilder.show()
        val llCamera = view.findViewById<RelativeLayout>(R.id.rl_camera)
        val llLocal = view.findViewById<RelativeLayout>(R.id.rl_local)
        val rlCancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
        rlCancel.setOnClickListener { mBuilder.dismiss() }
        llCamera.setOnClickListener {
            CameraMediaUtil.pickFromCamera(this)
            mBuilder.dismiss()
        }
        llLocal.setOnClickListener {
            CameraMediaUtil.pickFromGallery(this, 0)
            mBuilder.dismiss()
        }
    }

    /**
     * Uses the same chooser layout as the image dialog but hides the camera row, so videos can
     * only come from the gallery.
     */
    private fun showSelectVideoDialog(){
        val mBuilder = Dialog(context!!, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_avatar, null)
        mBuilder.setCanceledOnTouchOutside(true)
        mBuilder.setCancelable(true)
        val mWindow = mBuilder.window
        mWindow!!.setGravity(Gravity.BOTTOM)
        val lp = mWindow.attributes
        mWindow.decorView.setBackgroundColor(context!!.resources.getColor(R.color.transparent))
        mWindow.decorView.setPadding(0, 0, 0, 0)

        mBuilder.setContentView(view)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.attributes = lp
        mBuilder.show()
        val llCamera = view.findViewById<RelativeLayout>(R.id.rl_camera)
        val llLocal = view.findViewById<RelativeLayout>(R.id.rl_local)
        val rlCancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
        llCamera.visibility = View.GONE
        rlCancel.setOnClickListener { mBuilder.dismiss() }
        llLocal.setOnClickListener {
            CameraMediaUtil.pickFromGallery(this, 1)
            mBuilder.dismiss()
        }
    }

    /**
     * EasyPermissions calls this method again after the request with code 4601 is granted, so the
     * type set before the first call must still hold then.
     */
    @AfterPermissionGranted(4601)
    private fun cameraPermissions() {
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(context!!, perms)) {
            // Type 1 opens the video chooser; types 0 and 2 both open the image chooser.
            if (type == 1) {
                showSelectVideoDialog()
            } else {
                showSelectPicDialog()
            }
        } else { // Request one permission
            EasyPermissions.requestPermissions(this, "请打开相机权限", 4601, perms)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns early and uploads nothing.
        if (resultCode != Activity.RESULT_OK) return
        // 1: picked from the gallery, 2: taken with the camera
        when (requestCode) {
            // The current type goes to the presenter together with the file path; the gallery
            // branch turns the returned Uri into a file path first.
            1 -> mPresenter.upload(
                CameraMediaUtil.getRealPathFromUri(
                    context!!, data!!.data!!
                ), type
            )
            2 -> mPresenter.upload(
                CameraMediaUtil.filePath,
                type
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    /**
     * Only a permanent denial opens the app settings dialog; an ordinary denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Implemented by the host context, which gets 1 when the next step is confirmed or an edit
     * succeeds.
     */
    interface MCallBack {
        fun callback(position: Int)
    }
}
