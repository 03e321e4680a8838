/*
 * Shows a wear-recommendation card and lets the user publish, replace or delete today's outfit
 * photo. setData binds a WearModel, wires the gender toggle and up to two tabs, and showContent
 * renders whichever entry is selected. Tapping the camera icon on an entry leads to one of three
 * places: the delete dialog if the entry is already submitted, the image editor if a draft exists
 * for today, or a camera/album chooser. A successful delete reopens that chooser. Camera and album
 * each pass a permission check before PictureSelectorUtils runs, and the picked media goes on to
 * ImgEditActivity.
 */
package com.zallarel.weather.assistant.cards.wear

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zallarel.components.BaseActivity
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.TakePictureDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.assistant.BaseInfoDialog
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.assistant.getDp
import com.zallarel.weather.assistant.img.ImgEditActivity
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.assistant.wearcalendar.WearCalendarActivity
import com.zallarel.weather.assistant.wearcalendar.WearDetailDeleteRequest
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantWearCalendarCardBinding
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger

/**
 * Inflates its layout once at construction, so binding is ready before any setData call; all later
 * calls only rebind listeners and text.
 */
class WearCalendarCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseCardView(context, attrs) {

    private val binding: AssistantWearCalendarCardBinding
    /**
     * Receives the selected entry's recommend list on every showContent call.
     */
    val adapter = WearRecommendAdapter()
    private val itemDecoration = SpacesItemDecoration(context, 0, 0, getDp(2), 0)

    init {
        Logger.i("XXX", "--->WearCalendarCard")
        // attachToRoot is true, so the inflated layout becomes a child of this card rather than
        // being returned detached.
        binding =
            AssistantWearCalendarCardBinding.inflate(LayoutInflater.from(context), this, true)
    }


    @SuppressLint("SetTextI18n")
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // super.setData still runs for other model types, but nothing in this card's own views
        // changes.
        if (data !is WearModel) return
        binding.tvTitle.text = data.title

