/*
 * Card holder that adds nothing beyond CardViewHolder for its BaseCardView.
 */
package com.zallarel.weather.card

class Aqi24HoursCardHolder(view: BaseCardView) : CardViewHolder(view)
