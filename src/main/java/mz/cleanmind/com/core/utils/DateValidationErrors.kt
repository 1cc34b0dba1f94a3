package mz.cleanmind.com.core.utils

/**
 * The message for each date field that failed validateDateInputs, or null for a valid one.
 */
data class DateValidationErrors(
    val dayError: String?,
    val monthError: String?,
    val yearError: String?
)
