/*
 * Room data-access interface for favorite_city that inserts and deletes rows, lists them in
 * position order, clears the table, and reads or overwrites the row flagged isLocation.
 */
package com.zallarel.weather.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zallarel.weather.storage.db.entity.FavoriteCity

@Dao
interface FavoriteCityDao {
    /**
     * Uses Room's default ABORT conflict strategy, so inserting a city whose cityId and poi
     * already exist throws.
     */
    @Insert
    fun insert(vararg city: FavoriteCity)

    @Delete
    fun delete(vararg city: FavoriteCity)

    @Query("SELECT * FROM favorite_city ORDER BY position ASC")
    fun loadAll(): Array<FavoriteCity>

    @Query("DELETE FROM favorite_city")
    fun deleteAll()

    /**
     * Returns null when no row is flagged as the location city.
     */
    @Query("SELECT * FROM favorite_city  WHERE isLocation = 1 LIMIT 1")
    fun loadLocationCity(): FavoriteCity?

    @Query("UPDATE favorite_city SET cityId = :cityId,cityName = :cityName, poi = :poi, poiId = :poiId," +
            " poiParent = :poiParent, latitude = :latitude, longitude = :longitude WHERE isLocation = 1")
    /**
     * Changes every row with isLocation = 1 in place; nothing is inserted when no such row exists.
     */
    fun updateCity(cityId: Int, cityName: String, poi: String, poiId: String, poiParent: String, latitude: Double, longitude:Double)
}
