package mz.cleanmind.com.core.utils

import com.wireguard.android.backend.Tunnel
import mz.cleanmind.com.core.domain.model.ServerInfo

/**
 * The app's tunnel: the backend reports each of its state changes to callback.
 */
class WireGuardTunnel(
    private val name: String,
    private val callback: ((Tunnel.State) -> Unit)? = null
) : Tunnel {
    override fun getName(): String = name

    override fun onStateChange(newState: Tunnel.State) {
        callback?.invoke(newState)
    }
}

/**
 * The server the app's one tunnel connects to.
 */
val tunnelData = ServerInfo(name = "CleanMind")
