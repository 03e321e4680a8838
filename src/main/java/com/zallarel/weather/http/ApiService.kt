/*
 * Declares the HTTP contract of the weather backend as a Retrofit interface, covering city search,
 * forecasts, typhoon and tide data, the perpetual calendar, the fishing community, membership and
 * payment, and home-screen widgets. Retrofit generates the implementation. Each suspend method
 * sends one request and resumes with the decoded body, so callers must run it from a coroutine.
 * Methods declaring BaseResponse have the envelope decoded directly by the converter, while
 * methods returning ResponseBody hand the raw bytes back for the caller to parse. Arguments reach
 * the server only through their annotations: @Query and @QueryMap build the query string, @Body is
 * serialized by the converter, and @Header and @Path fill headers and URL segments.
 */
package com.zallarel.weather.http

import com.zallarel.ffad.base.AdModel
import com.zallarel.weather.base.BaseResponse
import com.zallarel.weather.calendar.LegalFestivalModel
import com.zallarel.weather.calendar.PerpetualInfoConvertModel
import com.zallarel.weather.calendar.PerpetualModel
import com.zallarel.weather.calendar.SolarTermModel
import com.zallarel.weather.city.AddressModel
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.cloudAtlas.CloudAtlasModel
import com.zallarel.weather.cloudAtlas.CloudAtlasWeatherModel
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.feed.FrogOrderModel
import com.zallarel.weather.feed.FrogPrepareModel
import com.zallarel.weather.feed.FrogProductModel
import com.zallarel.weather.feed.FrogTradeModel
import com.zallarel.weather.feed.PayProductBody
import com.zallarel.weather.feed.PrepareProductBody
import com.zallarel.weather.feed.member.FrogFeedMemberModel
import com.zallarel.weather.feed.subscribe.FrogSubscribeModel
import com.zallarel.weather.fishing.community.PostDetailModel
import com.zallarel.weather.fishing.community.PostPageModel
import com.zallarel.weather.fishing.place.FishingPlaceWrapperModel
import com.zallarel.weather.live.WeatherLiveFeedbackBody
import com.zallarel.weather.location.CityCodeModel
import com.zallarel.weather.mine.ArticlePageModel
import com.zallarel.weather.mine.FrogMineModel
import com.zallarel.weather.mine.NMCModel
import com.zallarel.weather.settings.background.WeatherBgPreviewModel
import com.zallarel.weather.settings.background.WeatherBgWrapperModel
import com.zallarel.weather.tidal.CalendarModel
import com.zallarel.weather.tidal.TidalDetailModel
import com.zallarel.weather.tidal.TideCardModel
import com.zallarel.weather.today.TodayInHistoryModel
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.warning.WarningDetailModel
import com.zallarel.weather.widget.AppWidgetModel

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.zallarel.weather.typhoon.TyphoonHistoryModel
import com.zallarel.weather.typhoon.TyphoonModel

/**
 * Most calls return [BaseResponse];
 *   if a response should not be parsed to [BaseResponse] , use [ResponseBody] instead.
 */
interface ApiService {
    // 重新定位
    @GET("/city/api/search/position")
    suspend fun searchPosition(@Query("location") location: String): BaseResponse<PreviewCityModel?>

    // 热搜地区
    @GET("/city/api/search/hotCities")
    suspend fun hotCities(): BaseResponse<List<PreviewCityModel>?>

    // IP addr
    @GET("/city/api/search/positionByIp")
    suspend fun ipAddress(): BaseResponse<PreviewCityModel?>

    // POI 查询
    @GET("/city/api/search/poi")
    suspend fun poiSearch(
        @Query("keywords") keywords: String,
        @Query("adCode") adCode: String?
    ): BaseResponse<List<PreviewCityModel>>

    // 城市列表的转换查询
    @GET("/city/api/search/city")
    suspend fun searchCity(
        @Query("cityCode") cityCode: String,
        @Query("adCode") adCode: String,
    ): BaseResponse<CityCodeModel>

    // 获取城市树级形树
    @GET("/city/api/search/cityTree")
    suspend fun cityTree(): BaseResponse<List<ProvinceEntity>>

