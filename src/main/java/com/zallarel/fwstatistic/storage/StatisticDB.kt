/*
 * Room database of EventBody rows at schema version 2, with both map converters registered so map
 * fields persist as JSON.
 */
package com.zallarel.fwstatistic.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zallarel.fwstatistic.model.EventBody

@Database(
    entities = [EventBody::class],
    version = 2,exportSchema = false
)
@TypeConverters(MapTypeConverter::class, GenericMapTypeConverter::class)
abstract class StatisticDB: RoomDatabase() {

    abstract fun statisticDao(): EventDao
}
