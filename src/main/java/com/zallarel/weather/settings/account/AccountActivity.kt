/*
 * Shows and edits the signed-in user's account page: avatar, sex, nickname and phone, all read
 * from UserManager when the screen is built. An avatar change runs as a chain: the picture dialog,
 * a permission check, the album or camera picker, a square UCrop crop whose result returns in
 * onActivityResult, and then the upload. Sex and nickname changes go through changeUserInfo. It
 * sends one key and value and writes them to UserManager only on success. Both server calls share
 * one progress dialog, and on success both notify the mine page with action_sync_mine.
 */
package com.zallarel.weather.settings.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.EditTextDialog
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.dialog.TakePictureDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.components.BaseActivity
import com.zallarel.weather.R
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityAccountBinding
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.regex.Pattern

class AccountActivity: BaseStatisticsActivity() {

    val TAG: String = AccountActivity::class.java.simpleName

    lateinit var binding: ActivityAccountBinding

    /**
     * Shared by uploadAvatar and changeUserInfo. It is created in initView, so those calls rely on
     * onCreate having run first.
     */
    lateinit var progressDialog: ProgressDialogCycle

    /**
     * Rounds the avatar corners by 20dp converted to pixels. It is built in onCreate before
     * initView, which uses it when a portrait URL exists.
     */
    lateinit var options: RequestOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        options = RequestOptions().transform(RoundedCorners(DensityUtil.dip2px(this, 20f)))

        ImmersionBar.with(this, false).statusBarDarkFont(true).init()

