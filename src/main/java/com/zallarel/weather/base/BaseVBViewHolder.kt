/*
 * Holds an item's view binding, exposes its root view's context, and forwards bindData straight to
 * the subclass's onBind.
 */
package com.zallarel.weather.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseVBViewHolder<T, VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    fun getRootContext(): Context = binding.root.context

    /**
     * Property form under its own JVM name, so it does not clash with getRootContext.
     */
    @get:JvmName("rootContextValue")
    val rootContext: Context get() = getRootContext()

    fun bindData(data: T, position: Int) {
        onBind(data, position)
    }

    /**
     * 用于从数据源中（录表、集合等）获取的数据和视图的内容绑定
     */
    abstract fun onBind(data: T, position: Int)

}
