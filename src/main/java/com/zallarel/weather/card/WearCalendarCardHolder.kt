package com.zallarel.weather.card

/**
 * Adds nothing beyond CardViewHolder's binding; its type tells the adapters which card it holds.
 */
class WearCalendarCardHolder(view: BaseCardView) : CardViewHolder(view)
