/*
 * Holds one ephemeral key record: its id, created and expiry numbers, secret, and associated
 * objects.
 */
package mz.cleanmind.com.core.domain.model

data class EphemeralKeyApiModel(
    val id: String,
    val created: Long,
    val expires: Long,
    val secret: String,
    val associated_objects: List<AssociatedObject>
)
