/*
 * Singleton over the statistics Room database that turns DAO calls into status codes or fallback
 * values. The database is built from the application context when the object is first used. On a
 * version change it drops and recreates the tables rather than migrating, so stored events are
 * lost. Insert and delete calls return 0 on success and 1 on an exception. getAll logs an error
 * and returns an empty list, while count passes exceptions to its caller.
 */
package com.zallarel.fwstatistic.storage

import android.util.Log
import androidx.room.Room
import com.norlevio.ffutils.AppUtils
import com.zallarel.fwstatistic.model.EventBody
import com.zallarel.fwstatistic.util.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object StatisticDBDelegate {

    private val db: StatisticDB =
        Room.databaseBuilder(AppUtils.getApplication()!!, StatisticDB::class.java, "statistic")
            .fallbackToDestructiveMigration()
            .build()

    private val TAG: String = StatisticDBDelegate::class.java.simpleName

    // 返回 0 表示成功，1 表示失败
    suspend fun insert(event: EventBody): Int {
        // suspendCoroutine resumes inside its own block, so the DAO call runs on the calling
        // coroutine's thread.
        return suspendCoroutine {
            try {
                db.statisticDao().insertEvent(event)
                it.resume(0)
            } catch (e: Exception) {
                it.resume(1)
            }
        }
    }

    suspend fun count(): Int {
        return suspendCoroutine {
            it.resume(db.statisticDao().count())
        }
    }

    fun getAll(): List<EventBody> {
        return try {
            db.statisticDao().getAllEvents()
        } catch (e: Exception) {
            Log.e(TAG, "--->e: ${e.message}")
            emptyList()
        }
    }

    /**
     * from and to are inclusive; if from is greater than to nothing is deleted, yet 0 is still
     * returned.
     */
    suspend fun remove(from: Int, to: Int): Int {
        return suspendCoroutine {
            try {
                db.statisticDao().delete(from, to)
                it.resume(0)
            } catch (e: Exception) {
                it.resume(1)
            }
        }
    }

    suspend fun removeAll(): Int {
        Logger.e(TAG, "--->clean All")
        return suspendCoroutine {
            try {
                db.statisticDao().deleteAll()
                it.resume(0)
            } catch (e: Exception) {
                it.resume(1)
            }
        }
    }
}
