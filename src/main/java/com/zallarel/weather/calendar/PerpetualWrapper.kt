/*
 * Folds a mixed list of raw card entries into one holder. Entries whose id maps to the info card
 * type fill info, and entries whose id maps to the list card type fill list.
 */
package com.zallarel.weather.calendar

import com.zallarel.weather.card.CardType

class PerpetualWrapper {
    var info: PerpetualModel? = null

    var list: List<PerpetualModel>? = null

    companion object {

        const val ADJUST_TYPE_WORK = 1
        const val ADJUST_TYPE_REST = 2

        fun convertList2Wrapper(perpetualInfoConvertModel: List<PerpetualInfoConvertModel>): PerpetualWrapper {
            val wrapper = PerpetualWrapper()
            // A later matching entry overwrites an earlier one, and a field with no matching entry
            // stays null.
            perpetualInfoConvertModel.forEach {
                if (CardType.fromInt(it.cardId) == CardType.PERPETUAL_CALENDAR_INFO) {
                    wrapper.info = it.data
                }
                if(CardType.fromInt(it.cardId) == CardType.PERPETUAL_CALENDAR_LIST){
                    wrapper.list = it.list
                }
            }
            return wrapper
        }
    }
}
