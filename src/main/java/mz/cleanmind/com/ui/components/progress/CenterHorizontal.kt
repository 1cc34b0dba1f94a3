/*
 * Draws an indeterminate circular spinner centred across its parent's full width, for inline
 * loading states.
 */
package mz.cleanmind.com.ui.components.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CenterHorizontal(
) {
    // Only the width is filled, so the row stays as tall as the spinner, which sits at the top.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CircularProgressIndicator()
    }
}
