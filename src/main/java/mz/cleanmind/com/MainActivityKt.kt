@file:JvmName("MainActivityKt")

package mz.cleanmind.com

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import mz.cleanmind.com.ui.theme.CleanMindTheme

/**
 * Renders AppDebug inside CleanMindTheme for the Android Studio preview pane.
 */
@Preview(showBackground = true, name = "Preview")
@Composable
fun GreetingPreview() {
    CleanMindTheme {
       AppDebug()
    }
}
