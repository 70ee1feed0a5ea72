package com.bellezo.app.helper

import java.io.File

/**
 * Storage size helpers over the file-level functions of CommonUtilsKt; parseDoubleSafe reads a
 * failure as 0.0.
 */
object StorageUtils {
    fun getDatabaseSize(dbName: String): Map<String, Any?> = com.bellezo.app.helper.getDatabaseSize(dbName)

    fun getDirectorySize(directory: File): Long = com.bellezo.app.helper.getDirectorySize(directory)

    fun parseDoubleSafe(value: String?): Double = com.bellezo.app.helper.parseDoubleSafe(value) ?: 0.0
}
