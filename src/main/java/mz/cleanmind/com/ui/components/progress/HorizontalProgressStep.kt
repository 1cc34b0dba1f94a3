/*
 * Draws a determinate horizontal progress bar, 10 dp tall with rounded ends, inside 16 dp side
 * margins, filled in the theme's primary colour over a gray track.
 */
package mz.cleanmind.com.ui.components.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalProgressStep(modifier: Modifier = Modifier, progress: Float = 0F) {
        // The caller's modifier comes first, and the clip comes last, so the rounding applies to
        // the padded 10 dp bar.
        LinearProgressIndicator(
            progress = progress,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(10.dp)
                .clip(RoundedCornerShape(18.dp)),
            color = MaterialTheme.colorScheme.primary,
            trackColor = Color.Gray
        )
}
