package com.norlevio.ffutils.storage

import android.content.Context
import android.text.format.Formatter
import java.io.File

/** The app's cache directories (internal and external). */
class CacheUtil private constructor() {
    companion object {
        private val instance = CacheUtil()

        fun getInstance() = instance
    }

    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun clearAllCache(context: Context) {
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** Total size, formatted for display, e.g. "1.2 MB". */
    fun getTotalCacheSize(context: Context): String =
        Formatter.formatFileSize(context, dirs(context).sumOf { dir -> dir.walk().filter(File::isFile).sumOf { it.length() } })
}
