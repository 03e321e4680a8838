/*
 * Turns a numeric or enum card id into a newly built card view, and turns a JSON array into an
 * ordered array of card models. Both directions key off CardType: the int overload of getCard and
 * parseCard both go through CardType.fromInt and then branch in a when. The view side never
 * returns null and falls back to a bare BaseCardView. The model side returns null for unmatched
 * types, and parseCardsFromJson drops those entries. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.zallarel.weather.card

import android.content.Context

import com.zallarel.weather.ad.BannerAdCardModel
import com.zallarel.weather.ad.BannerAdCardView
import com.zallarel.weather.assistant.cards.baseinfo.BaseInfoCard
import com.zallarel.weather.assistant.cards.baseinfo.BaseInfoModel
import com.zallarel.weather.assistant.cards.health.HealthCard
import com.zallarel.weather.assistant.cards.health.HealthModel
import com.zallarel.weather.assistant.cards.skincare.SkinCardModelV2
import com.zallarel.weather.assistant.cards.skincare.SkinCareCard
import com.zallarel.weather.assistant.cards.skincare.SkinCareCardV2
import com.zallarel.weather.assistant.cards.skincare.SkinCareModel
import com.zallarel.weather.assistant.cards.talk.TalkCard
import com.zallarel.weather.assistant.cards.talk.TalkModel
import com.zallarel.weather.assistant.cards.traffic.TrafficCard
import com.zallarel.weather.assistant.cards.traffic.TrafficCardV2
import com.zallarel.weather.assistant.cards.traffic.TrafficModel
import com.zallarel.weather.assistant.cards.traffic.TrafficModelV2
import com.zallarel.weather.assistant.cards.wear.WearCalendarCard
import com.zallarel.weather.assistant.cards.wear.WearModel
import com.zallarel.weather.calendar.PerpetualCalendarCard
import com.zallarel.weather.calendar.PerpetualCalendarModel
import com.zallarel.weather.commute.card.CommuteCard
import com.zallarel.weather.commute.card.CommuteDetailCard
import com.zallarel.weather.commute.card.TravelIndexCard
import com.zallarel.weather.commute.card.TravelRemindCard
import com.zallarel.weather.commute.model.CommuteModel
import com.zallarel.weather.commute.model.TravelIndexModel
import com.zallarel.weather.commute.model.TravelRemindModel
import com.zallarel.weather.fishing.Fishing24TrendCard
import com.zallarel.weather.fishing.FishingDashBoardCard
import com.zallarel.weather.fishing.FishingDashBoardModel
import com.zallarel.weather.fishing.FishingForecast24IndexCard
import com.zallarel.weather.fishing.FishingForecast24IndexModel
import com.zallarel.weather.fishing.FishingIndexCard
import com.zallarel.weather.fishing.FishingIndexModel
import com.zallarel.weather.fishing.FishingNoticeCard
import com.zallarel.weather.fishing.FishingNoticeModel
import com.zallarel.weather.fishing.FishingPlaceRecommendCard
import com.zallarel.weather.fishing.FishingPlaceRecommendModel
import com.zallarel.weather.fishing.community.PostCardModel
import com.zallarel.weather.fishing.community.PostListCard
import com.zallarel.weather.forecast40.ForecastFortyCalendarCard
import com.zallarel.weather.forecast40.ForecastFortyCalendarModel
import com.zallarel.weather.forecast40.ForecastFortyCard
import com.zallarel.weather.forecast40.ForecastFortyModel
import com.zallarel.weather.forecast40.ForecastFortyRemindCard
import com.zallarel.weather.forecast40.ForecastFortyRemindModel
import com.zallarel.weather.forecast40.FortyTempTrendCard
import com.zallarel.weather.forecast40.FortyTempTrendModel
import com.zallarel.weather.live.card.WarningDetailCard
import com.zallarel.weather.live.card.WeatherLiveInfoCard
import com.zallarel.weather.live.card.WeatherLiveShortForecastCard
import com.zallarel.weather.live.model.WarningDetailCardModel
import com.zallarel.weather.live.model.WeatherLiveInfoModel
import com.zallarel.weather.live.model.WeatherLiveShortForecastModel
import com.zallarel.weather.today.TodayInHistoryCard
import com.zallarel.weather.today.TodayInHistoryModel
import com.zallarel.weather.weather.cards.DetailWeatherSummaryCard
import com.zallarel.weather.weather.cards.FakeCardModel
import com.zallarel.weather.weather.cards.aqi.AqiCard
import com.zallarel.weather.weather.cards.aqi.AqiModel
import com.zallarel.weather.weather.cards.aqi.f15days.Aqi15DaysCard
import com.zallarel.weather.weather.cards.aqi.f15days.Aqi15DaysModel
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursCard
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursModel
import com.zallarel.weather.weather.cards.aqi.f6gongge.Aqi6GongGeCard
import com.zallarel.weather.weather.cards.aqi.f6gongge.Aqi6GongeModel
import com.zallarel.weather.weather.cards.history.HistoryWeatherCard
import com.zallarel.weather.weather.cards.history.HistoryWeatherModel
import com.zallarel.weather.weather.cards.index.AqiWarningCard
import com.zallarel.weather.weather.cards.index.AqiWarningModel
import com.zallarel.weather.weather.cards.index.Weather9GonggeModel
import com.zallarel.weather.weather.cards.index.WeatherIndex9GongGeCard
import com.zallarel.weather.weather.cards.moonphase.MoonPhaseCard
import com.zallarel.weather.weather.cards.moonphase.MoonPhaseModel
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodCard
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodModel
import com.zallarel.weather.weather.cards.tips.TipsCard
import com.zallarel.weather.weather.cards.tips.TipsModel
import com.zallarel.weather.weather.home.City2DaysCard
import com.zallarel.weather.weather.home.Forecast2DaysModel
import com.zallarel.weather.weather.home.ForecastDayModel
import com.zallarel.weather.weather.home.WeatherSummaryCard
import com.zallarel.weather.weather.home.f15days.Forecast15DaysCard
import com.zallarel.weather.weather.home.f15days.model.Forecast15DaysModel
import com.zallarel.weather.weather.home.f24hours.Forecast24HoursCardModel
import com.zallarel.weather.weather.home.f24hours.Home24HoursCard
import com.zallarel.weather.weather.home.lifeindex.HomeLifeIndexCard
import com.zallarel.weather.weather.home.lifeindex.HomeLifeIndexCardModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.home.sun.SunRiseModel
import com.zallarel.weather.weather.home.sun.SunRiseSetCard
import com.zallarel.weather.weather.home.tide.HomeTideCard
import com.zallarel.weather.weather.home.tide.model.HomeTideCardModel
import com.zallarel.weather.weather.home.typhoon.HomeTyphoonCard
import com.zallarel.weather.weather.home.typhoon.model.HomeTyphoonCardModel
import com.zallarel.weather.weather.partner.PartnerCard
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.weatherdetail.WeatherDetailForecast24Card
import com.zallarel.weather.weather.weatherdetail.WeatherDetailForecast24Model

import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps each CardType to the view that draws it (getCard) and to the model built from JSON
 * (parseCard). The two when blocks are kept by hand, so a new card type needs a branch in both. Today
 * they differ: PARTNER and FISHING_FORECAST_24_TREND have a view but no model, and
 * FAKE_CARD_SUNSET has a model but no view.
 */
