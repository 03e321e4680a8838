package com.zallarel.weather.card

/**
 * Adds nothing beyond CardViewHolder's binding; its type tells the adapters which card it holds.
 */
class WeatherDetailForecast24ViewHolder(view: BaseCardView) : CardViewHolder(view)
