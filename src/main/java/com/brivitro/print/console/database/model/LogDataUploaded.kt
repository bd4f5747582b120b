package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 打印日志及指令的上传状态
 *
 */
@Keep
@Entity(tableName = "print_console_log_upload")
data class LogDataUploaded constructor(
    @PrimaryKey(autoGenerate = false) val printNo: String,
    val isLogUploaded: Boolean = false,
    val isCommandUploaded: Boolean = false,
)
