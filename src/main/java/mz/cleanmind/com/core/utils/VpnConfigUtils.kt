package mz.cleanmind.com.core.utils

import android.content.Context
import mz.cleanmind.com.service.WireguardManager

/**
 * Switches the app's tunnel on or off from outside a screen.
 */
class VpnConfigUtils {
    fun setVpnState(on: Boolean, context: Context) {
        val manager = WireguardManager(context.applicationContext, null)
        if (on) manager.start(tunnelData) else manager.stop()
    }
}
