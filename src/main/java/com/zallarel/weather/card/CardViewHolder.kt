/*
 * Wraps one BaseCardView and, on setData, tags the view with the adapter that bound this holder
 * before handing the model to the view.
 */
package com.zallarel.weather.card

import androidx.recyclerview.widget.RecyclerView

open class CardViewHolder(view: BaseCardView) : RecyclerView.ViewHolder(view) {
    @JvmField
    var childView: BaseCardView? = view
    fun setData(data: BaseCardModel) {
        childView?.tag = bindingAdapter
        childView?.setData(data)
    }

}
