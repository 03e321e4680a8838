/*
 * Serves as an app-wide singleton that relays wear-record and user-profile changes to screens
 * through LiveData streams. It is its own LifecycleOwner and is held permanently RESUMED, so it
 * can observe UserManager without any UI lifecycle. updateWear fans one record out to the main,
 * calendar and detail streams; the main stream gets it only for today's or unsaved records. User
 * base info is fetched into userBaseInfo, and successful updates patch that cached object in place
 * and then post an empty model to trigger a main-page refresh. Update failures surface their
 * message through updateUserBaseInfo.
 */
package com.zallarel.weather.assistant

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.assistant.wearcalendar.CalendarUtil
import com.zallarel.weather.assistant.wearcalendar.WearDetailModel
import com.zallarel.weather.base.SingleLiveEvent
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.user.UserBaseInfo
import com.zallarel.weather.user.UserBaseInfoRequest
import com.zallarel.weather.user.UserBaseInfoUpdateRequest
import com.zallarel.weather.user.UserManager

object WeatherAssistantGlobalViewModel : ViewModel(), LifecycleOwner {

  /**
   * Set in the first init block; it must be assigned before the second init block registers an
   * observer with this object as owner.
   */
  @SuppressLint("StaticFieldLeak")
  private lateinit var lifecycleRegistry: LifecycleRegistry

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  /**
   * Kotlin runs initializers in declaration order, so this block runs before the one below that
   * calls observe(this).
   */
  init {
    lifecycleRegistry = LifecycleRegistry(this)
    // Jumping straight to RESUMED keeps observers registered with this owner permanently active.
    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
  }

  private val mainUpdateFlagLocal = MutableLiveData<WearDetailModel>()

  val mainUpdateFlag: LiveData<WearDetailModel> = mainUpdateFlagLocal

  private val calendarUpdateFlagLocal = MutableLiveData<WearDetailModel>()

  val calendarUpdateFlag: LiveData<WearDetailModel> = calendarUpdateFlagLocal

  /**
   * The detail stream receives every update, whatever the record's date.
   */
  val detailUpdateFlag = SingleLiveEvent<WearDetailModel>()

  val userBaseInfo = SingleLiveEvent<UserBaseInfo>()

  val updateUserBaseInfo = SingleLiveEvent<String>()


  fun updateWear(wearDetailModel: WearDetailModel) {
    // Called before reading CalendarUtil.today in the check below.
    CalendarUtil.updateToday()
    // The main page shows only today's record or one with no submitId yet; a record submitted on
    // another day still reaches the calendar and detail streams.
    if (CalendarUtil.isSameDay(wearDetailModel.submitTime?.let { CalendarUtil.toCalendar(it) }, CalendarUtil.today) || wearDetailModel.submitId == null) {
      mainUpdateFlagLocal.postValue(wearDetailModel)
    }
    calendarUpdateFlagLocal.postValue(wearDetailModel)
    detailUpdateFlag.postValue(wearDetailModel)
  }

  fun updateMain() {
    // An empty model is used purely as a refresh signal.
    mainUpdateFlagLocal.postValue(WearDetailModel())
  }


  init {
    // Refresh calendar and main page whenever the user info changes
    UserManager.getInstance().observable().observe(this) {
      val model = WearDetailModel()
      calendarUpdateFlagLocal.postValue(model)
      mainUpdateFlagLocal.postValue(model)
    }
  }


  fun fetchUserBaseInfo() {
    UserBaseInfoRequest().send(object : HttpCallback<Any> {
      override fun onResponse(response: Any) {
        // The response must be a UserBaseInfo, or the cast throws inside the callback.
        userBaseInfo.postValue(response as UserBaseInfo)

      }

      override fun onError(code: Int, msg: String) {
        Log.d("", "")

      }

    })
  }

  /**
   * A value of -1 means that field is left unchanged; for example, (gender = 1) sends height and
   * weight as -1.
   */
  fun updateUserBaseInfo(gender: Int = -1, height: Int = -1, weight: Int = -1) {
    val request = UserBaseInfoUpdateRequest(gender = gender, height = height, weight = weight)
    request.send(object : HttpCallback<Any> {
      override fun onResponse(response: Any) {
        if (gender != -1) {
          // This edits the cached object in place without posting, so observers are not notified;
          // updateMain below supplies the refresh.
          userBaseInfo.value?.gender = gender
          UserManager.getInstance().setUserInfo("gender", gender)
        }
        if (height != -1) {
          userBaseInfo.value?.height = height
        }
        if (weight != -1) {
          userBaseInfo.value?.weight = weight
        }
        updateMain()
      }

      override fun onError(code: Int, msg: String) {
        // Only failures post here; a successful update posts nothing on this stream.
        updateUserBaseInfo.postValue(msg)
      }
    })
  }

  /**
   * Sends only gender to the server.
   */
  fun updateUserBaseInfo(gender: Int = -1) {
    val request = UserBaseInfoUpdateRequest(gender = gender)
    request.send(object : HttpCallback<Any> {
      override fun onResponse(response: Any) {
        if (gender != -1) {
          userBaseInfo.value?.gender = gender
          UserManager.getInstance().setUserInfo("gender", gender)
        }
        updateMain()
      }

      override fun onError(code: Int, msg: String) {
        updateUserBaseInfo.postValue(msg)
      }
    })
  }
}
