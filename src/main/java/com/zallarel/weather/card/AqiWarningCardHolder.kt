/*
 * Card holder that adds nothing beyond CardViewHolder for its BaseCardView.
 */
package com.zallarel.weather.card

class AqiWarningCardHolder(view: BaseCardView) : CardViewHolder(view)
