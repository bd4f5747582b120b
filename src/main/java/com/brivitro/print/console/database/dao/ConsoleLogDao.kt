/*
 * Tracks upload state per print in print_console_log_upload. Rows are inserted once, then their
 * two flags, isCommandUploaded and isLogUploaded, are updated separately by printNo. Each flag can
 * also be queried by value, for example queryLogDataUploadedByLog(false) to find logs still
 * pending.
 */
package com.brivitro.print.console.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.brivitro.print.console.database.model.LogDataUploaded

@Dao
internal interface ConsoleLogDao {

    @Insert
    suspend fun saveLogDataUploaded(logDataUploaded: LogDataUploaded)

    /**
     * Inserts the whole list in one call with Room's default ABORT conflict handling.
     */
    @Insert
    suspend fun saveLogDataUploaded(logDataUploaded: List<LogDataUploaded>)

    @Query("SELECT * FROM print_console_log_upload")
    suspend fun queryLogDataUploaded(): List<LogDataUploaded>

    /**
     * Updates every row with this printNo. A printNo that matches nothing changes no rows and
     * raises no error.
     */
    @Query("UPDATE print_console_log_upload SET isCommandUploaded= :isCommandUploaded WHERE printNo = :printNo")
    suspend fun updateLogDataUploadedByCommand(printNo: String, isCommandUploaded: Boolean)

    @Query("UPDATE print_console_log_upload SET isLogUploaded= :isLogUploaded WHERE printNo = :printNo")
    suspend fun updateLogDataUploadedByLog(printNo: String, isLogUploaded: Boolean)

    @Query("SELECT * FROM print_console_log_upload WHERE isLogUploaded=:isLogUploaded")
    suspend fun queryLogDataUploadedByLog(isLogUploaded: Boolean): List<LogDataUploaded>

    @Query("SELECT * FROM print_console_log_upload WHERE isCommandUploaded=:isCommandUploaded")
    suspend fun queryLogDataUploadedByCommand(isCommandUploaded: Boolean): List<LogDataUploaded>
}
