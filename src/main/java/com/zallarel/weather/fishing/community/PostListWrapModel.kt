/*
 * One page of posts, with its paging counts held as strings.
 */
package com.zallarel.weather.fishing.community

data class PostListWrapModel(
        val pageNo: String,
        val pageSize: String,
        val totalCount: String,
        val records:  List<PostDetailModel>? = null)
