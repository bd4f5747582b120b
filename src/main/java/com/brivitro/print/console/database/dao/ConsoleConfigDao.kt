/*
 * Saves and loads one ConsoleConfig per isvCode. Because save replaces any row with a conflicting
 * key, saving again overwrites the old row instead of failing, and query returns null when no row
 * matches.
 */
package com.brivitro.print.console.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.brivitro.print.console.database.model.ConsoleConfig

@Dao
interface ConsoleConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(consoleConfig: ConsoleConfig)

    @Query("SELECT * FROM print_console_config where isvCode = :isvCode")
    suspend fun query(isvCode: String): ConsoleConfig?
}
