package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 当前使用的isvCode
 *
 */
@Keep
@Entity(tableName = "print_console_isv_current")
data class CurrentIsvCode constructor(
    @PrimaryKey(autoGenerate = false) var isvCode: String,
)
