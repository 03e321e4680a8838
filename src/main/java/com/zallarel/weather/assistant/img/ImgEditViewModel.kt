/*
 * Holds the image editing screen's state and drives its network flows through LiveData. load
 * fetches the precondition model, fills in a missing city name and, for a new entry, merges
 * today's local draft. getByDate looks up today's submitId. publish uploads local pictures first
 * when there are any and then calls submit, which clears the draft only when the server answers
 * true. Results are posted with postValue from the request callbacks, and error text goes to log.
 */
package com.zallarel.weather.assistant.img

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.assistant.img.selector.ImgType
import com.zallarel.weather.assistant.wearcalendar.CalendarUtil
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar

class ImgEditViewModel : ViewModel() {
    companion object {
        private const val TAG = "ImgEditViewModel"
    }

    private val _imgEditPre = MutableLiveData<ImgEditModel>()
    val imgEditPre: LiveData<ImgEditModel> = _imgEditPre
    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult
    private val _submitIdAfterLogin = MutableLiveData<String>()
    val submitIdAfterLogin: LiveData<String> = _submitIdAfterLogin

    fun load(submitId: String?,city: FavoriteCity?) {
        ImgEditPreRequest(submitId,city).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                val editModel = response as ImgEditModel
                // A city name from the server takes precedence. Otherwise the city's cityName is
                // used, falling back to poi when that is empty. A null city leaves the name null.
                if (editModel.cityName.isNullOrEmpty()){
                    if(city?.cityName.isNullOrEmpty()){
                        editModel.cityName = city?.poi
                    }else{
                        editModel.cityName = city?.cityName
                    }
                }
                // Only a new entry (null submitId) takes today's draft, so an existing submission
                // is shown as the server returned it.
                if (submitId == null) {
                    val localDraft = WearDetailModel.loadTodayDraft()
                    localDraft?.let {
                        editModel.picUrlsLocal = localDraft.picUrlsLocal
                        // Here it is the draft, so only dresses whose code equals the draft's
                        // dressCode are marked selected. Every other dress is cleared.
                        editModel.dressEnumList?.forEach { dress ->
                            dress.isSelected = dress.code == it.dressCode
                        }
                        editModel.userMood = localDraft.userMood
                    }
                }
                _imgEditPre.postValue(editModel)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
                showLog(msg)
                // On failure, observers receive null and must handle it.
                _imgEditPre.postValue(null)
            }
        })
    }

    fun getByDate() {
        // Calendar.MONTH is zero-based, hence the +1: March is MONTH 2 and is sent as 3.
        WearDetailByDateRequest(CalendarUtil.today[Calendar.YEAR], CalendarUtil.today[Calendar.MONTH] + 1, CalendarUtil.today[Calendar.DATE])
            .send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    _submitIdAfterLogin.postValue((response as WearDetailModel).submitId)
                }

                override fun onError(code: Int, msg: String) {
                    _submitIdAfterLogin.postValue(null)
                    _log.postValue(msg)
                }
            })
    }

    fun saveDraft(wearDetailModel: WearDetailModel) {
        wearDetailModel.saveDraft()
    }

    fun clearDraft() {
        WearDetailModel.clearDraft()
    }

    fun publish(wearDetailModel: WearDetailModel) {
        //推送前，判断是否有本地图片，如果有先上传图片，拿到路径再推送
        var hasLocalImg = wearDetailModel.picUrlsLocal?.isNotEmpty() == true
        if (hasLocalImg) {
            val localImgList = mutableListOf<String>()
            val serverImgList = mutableListOf<String>()
            wearDetailModel.picUrlsLocal?.forEach {
                // Entries with a null server URL or a null local path fall into neither list and
                // are left out of the submission.
                if (it.type == ImgType.SERVER_IMG && it.server != null) {
                    serverImgList.add(it.server ?: "")
                } else if (it.type == ImgType.LOCAL_IMG && it.local?.availablePath != null) {
                    localImgList.add(it.local?.availablePath ?: "")
                }
            }
            // picUrls is rebuilt from server URLs only, so uploaded paths end up after them. For
            // example, [server a, local b, server c] gives [a, c] here, and [a, c, p] once b
            // uploads as p.
            wearDetailModel.picUrls = arrayListOf<String>().apply {
                serverImgList.forEach {
                    this.add(it)
                }
            }
            // When every entry was a server image, this becomes false and the direct submit below
            // runs instead of an upload. A null or empty picUrlsLocal also reaches that submit,
            // with picUrls left untouched.
            hasLocalImg = localImgList.isNotEmpty()
            if (hasLocalImg) {
                ImgUploadRequest(localImgList.toTypedArray()).send(object : HttpCallback<Any> {
                    override fun onResponse(paths: Any) {
                        (paths as Array<String>).forEach {
                            wearDetailModel.picUrls?.add(it)
                        }
                        submit(wearDetailModel)
                    }

                    // A failed upload posts false and skips submit.
                    override fun onError(code: Int, msg: String) {
                        Logger.e(TAG, "--->request error: $code $msg")
                        showLog(msg)
                        _submitResult.postValue(false)
                    }
                })
            }
        }
        //直接推送
        if (!hasLocalImg) {
            submit(wearDetailModel)
        }
    }


    fun submit(wearDetailModel: WearDetailModel) {
        ImgEditSubmitRequest(wearDetailModel).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                //推送成功删除草稿
                (response as Boolean).let {
                    // When the server answers false, the draft is kept and can still be loaded.
                    if (it) WearDetailModel.clearDraft()
                    showLog("发布成功")
                    _submitResult.postValue(it)
                }
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
                showLog(msg)
                _submitResult.postValue(false)
            }
        })
    }

    private val _log = MutableLiveData<String>()
    val log: LiveData<String> = _log

    private fun showLog(msg: String) {
        _log.postValue(msg)
    }
}
