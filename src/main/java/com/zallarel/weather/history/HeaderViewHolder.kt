/*
 * Wraps a header item view for a RecyclerView and binds no data.
 */
package com.zallarel.weather.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

}
