/*
 * Keeps Gson-serialized values as files in one directory under the app's files directory, keyed by
 * file name. putInCache turns a value into JSON with the given Type and replaces the file's
 * content. getFromCache reads the file back and parses it with the same Type. deleteCache removes
 * named entries and deleteAll empties the directory. The same name and Type must be used for
 * writing and reading.
 */
package com.dorvavo.app2.helperPackages.managers.cacherepo

import kotlinx.coroutines.SupervisorJob

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.isSafeString
import com.dorvavo.app2.helperPackages.security.localstorage.manager.SecureFileManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val CacheDirName = "bp_api_cache_v2"

/**
 * Only direct children are deleted and the directory itself stays; a child directory that still
 * has contents is left in place, because File.delete does not remove it.
 */
internal fun deleteAll() {
    val cacheDir = File(DorvaVoApplication.context.filesDir ?: return, CacheDirName)
    if (cacheDir.exists().not()) return
    val cacheFiles = cacheDir.listFiles() ?: return
    for (file in cacheFiles) {
        file.delete()
    }
}

/**
 * Names with no matching file are skipped.
 */
fun deleteCache(cacheNames: Array<String>) {
    val cacheDir = File(DorvaVoApplication.context.filesDir, CacheDirName)
    if (cacheDir.exists().not()) return
    cacheNames.forEach {
        val cacheFile = File(cacheDir, it)
        if (cacheFile.exists()) cacheFile.delete()
    }
}

/**
 * A missing file gives null from readFile, and Gson returns null for null input. Any read or parse
 * exception is logged and also gives null, so callers cannot tell these cases apart.
 */
private fun <T : Any?> getData(name: String, type: Type): T? {
    return try {
        val data = readFile(name)
        Gson().fromJson<T>(data, type)
    } catch (e: Exception) {
        e.logOnFirebase()
        null
    }
}

/**
 * The callback runs on the caller's thread before this returns.
 */
internal fun <T: Any?> getFromCache(name: String, type: Type, callback : (T?)-> Unit) {
    callback(getData(name, type))
}

internal fun <T : Any?> getFromCache(name: String, type: Type): T? = getData<T>(name, type)

private fun readFile(name: String, isEncrypted: Boolean = true): String? {
    val cacheDir = File(DorvaVoApplication.context.filesDir, CacheDirName)
    if (cacheDir.exists().not()) return null
    val cacheFile = File(cacheDir, name)
    if (cacheFile.exists().not()) return null
    // The file is always read as plain text; the flag is not used.
    val fileReader = FileReader(cacheFile)
    val reader = BufferedReader(fileReader)
    var line: String?
    val data = StringBuilder()
    // readLine drops line breaks. Compact Gson output from writeFile escapes newlines inside
    // strings, so joining the lines gives back the written JSON.
    while (reader.readLine().also { line = it } != null) data.append(line)
    reader.close()
    fileReader.close()
    return data.toString()
}

private fun readUnEncryptedFile(cacheFile: File): String {
    val fReader = FileReader(cacheFile)
    val bReader = BufferedReader(fReader)
    val dataStr = StringBuilder()
    // Lines are read in the background, so the returned text may not be complete yet.
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        // Reading stops at the first line for which isSafeString is false, so later lines are
        // dropped even if they would pass.
        var str = bReader.readLine()?.takeIf { withContext(Dispatchers.Default) { it.isSafeString() } }
        while (str != null) {
            dataStr.append(str)
            str = bReader.readLine()?.takeIf { withContext(Dispatchers.Default) { it.isSafeString() } }
        }
        bReader.close()
        fReader.close()
    }
    return dataStr.toString()
}

private fun isIvPresent(fileName : String): Boolean {
    return SecureFileManager.getInitializationVectorFromFile(fileName) != null
}

/**
 * Only IOException is caught; any other exception from serializing or writing reaches the caller.
 */
internal fun <T : Any?> putInCache(name: String, data: T, type: Type) {
    try {
        writeFile(name, data, type)
    } catch (e: IOException) {
        e.logOnFirebase()
    }
}

private fun <T: Any?> writeFile(name: String, data: T, type: Type, isEncrypted: Boolean = true) {
    val finalData = Gson().toJson(data, type)
    val cacheDir = File(DorvaVoApplication.context.filesDir, CacheDirName)
    // mkdir creates only this one directory level; if it fails, the write is skipped without any
    // error.
    if (cacheDir.exists().not() && cacheDir.mkdir().not()) return
    val cacheFile = File(cacheDir, name)
    if (cacheFile.exists().not() && cacheFile.createNewFile()
            .not()
    ) return
    // FileWriter opens without append, so an existing file is truncated and holds only the new
    // JSON.
    val cacheWriter = FileWriter(cacheFile)
    cacheWriter.write(finalData)
    cacheWriter.close()
}