    // 城市级联查询
    @GET("/city/api/search/cityCascade")
    suspend fun cityCascade(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<AddressModel>>

    // 获取天气详情信息
    @GET("/main-service/weather/index")
    suspend fun weatherOfCity(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: Boolean,
        @Query("lastPortId") lastPortId: Int
    ): ResponseBody

    // 实时天气
    @GET("/main-service/weather/realTimeDetail")
    suspend fun liveOfWeather(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: Boolean
    ): ResponseBody

    // 天气预报的四十天详情
    @GET("/main-service/fortyDays/daily")
    suspend fun getForecastFortyDetail(
        @Query("location") location: String,
        @Query("cityId") cityId: Int,
        @Query("isLoc") isLoc: Boolean,
    ): ResponseBody

    // 预警详情
    @GET("main-service/weather/alert")
    suspend fun warningDetail(
        @Query("cityId") cityId: String,
        @Query("location") location: String
    ): BaseResponse<WarningDetailModel?>

    // 台风信息
    @GET("/main-service/typhoon/current")
    suspend fun fetchTyphoon(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<TyphoonModel>>

    // 历史信息台风列表
    @GET("/main-service/typhoon/historyList")
    suspend fun fetchHistoryTyphoon(): BaseResponse<List<TyphoonHistoryModel>>

    // 某一个时间的历史的台风详情
    @GET("/main-service/typhoon/historyDetail")
    suspend fun fetchHistoryTyphoonDetail(@Query("typhoonId") typhoonId: Int): BaseResponse<TyphoonModel>

    // 潮汐信息
    @GET("/main-service/tide/daily")
    suspend fun getTidalDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<TidalDetailModel>

    // 潮汐卡片
    @GET("/main-service/tide/card")
    suspend fun getTidalCard(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<TideCardModel>

    // 实况天气反馈
    @POST("/main-service/weather/feedback")
    suspend fun liveFeedback(
        @Header("Authorization") token: String,
        @Body weatherLiveFeedbackBody: WeatherLiveFeedbackBody
    ): BaseResponse<*>

    // 用户的天气记录
    @GET("/main-service/user/recordCity")
    suspend fun recordCity(@Query("cityId") cityId: String): ResponseBody

    // ===== 历史上的今天 ===== //
    @GET("/main-service/historyDay/get")
    suspend fun historyDay(@Query("day") day: String): BaseResponse<TodayInHistoryModel.TodayInHistoryConvertModel?>

    // 世界气象的灾害数据
    @GET("/main-service/nmc/webpage/disaster/list")
    suspend fun disasterList(): BaseResponse<List<NMCModel>>

    // 世界气象的气象功能数据
    @GET("/main-service/nmc/webpage/farming/list")
    suspend fun framingList(): BaseResponse<List<NMCModel>>

    // 天气相关的语音
    @GET("/main-service/voice/index/weather")
    suspend fun getWeatherVoice(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: Boolean,
        @Query("per") per: Int,
    ): BaseResponse<String?>

    // ===== 通勤服务 ===== //
    // 获取通勤配置信息
    @GET("/main-service/commute/info")
    suspend fun commuteInfo(): BaseResponse<*>

    // 获取通勤详情信息
    @GET("/main-service/commute/detail")
    suspend fun commuteDetail(): BaseResponse<List<*>>

    // 保存构建通勤的配置
    @POST("/main-service/commute/save")
    suspend fun saveCommute(@Body commuteSettingResult: CommuteSettingResult): BaseResponse<Any>

    // 获取广告配置
    @GET("/ad/api/configs")
    suspend fun getAdConfig(): BaseResponse<List<AdModel>?>

    // ==== 工具类的接口 ==== //
    @GET("/main-service/perpCal/detail")
    suspend fun perpetualTotalByTime(@Query("time") time: String): BaseResponse<List<PerpetualInfoConvertModel>>

    /**
     * Fetches one day's calendar record as a single PerpetualModel, whereas perpetualTotalByTime
     * above returns a list of PerpetualInfoConvertModel for the same time parameter; time is sent
     * exactly as the caller formats it.
     */
    @GET("/main-service/perpCal/detailByTime")
    suspend fun perpetualInfoByTime(@Query("time") time: String): BaseResponse<PerpetualModel>

    /**
     * Looks up a calendar record by solar term rather than by date; both year and solarTermsType
     * are sent as strings, so no format check happens on this side.
     */
    @GET("/main-service/perpCal/detailBySolarTerms")
    suspend fun perpetualInfoBySolarTerms(@Query("year") year: String, @Query("solarTermsType") solarTermsType: String): BaseResponse<PerpetualModel>

    /**
     * Year is an Int here and Retrofit writes it into the query as its decimal text, so the result
     * is one LegalFestivalModel summary for that year.
     */
    @GET("/main-service/perpCal/legalFestivalDaySummaryData")
    suspend fun festivalSummaryByYear(@Query("year") year: Int): BaseResponse<LegalFestivalModel>

    /**
     * Returns the year's solar terms as a list of SolarTermModel, one entry per term, in contrast
     * to the single summary object of festivalSummaryByYear.
     */
    @GET("/main-service/perpCal/solarTermsByYear")
    suspend fun solarTermsByYear(@Query("year") year: Int): BaseResponse<List<SolarTermModel>>

    /**
     * The tide calendar takes year as a String while the calendar lookups above take an Int; both
     * end up as the same query text, so an Int year can be passed here after toString.
     */
    @GET("/main-service/tide/calendar")
    suspend fun getTidalCalendar(@Query("year") year: String): BaseResponse<List<CalendarModel>>

    /**
     * Fishing conditions come back as an untyped Map<*, *> inside BaseResponse, so no model
     * mapping happens and callers must read and cast each key themselves.
     */
    @GET("/main-service/angle/detail")
    suspend fun fishingDetail(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: Boolean
    ): BaseResponse<Map<*, *>>

    /**
     * Only pondId, cityId, location and isLoc are always sent. Retrofit leaves any nullable filter
     * or paging argument that is null out of the query string. For example, free = true with the
     * rest null sends free=true and omits maxDistance, pondType, sortType, pageId and pageSize,
     * which leaves their values to the server.
     */
    @GET("/main-service/angle/pondDetail")
    suspend fun fishingPlaceDetail(
        @Query("pondId") pondId: Int,
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: Boolean,
        @Query("maxDistance") maxDistance: Int?,
        @Query("free") free: Boolean?,
        @Query("pondType") pondType: Int?,
        @Query("sortType") sortType: Int?,
        @Query("pageId") pageId: Int?,
        @Query("pageSize") pageSize: Int?,
    ): BaseResponse<FishingPlaceWrapperModel>

    // ===== 云图 ==== //
    @GET("/main-service/cloud/list")
    suspend fun cloudList(@Query("type") type: Int): BaseResponse<List<CloudAtlasModel>?>

    /**
     * Cloud-image weather needs only a location string, not the cityId and isLoc pair that most
     * weather calls send, and its payload may be null inside BaseResponse.
     */
    @GET("/main-service/cloud/weather")
    suspend fun cloudWeather(@Query("location") location: String): BaseResponse<CloudAtlasWeatherModel?>

    // ===== 上传图片
    @Multipart
    @POST("/main-service/file/upload")
    suspend fun uploadImages(@Part files: MutableList<MultipartBody.Part>): BaseResponse<MutableList<String>?>

    // 发布帖子
    @POST("/main-service/angleCircleTopic/create")
    suspend fun publishPost(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PostDetailModel>

    /**
     * Edits a post with PUT, using the same free-form map body and the same PostDetailModel result
     * as publishPost; the map is sent as is, with no key checked on the client.
     */
    @PUT("/main-service/angleCircleTopic/update")
    suspend fun updatePost(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PostDetailModel>

    // 删除帖子
    @DELETE("/main-service/angleCircleTopic/delete/{id}")
    suspend fun delPost(@Path("id") id: String): BaseResponse<Any?>

    /**
     * Rates a fishing place through a GET request; the Float score is written in its toString
     * form, so 4.5f is sent as score=4.5.
     */
    @GET("/main-service/angle/pondGrade")
    suspend fun placeGrade(@Query("pondId") pondId: Int, @Query("score") score: Float): BaseResponse<Any>

    // 帖子的点赞
    @GET("/main-service/angleCircleTopic/praise")
    suspend fun postPraise(@Query("topicId") topicId: String): BaseResponse<Any>

    // 帖子列表查询
    @GET("/main-service/angleCircleTopic/list")
    suspend fun postList(@Query("pageNo") pageNo: Int,
                         @Query("pageSize") pageSize: Int,
                         @Query("sortType") sortType: Int,): BaseResponse<PostPageModel?>

    // 帖子详情
    @GET("/main-service/angleCircleTopic/detail/{id}")
    suspend fun postDetail(@Path("id") id: String): BaseResponse<PostDetailModel?>

    // 用户帖子的列表
    @GET("/main-service/angleCircleTopic/mine")
    suspend fun myPostList(@Query("pageNo") pageNo: Int,
                           @Query("pageSize") pageSize: Int): BaseResponse<PostPageModel?>


    // ==== 青蛙 ===== //
    @GET("/member/user/info")
    suspend fun syncMember(): BaseResponse<FrogFeedMemberModel?>

    // 青蛙的产品列表
    @GET("/member/goods/list")
    suspend fun getProductList(): BaseResponse<List<FrogProductModel>?>

    // 下载文件的接口
    @GET
    @Streaming
    suspend fun downFile(@Url fileUrl: String): ResponseBody?

    @GET("/member/sign/list")
    suspend fun getSubscribeList(): BaseResponse<List<FrogSubscribeModel>?>

    /**
     * Cancels the signed agreement identified by customAgreementNo; the result is a nullable
     * Boolean inside BaseResponse, so callers must handle null apart from false.
     */
    @GET("/member/sign/cancel")
    suspend fun cancelSubscribe(@Query("customAgreementNo") customAgreementNo: String): BaseResponse<Boolean?>

    /**
     * Lists the available weather backgrounds wrapped in one WeatherBgWrapperModel, which may be
     * null.
     */
    @GET("/main-service/weatherBg/list")
    suspend fun getWeatherBgList(): BaseResponse<WeatherBgWrapperModel?>

    /**
     * Loads the preview of one official background, with previewId passed as a query parameter
     * rather than as a path segment.
     */
    @GET("/main-service//weatherBg/getOfficialPreview")
    suspend fun getPreview(@Query("previewId") previewId: String): BaseResponse<WeatherBgPreviewModel?>

    // 获取小组件的样式
    @GET("/main-service/widget/s1/5x2")
    suspend fun getAppWidget(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
    ): BaseResponse<AppWidgetModel>

    /**
     * Unlike getAppWidget, the 4x2 calendar widget also sends isLoc, and it is typed as String, so
     * whatever text the caller passes is sent unchanged.
     */
    @GET("/main-service/widget/s1/4x2")
    suspend fun getAppWidgetWithCalendar(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: String,
    ): BaseResponse<AppWidgetModel>

    /**
     * Calls the s1 4x3 endpoint with the same three parameters and the same AppWidgetModel result
     * as the 4x2 call; only the path differs, so one model has to serve all these layouts.
     */
    @GET("/main-service/widget/s1/4x3")
    suspend fun getAppWidgetFeatureFive(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: String,
    ): BaseResponse<AppWidgetModel>

    /**
     * Clock widget data comes from the s2 path family rather than s1, again with a String isLoc
     * and the shared AppWidgetModel.
     */
    @GET("/main-service/widget/s2/5x2")
    suspend fun getAppWidgetWithClock(
        @Query("cityId") cityId: String,
        @Query("location") location: String,
        @Query("isLoc") isLoc: String,
    ): BaseResponse<AppWidgetModel>

    // 获取 OAID 的证书
    @GET("/main-service/system/pem")
    suspend fun getPem(): BaseResponse<OAIDHelper.PemModel>

    // 文章列表
    @GET("/main-service/backend/material/list")
    suspend fun materialList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseResponse<ArticlePageModel?>

    /**
     * Sends the user id in a uid header rather than in the query, so every caller must supply it
     * explicitly on each request.
     */
    @GET("/main-service/user/mine")
    suspend fun mine(@Header("uid") uid: String): BaseResponse<FrogMineModel?>

    // 微信支付的提交
    @POST("/member/trade/wechat/app")
    suspend fun payByWechat(@Body payProductBody: PayProductBody): BaseResponse<FrogOrderModel?>

    // 以时间维度的查询
    @GET("/member/order/list")
    suspend fun queryOrder(@Query("year") year: Int, @Query("status") status: Int): BaseResponse<List<FrogTradeModel>?>

    /**
     * Checks one trade by its numeric orderNo, declared as a Long so that order numbers beyond Int
     * range are sent intact; the nullable payload lets an absent trade arrive as null inside
     * BaseResponse.
     */
    @GET("/member/trade/query")
    suspend fun queryTrade(@Query("orderNo") orderNo: Long): BaseResponse<FrogTradeModel?>

    // 预支付订单
    @POST("/member/trade/prepay")
    suspend fun prepareProduct(@Body prepareProductBody: PrepareProductBody): BaseResponse<FrogPrepareModel>

    // 支付宝支付的
    @POST("/member/trade/alipay/app")
    suspend fun payByAli(@Body payProductBody: PayProductBody): BaseResponse<String?>
}
