/*
 * Top-level repository functions wrap the console database DAOs and a time-selected log database,
 * catching exceptions and turning failures into defaults such as null, an empty list, false or an
 * empty string. Reads are suspend functions that return results, and most of them run in the
 * shared scope's context. Writes launch fire-and-forget coroutines on that same scope and hand
 * back a Job or Deferred. Callers must join these before reading the data back. The log functions
 * open a log database from the time value on every call and stop early when it or its DAO is null.
 */
package com.brivitro.print.console.database.repository

import androidx.room.Transaction
import androidx.room.withTransaction

import com.brivitro.print.console.database.ConsoleDatabase
import com.brivitro.print.console.database.ConsoleLogDatabase
import com.brivitro.print.console.database.model.ConsoleConfig
import com.brivitro.print.console.database.model.ConsoleTemplate
import com.brivitro.print.console.database.model.CurrentIsvCode
import com.brivitro.print.console.database.model.IsvCode
import com.brivitro.print.console.database.model.LogDataUploaded
import com.brivitro.print.console.model.resp.ConsoleInitResp
import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.IoScope

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Writes are launched in this scope, and reads that use withContext(scope.coroutineContext) run as
 * children of its job. Cancelling the scope therefore also cancels reads that are in progress.
 */
private val scope: CloseableCoroutineScope = IoScope()

internal suspend fun queryTemplateByCode(code: String): ConsoleTemplate? {
    // A thrown exception becomes null, so callers get the same result for a missing template and a
    // failed query.
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.queryTemplateByCode(code)
        } catch (e: Exception) {
            null
        }
    }
}

internal suspend fun queryTemplateByIsvCodeAndCode(
    isvCode: String,
    code: String
): ConsoleTemplate? {
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.queryTemplateByIsvCodeAndCode(
                isvCode,
                code
            )
        } catch (e: Exception) {
            null
        }
    }
}

internal suspend fun deleteAndQueryTemplates(
    isvCode: String,
    consoleTemplates: List<ConsoleTemplate>
): List<ConsoleTemplate> {
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.deleteAndQueryTemplates(
                isvCode,
                consoleTemplates
            )
        } catch (e: Exception) {
            // A failure looks the same as having no templates left for this isv.
            emptyList()
        }
    }
}

/**
 * The delete runs before the save, in one transaction. If either fails, both are rolled back and
 * the previous current isv stays; the failure is only logged.
 */
