/*
 * Bundles an API key, a User and a token string; unlike User, no field has a default.
 */
package mz.cleanmind.com.core.domain.model

data class UserCredentials(
    val apiKey: String,
    val user: User,
    val token: String
)
