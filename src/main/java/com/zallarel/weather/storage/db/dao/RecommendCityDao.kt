/*
 * Room data-access interface for recommend_city that inserts, deletes, lists and clears the stored
 * city names.
 */
package com.zallarel.weather.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zallarel.weather.storage.db.entity.RecommendCity

@Dao
interface RecommendCityDao {

    @Insert
    fun insert(vararg city: RecommendCity)

    @Delete
    fun delete(vararg city: RecommendCity)

    /**
     * The query has no ORDER BY, so callers get no guaranteed row order.
     */
    @Query("SELECT * FROM recommend_city")
    fun loadAll(): Array<RecommendCity>

    @Query("DELETE from recommend_city")
    fun deleteAll()

}
