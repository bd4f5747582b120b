/*
 * Gives coroutine access to ISV codes, the current ISV selection and templates, which are keyed by
 * isvCode and code. The @Transaction default methods run several statements as one unit, so
 * removing one ISV or resetting everything happens atomically.
 */
package com.brivitro.print.console.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.brivitro.print.console.database.model.ConsoleTemplate
import com.brivitro.print.console.database.model.CurrentIsvCode
import com.brivitro.print.console.database.model.IsvCode

@Dao
interface ConsoleDao {

    @Insert
    suspend fun saveIsvCode(isvCode: IsvCode)

    @Delete
    suspend fun deleteIsvCode(isvCode: IsvCode)

    /**
     * Deletes the ISV's templates first, then its IsvCode row, and clears the current selection
     * only when it points at this code. Deleting "A" while "B" is current leaves "B" selected. The
     * entity delete matches rows by primary key.
     */
    @Transaction
    suspend fun deleteIsvCode(isvCode: String) {
        deleteTemplateByIsvCode(isvCode)
        deleteIsvCode(IsvCode(isvCode))
        queryCurrentIsv().firstOrNull()?.let {
            if (isvCode == it.isvCode) {
                deleteCurrentIsv()
            }
        }
    }

    @Query("SELECT * FROM print_console_isv")
    suspend fun queryIsvCodes(): List<IsvCode>

    @Query("DELETE FROM print_console_isv")
    suspend fun deleteIsvCodes()

    @Insert
    suspend fun saveCurrentIsv(isvCode: CurrentIsvCode)

    /**
     * Reads the current-selection table but maps its rows to IsvCode, so those columns must fit
     * IsvCode. deleteIsvCode looks only at the first row.
     */
    @Query("SELECT * FROM print_console_isv_current")
    suspend fun queryCurrentIsv(): List<IsvCode>

    @Query("DELETE FROM print_console_isv_current")
    suspend fun deleteCurrentIsv()

    @Insert
    suspend fun saveTemplate(consoleTemplate: ConsoleTemplate)

    @Update
    suspend fun updateTemplate(consoleTemplate: ConsoleTemplate)

    /**
     * Deletes the given templates and then returns what remains for isvCode, all in one
     * transaction, so the list returned already reflects the deletion.
     */
    @Transaction
    suspend fun deleteAndQueryTemplates(isvCode: String, consoleTemplates: List<ConsoleTemplate>): List<ConsoleTemplate> {
        deleteTemplate(consoleTemplates)
        return queryTemplateByIsvCode(isvCode)
    }

    @Delete
    suspend fun deleteTemplate(consoleTemplate: ConsoleTemplate)

    @Delete
    suspend fun deleteTemplate(consoleTemplates: List<ConsoleTemplate>)

    /**
     * Returns null when no template matches both isvCode and code.
     */
    @Query("SELECT * FROM print_console_template where isvCode = :isvCode AND code =:code")
    suspend fun queryTemplateByIsvCodeAndCode(isvCode: String, code: String): ConsoleTemplate?

    @Query("SELECT * FROM print_console_template where code =:code")
    suspend fun queryTemplateByCode(code: String): ConsoleTemplate?

    @Query("delete from print_console_template where code = :templateCode")
    suspend fun deleteTemplateByCode(templateCode: String)

    @Query("delete from print_console_template where isvCode = :isvCode")
    suspend fun deleteTemplateByIsvCode(isvCode: String)

    @Query("SELECT * FROM print_console_template where isvCode = :isvCode")
    suspend fun queryTemplateByIsvCode(isvCode: String): List<ConsoleTemplate>

    @Query("DELETE FROM print_console_template")
    suspend fun deleteTemplates()

    /**
     * Empties templates, ISV codes and the current selection in one transaction, so a failure
     * leaves none of them partly cleared.
     */
    @Transaction
    suspend fun reset() {
        deleteTemplates()
        deleteIsvCodes()
        deleteCurrentIsv()
    }
}
