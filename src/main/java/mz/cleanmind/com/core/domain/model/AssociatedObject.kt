package mz.cleanmind.com.core.domain.model

/**
 * An object an ephemeral key was issued for, by type and id.
 */
data class AssociatedObject(
    val id: String,
    val type: String
)
