/*
 * Callback that receives the position of a clicked list item.
 */
package com.zallarel.weather.base

interface CommonItemClickListener {
    fun onItemClick(position: Int)
}
