package mz.cleanmind.com

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import mz.cleanmind.com.core.utils.VpnConfigUtils
import mz.cleanmind.com.ui.navigation.graph.RootNavigationGraph
import mz.cleanmind.com.ui.theme.CleanMindTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppDebug()
        }
    }

    /**
     * A configuration change recreates the activity and leaves the VPN on; it is switched off
     * only when the activity is destroyed for good.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) VpnConfigUtils().setVpnState(false,this)
    }
}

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
