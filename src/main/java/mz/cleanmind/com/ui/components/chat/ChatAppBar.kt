/*
 * Draws the chat screen's top bar: a centered white "CleanMind" title on a dark container, with a
 * Home button on the left and a Settings button on the right. Both buttons only forward their
 * clicks to the caller's onBack and onAction lambdas, so the caller decides what happens on a
 * click.
 */
package mz.cleanmind.com.ui.components.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatAppBar(
    onBack: () -> Unit,
    onAction: () -> Unit
) {
    // Only the bottom corners are rounded, 30 dp each, so the bar stays flush with the top edge of
    // the screen and curves into the content below.
    val customShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 30.dp,
        bottomStart = 30.dp
    )
    // Passing customShape to Modifier.clip cuts the container colour to the rounded outline. The
    // colour 0xFF1F1F1F has full alpha, so the bar is opaque.
    CenterAlignedTopAppBar(
        title = {
            Text(
                "CleanMind",
                style = MaterialTheme.typography.titleLarge,
                color = Color.White
            )
        },
        modifier = Modifier.clip(customShape),
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.Default.Home,
                    contentDescription = "Voltar para a Home",
                    tint = Color.White
                )
            }
        },
        actions = {
            IconButton(onClick = onAction) {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = "Configurações",
                    tint = Color.White
                )
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color(0XFF1F1F1F)
        ),
        scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    )
}
