/*
 * Card holder that adds nothing beyond CardViewHolder for its BaseCardView.
 */
package com.zallarel.weather.card

class AqiCardHolder(view: BaseCardView) : CardViewHolder(view)
