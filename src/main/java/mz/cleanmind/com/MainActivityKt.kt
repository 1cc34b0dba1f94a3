@file:JvmName("MainActivityKt")

package mz.cleanmind.com

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import mz.cleanmind.com.ui.navigation.graph.RootNavigationGraph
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

/**
 * The app's whole content: the theme around the root navigation graph, which opens on START.
 */
@Composable
fun AppDebug() {
    CleanMindTheme {
        RootNavigationGraph(rememberNavController())
    }
}
