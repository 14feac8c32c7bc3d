package com.dorvavo.app2.helperPackages.datapersistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * One private preferences file named after the package. It is opened on first access to this
 * object, so DorvaVoApplication.context must already be set.
 */
object SharedPreferenceManager {

    /**
     * Every read and write in this object goes through this single SharedPreferences instance.
     */
    val sharedPreferences: SharedPreferences = DorvaVoApplication.context.getSharedPreferences(DorvaVoApplication.context.packageName, Context.MODE_PRIVATE)
    private fun isIvPresent(key: String?): Boolean {
        val ivKey = "${key}_iv"
        return sharedPreferences.getString(ivKey, null) != null
    }
    fun getInstance(): SharedPreferenceManager = this

    /**
     * Kotlin picks this overload only when the argument's static type matches no typed overload
     * below. The value is stored as Gson JSON text, which getObject reads back. A null value is
     * written as the JSON text "null".
     */
    fun save(key: String?, value: Any?): SharedPreferenceManager {
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(value)
        editor.putString(key, json)
        // apply() updates memory at once and writes to disk in the background, so the save methods
        // do not wait for the disk.
        editor.apply()
        return this
    }

    fun save(key: String?, value: String?): SharedPreferenceManager {
        sharedPreferences.edit().run{
            putString(key, value)
            apply()
        }
        return this
    }

    fun save(key: String?, value: Int): SharedPreferenceManager {
        sharedPreferences.edit().run {
            putInt(key, value)
            apply()
        }
        return this
    }

    fun save(key: String?, value: Long): SharedPreferenceManager {
        sharedPreferences.edit().run {
            putLong(key, value)
            apply()
        }
        return this
    }

    fun save(key: String?, value: Boolean): SharedPreferenceManager {
        sharedPreferences.edit().run {
            putBoolean(key, value)
            apply()
        }
        return this
    }

    fun delete(key: String?): SharedPreferenceManager {
        sharedPreferences.edit().run {
            remove(key).apply()
        }
        return this
    }

    /**
     * Being an operator lets callers write SharedPreferenceManager[key, default]. It throws
     * ClassCastException if the key holds a non-string value.
     */
    operator fun get(key: String?, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun <T> getObject(key: String?, classType: Type?, defaultValue: T): T {
        val gson = Gson()
        val json = sharedPreferences.getString(key, null)
        // A missing or empty entry returns defaultValue. Otherwise the JSON is parsed into
        // classType, and the result is trusted to match T.
        return if (!TextUtils.isEmpty(json)) {
            gson.fromJson(json, classType)
        } else {
            defaultValue
        }
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Removes every entry in the file, not only the keys listed in SharedPrefKeys.
     */
    fun clearApp2SP() {
        sharedPreferences.edit().run {
            clear()
            this.apply()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun logoutDelete(vararg keys: String?) {
        val editor = sharedPreferences.edit()
        for (key in keys) {
            editor.remove(key)
        }
        // commit() writes synchronously, unlike the apply() calls elsewhere, so the removals are
        // on disk when this returns.
        editor.commit()
    }
}
