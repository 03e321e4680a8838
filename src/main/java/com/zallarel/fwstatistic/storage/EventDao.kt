/*
 * Room access to the fw_statistic table: read all rows, insert one, count rows, or delete all rows
 * or a primary-key range.
 */
package com.zallarel.fwstatistic.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zallarel.fwstatistic.model.EventBody

@Dao
interface EventDao {

    @Query("SELECT * from fw_statistic")
    fun getAllEvents(): List<EventBody>

    @Insert
    fun insertEvent(event: EventBody)

    @Query("SELECT count(*) FROM fw_statistic")
    fun count(): Int

    /**
     * BETWEEN includes both ends, so delete(3, 5) removes pk 3, 4 and 5.
     */
    @Query("DELETE FROM fw_statistic WHERE pk BETWEEN :from AND :to ")
    fun delete(from:Int,to:Int)

    @Query("DELETE FROM fw_statistic")
    fun deleteAll()

}
