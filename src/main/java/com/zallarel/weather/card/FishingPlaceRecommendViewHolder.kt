/*
 * CardViewHolder subclass with an empty body, taking any BaseCardView.
 */
package com.zallarel.weather.card

class FishingPlaceRecommendViewHolder(view: BaseCardView) : CardViewHolder(view){
}
