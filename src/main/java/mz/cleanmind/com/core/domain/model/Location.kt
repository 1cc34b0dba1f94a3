/*
 * Holds a latitude and longitude with optional address parts. Every field has a default, so
 * Location() builds without arguments, with coordinates at 0.0 and the nullable parts null.
 */
package mz.cleanmind.com.core.domain.model

data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val addressLine: String = "",
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val knownName: String? = null
)
