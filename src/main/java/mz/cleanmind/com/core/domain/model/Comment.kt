/*
 * Holds comment author, text, rating, profile and border Color, all mutable.
 */
package mz.cleanmind.com.core.domain.model

import androidx.compose.ui.graphics.Color

data class Comment(
   var  userName: String,
    var userComment: String,
    var rating: Int,
   var profile: Int,
    var borderColor: Color
)