object CardViewManager {

    /**
     * Overload for callers that hold the raw id. CardType.fromInt turns it into the enum and the
     * other overload does the rest, so whatever fromInt returns for an unlisted id decides which
     * branch, or the fallback, is used.
     */
    fun getCard(context: Context, type: Int): BaseCardView {
        return getCard(context, CardType.fromInt(type))
    }

    /**
     * Builds a new view on every call and caches or reuses nothing, so each call hands the caller
     * its own view instance.
     */
    fun getCard(context: Context, type: CardType): BaseCardView {
        // Logs under the tag CardManager, not the object's name, so a log search must use that
        // tag. It runs before the when, so every call is logged, fallbacks included.
        Logger.i("CardManager", "--->type: ${type.name}")
        return when (type) {
            // Each branch matches exactly one enum value, so the order of branches does not change
            // the result.
            CardType.LIVE_WEATHER -> WeatherSummaryCard(context, null)
            CardType.TODAY_TOMORROW -> City2DaysCard(context, null)
            CardType.FORECAST_15DAYS -> Forecast15DaysCard(context, null)
            CardType.FORECAST_24HOURS -> Home24HoursCard(context, null)
            CardType.LIFE_INDEX -> HomeLifeIndexCard(context, null)
            CardType.SUN_RISE -> SunRiseSetCard(context, null)
            CardType.DETAIL_WEATHER_SUMMARY -> DetailWeatherSummaryCard(context, null)
            CardType.DETAIL_INDEX_9GONGGE -> WeatherIndex9GongGeCard(context, null)
            // This branch and the AQI, history, partner, assistant, banner, post, tips and
            // neighborhood branches call a one-argument constructor, unlike the two-argument calls
            // around them. A new branch must use the constructor form that its card class actually
            // has.
            CardType.MOON_PHASE -> MoonPhaseCard(context)
            CardType.AQI -> AqiCard(context)
            CardType.AQI_WARNING -> AqiWarningCard(context)
            CardType.AQI_6GONGE -> Aqi6GongGeCard(context)
            CardType.AQI_15DAYS -> Aqi15DaysCard(context)
            CardType.AQI_24HOURS -> Aqi24HoursCard(context)
            CardType.HISTORY_WEATHER -> HistoryWeatherCard(context)
            CardType.PARTNER -> PartnerCard(context)
            CardType.BASE_WEATHER_INFO -> BaseInfoCard(context)
            CardType.TALK -> TalkCard(context)
            CardType.WEAR_CALENDAR -> WearCalendarCard(context)
            CardType.SKINCARE -> SkinCareCard(context)
            CardType.TRAFFIC -> TrafficCard(context)
            CardType.HEALTH -> HealthCard(context)
            CardType.BANNER_AD -> BannerAdCardView(context)
            CardType.TIDE -> HomeTideCard(context, null)
            CardType.FORECAST_FORTY -> ForecastFortyCard(context, null)
            CardType.FORECAST_FORTY_REMIND -> ForecastFortyRemindCard(context, null)
            CardType.FORECAST_FORTY_CALENDAR -> ForecastFortyCalendarCard(context, null)
            CardType.WEATHER_DETAIL_FORECAST_24HOUR -> WeatherDetailForecast24Card(context, null)
            CardType.TODAY_IN_HISTORY -> TodayInHistoryCard(context, null)
            CardType.TYPHOON -> HomeTyphoonCard(context, null)
            CardType.WEATHER_LIVE_INFO -> WeatherLiveInfoCard(context, null)
            CardType.WEATHER_LIVE_SHORT_FORECAST -> WeatherLiveShortForecastCard(context, null)
            CardType.WARNING_DETAIL -> WarningDetailCard(context, null)
            CardType.FISHING_INDEX -> FishingIndexCard(context, null)
            CardType.FISHING_DASH_BOARD -> FishingDashBoardCard(context, null)
            CardType.FISHING_NOTICE -> FishingNoticeCard(context, null)
            CardType.FISHING_FORECAST_24_INDEX -> FishingForecast24IndexCard(context, null)
            CardType.FISHING_PLACE_RECOMMEND -> FishingPlaceRecommendCard(context, null)
            // This type gets a view here, but parseCard has no branch for it, so
            // parseCardsFromJson never yields a model that would pair with this view.
            CardType.FISHING_FORECAST_24_TREND -> Fishing24TrendCard(context, null)
            CardType.COMMUTE -> CommuteCard(context, null)
            CardType.COMMUTE_DETAIL -> CommuteDetailCard(context, null)
            CardType.TRAVEL_REMIND -> TravelRemindCard(context, null)
            CardType.SKINCARE_V2 -> SkinCareCardV2(context, null)
            CardType.TRAFFIC_V2 -> TrafficCardV2(context, null)
            CardType.TRAVEL_INDEX -> TravelIndexCard(context, null)
            CardType.FORTY_FORECAST_TEMP_TREND -> FortyTempTrendCard(context, null)
            CardType.PERPETUAL_CALENDAR -> PerpetualCalendarCard(context, null)
            CardType.POST -> PostListCard(context)
            CardType.TIPS -> TipsCard(context)
            // Any type without a branch, FAKE_CARD_SUNSET among them, falls to the plain
            // BaseCardView instead of null. Callers therefore need no null check, but they receive
            // the generic base view.
            CardType.NEIGHBORHOOD -> NeighborhoodCard(context)
            else -> BaseCardView(context, null)
        }
    }

