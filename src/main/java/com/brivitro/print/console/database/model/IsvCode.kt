package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 已记录的isvCode
 */
@Keep
@Entity(tableName = "print_console_isv")
data class IsvCode constructor(
    @PrimaryKey(autoGenerate = false) var isvCode: String
)
