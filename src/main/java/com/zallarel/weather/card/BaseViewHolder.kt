/*
 * Open RecyclerView.ViewHolder that takes any View and adds no behaviour.
 */
package com.zallarel.weather.card

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
