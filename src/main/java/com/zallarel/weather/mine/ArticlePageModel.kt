/*
 * Response wrapper whose page field holds article results or null.
 */
package com.zallarel.weather.mine

data class ArticlePageModel(
    val page: ArticleListWrapModel?
)
