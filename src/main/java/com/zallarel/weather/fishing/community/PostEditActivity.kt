/*
 * Lets the user write a new post or edit an existing one, gathering text, images, a section and an
 * optional location into one shared PostRequestModel that is handed to PostViewModel on publish.
 * When the intent carries a post id, the view model loads that post and postDetailObserve copies
 * it into both the model and the widgets; without an id the screen stays in create mode. The text
 * watcher, popups, location callback and detail observer all write into postRequestModel.
 * publish() then copies the grid's images into it before sending. Camera and album picks each pass
 * through their own runtime-permission check first.
 */
package com.zallarel.weather.fishing.community

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.zallarel.components.BaseActivity
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.dialog.TakePictureDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.databinding.ActivityPostEditBinding
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostEditActivity: BaseStatisticsActivity() {
    val TAG: String = PostEditActivity::class.java.simpleName
    lateinit var mBinding: ActivityPostEditBinding
    val mViewModel: PostViewModel by viewModels()
    var loadingDialog: ProgressDialogCycle? = null
    lateinit var mAdapter: ImgEditAdapter
    /**
     * Single mutable request shared by every input handler; content is rewritten on each text
     * change, and imgList is only synced from the grid inside publish().
     */
    var postRequestModel: PostRequestModel = PostRequestModel()
    /**
     * Stays true unless initView finds a non-empty post id; after a successful publish only create
     * mode goes on to MyPostListActivity.
     */
    var isCreate: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPostEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // initView must run first because it creates mAdapter, which the listeners and the detail
        // observer use; loadingDialog is created in initListener before initObserve starts showing
        // or quitting it.
        initView()
        initListener()
        initObserve()
    }

    fun initView() {
        initImgRecyclerView()
        // A missing extra becomes "", which TextUtils.isEmpty treats as create mode; a non-empty
        // id switches to edit mode, and the loaded post arrives later through postDetailObserve.
        val postId: String = intent.getStringExtra(EXTRA_POST_ID) ?: ""
        if (!TextUtils.isEmpty(postId)) {
            isCreate = false
            mViewModel.getPostDetail(postId)
        }
    }

    fun initListener() {
        loadingDialog = ProgressDialogCycle(this)
        // The 300-character LengthFilter means the counter below can never exceed 300, so its red
        // branch is reached only at exactly 300.
        mBinding.editText.filters = arrayOf( InputFilter.LengthFilter(300))
        mBinding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editText: Editable?) {
                // The counter shows the current length, e.g. 120 characters prints "120" in dark
                // grey, while 300 prints "300" in red.
                val count = editText?.length ?: 0
                mBinding.count.text = "$count"
                if (count < 300) {
                    mBinding.count.setTextColor(ResourceProvider.getColor(this@PostEditActivity, R.color.black_333333))
                } else {
                    mBinding.count.setTextColor(ResourceProvider.getColor(this@PostEditActivity, R.color.warning_red))
                }
                Logger.e(TAG, editText.toString())
                // Also runs when the detail observer calls setText, so content is set again from
                // the loaded text.
                postRequestModel.content = editText.toString()
            }

        })
        mBinding.locationLayout.setOnClickListener {
            // The popup reports a type: SHOW_LOCATION starts the permission check and lookup in
            // getLocation(), any other type shows the hidden-location label and clears the
            // location fields of the model.
            val popup = PostLocationPopup(this) { type ->
                when(type) {
                    PostLocationPopup.SHOW_LOCATION -> {
                        getLocation()
                    }
                    else -> {
                        // 不显示位置
                        mBinding.locationNameTx.text = "不显示位置"
                        postRequestModel.clearLocation()
                    }
                }
            }
            XPopup.Builder(this).asCustom(popup).show()
        }
        mBinding.communitySelectContainer.setOnClickListener {
            // The chosen section goes to the model and its name to the label; nothing is checked
            // for it at publish time.
            val popup = PostSectionPopup(this) { section, sectionName ->
                mBinding.sectionNameTx.text = sectionName
                Logger.e(TAG, "section:$section")
                postRequestModel.section = section
            }
            XPopup.Builder(this).asCustom(popup).show()
        }
        mBinding.publishView.setOnClickListener {
            publish()
        }
        mBinding.goBack.setOnClickListener {
            goBack();
        }
    }

    fun initImgRecyclerView() {
        // Four-column grid with 1dp spacing on every side of each cell.
        val layoutManager = GridLayoutManager(this, 4)
        mBinding.imgRecyclerView.layoutManager = layoutManager
        val dp1 = DensityUtil.dip2px(this, 1f)
        val itemDecoration = SpacesItemDecoration(this, dp1, dp1, dp1, dp1)
        mBinding.imgRecyclerView.addItemDecoration(itemDecoration)
        // Starts empty; images are appended later by the camera, the album or a loaded post.
        val imgList = arrayListOf<String>()
        mAdapter = ImgEditAdapter(this, imgList)
        mBinding.imgRecyclerView.adapter = mAdapter
        // The add cell opens a choice dialog, and each choice runs its own permission check before
        // any picker opens.
        mAdapter.onAddClick {
            // 去拍照或选择图片
            val dialog = TakePictureDialog(this)
            dialog.setOnAlbumClick {
                handleAlbumPermission()
            }
            dialog.setOnCameraClick {
                handleCameraPermission()
            }
            dialog.show()
        }
    }

    fun initObserve() {
        // true shows the progress dialog, false closes it through quit().
        mViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        mViewModel.publishObserve.observe(this) {data ->
            Logger.e(TAG, data.contentText)
            ToastUtils.getInstance().showToast(this, "发布成功~")
            // The 500 ms delay leaves time for the success toast before finish(); in edit mode the
            // screen just closes, in create mode MyPostListActivity is started after finish().
            MainScope().launch {
                delay(500)
                finish()
                if (isCreate) {
                    val intent = Intent(this@PostEditActivity, MyPostListActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        mViewModel.toastResObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it)
        }
        mViewModel.postDetailObserve.observe(this) { data ->
            postRequestModel.id = data.id
            postRequestModel.imgList = data.contentImages
            postRequestModel.content = data.contentText
            postRequestModel.poiName = data.poi
            postRequestModel.location = data.location
            mBinding.editText.setText(data.contentText)
            mBinding.locationNameTx.text = data.poi
            // addData appends the loaded images to the grid; a null image list leaves the grid
            // empty.
            data.contentImages?.let { mAdapter.addData(it) }
        }
    }

    /**
     * 点击发布按钮
     */
    fun publish() {
        // Images are read from the adapter at publish time, so additions and removals in the grid
        // replace whatever the detail load put here.
        postRequestModel.imgList = mAdapter.data
        Logger.e(TAG, postRequestModel.toString())
        // Empty text blocks publishing even when images have been added.
        if (TextUtils.isEmpty(postRequestModel.content)) {
            ToastUtils.getInstance().showToast(this, "请输入内容~")
            return
        }
        // 检查登录状态
        val user = UserManager.getInstance().user
        // A missing or logged-out user is sent to the login flow and nothing is published; the
        // user has to tap publish again afterwards.
        if (user == null || !user.isLogin) {
            LoginHelper(this).login()
            return
        }
        mViewModel.publishPost(postRequestModel)
    }


    /**
     * 选择位置
     */
    fun getLocation() {
        // Location starts directly only when both fine and coarse location are already granted.
        val permissions = mutableListOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
        if(XXPermissions.isGranted(this, permissions)) {
            // 获取当前位置
            LocationHelper.startLocation(this, "location_fish_post", locationResultCallback)
        } else {
            // 返回false，=》请求权限
            PermissionHelper.showPermissionIntroduce(this, PermissionHelper.PermissionType.LOCATION) { refuseCount ->
                XXPermissions.with(this)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            LocationHelper.startLocation(this@PostEditActivity, "location_fish_post", locationResultCallback)
                        }

                        override fun onDenied(applyPermissions: MutableList<String>, doNotAskAgain: Boolean) {
                            //拒绝授权
                            if (doNotAskAgain) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.LOCATION)
                            }
                            if (refuseCount > 0) {
                                gotoSystemPermission()
                            }
                        }
                    })
            }
        }
    }

    val locationResultCallback: LocationHelper.LocationResultCallback = object : LocationHelper.LocationResultCallback{
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            // A result without a poi name is ignored, so the label and the model keep their
            // earlier location.
            if (!TextUtils.isEmpty(aMapLocation.poiName)) {
                mBinding.locationNameTx.text = aMapLocation.poiName
                postRequestModel.setLocation(aMapLocation)
            }
        }

        override fun failure(errorCode: Int) {
            ToastUtils.getInstance().showToast(this@PostEditActivity, "位置信息获取失败!")
        }

    }


    /**
     * 相机
     */
    fun openCamera() {
        // Returns without opening the camera when the grid is full, e.g. MAX_SIZE images already
        // present gives remainImgCount 0.
        val remainImgCount: Int = ImgEditAdapter.MAX_SIZE - mAdapter.data.size
        if (remainImgCount <= 0) {
            return
        }
        PictureSelectorUtils.openCamera(this, listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                result?.let { itemData ->
                    val imgs: MutableList<String> = itemData.mapTo(ArrayList<String>()) { item -> item.availablePath }
                    mAdapter.addData(imgs)
                }
            }

            override fun onCancel() {

            }

        })
    }

    fun openAlbum() {
        // The free slot count is passed as maxNum to cap how many images the album picker returns.
        val remainImgCount: Int = ImgEditAdapter.MAX_SIZE - mAdapter.data.size
        PictureSelectorUtils.openAlbum(this, listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                result?.let { itemData ->
                    val imgs: MutableList<String> = itemData.mapTo(ArrayList<String>()) { item -> item.availablePath }
                    mAdapter.addData(imgs)
                }
            }

            override fun onCancel() {

            }

        }, maxNum = remainImgCount)
    }


    fun handleAlbumPermission() {
        // Only the storage permissions that this Android version still grants are asked for.
        val permissions = BaseActivity.storagePermissions()
        // The album opens directly only when every storage permission in the list is granted.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            openAlbum()
        } else {
            // 存储卡权限请求
            val compat = launcherCompat ?: return
            PermissionHelper.showPermissionIntroduce(this, PermissionHelper.PermissionType.STORAGE) { refuseCount ->
                compat.launch(permissions) { permissionMap ->
                    val isGranted: Boolean = permissionMap.values.all { it }
                    if (isGranted) {
                        openAlbum()
                    }else{
                        // No rationale after a denial means the system will not ask again: the
                        // refusal is recorded, and if refuseCount is above zero the settings
                        // screen opens instead of the toast.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                            if (refuseCount > 0) {
                                gotoSystemPermission()
                                return@launch
                            }
                        }
                        ToastUtils.getInstance().showToast(this, "没有文件存储的权限，请在权限管理中开启")
                    }
                }
            }
        }
    }

    fun handleCameraPermission() {
        // Same flow as the album path, but only for the single CAMERA permission.
        val isCameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (isCameraPermissionGranted == PackageManager.PERMISSION_GRANTED){
            openCamera()
        } else {
            // 未拥有相机权限，请求权限
            val compat = launcherCompat ?: return
            val permissions = arrayOf(Manifest.permission.CAMERA)
            PermissionHelper.showPermissionIntroduce(this, PermissionHelper.PermissionType.CAMERA) { refuseCount ->
                compat.launch(permissions) { permissionMap ->
                    val isGranted: Boolean = permissionMap.values.all { it }
                    if (isGranted) {
                        openCamera()
                    } else {
                        // After a permanent camera refusal with a positive refuseCount, settings
                        // open and the toast is skipped; otherwise the toast explains the missing
                        // permission.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            PermissionHelper.refusePermission(PermissionHelper.PermissionType.CAMERA)
                            if (refuseCount > 0) {
                                gotoSystemPermission()
                                return@launch
                            }
                        }
                        ToastUtils.getInstance().showToast(this, "没有使用相机的权限，请在权限管理中开启")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    fun goBack() {
        // Any typed text or any image triggers the exit confirmation; a null adapter list counts
        // as empty, so an untouched screen closes at once.
        if (!TextUtils.isEmpty(postRequestModel.content) || (mAdapter.data?.isNotEmpty() == true)) {
            val popup = XPopup.Builder(this).maxWidth(DensityUtil.screenWidth(this))
                .hasShadowBg(true).autoDismiss(true).asConfirm(
                    ResourceProvider.getString(this, R.string.confirm_exit),
                    ResourceProvider.getString(this, R.string.post_back_tips),
                    ResourceProvider.getString(this, R.string.cancel),
                    ResourceProvider.getString(this, R.string.sure), {
                        // Only the confirm button closes the screen; cancel does nothing and
                        // autoDismiss just closes the popup.
                        finish()
                    },
                    {
                        
                    },false, R.layout.dialog_common_confirm)
            popup.show()
        } else {
            finish()
        }
    }

    companion object{
        /**
         * Intent key for the post id; callers that set it open this screen in edit mode.
         */
        val EXTRA_POST_ID: String = "extra_post_id"
    }
}