@Transaction
internal fun deleteAndSaveCurrentIsv(isvCode: String): Job {
    // The function returns before the transaction runs, so a queryCurrentIsv issued without
    // joining this Job can still see the previous isv.
    return scope.launch {
        try {
            ConsoleDatabase.instance.withTransaction {
                ConsoleDatabase.instance.consoleDao.deleteCurrentIsv()
                ConsoleDatabase.instance.consoleDao.saveCurrentIsv(CurrentIsvCode(isvCode))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

internal fun deleteIsv(isvCode: String): Job {
    return scope.launch {
        try {
            // Failures are swallowed and the Job still completes normally, so joining it does not
            // confirm the delete.
            ConsoleDatabase.instance.consoleDao.deleteIsvCode(isvCode)
        } catch (e: Exception) {
        }
    }
}


internal fun deleteTemplate(consoleTemplate: ConsoleTemplate): Job {
    return scope.launch {
        try {
            ConsoleDatabase.instance.consoleDao.deleteTemplate(consoleTemplate)
        } catch (e: Exception) {
        }
    }
}

internal fun deleteTemplates(consoleTemplates: List<ConsoleTemplate>): Job {
    return scope.launch {
        try {
            ConsoleDatabase.instance.consoleDao.deleteTemplate(consoleTemplates)
        } catch (e: Exception) {
        }
    }
}

internal suspend fun queryConsoleConfig(isvCode: String): ConsoleConfig? {
    // Unlike the other reads, this one has neither withContext nor try, so it runs in the caller's
    // context and any DAO exception reaches the caller.
    return ConsoleDatabase.instance.consoleConfigDao.query(isvCode)
}

internal suspend fun queryConsoleLogUploaded(time: Long): List<LogDataUploaded> {
    try {
        // A null database, a null DAO, a null result or an exception all give an empty list.
        val logDatabase = ConsoleLogDatabase.newInstance(time) ?: return arrayListOf()
        val consoleLogDao = logDatabase.getConsoleLogDao() ?: return arrayListOf()
        return consoleLogDao.queryLogDataUploaded() ?: arrayListOf()
    } catch (e: Exception) {
    }
    return arrayListOf()
}

internal suspend fun queryCurrentIsv(): String {
    // Dispatchers.IO is used here instead of the shared scope, so this read is not cancelled along
    // with the scope.
    return withContext(Dispatchers.IO) {
        try {
            // Only the first row counts. Rows [A, B] give "A", while no rows, a null result or a
            // failure give "", so callers cannot tell "none set" from an error.
            ConsoleDatabase.instance.consoleDao.queryCurrentIsv()?.takeIf { it.isNotEmpty() }
                ?.get(0)?.isvCode.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}

internal suspend fun queryIsvCodes(): List<IsvCode> {
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.queryIsvCodes()
        } catch (e: Exception) {
            emptyList()
        }
    }
}

internal suspend fun queryLogDataUploadedByCommand(time: Long): List<LogDataUploaded> {
    try {
        val logDatabase = ConsoleLogDatabase.newInstance(time) ?: return arrayListOf()
        val consoleLogDao = logDatabase.getConsoleLogDao() ?: return arrayListOf()
        return consoleLogDao.queryLogDataUploadedByCommand(true) ?: arrayListOf()
    } catch (e: Exception) {
    }
    return arrayListOf()
}

internal suspend fun queryLogDataUploadedByLog(time: Long): List<LogDataUploaded> {
    try {
        val logDatabase = ConsoleLogDatabase.newInstance(time) ?: return arrayListOf()
        val consoleLogDao = logDatabase.getConsoleLogDao() ?: return arrayListOf()
        return consoleLogDao.queryLogDataUploadedByLog(true) ?: arrayListOf()
    } catch (e: Exception) {
    }
    return arrayListOf()
}

internal suspend fun queryTemplateByIsvCode(isvCode: String): List<ConsoleTemplate> {
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.queryTemplateByIsvCode(isvCode)
        } catch (e: Exception) {
            emptyList()
        }
    }
}

internal suspend fun resetTemplates(): Boolean {
    return withContext(scope.coroutineContext) {
        try {
            ConsoleDatabase.instance.consoleDao.reset()
            // The result is true only when reset() returned without throwing.
            true
        } catch (e: Exception) {
            false
        }
    }
}

internal fun ConsoleInitResp.save(isvCode: String): Job {
    // The ConsoleConfig is built from the given isvCode and this response's openUpload,
    // fontAddress and boldFontAddress.
    return scope.launch {
        try {
            val consoleConfig =
                ConsoleConfig(isvCode, openUpload, fontAddress, boldFontAddress)
            ConsoleDatabase.instance.consoleConfigDao.save(consoleConfig)
        } catch (e: Exception) {
        }
    }
}

@Transaction
internal suspend fun saveConsoleLogUploadedByCommand(
    time: Long,
    logDataUploaded: List<LogDataUploaded>
) {
    try {
        val logDatabase = ConsoleLogDatabase.newInstance(time) ?: return
        val consoleLogDao = logDatabase.getConsoleLogDao() ?: return
        // Each entry is tried on its own, so one failed insert or update does not stop the rest of
        // the list.
        for (log in logDataUploaded) {
            // an existing entry is updated when the insert fails
            try {
                consoleLogDao.saveLogDataUploaded(log)
            } catch (e: Exception) {
                try {
                    // The fallback only sets the command flag for this printNo to true; the
                    // entry's other fields are not written over the stored row.
                    consoleLogDao.updateLogDataUploadedByCommand(log.printNo, true)
                } catch (ex: Exception) {
                }
            }
        }
    } catch (e: Exception) {
    }
}

@Transaction
internal suspend fun saveConsoleLogUploadedByLog(
    time: Long,
    logDataUploaded: List<LogDataUploaded>
) {
    try {
        val logDatabase = ConsoleLogDatabase.newInstance(time) ?: return
        val consoleLogDao = logDatabase.getConsoleLogDao() ?: return
        for (log in logDataUploaded) {
            // an existing entry is updated when the insert fails
            try {
                consoleLogDao.saveLogDataUploaded(log)
            } catch (e: Exception) {
                try {
                    // As with the command variant, only the log flag for printNo is set, and a
                    // failed update is ignored.
                    consoleLogDao.updateLogDataUploadedByLog(log.printNo, true)
                } catch (ex: Exception) {
                }
            }
        }
    } catch (e: Exception) {
    }
}

internal fun saveIsvCode(isvCode: String): Job {
    return scope.launch {
        try {
            ConsoleDatabase.instance.consoleDao.saveIsvCode(IsvCode(isvCode))
        } catch (e: Exception) {
        }
    }
}

// falls back to an update when the template cannot be inserted
internal fun saveTemplateAsync(consoleTemplate: ConsoleTemplate): Deferred<Any> = scope.async {
    try {
        ConsoleDatabase.instance.consoleDao.saveTemplate(consoleTemplate)
    } catch (e: Exception) {
        // Here the Deferred completes as soon as the update is launched, not when it finishes. A
        // caller that awaits it gets a Job that it must join to be sure the update ran.
        updateTemplate(consoleTemplate)
    }
}

internal fun updateTemplate(consoleTemplate: ConsoleTemplate): Job {
    return scope.launch {
        try {
            // Update failures are swallowed, so the returned Job completes normally even when
            // nothing was written.
            ConsoleDatabase.instance.consoleDao.updateTemplate(consoleTemplate)
        } catch (e: Exception) {
        }
    }
}
