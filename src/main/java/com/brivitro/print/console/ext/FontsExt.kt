/*
 * Resolves the regular or bold typeface configured for a key by querying its console config and
 * loading the configured font from the print_console_font external files directory. Font files are
 * named by getMd5 of the address plus .ttf. Loaded typefaces are kept in a process-wide map, so
 * each file is read only once.
 */
package com.brivitro.print.console.ext

import android.graphics.Typeface
import com.brivitro.print.console.database.repository.queryConsoleConfig
import com.brivitro.print.core.ext.application
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * Entries are only ever added, never removed, so cached typefaces live as long as the process.
 */
private val FONT_CACHE = mutableMapOf<String, Typeface>()

private fun String?.cacheFont(dir: File): Typeface? {
    if (this.isNullOrBlank()) return null
    var typeface = FONT_CACHE[this.getMd5()]
    if (typeface == null) {
        val file = File(dir, this.getMd5() + ".ttf")
        // A missing file returns null without caching anything, so a later call tries again once
        // the file exists.
        if (file.exists() && file.isFile) {
            typeface = Typeface.createFromFile(file)
            if (typeface != null) {
                FONT_CACHE[this.getMd5()] = typeface
            }
        }
    }
    return typeface
}


val String.boldFontTypeface: Typeface?
    get() = runBlocking {
        try {
            val fontDir = application.getExternalFilesDir("print_console_font")
            if (fontDir != null && fontDir.exists() && fontDir.isDirectory) {
                val config = queryConsoleConfig(this@boldFontTypeface)
                config?.let {
                    config.boldFontAddress.cacheFont(fontDir)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

val String.fontTypeface: Typeface?
    get() = runBlocking {
        try {
            val fontDir = application.getExternalFilesDir("print_console_font")
            if (fontDir != null && fontDir.exists() && fontDir.isDirectory) {
                val config = queryConsoleConfig(this@fontTypeface)
                config?.let {
                    config.fontAddress.cacheFont(fontDir)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
