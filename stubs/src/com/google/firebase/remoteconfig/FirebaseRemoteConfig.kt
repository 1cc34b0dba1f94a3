// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here
// serves). There is no Remote Config server: the values are the defaults the app sets, plus those
// of a local properties file that a run names with -Dcleanmind.remoteConfig=FILE (for example
// app_version=8 or API_BASE_URL=http://127.0.0.1:8089/), read by fetchAndActivate.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        active.clear()
        val path = System.getProperty(SETTINGS_PROPERTY) ?: return Tasks.forResult(false)
        val fetched = Properties()
        File(path).reader().use { fetched.load(it) }
        fetched.stringPropertyNames().forEach { active[it] = fetched.getProperty(it) }
        return Tasks.forResult(true)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        const val SETTINGS_PROPERTY = "cleanmind.remoteConfig"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
