/*
 * Exercises the weather tab's cards under Robolectric. JSON arrays go through
 * CardViewManager.parseCardsFromJson into card models, CardViewManager.getCard builds the view for
 * a card type, and setData binds a model to that view. Each test builds a plain Activity, hosts
 * the card or an adapter row in it, and then checks parsed fields, view types, click intents,
 * laid-out rows, chart paint or particle state. Cards are attached with setContentView and given
 * AppLauncher.settle time before their children or charts are inspected or drawn.
 */
package com.zallarel.weather.weather

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardBaseAdapter
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.live.card.WeatherLiveShortForecastCard
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodAdapter
import com.zallarel.weather.weather.cards.neighborhood.NeighborhoodModel
import com.zallarel.weather.weather.home.f15days.Forecast15DaysCard
import com.zallarel.weather.weather.home.f15days.List15DaysAdapter
import com.zallarel.weather.weather.home.f15days.model.Forecast15DaysModel
import com.zallarel.weather.weather.home.f15days.model.Home15DaysSingledayModel
import com.zallarel.weather.weather.partner.PartnerCard
import com.zallarel.weather.weather.partner.PartnerModel
import com.zallarel.weather.weather.shortterm.ShortTermForecastCard
import com.zallarel.weather.weather.utils.WeatherMapping
import org.json.JSONArray
import org.json.JSONObject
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
        // The two days are 86,400,000 ms apart, which is one day. The asserts below read back the
        // second day's high and wind direction.
        val json = JSONArray("""[{"cardId":3,"summary":"未来两周气温回升","data":[
            {"time":1765900800000,"high":12,"low":3,"aqi":45,"dayWeather":0,"nightWeather":1,"windDirection":"北风","windForce":"3级"},
            {"time":1765987200000,"high":10,"low":1,"aqi":80,"dayWeather":7,"nightWeather":7,"windDirection":"东风","windForce":"2级"}]}]""")
        // single() fails the test if the array yields no model or more than one, and the cast
        // fails if the card id parses into another model type.
        val model = CardViewManager.parseCardsFromJson(json).single() as Forecast15DaysModel
        assertEquals("未来两周气温回升", model.summary)
        // The days keep the JSON array order, so the highs read 12 then 10.
        assertEquals(listOf(12, 10), model.data.map { it.high })
        assertEquals("东风", model.data[1].windDirection)
    }

    @Test
    fun cardListViewTypeIsTheCardValue() {
        // PartnerModel is used as an object, not constructed, and is the adapter's only item, at
        // position 0.
        val adapter = CardBaseAdapter().apply { data = arrayOf<BaseCardModel>(PartnerModel) }
        val type = adapter.getItemViewType(0)
        // The view type is the raw CardType value, so getCard can take it straight back and build
        // the matching view.
        assertEquals(CardType.PARTNER.value, type)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(CardViewManager.getCard(activity, type) is PartnerCard)
    }

    @Test
    fun neighbourOpensLiveWeatherAtItsOwnPlace() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NeighborhoodAdapter(activity)
        // The location string "39.96,116.30" is the only source of the coordinates that the intent
        // must carry.
        adapter.setData(listOf(NeighborhoodModel.NeighborhoodItem(101, "海淀", 5, 0, "39.96,116.30")))
        // The parent is a throwaway FrameLayout and the view type is 0. Binding position 0 sets up
        // the click that is checked below.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        // nextStartedActivity returns the intent that the row click started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherLiveActivity::class.java.name, intent.component?.className)
        // The extras must hold the latitude and longitude split from the location string, compared
        // within 1e-9.
        assertEquals(39.96, intent.getDoubleExtra(WeatherLiveActivity.EXTRA_LATITUDE, 0.0), 1e-9)
        assertEquals(116.30, intent.getDoubleExtra(WeatherLiveActivity.EXTRA_LONGITUDE, 0.0), 1e-9)
    }

    @Test
    fun snowWithNothingMeasuredFallsAtTheLightestDensity() {
        // Every measured value in data is zero.
        val json = JSONArray("""[{"cardId":30,"tips":"未来两小时不会下雨","weather":14,"data":[0,0,0,0]}]""")
        val model = CardViewManager.parseCardsFromJson(json).single()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CardViewManager.getCard(activity, model.cardId) as WeatherLiveShortForecastCard
        card.setData(model)
        activity.setContentView(card)
        // The chart still creates particles for all-zero data, and the test pins their count at
        // six.
        assertEquals(6, card.mBinding.rainChart.particleList.size)
    }

    @Test
    fun fifteenDaysListRowsShowTheirOwnAqiColours() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AQI values 30 and 160 give one day each. Each day is bound into its own fresh holder, so
        // each badge colour comes from its own day.
        val days = listOf(30, 160).map { value -> Home15DaysSingledayModel().apply { time = System.currentTimeMillis(); aqi = value } }
        val adapter = List15DaysAdapter(days)
        val badges = days.indices.map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }
            holder.itemView.findViewById<View>(R.id.tv_weather_level).background as GradientDrawable
        }
        // The expected colours come from WeatherMapping.aqiColor for each AQI, in day order. They
        // are compared with each badge drawable's default colour.
        assertEquals(days.map { WeatherMapping.aqiColor(activity, it.aqi) }, badges.map { it.color!!.defaultColor })
    }

    @Test
    fun fifteenDaysChartKeepsItsTextSizeOverReloads() {
        // 小到中雨 (21) has four characters, so its column's weather is laid out 2sp smaller.
        val json = JSONArray("""[{"cardId":3,"summary":"未来两周有雨","data":[
            {"time":1765900800000,"high":12,"low":3,"aqi":45,"dayWeather":21,"nightWeather":1,"windDirection":"北风","windForce":"3级"},
            {"time":1765987200000,"high":10,"low":1,"aqi":80,"dayWeather":0,"nightWeather":7,"windDirection":"东风","windForce":"2级"},
            {"time":1766073600000,"high":11,"low":2,"aqi":60,"dayWeather":1,"nightWeather":1,"windDirection":"东风","windForce":"2级"}]}]""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CardViewManager.getCard(activity, CardType.FORECAST_15DAYS) as Forecast15DaysCard
        activity.setContentView(card)
        val chart = card.binding.forecast15Card
        // The text size is read after the card is attached and before any data arrives; this is
        // the baseline.
        val size = chart.dayWeatherPaint.textSize
        // Each round parses a fresh model from the same JSON, so no model instance is shared
        // between the two loads.
        repeat(2) {
            card.setData(CardViewManager.parseCardsFromJson(json).single())
            AppLauncher.settle(2) { false }
        }
        // A delta of 0f demands exact equality with the baseline.
        assertEquals(size, chart.dayWeatherPaint.textSize, 0f)
    }

    @Test
    fun neighbourCardRefreshedWithFewerPlacesShowsOnlyThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CardViewManager.getCard(activity, CardType.NEIGHBORHOOD)
        activity.setContentView(card)
        // Builds one model whose data lists the given names with city ids 101, 102 and so on, in
        // order; "海淀", "朝阳" and "东城" get 101 to 103.
        fun places(vararg names: String) = CardViewManager.parseCardsFromJson(JSONArray().put(JSONObject().put("cardId", 49).put("data", JSONArray(
            names.mapIndexed { i, name -> JSONObject("""{"cityId":${101 + i},"cityName":"$name","temperature":5,"weather":0,"location":"39.96,116.30"}""") })))).single()
        card.setData(places("海淀", "朝阳", "东城"))
        AppLauncher.settle(1) { false }
        // The second load has one place, fewer than the three already shown.
        card.setData(places("西城"))
        AppLauncher.settle(1) { false }
        val list = card.findViewById<RecyclerView>(R.id.rv_neighborhood)
        // Reads the names of the rows that are actually laid out. Any row left over from the first
        // load would make this list longer than one.
        assertEquals(listOf("西城"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
    }

    @Test
    fun rainChartsDrawTwoValues() {
        // Both cards take the same JSON, parsed separately for each one.
        val json = JSONArray("""[{"cardId":30,"tips":"未来两小时有小雪","weather":14,"data":[0.2,0.6]}]""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val live = CardViewManager.getCard(activity, CardType.WEATHER_LIVE_SHORT_FORECAST) as WeatherLiveShortForecastCard
        val shortTerm = ShortTermForecastCard(activity, null)
        listOf(live, shortTerm).forEach { it.setData(CardViewManager.parseCardsFromJson(json).single()) }
        // Both cards go into one vertical layout, so both are laid out with sizes before they are
        // drawn.
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(live); addView(shortTerm) })
        AppLauncher.settle(1) { false }
        // Each chart draws its curve, here a single segment.
        draw(live.mBinding.rainChart)
        draw(shortTerm.getChildAt(0))
    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so the chart must already be laid
     * out. Drawing runs the chart on an off-screen canvas, and the test passes if nothing throws.
     */
    private fun draw(chart: View) = chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))

    @Test
    fun shortTermCardShownBeforeItsDataTakesItLater() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card is attached first and gets its data only afterwards. This is the reverse of the
        // order in rainChartsDrawTwoValues.
        val card = ShortTermForecastCard(activity, null)
        activity.setContentView(card)
        card.setData(CardViewManager.parseCardsFromJson(JSONArray("""[{"cardId":30,"tips":"未来两小时有小雪","weather":14,"data":[0.2,0.6,0.4,0.1]}]""")).single())
        AppLauncher.settle(1) { false }
        // The chart is the card's first child, and drawing it without an exception is the check.
        draw(card.getChildAt(0))
    }
}
