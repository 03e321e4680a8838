package com.zallarel.weather.weather

import android.app.Activity
import android.widget.FrameLayout
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardBaseAdapter
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.live.card.WeatherLiveShortForecastCard
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodAdapter
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodModel
import com.zallarel.weather.weather.home.f15days.model.Forecast15DaysModel
import com.zallarel.weather.weather.partner.PartnerCard
import com.zallarel.weather.weather.partner.PartnerModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherTabCardsTest {

    @Test
    fun fifteenDaysCardParsesIntoItsDays() {
        val json = JSONArray("""[{"cardId":3,"summary":"未来两周气温回升","data":[
            {"time":1765900800000,"high":12,"low":3,"aqi":45,"dayWeather":0,"nightWeather":1,"windDirection":"北风","windForce":"3级"},
            {"time":1765987200000,"high":10,"low":1,"aqi":80,"dayWeather":7,"nightWeather":7,"windDirection":"东风","windForce":"2级"}]}]""")
        val model = CardViewManager.parseCardsFromJson(json).single() as Forecast15DaysModel
        assertEquals("未来两周气温回升", model.summary)
        assertEquals(listOf(12, 10), model.data.map { it.high })
        assertEquals("东风", model.data[1].windDirection)
    }

    @Test
    fun cardListViewTypeIsTheCardValue() {
        val adapter = CardBaseAdapter().apply { data = arrayOf<BaseCardModel>(PartnerModel) }
        val type = adapter.getItemViewType(0)
        assertEquals(CardType.PARTNER.value, type)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(CardViewManager.getCard(activity, type) is PartnerCard)
    }

    @Test
    fun neighbourOpensLiveWeatherAtItsOwnPlace() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NeighborhoodAdapter(activity)
        adapter.setData(listOf(NeighborhoodModel.NeighborhoodItem(101, "海淀", 5, 0, "39.96,116.30")))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherLiveActivity::class.java.name, intent.component?.className)
        assertEquals(39.96, intent.getDoubleExtra(WeatherLiveActivity.EXTRA_LATITUDE, 0.0), 1e-9)
        assertEquals(116.30, intent.getDoubleExtra(WeatherLiveActivity.EXTRA_LONGITUDE, 0.0), 1e-9)
    }

    @Test
    fun snowWithNothingMeasuredFallsAtTheLightestDensity() {
        val json = JSONArray("""[{"cardId":30,"tips":"未来两小时不会下雨","weather":14,"data":[0,0,0,0]}]""")
        val model = CardViewManager.parseCardsFromJson(json).single()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CardViewManager.getCard(activity, model.cardId) as WeatherLiveShortForecastCard
        card.setData(model)
        activity.setContentView(card)
        assertEquals(6, card.mBinding.rainChart.particleList.size)
    }
}
