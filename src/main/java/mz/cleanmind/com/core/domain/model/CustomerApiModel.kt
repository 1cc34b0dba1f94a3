/*
 * Customer record with nullable email; @Keep stops code shrinking from removing it.
 */
package mz.cleanmind.com.core.domain.model

import androidx.annotation.Keep

@Keep
data class CustomerApiModel(
    val id: String,
    val email: String?,
    val created: Long
)
