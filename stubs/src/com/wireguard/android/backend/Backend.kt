// Stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel). See GoBackend.
package com.wireguard.android.backend

import com.wireguard.config.Config

interface Backend {
    val runningTunnelNames: Set<String>

    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State
}
