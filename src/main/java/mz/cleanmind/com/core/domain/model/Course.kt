/*
 * Describes a course; any Course built without videoUrl shares one default value.
 */
package mz.cleanmind.com.core.domain.model

data class Course(
    val id: String,
    val title: String,
    val description: String,
    val instructor: String,
    val durationInHours: Double,
    val videoUrl: String = "uxjSYUTjAL0"
)
