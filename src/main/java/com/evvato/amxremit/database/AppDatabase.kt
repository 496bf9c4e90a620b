/*
 * Room database for the API log table, opened once and shared by every caller.
 */
package com.evvato.amxremit.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import cache.CacheDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun apiLogDao(): CacheDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so that concurrent first calls build a single instance. The instance keeps
         * the application context, and its queries may run on the main thread.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase? {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "api_data_room_db"
                    ).allowMainThreadQueries().build()
            }
            return instance
        }
    }
}
