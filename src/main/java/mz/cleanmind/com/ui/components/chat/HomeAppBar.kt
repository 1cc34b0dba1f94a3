/*
 * Draws the home screen's top bar in the same dark, rounded-bottom style as the chat bar, with the
 * same "CleanMind" title. It has a Menu icon on the left and a Settings icon on the right. It
 * takes no parameters, and the icons are plain Icon elements rather than IconButtons, so they
 * receive no click callbacks.
 */
package mz.cleanmind.com.ui.components.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeAppBar() {
    // The bottom-only 30 dp radius matches the chat bar, so the outline stays the same when moving
    // between screens.
    val customShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 30.dp,
        bottomStart = 30.dp
    )
    // No scrollBehavior is passed, so the component's default of none applies and the bar does not
    // react to scrolling content.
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
            Icon(
                Icons.Default.Menu,
                contentDescription = "Menu",
                tint = Color.White
            )
        },
        actions = {
            Icon(
                Icons.Default.Settings,
                contentDescription = "Configurações",
                tint = Color.White
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color(0XFF1F1F1F)
        )
    )
}
