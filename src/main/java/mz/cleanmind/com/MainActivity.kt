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
     * Activity recreation on configuration changes also destroys the activity, so the VPN is
     * switched off then too.
     */
    override fun onDestroy() {
        super.onDestroy()
        VpnConfigUtils().setVpnState(false,this)
    }
}
