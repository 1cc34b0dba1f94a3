package com.zenvevex.wireguard.model

import com.wireguard.android.backend.Tunnel

/**
 * The tunnel that PersistentProps keeps for the process; it holds the last state the backend
 * reported for it.
 */
class WgTunnel(private val name: String = "wg_default") : Tunnel {
    var state: Tunnel.State = Tunnel.State.DOWN
        private set

    override fun getName(): String = name

    override fun onStateChange(newState: Tunnel.State) {
        state = newState
    }
}
