package com.zallarel.weather.card

/**
 * Adds nothing beyond CardViewHolder's binding; its type tells the adapters which card it holds.
 */
class ForecastFortyCardViewHolder(view: BaseCardView) : CardViewHolder(view)
