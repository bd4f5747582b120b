/*
 * Android creates a ContentProvider and calls its onCreate before Application.onCreate, so this
 * provider saves the application context into sApp at startup. It serves no data, and every query,
 * insert, delete and update gets back null or zero.
 */
package com.brivitro.print.core.ext

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * 随 App 启动自动初始化, 保存 Application Context
 */
internal class InitAppProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // If context is null here, sApp stays null.
        sApp = context?.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
