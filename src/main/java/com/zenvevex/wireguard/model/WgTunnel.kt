package com.zenvevex.wireguard.model

import com.wireguard.android.backend.Tunnel

/**
 * The tunnel that PersistentProps keeps for the process. Nothing reads its state, so the
 * backend's reports of it are not kept.
 */
class WgTunnel(private val name: String = "wg_default") : Tunnel {
    override fun getName(): String = name

    override fun onStateChange(newState: Tunnel.State) = Unit
}
