/*
 * One page of article results, with its paging counts held as strings.
 */
package com.zallarel.weather.mine

data class ArticleListWrapModel(
    val pageNo: String,
    val pageSize: String,
    val totalCount: String,
    val records: List<ArticleModel>? = null
)
