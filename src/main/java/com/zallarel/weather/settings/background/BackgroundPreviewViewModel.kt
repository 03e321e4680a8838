/*
 * Fetches a background preview by id and publishes it to observers, and applies a chosen
 * background. A default-type background is saved at once. Any other background is downloaded as a
 * zip, unpacked into its own folder under the background path and the zip is deleted, after which
 * its type and name are saved. Loading, toast and error-page signals come from the base view model
 * helpers, and success is posted as a string resource id.
 */
package com.zallarel.weather.settings.background

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.WeatherBgManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundPreviewViewModel : BaseViewModel() {
    private val TAG = BackgroundPreviewViewModel::class.java.simpleName
    private val _previewListData = MutableLiveData<WeatherBgPreviewModel>()
    /**
     * Same object as _previewListData, exposed as MutableLiveData, so values posted by either
     * reach the same observers.
     */
    val previewListObserve: MutableLiveData<WeatherBgPreviewModel> = _previewListData

    private val _successLiveData = MutableLiveData<Int>()
    val successObserve: LiveData<Int> = _successLiveData
    fun getPreviewData(previewId: String) {
        viewModelScope.launch {
            showLoading()
            // A failed response is handled in the else branch without throwing. Only exceptions
            // from the request itself reach onFailure.
            runCatching {
                val response =
                    RetrofitClient.getInstance().createService().getPreview(previewId)
                if (response.isSuccess()) {
                    previewListObserve.postValue(response.data)
                    hideLoading()
                    hideErrorPageEvent()
                } else {
                    hideLoading()
                    showToast(R.string.network_disconnected)
                    showErrorPageEvent()
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
            // Runs after both branches and after onFailure, so loading is hidden even when the
            // request throws.
            hideLoading()
        }
    }

    fun downLoadFile(previewId: String, title: String, fileUrl: String, isSupportAnim: Boolean) {
        // Returns before any check, so a default-type id with an empty URL is not applied either.
        if (TextUtils.isEmpty(fileUrl)) return
        viewModelScope.launch {
            if (WeatherBgManager.getInstance().isDefaultType(previewId)) {
                hideLoading()
                WeatherBgManager.getInstance().saveWeatherBgType(previewId)
                WeatherBgManager.getInstance().saveWeatherBgName(previewId, title)
                _successLiveData.postValue(R.string.bg_set_success)
                return@launch
            }
            showLoading()
            runCatching {
                val body = RetrofitClient.getInstance().createService().downFile(fileUrl)
                val inputStream = body!!.byteStream()
                // For previewId "rain" the zip goes to baseBgPath + "rain.zip" and is unpacked
                // into baseBgPath + "rain/".
                val path = WeatherBgManager.baseBgPath + previewId + ".zip"
                WeatherBgManager.getInstance().checkFile()
                // Saving, unzipping and deleting run on the IO dispatcher. Type and name are saved
                // only after this block finishes.
                withContext(Dispatchers.IO) {
                    WeatherBgManager.getInstance().saveFile(inputStream, path)
                    //解压压缩包
                    val zipFile = File(path)
                    WeatherBgManager.getInstance()
                        .unzip(zipFile, File(WeatherBgManager.baseBgPath + previewId + "/"))
                    //解压完成后删除压缩包
                    zipFile.delete()
                    Log.e("preview", WeatherBgManager.baseBgPath + previewId + "/")
                }
                hideLoading()
                WeatherBgManager.getInstance().saveWeatherBgType(previewId)
                WeatherBgManager.getInstance().saveWeatherBgName(previewId, title)
                _successLiveData.postValue(R.string.bg_set_success)
            }.onFailure {
                hideLoading()
                showToast(R.string.bg_set_failed)
            }
        }
    }


}
