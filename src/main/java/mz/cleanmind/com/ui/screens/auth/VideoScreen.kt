/*
 * Fills the screen with a column holding a YouTube player for one fixed video, handing the
 * caller's back callback straight to the player.
 */
package mz.cleanmind.com.ui.screens.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mz.cleanmind.com.ui.components.video.YouTubePlayerScreen

@Composable
fun VideoScreen(onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        YouTubePlayerScreen(videoId = "GA4V40T2IWw", onBack = onBack)
    }

}