    /**
     * Parses every element in order, and an empty array gives an empty array, never null. For
     * example, three objects whose cardIds map to LIVE_WEATHER, PARTNER and FORECAST_15DAYS give
     * two models, at indices 0 and 1, because parseCard has no PARTNER branch.
     */
    fun parseCardsFromJson(jsArray: JSONArray): Array<BaseCardModel> {
        // A list collects the results because the final size is only known after unmatched types
        // are dropped.
        val models = ArrayList<BaseCardModel>()
        val count = jsArray.length()
        // count is read once before the loop. The array is not modified inside the loop, so this
        // is the same as checking length() on each pass.
        for (i in 0 until count) {
            // getJSONObject throws JSONException when an element is not an object, and nothing
            // here catches it. One malformed element therefore ends the whole parse rather than
            // being skipped like an unknown type.
            val json = jsArray.getJSONObject(i)
            // parseCard can also throw, for example when cardId is missing, and that exception
            // also propagates out of this loop.
            val model = parseCard(json)
            // Unknown card types are skipped
            if (model != null) {
                // Models are appended as they are parsed, so the output keeps the input's relative
                // order.
                models.add(model)
            }
        }

        // The returned array's length is the input length minus the entries for which parseCard
        // returned null.
        return models.toTypedArray()
    }

