/*
 * Room data-access interface for user_info that inserts, reads, clears and updates the stored
 * user.
 */
package com.zallarel.weather.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zallarel.weather.user.UserInfo

@Dao
interface UserInfoDao {
    @Insert
    fun insert(vararg userInfo: UserInfo)

    /**
     * Returns null on an empty table, and only one row when several exist.
     */
    @Query("SELECT * from user_info")
    fun query(): UserInfo?

    @Query("DELETE FROM user_info")
    fun delete()

    /**
     * Room matches each row to update by the entity's primary key.
     */
    @Update
    fun update(vararg userInfo: UserInfo)
}
