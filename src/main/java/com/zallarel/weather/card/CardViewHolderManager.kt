/*
 * Chooses the holder class for a card kind. Each CardType with its own layout gets a dedicated
 * CardViewHolder subclass wrapping the given BaseCardView, and the rest get the plain
 * CardViewHolder. The caller supplies an already built view, so this only decides how that view
 * will be bound; binding later goes through CardViewHolder.setData, which passes each model to the
 * view. Every call logs the kind's name at info level.
 */
package com.zallarel.weather.card

import com.zallarel.weather.weather.utils.Logger

object CardViewHolderManager {
    /**
     * Never returns null: every CardType, including UNKNOW, yields a holder around the view passed
     * in.
     */
    fun getViewHolder(view: BaseCardView, type: CardType): CardViewHolder {
        Logger.i("CardViewHolderManager", "--->type: ${type.name}")
        // Because the subject is an enum, each constant matches at most one branch. The listing
        // order therefore need not follow the codes, as with AQI_WARNING placed before AQI_6GONGE.
        return when (type) {
            CardType.LIVE_WEATHER -> {
                // For example, a code of 1 resolved by CardType.fromInt gives LIVE_WEATHER, which
                // lands in this branch.
                WeatherSummaryCardHolder(view)
            }
            CardType.TODAY_TOMORROW -> {
                City2DaysCardHolder(view)
            }
            CardType.FORECAST_15DAYS -> {
                Forecast15DaysCardHolder(view)
            }
            CardType.FORECAST_24HOURS -> {
                Home24HoursCardHolder(view)
            }
            CardType.LIFE_INDEX -> {
                HomeLifeIndexCardHolder(view)
            }
            CardType.SUN_RISE -> {
                SunRiseSetCardHolder(view)
            }
            CardType.DETAIL_WEATHER_SUMMARY -> {
                DetailWeatherSummaryCardHolder(view)
            }
            CardType.DETAIL_INDEX_9GONGGE -> {
                WeatherIndex9GongGeCardHolder(view)
            }
            CardType.MOON_PHASE -> {
                MoonPhaseCardHolder(view)
            }
            CardType.AQI -> {
                AqiCardHolder(view)
            }
            CardType.AQI_WARNING -> {
                AqiWarningCardHolder(view)
            }
            CardType.AQI_6GONGE -> {
                Aqi6GongGeCardHolder(view)
            }
            CardType.AQI_15DAYS -> {
                Aqi15DaysCardHolder(view)
            }
            CardType.AQI_24HOURS -> {
                Aqi24HoursCardHolder(view)
            }
            CardType.HISTORY_WEATHER -> {
                HistoryWeatherCardHolder(view)
            }
            // PARTNER (code 1000) is handled here like any other kind; only fromInt has to treat
            // it separately from the 0 to 49 run.
            CardType.PARTNER -> {
                PartnerCardHolder(view)
            }
            CardType.BASE_WEATHER_INFO -> {
                BaseInfoCardHolder(view)
            }
            CardType.TALK -> {
                TalkCardHolder(view)
            }
            CardType.WEAR_CALENDAR -> {
                WearCalendarCardHolder(view)
            }
            CardType.SKINCARE -> {
                SkinCareCardHolder(view)
            }
            CardType.TRAFFIC -> {
                TrafficCardHolder(view)
            }
            CardType.HEALTH -> {
                HealthCardHolder(view)
            }
            // BANNER_AD, and FISHING_FORECAST_24_TREND further down, also lie outside the 0 to 49
            // run but need nothing special in this mapping.
            CardType.BANNER_AD -> {
                BannerAdCardViewHolder(view)
            }
            CardType.TIDE -> {
                TideCardViewHolder(view)
            }
            CardType.FORECAST_FORTY -> { // 40日天气-主体
                ForecastFortyCardViewHolder(view)
            }
            CardType.FORECAST_FORTY_REMIND -> { // 40日天气-底部提醒
                ForecastFortyRemindViewHolder(view)
            }
            CardType.FORECAST_FORTY_CALENDAR -> { // 40天天气-日历
                ForecastFortyCalendarViewHolder(view)
            }
            CardType.WEATHER_DETAIL_FORECAST_24HOUR -> { // 天气详情-24小时预报
                WeatherDetailForecast24ViewHolder(view)
            }
            CardType.TODAY_IN_HISTORY -> { // 历史上的今天
                TodayInHistoryViewHolder(view)
            }
            CardType.TYPHOON -> { // 台风卡片
                TyphoonCardViewHolder(view)
            }
            CardType.WEATHER_LIVE_INFO -> { // 实况天气
                WeatherLiveInfoViewHolder(view)
            }
            CardType.WEATHER_LIVE_SHORT_FORECAST -> { // 短临功能
                WeatherLiveShortForecastViewHolder(view)
            }
            CardType.WARNING_DETAIL -> { // 预警详情
                WarningDetailViewHolder(view)
            }
            CardType.FISHING_INDEX -> { // 垂钓指数
                FishingIndexViewHolder(view)
            }
            CardType.FISHING_DASH_BOARD -> { // 垂钓仪表盘
                FishingDashBoardViewHolder(view)
            }
            CardType.FISHING_NOTICE -> { // 垂钓预警
                FishingNoticeViewHolder(view)
            }
            CardType.FISHING_FORECAST_24_INDEX -> { // 垂钓指数-24小时预报
                FishingForecast24IndexViewHolder(view)
            }
            CardType.FISHING_PLACE_RECOMMEND -> { // 垂钓推荐地点
                FishingPlaceRecommendViewHolder(view)
            }
            CardType.FISHING_FORECAST_24_TREND -> { // 垂钓天气趋势
                Fishing24TrendViewHolder(view)
            }
            CardType.COMMUTE -> { // 通勤比较
                CommuteViewHolder(view)
            }
            CardType.COMMUTE_DETAIL -> { // 通勤详情
                CommuteDetailViewHolder(view)
            }
            CardType.TRAVEL_REMIND -> { // 旅游提示
                TravelRemindViewHolder(view)
            }
            CardType.SKINCARE_V2 -> { // 皮肤护理V2
                SkinCareCardHolderV2(view)
            }
            CardType.TRAFFIC_V2 -> { // 交通v2
                TrafficCardHolderV2(view)
            }
            CardType.TRAVEL_INDEX -> { // 旅游指数
                TravelIndexViewHolder(view)
            }
            CardType.FORTY_FORECAST_TEMP_TREND -> { // 近40天温度趋势
                FortyTempTrendViewHolder(view)
            }
            // PERPETUAL_CALENDAR gets its own holder, while PERPETUAL_CALENDAR_INFO and
            // PERPETUAL_CALENDAR_LIST have no branch and reach the else case.
            CardType.PERPETUAL_CALENDAR -> { // 万年历
                PerpetualCalendarViewHolder(view)
            }
            CardType.POST -> { // 帖子列表卡片
                PostListCardViewHolder(view)
            }
            CardType.TIPS -> { // 提示列表卡片
                TipsCardViewHolder(view)
            }
            CardType.NEIGHBORHOOD -> { // 小区概括
                NeighborhoodCardViewHolder(view)
            }
            else -> {
                CardViewHolder(view)
            }
        }
    }
}
