package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 模板
 */
@Keep
@Entity(tableName = "print_console_template")
data class ConsoleTemplate constructor(
    @PrimaryKey(autoGenerate = false)
    val code: String,
    val title: String,
    val url: String,
    val version: Int,
    val content: String,
    val joinScript: String?, // 需要合并的脚本
    // 归属的isvCode
    val isvCode: String,
    val referenced: Int = 0
)
