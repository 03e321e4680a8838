package com.zallarel.weather.assistant.cards.wear

/**
 * 穿衣推荐
 */
data class WearRecommend (
    var name: String = "",
    var score: Float = 0f,
){

}
