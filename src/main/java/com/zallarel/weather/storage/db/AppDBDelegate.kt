/*
 * Wraps the Room database in a singleton object that opens it on first access. Reads run
 * synchronously on the calling thread. Each write starts its own thread and logs any exception
 * instead of throwing. Because writes are fire-and-forget, a read right after a write may not see
 * it, and two writes have no guaranteed order between them.
 */
package com.zallarel.weather.storage.db

import androidx.room.Room
import com.norlevio.ffutils.AppUtils
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserInfo
import com.zallarel.weather.weather.utils.Logger
import kotlin.concurrent.thread

object AppDBDelegate {
    val TAG = AppDBDelegate::class.java.name
    val db: AppDatabase

    init {
        // The !! throws if the application is not yet available, so this object must not be
        // touched before then. When no migration path fits, destructive fallback makes Room
        // recreate the tables, losing stored cities and user.
        db = Room
            .databaseBuilder(AppUtils.getApplication()!!, AppDatabase::class.java, "cities")
            .fallbackToDestructiveMigration()
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_4_5
            )
            .build()
    }

    fun getCities(): MutableList<FavoriteCity> {
        // Returns a new mutable list, so callers can edit it without touching the DAO result.
        return db.favoriteCityDao().loadAll().toMutableList()
    }

    fun loadLocationCity(): FavoriteCity? {
       return db.favoriteCityDao().loadLocationCity()
    }

    fun addCity(city: FavoriteCity) {
        // A failed insert is only logged; the caller is never told, and the city is not stored.
        thread {
            try {
                db.favoriteCityDao().insert(city)
            } catch (e: Exception) {
                Logger.w("XXX", "--->exception: ${e.message}")
            }
        }
    }

    fun deleteCity(city: FavoriteCity) {
        thread {
            try {
                db.favoriteCityDao().delete(city)
            } catch (e: Exception) {
                Logger.w("XXX", "--->delete City exception: ${e.message}")
            }
        }
    }
    fun updateAllCities(cities:List<FavoriteCity>?){
        thread {
            try {
                val cityDao = db.favoriteCityDao()
                // One transaction: a failing insert rolls back the clear, keeping the previous
                // cities. Null cities just clears the table.
                db.runInTransaction(Runnable {
                    cityDao.deleteAll()
                    cities?.forEach {
                        cityDao.insert(it)
                    }
                })
            } catch (e: Exception) {
                Logger.w("XXX", "--->delete City exception: ${e.message}")
            }
        }
    }

    fun updateLocation(city: FavoriteCity) {
        thread {
            try {
                // Null name, poiId and poiParent values are written as empty strings.
                db.favoriteCityDao().updateCity(city.cityId,city.cityName?:"",city.poi,city.poiId?:"",city.poiParent?:"",city.latitude,city.longitude)
            } catch (e: Exception) {
                Logger.w("XXX", "--->updateLocation City exception: ${e.message}")
            }
        }
    }

    fun userInfo(): UserInfo? {
        return try {
            // Any error returns null, the same as having no stored user, so callers cannot tell
            // the two apart.
            db.userDao().query()
        } catch (e: Exception) {
            Logger.w(TAG, "--->userInfo error: ${e.message}")
            null
        }
    }

    fun refreshUserInfo(userInfo: UserInfo) {
        thread {
            try{
                val userDao = db.userDao()
                // Delete and insert are not in one transaction, so a failing insert leaves the
                // table with no user at all.
                userDao.delete()
                userDao.insert(userInfo)
            }catch (e: Exception) {
                Logger.w(TAG, "--->refreshUserInfo error: ${e.message}")
            }
        }
    }
}
