/*
 * Fills the whole screen with a column whose only child is the coming-soon placeholder, which
 * receives the back callback unchanged.
 */
package mz.cleanmind.com.ui.screens.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mz.cleanmind.com.ui.screens.coming.ComingSoonScreen

@Composable
fun ProgressScreen(onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        ComingSoonScreen(onBack)
    }
}
