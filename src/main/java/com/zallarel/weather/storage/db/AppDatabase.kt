/*
 * Room database at schema version 5 holding recommend_city, favorite_city and user_info, with one
 * DAO per table. The companion migrations upgrade older files in place by adding columns, so
 * existing rows keep their data and get NULL or a default in each new column.
 */
package com.zallarel.weather.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zallarel.weather.storage.db.dao.FavoriteCityDao
import com.zallarel.weather.storage.db.dao.RecommendCityDao
import com.zallarel.weather.storage.db.dao.UserInfoDao
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.storage.db.entity.RecommendCity
import com.zallarel.weather.user.UserInfo

@Database(
    entities = [RecommendCity::class, FavoriteCity::class, UserInfo::class],
    exportSchema = false,
    version = 5
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recommendCityDao(): RecommendCityDao
    abstract fun favoriteCityDao(): FavoriteCityDao
    abstract fun userDao(): UserInfoDao
    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable TEXT, so rows saved before version 2 read back with a
                // null adCode.
                database.execSQL("ALTER TABLE favorite_city ADD COLUMN 'adCode' TEXT")
            }
        }

        /**
         * Adds five profile columns to user_info and a cityName column to favorite_city, all
         * nullable TEXT that read as null on rows that already exist.
         */
        val MIGRATION_2_3 = object : Migration(2,3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'deviceId' TEXT")
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'gender' TEXT")
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'portraitUrl' TEXT")
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'nickName' TEXT")
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'phoneNum' TEXT")
                database.execSQL("ALTER TABLE favorite_city ADD COLUMN 'cityName' TEXT")
            }
        }
        val MIGRATION_4_5 = object : Migration(4,5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column to a table with rows unless a default is
                // given, so existing users get 0 here.
                database.execSQL("ALTER TABLE user_info ADD COLUMN 'isLogOffing' INTEGER  NOT NULL DEFAULT 0")
            }
        }

    }
}
