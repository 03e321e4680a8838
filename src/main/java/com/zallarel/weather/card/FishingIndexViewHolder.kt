/*
 * Forwards its BaseCardView to the CardViewHolder constructor; no other behavior.
 */
package com.zallarel.weather.card

class FishingIndexViewHolder(view: BaseCardView) : CardViewHolder(view){
}
