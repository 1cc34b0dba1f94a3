package mz.cleanmind.com.core.domain.model

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds a Compose ImageVector, so this model needs the Compose UI graphics library.
 */
data class Feature(
    val icon: ImageVector,
    val title: String,
    val description: String
)
