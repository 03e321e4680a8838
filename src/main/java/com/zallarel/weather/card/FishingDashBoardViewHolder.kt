/*
 * Passes a BaseCardView to CardViewHolder; declares no members of its own.
 */
package com.zallarel.weather.card

class FishingDashBoardViewHolder(view: BaseCardView) : CardViewHolder(view){
}