        // Clearing the listener first keeps the programmatic check below from firing
        // updateUserBaseInfo with the value just read.
        binding.rgSex.setOnCheckedChangeListener(null)
        //根据选中按钮的ID获取关联的数据
        val userInfo = UserManager.getInstance().user
        // Gender 1 selects male; any other value, or a missing user, falls back to 0 and selects
        // female.
        var sex = userInfo?.gender ?: 0
        binding.rgSex.check(if (sex == 1) R.id.rb_male else R.id.rb_female)
        // Only user taps reach here; male becomes 1, anything else 0, and the value is pushed to
        // the global view model.
        binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            sex = if (checkedId == R.id.rb_male) 1 else 0
            WeatherAssistantGlobalViewModel.updateUserBaseInfo(sex)
        }


        binding.flCalendar.setOnClickListener {
            val intent = Intent(context, WearCalendarActivity::class.java)
            context.startActivity(intent)
        }
        // A null list returns early and leaves the tabs and content from any earlier binding in
        // place; null elements are dropped, so [null, A, B] becomes [A, B] and A gets the first
        // tab.
        val content = data.content?.filterNotNull() ?: return
        if (content.isNotEmpty()){
            // The check runs before btnA's new listener is attached, so the first entry is drawn
            // by the explicit showContent call at the end of this block.
            binding.llBtn.check(binding.btnA.id)
            binding.btnA.text = content[0].title
            binding.btnA.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    showContent(content[0])
                }
            }
            // Only the first two entries get a button. With a single entry, btnB is hidden and its
            // listener is cleared.
            if (content.size > 1) {
                binding.btnB.visibility = VISIBLE
                binding.btnB.text = content[1].title
                binding.btnB.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        showContent(content[1])
                    }
                }
            } else {
                binding.btnB.setOnCheckedChangeListener(null)
                binding.btnB.visibility = GONE
            }
            // Renders the first entry directly, because checking btnA above did not go through the
            // new listener.
            showContent(content[0])

        }
    }

    private fun showBaseInfoDialog() {
        val baseInfo = WeatherAssistantGlobalViewModel.userBaseInfo.value
        if (baseInfo == null) {
            ToastUtils.getInstance().showToast(context, "用户信息获取失败！")
            return
        }
        val userInfo = UserManager.getInstance().user
        val sex = userInfo?.gender ?: 0
        val weight = baseInfo.weight ?: 50
        val height = baseInfo.height ?: 160
        val dialog = BaseInfoDialog(context, sex, weight, height)
        dialog.cancel = "取消"
        dialog.confirm = "确认"
        dialog.clickListener = (object : DialogClickListener {
            override fun onConfirm() {
                WeatherAssistantGlobalViewModel.updateUserBaseInfo(
                    dialog.genderData,
                    dialog.heightData,
                    dialog.weightData
                )
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
        FWStatisticsManager.getInstance().onShowEvent(context, "user_base_info_show")
    }

    private fun showDeleteDialog(submitId: String) {
        val dialog = NormalDialog(context)
        dialog.title = "提示"
        dialog.content = "是否删除今日已发布的穿搭信息？"
        dialog.cancel = "取消"
        dialog.confirm = "确认删除"
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                delete(submitId)
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
        FWStatisticsManager.getInstance()
            .onShowEvent(context, "assist_publish_delete_remind_show")

    }

    /**
     * On success, refreshes the main data and immediately offers a new photo source, so deleting
     * flows straight into re-publishing; on error the failure is only logged and no dialog opens.
     */
    fun delete(submitId: String) {
        val request = WearDetailDeleteRequest(submitId)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                WeatherAssistantGlobalViewModel.updateMain()
                showImgOptionDialog()
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
            }
        })
    }

    private fun showImgOptionDialog() {
        // Any exception thrown while building or showing the chooser is swallowed, and nothing is
        // shown.
        runCatching {
            val dialog = TakePictureDialog(context)
            dialog.onCameraClick = {
                 handleCameraPermission()
            }
            dialog.onAlbumClick = {
                 handleAlbumPermission()
            }
            dialog.show()
            FWStatisticsManager.getInstance()
                .onShowEvent(context, "wear_assist_pick_image_show")
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // The resolved Activity may be null and is passed on as is.
        PictureSelectorUtils.openCamera(getActivityFromContext(context), listener = object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                analyticalSelectResults(result)
            }

            override fun onCancel() {
                Log.d("ImgOptionDialog", "cancel")
            }
        })
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        PictureSelectorUtils.openAlbum(getActivityFromContext(context), listener = object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                analyticalSelectResults(result)
            }

            override fun onCancel() {
                Log.d("ImgOptionDialog", "cancel")
            }
        })
    }

    /**
     * Checks the storage permissions, requests them if needed, and opens the album only once every
     * one of them is granted.
     */
    private fun handleAlbumPermission() {
        // Only the storage permissions that this Android version still grants are asked for.
        val permissions = BaseActivity.storagePermissions()
        // The album opens only when all of them are granted.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            openAlbum()
        } else {
            (context as? BaseActivity)?.launcherCompat?.let { launcher ->
                PermissionHelper.showPermissionIntroduce(context, PermissionHelper.PermissionType.STORAGE) { exempted ->
                    launcher.launch(permissions) {
                        if (it.entries.all { it.value }) {
                            openAlbum()
                        } else {
                            // The rationale check uses READ_EXTERNAL_STORAGE, whatever list
                            // storagePermissions returned. A false result is treated as a refusal
                            // to remember, and when exempted is above zero the user goes to system
                            // settings instead of seeing the toast.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    context as BaseActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                                if (exempted > 0) {
                                    (context as? BaseActivity)?.gotoSystemPermission()
                                    return@launch
                                }
                            }
                            ToastUtils.getInstance()
                                .showToast(context, "没有文件存储的权限，请在权限管理中开启")
                        }
                    }
                }

            }
        }
    }

    /**
     * Follows the same flow as handleAlbumPermission, with the single CAMERA permission, and opens
     * the camera when it is granted.
     */
    private fun handleCameraPermission() {
        val permission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            (context as? BaseActivity)?.launcherCompat?.let { launcher ->
                val permissions = arrayOf(Manifest.permission.CAMERA)
                PermissionHelper.showPermissionIntroduce(context, PermissionHelper.PermissionType.CAMERA) { exempted ->
                    launcher.launch(permissions) {
                        if (it.entries.all { it.value }) {
                            openCamera()
                        } else {
                            // A false rationale here records a camera refusal; with exempted above
                            // zero the user goes to system settings and the toast is skipped.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    context as BaseActivity, Manifest.permission.CAMERA
                                )
                            ) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.CAMERA)
                                if (exempted > 0) {
                                    (context as? BaseActivity)?.gotoSystemPermission()
                                    return@launch
                                }
                            }
                            ToastUtils.getInstance().showToast(context, "没有使用相机的权限，请在权限管理中开启")
                        }
                    }
                }

            }
        }
    }

    /**
     * A null or empty result is ignored. Otherwise the list is first processed by
     * PictureSelectorUtils and then sent to the editor under "selectorList".
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) return
        PictureSelectorUtils.analyticalSelectResults(context, result)
        //进入编辑界面
        val intent = Intent(context, ImgEditActivity::class.java)
        intent.putParcelableArrayListExtra("selectorList", result)
        val activity = getActivityFromContext(context)
        // If no Activity can be resolved from the context, the editor does not open.
        activity?.startActivity(intent)
    }

    /**
     * Draws one content entry and rebinds the image and camera click handlers, so they always act
     * on the entry shown last.
     */
    private fun showContent(data: WearContent) {

        binding.tvWearName.text = data.name
        binding.tvWearDesc.text = data.value
        // An empty tip hides the tips view instead of showing blank text.
        if (data.tip.isEmpty()) {
            binding.tvWearTips.visibility = GONE
        } else {
            binding.tvWearTips.visibility = VISIBLE
            binding.tvWearTips.text = data.tip
        }
        Glide.with(context).load(data.pic).into(binding.ivWear)
        // The image opens the wear calendar only for an entry that has a non-blank submitId; for
        // other entries a tap does nothing.
        binding.ivWear.setOnClickListener {
            val id = data.submitId
            if (!id.isNullOrBlank()) {
                val intent = Intent(context, WearCalendarActivity::class.java)
                context.startActivity(intent)
                return@setOnClickListener
            }

        }
        binding.tvWearRecommend.text = data.recommendStr
        // The camera icon and its click handler exist only when cameraSwitch is set.
        binding.ivCamera.visibility = if (data.cameraSwitch) VISIBLE else GONE
        if (data.cameraSwitch) {
            binding.ivCamera.setOnClickListener {
                // Tapping the icon takes one of three paths: an entry with a submitId offers
                // deletion, a saved draft for today opens the editor with no picked images, and
                // otherwise the photo-source chooser appears.
                if (!data.submitId.isNullOrBlank()) {
                    showDeleteDialog(data.submitId ?: "")
                } else {
                    val draft = WearDetailModel.loadTodayDraft()
                    if (draft != null) {
                        toImgEdit()
                    } else {
                        showImgOptionDialog()
                    }
                }
            }
        }
        // toList hands the adapter a fresh list, so it gets a new instance on each call.
        adapter.submitList(data.recommend?.toList())
    }

    private fun toImgEdit() {
        val intent = Intent(context, ImgEditActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Resolves an Activity in this order: null gives null, an Activity is returned as is, an
     * Application or Service gives null, and any other ContextWrapper is unwrapped.
     */
    private fun getActivityFromContext(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) {
            return context
        }
        // 避免获取Application对应的Acitivity
        if (context is Application || context is Service) {
            return null
        }
        var ctx = context
        // Walks the base-context chain until it finds an Activity. A ContextThemeWrapper around an
        // Activity resolves in one step; a chain that ends in a non-wrapper gives null.
        while (ctx != null && ctx is ContextWrapper) {
            ctx = ctx.getBaseContext()
            if (ctx is Activity) {
                return ctx
            }
        }
        return null
    }

    companion object {
        /**
         * Used as the log tag when a delete request fails.
         */
        private const val TAG = "WearCalendarCard"
    }
}
