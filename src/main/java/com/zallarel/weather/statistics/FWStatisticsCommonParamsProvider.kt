/*
 * Supplies the shared fields that the statistics library attaches to reported data, through one
 * lazily created instance. getParams builds a flat read-only map of session, user, device and time
 * values; fillCommon builds a Common object with user credentials, the located city and, only
 * after privacy agreement, device identifiers; fillEvent stamps each Event with the current city
 * and the top activity's class name. All three read the same sessionId, fixed when the instance is
 * created, so every report built through the singleton carries one session id.
 */
package com.zallarel.weather.statistics

import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.DeviceUtils
import com.zallarel.fwstatistic.model.Common
import com.zallarel.fwstatistic.model.Event
import com.zallarel.fwstatistic.model.SystemUnique
import com.zallarel.fwstatistic.provider.CommonProvider
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.application.AppState
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import java.util.UUID

class FWStatisticsCommonParamsProvider : CommonProvider {

    companion object {
        fun getInstance() = instance

        /**
         * The JVM name makes Java callers see this getter as instance(), which keeps it from
         * clashing with the getInstance() function above.
         */
        @get:JvmName("instance")
        val instance: FWStatisticsCommonParamsProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FWStatisticsCommonParamsProvider()
        }
    }

    /**
     * Random per instance and unchanged for its lifetime.
     */
    val sessionId: String = UUID.randomUUID().toString()

    override fun getParams(): Map<String, Any> {
        // uid falls back to an empty string when there is no user id, and time is read on each
        // call, so every map gets a fresh millisecond timestamp.
        return mapOf<String, Any>("sessionId" to sessionId,
            "uid" to (UserManager.instance.userId()?:""),
            "platform" to "Android",
            "ov" to DeviceUtils.osVersion().toString(),
            "brand" to DeviceUtils.brand(),
            "model" to DeviceUtils.model(),
            "ver" to "20027",
            "time" to System.currentTimeMillis()
        )
    }


    override fun fillCommon(): Common {

        // Without a located city both coordinates stay null and location becomes empty.
        val location = FavoriteCityViewModel.locationCity()
        val longitude = location?.longitude
        val latitude = location?.latitude

        val common = Common()
        common.uid = UserManager.instance.userId()?:""
        common.deviceId = UserManager.instance.user?.deviceId?:""
        common.token = UserManager.instance.user?.token?:""
        common.channel = "108877"
        common.appVersion = "20027"
        // -1 marks that no located city exists.
        common.locCityId = FavoriteCityViewModel.locationCity()?.cityId ?: -1
        // Longitude comes first, so longitude 116.4 and latitude 39.9 give "116.4,39.9"; if either
        // is missing the field is empty.
        common.location = if (longitude != null && latitude != null) {
            "$longitude,$latitude"
        } else {
            ""
        }
        common.sessionId = sessionId
        // 1 for a hot load, 0 otherwise.
        common.launchType = if (AppState.isHotLoad()) 1 else 0
        Logger.e("fillCommon", PrivacyManager.isAgreedPrivacyPolicy().toString())
        // andIds stays unset until the privacy policy is agreed, so device identifiers are only
        // added after agreement.
        if (PrivacyManager.isAgreedPrivacyPolicy()) {
            common.andIds = SystemUnique()
            common.andIds?.androidId = DeviceUtils.androidId()
            common.andIds?.oaid = OAIDHelper.getOaid(AppUtils.getApplication())
        }

        return common
    }

    override fun fillEvent(event: Event) {
        // This uses the current city, while fillCommon uses the located city, so an event and its
        // common block can name different cities.
        val current = FavoriteCityViewModel.getCurrentCity()

        event.cityId = current?.cityId?: -1

        val longitude = current?.longitude
        val latitude = current?.latitude
        event.cityLoc = if (longitude != null && latitude != null) {
            "$longitude,$latitude"
        } else {
            ""
        }
        val topActivity = ActivityStack.instance.getCurrentActivity()
        // With no activity on the stack, the event's page is left as it was.
        if (topActivity != null) {
            // simpleName is null for anonymous classes, which yields an empty page name.
            event.page = topActivity::class.simpleName ?: ""
        }
    }

   
}
