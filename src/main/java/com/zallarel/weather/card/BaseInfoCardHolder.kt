/*
 * Card holder that adds nothing beyond CardViewHolder for its BaseCardView.
 */
package com.zallarel.weather.card

class BaseInfoCardHolder(view: BaseCardView) : CardViewHolder(view)
