/*
 * Serializable base for card data, keyed by a CardType cardId. equals stays identity-based while
 * hashCode uses cardId, so distinct models sharing a cardId are never equal.
 */
package com.zallarel.weather.card

import java.io.Serializable

abstract class BaseCardModel(open val cardId: CardType) : Serializable {

    companion object {

        fun fromJson(): BaseCardModel? {
            return null
        }
    }

    var cityId: Int = 0

    var location: String = ""

    var isLocationCity = false

    var tag: String = ""

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return cardId.hashCode()
    }
}
