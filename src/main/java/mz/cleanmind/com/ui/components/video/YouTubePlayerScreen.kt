/*
 * Shows a full-screen WebView under a back arrow and loads the embed page for videoId with
 * autoplay turned on.
 */
package mz.cleanmind.com.ui.components.video

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays a YouTube video in a WebView through YouTube's embed page. The back arrow and the system
 * back both call onBack.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun YouTubePlayerScreen(videoId: String, onBack: () -> Unit) {
    // Intercepts the system back while this screen is composed, so leaving goes through onBack
    // instead of the default back handling.
    BackHandler(onBack = onBack)
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        IconButton(onClick = onBack, modifier = Modifier.padding(start = 8.dp)) {
            Icon(imageVector = Icons.Filled.ArrowBackIosNew, contentDescription = "Voltar")
        }
        // The factory runs only when the view is first created, so a later videoId does not reload
        // the page.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // The embed player needs JavaScript to run.
                    settings.javaScriptEnabled = true
                    // Lets autoplay=1 start playback without the user first tapping the page.
                    settings.mediaPlaybackRequiresUserGesture = false
                    // With a WebViewClient set, pages the player navigates to load inside this
                    // WebView instead of being handed to another app.
                    webViewClient = WebViewClient()
                    webChromeClient = WebChromeClient()
                    loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1")
                }
            }
        )
    }
}
