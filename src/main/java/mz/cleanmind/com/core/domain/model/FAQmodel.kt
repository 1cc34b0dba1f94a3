/*
 * Holds one FAQ entry as a title and its description text.
 */
package mz.cleanmind.com.core.domain.model

data class FAQmodel(
    val title: String,
    val description: String
)
