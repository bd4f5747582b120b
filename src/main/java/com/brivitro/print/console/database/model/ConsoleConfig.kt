/*
 * Room entity holding one console configuration row per isvCode, with an upload flag and optional
 * font addresses.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_config")
data class ConsoleConfig(@PrimaryKey(autoGenerate = false) val isvCode: String, val openUpload: Boolean, val fontAddress: String?, val boldFontAddress: String?)
