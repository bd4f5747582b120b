/*
 * Opens a separate Room database for LogDataUploaded rows, one database file per time passed to
 * newInstance. The file sits in a directory picked when the call is made. path prefers internal
 * storage when isCanWriteInternal allows it and otherwise uses the app's external files directory.
 * It records that choice in isInternalStorage. internalPath and sdPath only report directories
 * that already exist and never create one.
 */
package com.brivitro.print.console.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.brivitro.print.console.database.dao.ConsoleLogDao
import com.brivitro.print.console.database.model.LogDataUploaded
import com.brivitro.print.console.ext.createPath
import com.brivitro.print.console.ext.isCanWriteInternal
import com.brivitro.print.console.ext.isCanWriteSD
import com.brivitro.print.core.ext.application

import java.io.File

@Database(
    entities = [LogDataUploaded::class],
    version = 1,
    exportSchema = false
)
internal abstract class ConsoleLogDatabase : RoomDatabase() {

    abstract fun getConsoleLogDao(): ConsoleLogDao

    companion object {
        // Set by the path lookup: true when internal storage was chosen, false for external storage
        internal var isInternalStorage: Boolean? = null

        /**
         * Returns null when path finds no writable location. Otherwise each time value gives its
         * own file: time 1700 gives a file named PrintConsole1700 under path. Every call builds a
         * new instance, and nothing here caches or closes it.
         */
        fun newInstance(time: Long): ConsoleLogDatabase? {
            val path = path
            if (path.isNullOrBlank()) {
                return null
            }
            return Room.databaseBuilder(application, ConsoleLogDatabase::class.java, this.path + File.separator + "PrintConsole$time").build()
        }

        /**
         * Gives the absolute path only if the internal print_console_db entry already exists. Any
         * exception is swallowed, so an error and a missing entry both yield null.
         */
        internal val internalPath: String?
            get() {
                try {
                    val file = application.getFileStreamPath("print_console_db")
                    if (file != null && file.exists()) {
                        return file.absolutePath
                    }
                } catch (e: Exception) {
                }
                return null
            }

        /**
         * Does the same lookup in the external files directory. getExternalFilesDir may return
         * null when external storage is unavailable, which also gives null here.
         */
        internal val sdPath: String?
            get() {
                try {
                    val file = application.getExternalFilesDir("print_console_db")
                    if (file != null && file.exists()) {
                        return file.absolutePath
                    }
                } catch (e: Exception) {
                }
                return null
            }

        /**
         * Unlike the two lookups above, this getter creates the external directory when it is
         * missing. It also rewrites isInternalStorage on every read, so reading path changes
         * shared state.
         */
        internal val path: String?
            get() {
                return if (isCanWriteInternal()) {
                    isInternalStorage = true
                    "print_console_db".createPath
                } else if (isCanWriteSD()) {
                    isInternalStorage = false
                    val file = application.getExternalFilesDir("print_console_db")
                    if (file != null) {
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        return file.absolutePath
                    }
                    null
                } else {
                    null
                }
            }
    }

}
