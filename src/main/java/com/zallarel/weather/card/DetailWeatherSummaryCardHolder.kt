/*
 * Extends CardViewHolder, passing the card view on unchanged, nothing else.
 */
package com.zallarel.weather.card

class DetailWeatherSummaryCardHolder(view: BaseCardView) : CardViewHolder(view) {
}
