/*
 * Holder subclass that forwards its BaseCardView to CardViewHolder and adds nothing.
 */
package com.zallarel.weather.card

class Fishing24TrendViewHolder(view: BaseCardView) :CardViewHolder(view){
}
