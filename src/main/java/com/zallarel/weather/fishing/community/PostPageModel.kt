/*
 * Wraps one page of posts as its only field.
 */
package com.zallarel.weather.fishing.community

data class PostPageModel(
    val page: PostListWrapModel,
)
