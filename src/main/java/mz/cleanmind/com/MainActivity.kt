package mz.cleanmind.com

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import mz.cleanmind.com.core.utils.VpnConfigUtils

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
