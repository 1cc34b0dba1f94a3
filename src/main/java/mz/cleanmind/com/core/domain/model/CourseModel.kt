/*
 * Course summary with Int image and nested Course list; rating, enrollment and list default to
 * zero, false, empty.
 */
package mz.cleanmind.com.core.domain.model

data class CourseModel(
    val id: String,
    val title: String,
    val description: String,
    val instructor: String,
    val durationInHours: Double,
    val imageUrl: Int,
    val rating: Float = 0f,
    val isEnrolled : Boolean = false,
    val studentsEnrolled : Int = 0,
    val listCourses :  List<Course> = listOf()
)