        initView()
        initAction()
    }

    fun initView() {
        progressDialog = ProgressDialogCycle(this)
        progressDialog.setCanceledOnTouchOutside(false)

        binding.goBack.setOnClickListener {
            finish()
        }

        val userInfo = UserManager.getInstance().user
        // The default avatar follows sex. Only FEMALE gets the women image; MALE, unknown or a
        // null user get the men image.
        val defaultRes = if (userInfo?.sex == UserSex.FEMALE) {
            R.mipmap.ic_frog_default_avatar_women
        } else {
            R.mipmap.ic_frog_default_avatar_men
        }
        // A null user or an empty portrait URL shows the default image. Otherwise Glide loads the
        // URL with rounded corners and shows the men image while loading, whatever the sex.
        if (userInfo?.portraitUrl.isNullOrEmpty()) {
            binding.imgAvatar.setImageResource(defaultRes)
        } else {
            Glide.with(this)
                .load(userInfo?.portraitUrl)
                .apply(options)
                .placeholder(R.mipmap.ic_frog_default_avatar_men)
                .into(binding.imgAvatar)
        }

        // The sex label is empty for any value other than MALE or FEMALE, including a null user.
        binding.sex.text = if (userInfo?.sex == UserSex.MALE) {
            ResourceProvider.getString(this@AccountActivity, R.string.male)
        } else if (userInfo?.sex == UserSex.FEMALE) {
            ResourceProvider.getString(this@AccountActivity, R.string.female)
        } else {
            ""
        }

        binding.nickName.text = userInfo?.nickName
        // The bind-phone entry is hidden once a phone number exists. With no number it keeps its
        // layout visibility.
        if (!userInfo?.phoneNum.isNullOrEmpty()) {
            binding.goBindPhone.visibility = View.GONE
        }
        binding.phoneNumber.text = userInfo?.phoneNum ?: ""
    }

    fun initAction() {
        // The user is read once here and shared by the listeners below for the preselected sex and
        // the nickname hint.
        val userInfo = UserManager.getInstance().user
        binding.avatar.setOnClickListener {
            val takePictureDialog = TakePictureDialog(this)
            // Album and camera each pass through a permission check before their picker opens.
            takePictureDialog.setOnAlbumClick {
                handleAlbumPermission()
            }
            takePictureDialog.setOnCameraClick {
                handleCameraPermission()
            }
            takePictureDialog.show()
            FWStatisticsManager.getInstance()
                .onShowEvent(this, "account_pick_image_show")
        }
        binding.sexLayout.setOnClickListener {
            val selectSexDialog = SelectSexDialog(this) {
                Logger.i(TAG, "--->chooseSex: $it")
                // The label changes from the choice before the request is sent. Any choice other
                // than MALE shows female.
                binding.sex.text = if (it == UserSex.MALE) {
                    ResourceProvider.getString(this, R.string.male)
                } else {
                    ResourceProvider.getString(this, R.string.female)
                }
                // Sex is sent under the key gender as its value field, so the server sees the
                // enum's value rather than its name.
                changeUserInfo("gender", it.value)
            }
            when (userInfo?.sex) {
                UserSex.FEMALE -> {
                    selectSexDialog.check(UserSex.FEMALE)
                }
                UserSex.MALE -> {
                    selectSexDialog.check(UserSex.MALE)
                }
                else -> {
                    selectSexDialog.check(UserSex.SEX_UNKNOWN)
                }
            }
            selectSexDialog.show()
            FWStatisticsManager.getInstance()
                .onShowEvent(this, "setting_account_sex_select_show")
        }
        binding.nicknameLayout.setOnClickListener {
            val editTextDialog = EditTextDialog(this) {
                Logger.i(TAG, "--->nickName: $it")
                // A null or empty entry is ignored without any message.
                if (it?.isNotEmpty() == true) {
                    // 最长10个字符
                    if (it.length <= 10 && match(it)) {
                        // The label changes before the server answers. onError restores it from
                        // the stored user, and setUserInfo runs only on success.
                        binding.nickName.text = it
                        changeUserInfo("nickName", it)
                    } else {
                        // Example: 天气_01 has 5 characters and matches, so it is sent. A name
                        // containing a space, or one of 11 characters, gets this toast instead.
                        ToastUtils.getInstance().showToast(this, "昵称只能包含中英文和数字，且不超过10个字符")
                    }
                }
            }
            editTextDialog.setTitle(ResourceProvider.getString(editTextDialog.context, R.string.change_nick_name))
            // The hint is the current nickname when one is set, otherwise the generic hint string.
            editTextDialog.setHint(
                if (TextUtils.isEmpty(userInfo?.nickName)) {
                    ResourceProvider.getString(editTextDialog.context, R.string.nick_name_hint)
                } else {
                    userInfo?.nickName ?: ResourceProvider.getString(editTextDialog.context, R.string.nick_name_hint)
                }
            )
            val nickName = userInfo?.nickName ?: ""
            // The dialog starts prefilled with the current nickname, or empty when there is none.
            editTextDialog.setValue(nickName)
            editTextDialog.show()
            FWStatisticsManager.getInstance()
                .onShowEvent(this, "setting_account_nickname_show")
        }
        binding.accountCancel.setOnClickListener {
            startActivity(Intent(this, AccountUnRegisterActivity::class.java))
        }
        binding.quit.setOnClickListener {
            val normalDialog = NormalDialog(this)
            normalDialog.setTitle("是否退出此账号")
            normalDialog.setHideContent(true)
            normalDialog.setHideTitleImage(true)
            normalDialog.setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    // Logout is left to UserManager. This screen does not finish itself here.
                    UserManager.getInstance().logout(this@AccountActivity)
                }
            })
            normalDialog.show()
            FWStatisticsManager.getInstance()
                .onShowEvent(this, "setting_account_quit_show")
        }
    }

    fun pickPhoto() {
        Logger.i(TAG, "--->pickPhoto")
        // The chosen file's path is wrapped as a file Uri and handed to doCrop. Only the first
        // entry of the result is used, and a null result or path does nothing.
        PictureSelectorUtils.openAlbum(this, null, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                result?.get(0)?.availablePath?.apply {
                    Logger.i(TAG, "--->onResult: $this")
                    doCrop(Uri.fromFile(File(this)))
                }
            }

            override fun onCancel() {
                Logger.i(TAG, "--->onCancel")
            }

        }, 1)
    }

    fun takePhoto() {
        Logger.i(TAG, "--->takePhoto")
        // Same flow as pickPhoto but for a camera capture. Cancelling does nothing.
        PictureSelectorUtils.openCamera(this, null, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                result?.get(0)?.availablePath?.apply {
                    Logger.i(TAG, "--->onResult: $this")
                    doCrop(Uri.fromFile(File(this)))
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Crops to a 1:1 square of at most 400 by 400 pixels. UCrop returns through onActivityResult
     * under UCrop.REQUEST_CROP, which starts the upload.
     */
    fun doCrop(source: Uri) {
        // 图片编辑的目录
        UCrop.of(source, getDestinationUri())
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(400, 400)
            .start(this)
    }

    /**
     * 图片编辑的目录
     */
    fun getDestinationUri(): Uri {
        // A millisecond timestamp gives each crop its own file, such as fr_crop_<millis>.jpg, in
        // the app's external Pictures folder.
        val fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis())
        val cropFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        return Uri.fromFile(cropFile)
    }

    fun uploadAvatar(image: String) {
        // The dialog is shown here and closed on the UI thread by either callback.
        progressDialog.show()

        UploadAvatarRequest(image).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                ToastUtils.getInstance().showToast(this@AccountActivity, "修改成功")
                // The stored avatar is the string the server returns, while the view loads the
                // local cropped file path.
                UserManager.getInstance().setUserInfo("avatar", response as String)
                Glide.with(this@AccountActivity)
                    .load(image)
                    .apply(options)
                    .placeholder(R.mipmap.ic_frog_default_avatar_men)
                    .into(binding.imgAvatar)
                runOnUiThread { progressDialog.quit() }
                // Tells the mine page to resync the user after the avatar changes.
                FrogMineSubscribeUtil.notifyByAction(this@AccountActivity, "action_sync_mine")
            }

            override fun onError(code: Int, msg: String) {
                ToastUtils.getInstance().showToast(this@AccountActivity, "头像修改失败")
                runOnUiThread { progressDialog.quit() }
            }
        })
    }

    fun changeUserInfo(key: String, value: Any) {
        // The key names the user field on the server and in UserManager, for example gender or
        // nickName, and the value is sent as given.
        progressDialog.show()
        ChangeUserInfoRequest(key, value).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                runOnUiThread {
                    progressDialog.quit()
                }
                // The user store changes only after the server accepts the change, so a failure
                // leaves the old value stored.
                UserManager.getInstance().setUserInfo(key, value)
                FrogMineSubscribeUtil.notifyByAction(this@AccountActivity, "action_sync_mine")
                // Every successful change, whatever its key, caches key_assistant_need_update as
                // false.
                FFCache.cacheIn("key_assistant_need_update", false)
            }

            override fun onError(code: Int, msg: String) {
                runOnUiThread {
                    progressDialog.quit()
                    // On failure only the nickname label is restored from the stored user. The sex
                    // label keeps the chosen value.
                    if (key == "nickName") {
                        binding.nickName.text = UserManager.getInstance().user?.nickName
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                // With no result intent the method returns. Otherwise the crop's output Uri is
                // turned into a file path and uploaded, and a null Uri does nothing.
                val resultUri = UCrop.getOutput(data ?: return)
                Logger.i(TAG, "--->onImageCrop: $resultUri")
                resultUri?.apply {
                    uploadAvatar(this.toFile().absolutePath)
                }
            }
        }
    }

    /**
     * 正则校验
     * @param source String
     * @return Boolean
     */
    fun match(source: String): Boolean {
        // Accepts one or more characters from the CJK range 4E00 to 9FA5, ASCII letters, digits or
        // underscore. Empty strings, spaces and punctuation fail.
        val p = Pattern.compile("^[\u4E00-\u9FA5A-Za-z0-9_]+$")
        val m = p.matcher(source)
        return m.matches()
    }

    /**
     * Grants are checked first. If every permission is held the album opens at once; otherwise an
     * introduction is shown and then the request is launched.
     */
    fun handleAlbumPermission() {
        // Only the storage permissions that this Android version still grants are asked for.
        val requestPermissions = BaseActivity.storagePermissions()
        var allPermissionsOk = true
        requestPermissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsOk = false
            }
        }
        if (allPermissionsOk) {
            pickPhoto()
        } else {
            // Without launcherCompat the tap does nothing.
            val launcherCompat = launcherCompat ?: return
            PermissionHelper.showPermissionIntroduce(this, PermissionHelper.PermissionType.STORAGE) {
                launcherCompat.launch(requestPermissions) { map ->
                    if (map.values.all { it }) {
                        pickPhoto()
                    } else {
                        // READ_EXTERNAL_STORAGE, asked up to Android 12, is checked for a rationale.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this@AccountActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            // No rationale after a denial means Android will not show the prompt
                            // again, so the refusal is recorded. When the introduce callback's
                            // argument is above zero, the system permission page opens instead of
                            // the toast.
                            PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                            if (it > 0) {
                                gotoSystemPermission()
                                return@launch
                            }
                        }
                        ToastUtils.getInstance()
                            .showToast(this@AccountActivity, "没有文件存储的权限，请在权限管理中开启")
                    }
                }
            }
        }
    }

    /**
     * Same flow as handleAlbumPermission, but for the single CAMERA permission, and it opens the
     * camera on success.
     */
    fun handleCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takePhoto()
        } else {
            val launcherCompat = launcherCompat ?: return
            val requestPermissions = arrayOf(Manifest.permission.CAMERA)
            PermissionHelper.showPermissionIntroduce(this, PermissionHelper.PermissionType.CAMERA) {
                launcherCompat.launch(requestPermissions) { map ->
                    if (map.values.all { it }) {
                        takePhoto()
                    } else {
                        // Same rule as for the album: no rationale records the refusal and, with a
                        // positive argument, sends the user to the system permission page.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this@AccountActivity, Manifest.permission.CAMERA)) {
                            PermissionHelper.refusePermission(PermissionHelper.PermissionType.CAMERA)
                            if (it > 0) {
                                gotoSystemPermission()
                                return@launch
                            }
                        }
                        ToastUtils.getInstance()
                            .showToast(this@AccountActivity, "没有使用相机的权限，请在权限管理中开启")
                    }
                }
            }
        }
    }
}
