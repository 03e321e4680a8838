/*
 * A CardViewHolder subclass that only forwards the given BaseCardView upward.
 */
package com.zallarel.weather.card

class CommuteDetailViewHolder(view: BaseCardView): CardViewHolder(view) {
}
