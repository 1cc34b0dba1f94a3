/*
 * Groups a titled question with its StepOption choices; the list and the type can be reassigned.
 */
package mz.cleanmind.com.core.domain.model

data class StepQuestion(
    val id: Int,
    val title: String,
    val description: String,
    var list: List<StepOption>,
    var type: String,
)
