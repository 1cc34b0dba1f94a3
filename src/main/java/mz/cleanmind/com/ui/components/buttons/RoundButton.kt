/*
 * Draws a small round icon button: a black 35 dp container whose 18 dp icon, taken from the
 * caller's vector, is tinted white at 70 percent opacity.
 */
package mz.cleanmind.com.ui.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun RoundButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
) {
    // The 35 dp size is appended after the caller's modifier, so any size set earlier in that
    // chain takes precedence.
    IconButton(
        onClick = onClick, modifier = modifier.size(35.dp), colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Black,
            contentColor = Color.White.copy(alpha = 0.7f)
        )
    ) {
        // The fixed content description is announced whatever vector is passed.
        Icon(
            imageVector = imageVector, contentDescription = "Back row", modifier = Modifier.size(18.dp)
        )
    }
}
