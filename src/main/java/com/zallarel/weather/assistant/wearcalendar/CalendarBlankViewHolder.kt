/*
 * Supplies a plain View holder for calendar grid cells that show nothing.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CalendarBlankViewHolder(view: View) : RecyclerView.ViewHolder(view)
