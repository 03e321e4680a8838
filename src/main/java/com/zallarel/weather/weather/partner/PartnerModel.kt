/*
 * Single shared card model tagged with the PARTNER card type.
 */
package com.zallarel.weather.weather.partner

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType

object PartnerModel : BaseCardModel(CardType.PARTNER) {
}
