/*
 * A recommend_city row holding one city string, which is also its primary key.
 */
package com.zallarel.weather.storage.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recommend_city")
data class RecommendCity(@PrimaryKey val city: String)
