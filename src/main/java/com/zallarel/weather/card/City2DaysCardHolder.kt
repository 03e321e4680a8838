/*
 * Subclasses CardViewHolder, passing its BaseCardView straight through and adding nothing.
 */
package com.zallarel.weather.card

class City2DaysCardHolder(view: BaseCardView) : CardViewHolder(view) {
}
