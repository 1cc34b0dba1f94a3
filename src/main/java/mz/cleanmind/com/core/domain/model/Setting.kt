/*
 * One settings entry: its texts, a Compose vector icon, a row flag and a route that may be null.
 */
package mz.cleanmind.com.core.domain.model

import androidx.compose.ui.graphics.vector.ImageVector

data class Setting(
    val id : Int,
    val title : String,
    val subtitle : String,
    val icon : ImageVector,
    val showRow : Boolean,
    val route : String?,
)
