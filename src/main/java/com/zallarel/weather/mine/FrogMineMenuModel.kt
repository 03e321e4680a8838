package com.zallarel.weather.mine

/**
 * As a data class, equality and hashCode change when subTitle or showRedPot is updated.
 */
data class FrogMineMenuModel(
    val type: String,// 区别map的key可以标识不同的对象
    val icon: Int,// icon 资源id
    val title: Int,// title 文案资源id
    var subTitle: String,// 子标题文案
    var showRedPot: Boolean // 是否显示小红点
)
