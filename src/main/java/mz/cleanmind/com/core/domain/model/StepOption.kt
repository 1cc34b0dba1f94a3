/*
 * Pairs an option's text with an Int image that can be reassigned.
 */
package mz.cleanmind.com.core.domain.model

data class StepOption(
    val text: String,
    var image: Int
)
