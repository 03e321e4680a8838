/*
 * A bare CardViewHolder subclass around a BaseCardView, with nothing added.
 */
package com.zallarel.weather.card

class FishingForecast24IndexViewHolder(view: BaseCardView) : CardViewHolder(view){
}
