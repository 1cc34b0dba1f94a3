/*
 * Wraps Firebase Remote Config with key names, in-app defaults and typed getters. init must run
 * before any getter, because remoteConfig is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. Each getter reads the current value on every access, so it
 * returns defaults until a fetch is activated and the fetched values afterwards.
 */
package mz.cleanmind.com.core.utils

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import mz.cleanmind.com.BuildConfig

object RemoteConfigUtils {
    private const val NEXT_BUTTON_TEXT = "next_button_text"
    const val UPDATE_LINK = "update_link"
    const val BASIC_PRICE = "basic_price"
    const val PREMIUM_PRICE = "premium_price"
    const val PLUS_PRICE = "plus_price"
    const val SHARE_LINK = "share_link"
    const val APP_VERSION = "app_version"
    const val API_BASE_URL = "API_BASE_URL"
    const val SOCKET_ADDRESS = "SOCKET_ADDRESS"

    /**
     * These defaults apply until fetched values are activated, and for keys the server lacks.
     * Prices are stored as Int and read as Long by getPrice; APP_VERSION is an Int that appVersion
     * reads as the string "7".
     */
    private val DEFAULTS: HashMap<String, Any> =
        hashMapOf(
            NEXT_BUTTON_TEXT to "NEXT",
            BASIC_PRICE to 319,
            PREMIUM_PRICE to 599,
            PLUS_PRICE to 799,
            SHARE_LINK to "https://play.google.com/store/apps/details?id=mz.cleanmind.com",
            APP_VERSION to 7,
            API_BASE_URL to "https://payment-api.example/",
            SOCKET_ADDRESS to "https://socket-server.example",
            UPDATE_LINK to "https://play.google.com/store/apps/details?id=mz.cleanmind.com"
        )

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Each call reassigns the instance and applies the settings, defaults and fetch again.
     */
    fun init() {
        remoteConfig = getFirebaseRemoteConfig()
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig.apply {
            // Debug builds use an interval of 0 so every start fetches; release builds reuse
            // fetched values for 3600 seconds, one hour.
            setConfigSettingsAsync(
                remoteConfigSettings {
                    if (BuildConfig.DEBUG) {
                        minimumFetchIntervalInSeconds = 0
                    } else {
                        minimumFetchIntervalInSeconds = 3600
                    }
                }
            )
            // Settings and defaults are set asynchronously and not awaited, and fetchAndActivate
            // is started right after them.
            setDefaultsAsync(DEFAULTS)

            /**
             * Fetch the latest values from the remote config server
             * and activate them.
             */
            fetchAndActivate()
                .addOnCompleteListener {
                    // Success and failure both just log, and the values already active stay in use
                    // either way.
                    Log.d("RemoteConfigUtils", "addOnCompleteListener")
                }
        }
    }

    val nextButtonText: String get() = remoteConfig.getString(NEXT_BUTTON_TEXT)

    /**
     * tag is meant to be one of the price keys; getPrice(BASIC_PRICE) returns 319 before any
     * fetch.
     */
    fun getPrice(tag: String): Long = remoteConfig.getLong(tag)

    val shareLinkRemote: String get() = remoteConfig.getString(SHARE_LINK)

    val appVersion: String get() = remoteConfig.getString(APP_VERSION)

    val apiBaseUrl: String get() = remoteConfig.getString(API_BASE_URL)

    val socketAddress: String get() = remoteConfig.getString(SOCKET_ADDRESS)

    val updateLink: String get() = remoteConfig.getString(UPDATE_LINK)
}
