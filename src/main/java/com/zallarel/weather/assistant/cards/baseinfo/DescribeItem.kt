/*
 * Holds one name and value text pair from the card's content.
 */
package com.zallarel.weather.assistant.cards.baseinfo

data class DescribeItem(
    var name: String = "",
    var value: String = "",
)
