/*
 * Declares the Room database that stores IsvCode, CurrentIsvCode, ConsoleTemplate and
 * ConsoleConfig rows, reached through its two DAOs. It hands out one shared instance that is built
 * the first time it is used.
 */
package com.brivitro.print.console.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.brivitro.print.console.database.dao.ConsoleConfigDao
import com.brivitro.print.console.database.dao.ConsoleDao
import com.brivitro.print.console.database.model.ConsoleConfig
import com.brivitro.print.console.database.model.ConsoleTemplate
import com.brivitro.print.console.database.model.CurrentIsvCode
import com.brivitro.print.console.database.model.IsvCode
import com.brivitro.print.core.ext.application

@Database(
    entities = [IsvCode::class, CurrentIsvCode::class, ConsoleTemplate::class, ConsoleConfig::class],
    version = 3,
    exportSchema = false
)
internal abstract class ConsoleDatabase : RoomDatabase() {

    abstract val consoleDao: ConsoleDao

    abstract val consoleConfigDao: ConsoleConfigDao

    companion object {
        @JvmStatic
        val instance: ConsoleDatabase by lazy {
            // Built on the first read of instance and then reused. Under lazy's default
            // synchronized mode, concurrent first reads still build it only once. Because of
            // fallbackToDestructiveMigration, moving to a new version with no migration drops and
            // recreates the tables instead of failing.
            Room.databaseBuilder(application, ConsoleDatabase::class.java, "PrintConsole")
                .setJournalMode(JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
