/*
 * Wraps one private preferences file with typed getters and setters. Each setter uses apply, so
 * the value in memory changes at once and the write to disk happens in the background.
 */
package mz.cleanmind.com.core.utils

import android.content.Context

/**
 * The app's own key-value settings, in one private preferences file.
 */
class SharedPreferencesHelper(context: Context) {
    private val preferences = context.getSharedPreferences("CLEANMIND_PREFERENCES", Context.MODE_PRIVATE)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * A stored null falls back to defaultValue, so callers never receive null.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
}
