/*
 * Loads, publishes, edits, likes and deletes community posts for the UI. Each public method
 * launches a coroutine in viewModelScope, gets a service from RetrofitClient, calls one endpoint
 * and posts the result into a private MutableLiveData, which is exposed only through a read-only
 * LiveData getter. Failures become toasts through BaseViewModel helpers. First-page list loads and
 * detail loads also raise an error page event. publishPost is the only multi-step flow: it uploads
 * local images before it creates or updates the post.
 */
package com.zallarel.weather.fishing.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

class PostViewModel: BaseViewModel() {

    /**
     * Backing fields are written with postValue because the writes happen inside coroutines; views
     * only see the LiveData getters below.
     */
    private val _publishLiveData = MutableLiveData<PostDetailModel>()
    private val _postDetailLiveData = MutableLiveData<PostDetailModel>()
    private val _myPostsLiveData = MutableLiveData<PostListWrapModel>()
    private val _postsLiveData = MutableLiveData<PostListWrapModel>()
    /**
     * Delete and praise results carry the affected post id rather than a response body, so the
     * observer can find the list item to remove or update.
     */
    private val _delResLiveData = MutableLiveData<String>()
    private val _praiseResLiveData = MutableLiveData<String>()

    val publishObserve: LiveData<PostDetailModel>
        get() = _publishLiveData
    val postDetailObserve: LiveData<PostDetailModel>
        get() = _postDetailLiveData
    val myPostsObserve: LiveData<PostListWrapModel>
        get() = _myPostsLiveData
    val postsObserve: LiveData<PostListWrapModel>
        get() = _postsLiveData
    val delObserve: LiveData<String>
        get() = _delResLiveData
    val praiseObserve: LiveData<String>
        get() = _praiseResLiveData

    /**
     * Only a page 1 failure shows the error page; later pages just toast, so items already on
     * screen stay visible.
     */
    fun getMyPostList(pageNo: Int = 1, pageSize: Int = 10) {
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                val response = service.myPostList(pageNo, pageSize)
                if (response.isSuccess()) {
                    hideErrorPageEvent()
                    hideLoading()
                    // The page is posted even when response.data or its page is null, unlike
                    // getPostList, which skips the post in that case.
                    _myPostsLiveData.postValue(response.data?.page)
                } else {
                    showToast(R.string.data_error)
                    if (pageNo == 1) {
                        showErrorPageEvent()
                        hideLoading()
                    }
                }
            } catch (e: Throwable) {
                showToast(R.string.network_disconnected)
                if (pageNo == 1) {
                    showErrorPageEvent()
                }
                hideLoading()
            }
        }
    }

    /**
     * sortType is passed through to the endpoint unchanged.
     */
    fun getPostList(pageNo: Int = 1, pageSize: Int = 10, sortType: Int) {
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                val response = service.postList(pageNo, pageSize, sortType)
                if (response.isSuccess()) {
                    // A null page posts nothing, so observers receive no update for that response.
                    response.data?.page?.let { _postsLiveData.postValue(it) }
                    hideLoading()
                    hideErrorPageEvent()
                } else {
                    hideLoading()
                    showToast(R.string.data_error)
                    if (pageNo == 1) {
                        showErrorPageEvent()
                        hideLoading()
                    }
                }
            } catch (e: Throwable) {
                showToast(R.string.network_disconnected)
                hideLoading()
                if (pageNo == 1) {
                    showErrorPageEvent()
                }
            }
        }
    }

    /**
     * No loading indicator is shown here; on success only the id is posted.
     */
    fun postPraise(id: String) {
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                val response = service.postPraise(id)
                if (response.isSuccess()) {
                    _praiseResLiveData.postValue(id)
                } else {
                    showToast(R.string.data_error)
                }
            } catch (e: Throwable) {
                showToast(R.string.network_disconnected)
            }
        }
    }

    /**
     * hideLoading runs before the success check and again in the catch, so the indicator is
     * cleared on every outcome.
     */
    fun delPost(postId: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val service = RetrofitClient.getInstance().createService()
                val response = service.delPost(postId)
                hideLoading()
                if (response.isSuccess()) {
                    _delResLiveData.postValue(postId)
                } else {
                    showToast(R.string.data_error)
                }
            } catch (e: Throwable) {
                hideLoading()
                showToast(R.string.network_disconnected)
            }
        }
    }

    /**
     * A non-null id in the request turns this into an update of an existing post instead of a new
     * one.
     */
    fun publishPost(data: PostRequestModel) {
        viewModelScope.launch {
            try {
                showLoading()
                val service = RetrofitClient.getInstance().createService()
                val params = mutableMapOf<String, Any>()
                // A null content throws here and lands in the catch below, which shows the network
                // toast.
                params["contentText"] = data.content!!
                // Location and poi are sent only together, and only when a poi name is set; a
                // missing location becomes an empty string.
                if (data.poiName != null) {
                    params["location"] = data.location ?: ""
                    params["poi"] = data.poiName!!
                }
                data.id?.let { params["id"] = it }
                val contentImageList = mutableListOf<String>()
                val files = mutableListOf<MultipartBody.Part>()
                // Remote images are kept as they are, local files are uploaded first
                data.imgList?.forEach {
                    // Any entry starting with "http" counts as already hosted and is sent as a
                    // URL; every other entry is treated as a local file path.
                    if (it.startsWith("http")) {
                        contentImageList.add(it)
                    } else {
                        val file = File(it)
                        val requestBody = RequestBody.create(null, file)
                        // Every part uses the form field name "files", so all local images go up
                        // in one batch request.
                        files.add(MultipartBody.Part.createFormData("files", file.name, requestBody))
                    }
                }
                if (files.isNotEmpty()) {
                    val uploadRes = service.uploadImages(files)
                    if (uploadRes.isSuccess()) {
                        uploadRes.data?.let {
                            // Uploaded URLs are appended after the hosted ones. For example,
                            // [remote A, local B, remote C] becomes [A, C, uploaded B].
                            contentImageList.addAll(it)
                        }
                    } else {
                        hideLoading()
                        showToast(R.string.data_error)
                        // A failed upload aborts the whole publish, so no post is created with
                        // images missing.
                        return@launch
                    }
                }

                // The contentImages key is omitted entirely when the post has no images.
                if (contentImageList.isNotEmpty()) {
                    params["contentImages"] = contentImageList
                }
                val publishRes = if (params.containsKey("id")) {
                    service.updatePost(params)
                } else {
                    service.publishPost(params)
                }
                if (publishRes.isSuccess()) {
                    hideLoading()
                    _publishLiveData.postValue(publishRes.data)
                    if (params.containsKey("id")) {
                        // Only edits are broadcast on the default EventBus, so other screens can
                        // refresh the changed post.
                        EventBus.getDefault().post(EventMessage(3, publishRes.data))
                    }
                } else {
                    hideLoading()
                    showToast(R.string.data_error)
                }
            } catch (e: Throwable) {
                hideLoading()
                showToast(R.string.network_disconnected)
            }
        }
    }

    /**
     * Any failure here shows the error page, because a detail screen has no earlier content to
     * fall back on.
     */
    fun getPostDetail(id: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val service = RetrofitClient.getInstance().createService()
                val res = service.postDetail(id)
                hideLoading()
                // The error page is hidden before the result is checked, so the failure branch
                // must show it again.
                hideErrorPageEvent()
                if (res.isSuccess()) {
                    _postDetailLiveData.postValue(res.data)
                } else {
                    showToast(R.string.data_error)
                    showErrorPageEvent()
                }
            } catch (e: Throwable) {
                hideLoading()
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }
}