    /**
     * Reads cardId, resolves it through CardType.fromInt, and passes the whole object to the
     * matching model's fromJson, not a sub-object. Each model therefore reads its fields from the
     * same object that carries cardId.
     */
    fun parseCard(json: JSONObject): BaseCardModel? {
        // org.json getInt throws JSONException when the key is absent or cannot be converted to an
        // int. It also accepts numeric strings, so a cardId of "5" parses the same as 5.
        val type = json.getInt("cardId")
        val cardType = CardType.fromInt(type)
        // The result is nullable: matched branches pass through whatever their fromJson returns,
        // and the fallback returns null.
        return when (cardType) {
            CardType.LIVE_WEATHER -> ForecastSummaryModel.fromJson(json)
            CardType.TODAY_TOMORROW -> Forecast2DaysModel.fromJson(json)
            CardType.FORECAST_15DAYS -> Forecast15DaysModel.fromJson(json)
            CardType.FORECAST_24HOURS -> Forecast24HoursCardModel.fromJson(json)
            CardType.LIFE_INDEX -> HomeLifeIndexCardModel.fromJson(json)
            CardType.SUN_RISE -> SunRiseModel.fromJson(json)
            CardType.DETAIL_WEATHER_SUMMARY -> ForecastDayModel.fromJson(json)
            CardType.DETAIL_INDEX_9GONGGE -> Weather9GonggeModel.fromJson(json)
            CardType.MOON_PHASE -> MoonPhaseModel.fromJson(json)
            CardType.AQI -> AqiModel.fromJson(json)
            CardType.AQI_WARNING -> AqiWarningModel.fromJson(json)
            CardType.AQI_6GONGE -> Aqi6GongeModel.fromJson(json)
            CardType.AQI_15DAYS -> Aqi15DaysModel.fromJson(json)
            CardType.AQI_24HOURS -> Aqi24HoursModel.fromJson(json)
            CardType.HISTORY_WEATHER -> HistoryWeatherModel.fromJson(json)
            CardType.BASE_WEATHER_INFO -> BaseInfoModel.fromJson(json)
            CardType.TALK -> TalkModel.fromJson(json)
            CardType.WEAR_CALENDAR -> WearModel.fromJson(json)
            CardType.SKINCARE -> SkinCareModel.fromJson(json)
            CardType.TRAFFIC -> TrafficModel.fromJson(json)
            CardType.HEALTH -> HealthModel.fromJson(json)
            CardType.BANNER_AD -> BannerAdCardModel.fromJson(json)
            CardType.TIDE -> HomeTideCardModel.fromJson(json)
            CardType.FORECAST_FORTY -> ForecastFortyModel.fromJson(json)
            CardType.FORECAST_FORTY_REMIND -> ForecastFortyRemindModel.fromJson(json)
            CardType.FORECAST_FORTY_CALENDAR -> ForecastFortyCalendarModel.fromJson(json)
            CardType.WEATHER_DETAIL_FORECAST_24HOUR -> WeatherDetailForecast24Model.fromJson(json)
            CardType.TODAY_IN_HISTORY -> TodayInHistoryModel.fromJson(json)
            CardType.TYPHOON -> HomeTyphoonCardModel.fromJson(json)
            CardType.WEATHER_LIVE_INFO -> WeatherLiveInfoModel.fromJson(json)
            CardType.WEATHER_LIVE_SHORT_FORECAST -> WeatherLiveShortForecastModel.fromJson(json)
            CardType.WARNING_DETAIL -> WarningDetailCardModel.fromJson(json)
            CardType.FISHING_INDEX -> FishingIndexModel.fromJson(json)
            CardType.FISHING_DASH_BOARD -> FishingDashBoardModel.fromJson(json)
            CardType.FISHING_NOTICE -> FishingNoticeModel.fromJson(json)
            CardType.FISHING_FORECAST_24_INDEX -> FishingForecast24IndexModel.fromJson(json)
            CardType.FISHING_PLACE_RECOMMEND -> FishingPlaceRecommendModel.fromJson(json)
            CardType.COMMUTE -> CommuteModel.fromJson(json)
            // COMMUTE and COMMUTE_DETAIL share CommuteModel, so the two types differ only in the
            // view getCard builds: CommuteCard or CommuteDetailCard.
            CardType.COMMUTE_DETAIL -> CommuteModel.fromJson(json)
            CardType.TRAVEL_REMIND -> TravelRemindModel.fromJson(json)
            CardType.SKINCARE_V2 -> SkinCardModelV2.fromJson(json)
            CardType.TRAFFIC_V2 -> TrafficModelV2.fromJson(json)
            CardType.TRAVEL_INDEX -> TravelIndexModel.fromJson(json)
            CardType.FORTY_FORECAST_TEMP_TREND -> FortyTempTrendModel.fromJson(json)
            CardType.PERPETUAL_CALENDAR -> PerpetualCalendarModel.fromJson(json)
            CardType.POST -> PostCardModel.fromJson(json)
            CardType.TIPS -> TipsModel.fromJson(json)
            CardType.NEIGHBORHOOD -> NeighborhoodModel.fromJson(json)
            // This type parses into a model, but getCard has no branch for it, so its view is the
            // plain BaseCardView fallback.
            CardType.FAKE_CARD_SUNSET -> FakeCardModel.fromJson(json)
            else -> {
                // null tells parseCardsFromJson to drop the entry. A new type added only to
                // getCard lands here and never appears in parsed output.
                null
            }
        }
    }

}
